/*
 * Handles the incoming intent as EntryActivity does, then finishes right away.
 */
package com.teltenex.www.wxapi;

import android.os.Bundle;

public class WXPayEntryActivity extends EntryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

}
