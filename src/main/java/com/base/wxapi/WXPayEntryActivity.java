/*
 * Runs EntryActivity's intent handling, then finishes as soon as it is created.
 */
package com.base.wxapi;

import android.os.Bundle;

public class WXPayEntryActivity extends EntryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
