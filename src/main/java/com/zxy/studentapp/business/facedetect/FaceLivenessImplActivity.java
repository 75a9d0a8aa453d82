package com.zxy.studentapp.business.facedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceSDKManager;

/**
 * Runs one liveness check of the face SDK (blinking, as FaceDetectController set it up) and answers the best face
 * image under RESULT_INTENT; a failed check shows why and answers RESULT_CANCELED.
 */
public class FaceLivenessImplActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceSDKManager.getInstance().startLiveness(this, (success, message, base64Image) -> {
            if (success) {
                setResult(Constants.RESULT_OK, new Intent().putExtra(Constants.RESULT_INTENT, base64Image));
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
            finish();
        });
    }
}
