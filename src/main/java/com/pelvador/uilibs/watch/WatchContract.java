/*
 * Pairs the watch screen's views with the presenters that drive them: views expose their layout
 * and display hooks, and presenters take user actions and lifecycle calls. PlayerAreaPresenter
 * supplies the orientation, scale-type and head-tracker methods of LivePresenter.
 * WatchLivePresenter supplies playback control for a live webinar and hands results back through
 * LiveView.
 */
package com.pelvador.uilibs.watch;

import android.widget.RelativeLayout;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.uilibs.BasePresenter;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.data.ScrollInfoData;

import java.util.HashMap;

/** The watch screen's views and presenters. */
public interface WatchContract {

    interface LiveView {
        void setPresenter(LivePresenter presenter);

        /**
         * The container WatchLivePresenter hands to the player as its video container.
         */
        RelativeLayout getWatchLayout();

        /**
         * WatchLivePresenter passes true only while the player state is START.
         */
        void setPlayPicture(boolean state);

        void setDownSpeed(String speed);

        void showLoading(boolean flag);

        /**
         * WatchLivePresenter fills it with the keys same, A, SD, HD and UHD, each mapped to an
         * Integer.
         */
        void showRadioButton(HashMap map);

        /**
         * A value from 0 to 4, cycled by PlayerAreaPresenter.
         */
        void setScaleButtonText(int scaleType);

        void addDanmu(String content);

        void reFreshView();

        void reSizeVideoView(boolean flag, WatchLivePresenter.VideoSizeBean videoSizeBean);

        void stopLive(boolean isStop);

        /**
         * Null when the course configures no marquee.
         */
        void setScrollInfo(ScrollInfoData scrollInfoData);

        void showNetError();

        void showLiveRoomError();

        void hideNetError();
    }

    interface InteractiveFraView {
        WebinarInfo getWebinarInfo();

        void onCameraOpen(String userId);

        void onCameraClose(String userId);

        void addLocalView(VHRenderView vhRenderView);

        void addStream(VHRenderView view, int role);

        void updateAudioFrame(int id);

        void updateVideoFrame(int id);

        void updateStream(Stream stream);

        void updateMain(String userId);

        void removeOtherStream(Stream stream);

        void removeStream(Stream stream);

        void exitActiveRoom();

        void exitInteractive();
    }

    interface LivePresenter extends BasePresenter {
        void changeOriention();

        void onWatchBtnClick();

        void setScaleType();

        int getScaleType();

        void setHeadTracker();

        boolean isHeadTracker();

        void showDevices();

        /**
         * The value goes unchanged to the player's setDefinition.
         */
        void onMobileSwitchRes(String dpi);

        void onPause();

        void onResume();

        void onDestroy();
    }

    interface DetailView {
        void setPresenter(BasePresenter presenter);
    }
}
