/*
 * Plays the recorded clip from the RecorderResult in its arguments, in a loop, until the user
 * decides. Confirm stops playback and hands the result to the host Recorder. Redo stops playback
 * and passes the clip's path to Recorder.recordAgain. The host must be a Recorder, or the casts
 * fail.
 */
package com.cyvolio.recorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment

/**
 * Plays the recorded clip in a loop; the user keeps it or records again.
 */
class PreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = requireArguments().getSerializable(ARG_RESULT) as RecorderResult
        val view = inflater.inflate(R.layout.layout_preview_fragment, container, false)
        val videoView = view.findViewById<VideoView>(R.id.preview_video)
        videoView.setVideoPath(result.filepath)
        // Looping is set once the player is prepared, so the clip restarts at its end instead of
        // stopping.
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.start()
        view.findViewById<View>(R.id.preview_confirm).setOnClickListener {
            videoView.stopPlayback()
            (activity as Recorder).finishWithResult(result)
        }
        view.findViewById<View>(R.id.preview_redo).setOnClickListener {
            videoView.stopPlayback()
            (activity as Recorder).recordAgain(result.filepath)
        }
        return view
    }

    /**
     * Create the fragment through newInstance: onCreateView needs the result in the arguments and
     * fails without it.
     */
    companion object {
        private const val ARG_RESULT = "arg_result"

        @JvmStatic
        fun newInstance(result: RecorderResult): Fragment =
            PreviewFragment().apply { arguments = Bundle().apply { putSerializable(ARG_RESULT, result) } }
    }
}
