// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves:
// the player's modes and listener types, as the project's code uses them.
package com.aliyun.player;

import android.graphics.Bitmap;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {

    enum SeekMode {Accurate, Inaccurate}

    /**
     * The SDK's ScaleMode also has SCALE_TO_FILL, which this stub leaves out.
     */
    enum ScaleMode {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL}

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();

        void onLoadingProgress(int percent, float kbps);
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleShow(long trackIndex, String subtitle);

        void onSubtitleHide(long trackIndex);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo info);

        void onChangedFail(TrackInfo info, ErrorInfo errorInfo);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnSeiDataListener {
        void onSeiData(int type, byte[] data);
    }
}
