/*
 * Runs the inherited intent handling in onCreate and then finishes at once, whether or not a
 * response arrived.
 */
package com.zxy.student.test.mysql.wxapi;

import android.os.Bundle;

public class WXPayEntryActivity extends EntryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        finish();
    }
}
