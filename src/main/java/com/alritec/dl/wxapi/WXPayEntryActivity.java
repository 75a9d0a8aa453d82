/*
 * Reuses EntryActivity's response handling for payment results and finishes as soon as onCreate
 * has dispatched the intent.
 */
package com.alritec.dl.wxapi;

import android.os.Bundle;

public class WXPayEntryActivity extends EntryActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
