/*
 * Concrete entry activity that takes all response handling from EntryActivity.
 */
package com.teltenex.www.wxapi;

public class WXEntryActivity extends EntryActivity {

}
