/*
 * Test screen that starts recognition from a view click and releases the shared AsrManager when it
 * is destroyed.
 */
package com.zxy.studentapp.business.asr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zxy.studentapp.R;

public class TestASRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_asr_layout);
    }

    public void startAsr(View view) {
        AsrManager.getInstance(this).start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing clears the shared manager's callback for every other user as well.
        AsrManager.getInstance(this).release();
    }
}
