/*
 * Reuses EntryActivity's dispatch of the launch intent, then finishes immediately after creation.
 */
package com.zxy.student.test.wxapi;

import android.os.Bundle;

public class WXPayEntryActivity extends EntryActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加关闭事件
        finish();
    }

}
