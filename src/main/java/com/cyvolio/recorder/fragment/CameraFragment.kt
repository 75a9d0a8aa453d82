/*
 * Hosts the camera recording screen. It reads a file path and an optional serialized ConfigBean
 * from its arguments, builds a CenterController that supplies the content view, and builds an
 * OrientationImpl tied to that controller's recorderManager. Lifecycle callbacks drive the
 * controller: preview starts in onResume and onDestory runs in onStop. As the ControllerImpl, the
 * fragment lets the controller finish the activity, read display metrics and swap in a
 * PreviewFragment. Arguments must be set through newInstance, because onCreateView force-unwraps
 * them.
 */
package com.cyvolio.recorder.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvolio.recorder.PreviewFragment
import com.cyvolio.recorder.R
import com.cyvolio.recorder.RecorderResult
import com.cyvolio.recorder.bean.ConfigBean
import com.cyvolio.recorder.controller.CenterController
import com.cyvolio.recorder.impl.ControllerImpl
import com.cyvolio.recorder.tools.OrientationImpl
import com.alritec.commonlib.utils.FoldableScreenUtils

 class CameraFragment : Fragment() , ControllerImpl {

    private lateinit var filepath: String
    private lateinit var centerController : CenterController
    private lateinit var orientationImpl: OrientationImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getString may return null, and toString then gives the text "null" instead of failing.
        filepath = arguments!!.getString("arg_filepath").toString()
        var configBean : ConfigBean? = null
        // When no config was stored, configBean stays null and CenterController receives null.
        var serializable = arguments!!.getSerializable("config_string")
        if (serializable != null){
            configBean = serializable as ConfigBean
        }
        centerController =
            CenterController(filepath , activity!!,  this, inflater, container ,configBean)
        orientationImpl = OrientationImpl(activity,  centerController.recorderManager)
        // Orientation tracking starts with the view, is disabled in onStop and enabled again in
        // onResume.
        orientationImpl.enable()
        return centerController.cameraContentView.contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FoldableScreenUtils.onRealScreenChanged(activity)
    }

    override fun onResume() {
        super.onResume()
        centerController.startPreview()
        orientationImpl.enable()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Relayout is requested only when FoldableScreenUtils reports that the real screen
        // changed.
        if (FoldableScreenUtils.onRealScreenChanged(activity)) {
            centerController.cameraContentView.contentView.requestLayout()
        }
    }

    override fun onStop() {
        super.onStop()
        // The controller is torn down on every stop, and the next onResume calls startPreview on
        // the same controller instance.
        centerController.onDestory()
        orientationImpl!!.disable()
    }

    override fun back() {
        activity!!.finish()
    }

    override fun getDisplayMetrix(): DisplayMetrics {
        var displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    override fun previewVideo(duration : Int, pair: Pair<Int, Int>) {
        var result =
            RecorderResult(
                filepath,
                (duration / 10.0).toInt(),
                pair!!.first,
                pair!!.second
            )
        // Replaces the content of recorder_fl. commit() only schedules the transaction, so the
        // swap happens after this method returns.
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.recorder_fl, PreviewFragment.newInstance(result)).commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            filepath: String,
            configBean: ConfigBean?
        ) =
            CameraFragment().apply {
                // These keys must match the ones read in onCreateView.
                arguments = Bundle().apply {
                    putString("arg_filepath", filepath)
                    putSerializable("config_string", configBean)
                }
            }
    }
}
