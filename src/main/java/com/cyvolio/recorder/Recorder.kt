package com.cyvolio.recorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.cyvolio.recorder.bean.ConfigBean
import com.cyvolio.recorder.fragment.CameraFragment
import com.cyvolio.recorder.tools.DeleteBusiness
import com.google.gson.Gson
import java.io.File

/**
 * Hosts the camera and then the preview in R.id.recorder_fl. Answers RESULT_OK with the RecorderResult under
 * "arg_result" once the user keeps a clip.
 */
class Recorder : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recorder)
        val isLong = intent.getBooleanExtra(ARG_LONG, false)
        val configBean = parseConfig(intent.getStringExtra(ARG_OPTION))
        // the limits of the config, when given, replace those of the clip kind
        DURATION_MAX_LIMIT = configBean?.upperRecordTimeLimit?.takeIf { it > 0 } ?: if (isLong) LONG_MAX else SHORT_MAX
        DURATION_MIN_LIMIT = configBean?.lowerRecordTimeLimit?.takeIf { it > 0 } ?: MIN
        // a clip to keep needs no question before it is handed back
        DeleteBusiness.getIntance().setDeleteFlag(intent.getBooleanExtra(ARG_KEEP, false))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.recorder_fl, CameraFragment.newInstance(filepath(), configBean)).commit()
        }
    }

    private fun filepath(): String {
        val given = intent.getStringExtra(ARG_FILEPATH)
        if (!TextUtils.isEmpty(given)) return given!!
        val dir = getExternalFilesDir(null) ?: filesDir
        return File(dir, "VID_" + System.currentTimeMillis() + ".mp4").absolutePath
    }

    private fun parseConfig(json: String?): ConfigBean? =
        if (TextUtils.isEmpty(json)) null else try {
            Gson().fromJson(json, ConfigBean::class.java)
        } catch (e: RuntimeException) {
            null
        }

    /** Called by the preview once the user keeps the clip. */
    fun finishWithResult(result: RecorderResult) {
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_RESULT, result))
        DeleteBusiness.getIntance().showTip(this, result.filepath)
    }

    /** Called by the preview to record again. */
    fun recordAgain(filepath: String) {
        File(filepath).delete()
        supportFragmentManager.beginTransaction()
            .replace(R.id.recorder_fl, CameraFragment.newInstance(filepath, parseConfig(intent.getStringExtra(ARG_OPTION)))).commit()
    }

    companion object {
        const val ARG_RESULT = "arg_result"
        private const val ARG_FILEPATH = "arg_filepath"
        private const val ARG_LONG = "arg_long"
        private const val ARG_KEEP = "arg_keep"
        private const val ARG_OPTION = "arg_option"
        private const val SHORT_MAX = 10
        private const val LONG_MAX = 60
        private const val MIN = 3

        /** Longest clip, in seconds. */
        @JvmField
        var DURATION_MAX_LIMIT = SHORT_MAX

        /** A clip of this many seconds or fewer is too short. */
        @JvmField
        var DURATION_MIN_LIMIT = MIN

        /**
         * filepath "" records into the app's files; recordVideoOption is a ConfigBean as JSON, or null.
         */
        @JvmStatic
        fun newIntent(activity: Activity, filepath: String?, isLongVideo: Boolean, keepRecordVideo: Boolean, recordVideoOption: String?): Intent =
            Intent(activity, Recorder::class.java)
                .putExtra(ARG_FILEPATH, filepath)
                .putExtra(ARG_LONG, isLongVideo)
                .putExtra(ARG_KEEP, keepRecordVideo)
                .putExtra(ARG_OPTION, recordVideoOption)
    }
}
