package com.zxy.studentapp.business;

import android.app.Activity;

/**
 * The base of the app's own native screens: BaseActivity (screens with a title bar) and the media
 * screens of MediaBaseActivity.
 */
public abstract class BaseInitActivity extends Activity {
}
