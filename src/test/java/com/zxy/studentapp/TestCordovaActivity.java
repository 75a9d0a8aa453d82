package com.zxy.studentapp;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/** The app's Cordova shell as the tests run it, in MainActivity's package (config.xml is found by it): loads the launch page. */
public class TestCordovaActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
