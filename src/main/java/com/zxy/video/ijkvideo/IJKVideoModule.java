/*
 * Plays video through ijkplayer behind the VideoModule interface, and keeps a still frame to show
 * while the surface is gone. load starts a pool task that opens a MediaMetadataRetriever on the
 * same path to read the duration. On the calling thread it builds a new IjkMediaPlayer, routes
 * every callback to one IJKPlayerListener and prepares asynchronously. When the surface is
 * destroyed, saveBitmap grabs the frame at the current position; setDisplay later draws it,
 * scaled, on the new surface. The monitor of this guards mRetriever, mSavetemp and mReleased,
 * which pool threads and the caller share; setCurrentPath must come before load.
 */
package com.zxy.video.ijkvideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.alritec.commonlib.utils.ZXYThreadPools;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.video.bean.VideoSize;
import com.zxy.video.impl.VideoModule;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IJKVideoModule implements VideoModule {
    /**
     * Built once in the constructor and registered by createPlayer for every event of each new
     * player.
     */
    private IJKPlayerListener ijkPlayerListener;

    private IMediaPlayer mMediaPlayer = null;

    /**
     * Last size read from track info; getVideoSize returns it when no track info is available, and
     * release clears it.
     */
    private VideoSize videoSize;
    //当前视频路径
    private String mPath;
    /**
     * Used only to read the duration and to grab frames; each load replaces it.
     */
    private MediaMetadataRetriever mRetriever;
    /**
     * Captured frame, read and written under the lock; it is recycled before each new capture and
     * on release.
     */
    private Bitmap mSavetemp;
    /**
     * Volatile so the load task sees a release made on another thread; it is checked inside the
     * lock.
     */
    private volatile boolean mReleased;
    /**
     * Duration in milliseconds as text, from the retriever; a failed extraction leaves the earlier
     * value in place.
     */
    private String mTimeString;
    private String[] speedDatas = {"1.0x", "1.5x", "2.0x"};
    /**
     * Applied only when createPlayer builds a player, so setVideoSpeed alone affects the next
     * load.
     */
    private String initSpeed = speedDatas[0];

    public IJKVideoModule(ZXYVideoPlayer playerListener) {
        ijkPlayerListener = new IJKPlayerListener(playerListener);
    }

    @Override
    public void setCurrentPath(String path) {
        this.mPath = path;
    }

    @Override
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Taken after the player is gone so it cannot interleave with pool tasks that touch
        // mSavetemp under the same lock; setting mReleased here makes a still-running load task
        // discard its retriever.
        synchronized (this) {
            mReleased = true;
            if (mRetriever != null) {
                try { mRetriever.release(); } catch (java.io.IOException ignored) { }
                mRetriever = null;
            }
            if (mSavetemp != null) {
                mSavetemp.recycle();
                mSavetemp = null;
            }
        }
        videoSize = null;
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    @Override
    public void setDisplay(SurfaceView surfaceView) {
        if (mMediaPlayer != null) {
            // The display is attached before the redraw task is queued, so the frame is drawn on
            // the new holder.
            mMediaPlayer.setDisplay(surfaceView.getHolder());
            reDraw(surfaceView);
        }
    }

    private void reDraw(SurfaceView surfaceView) {
        // Runs on the pool; getNewBitmap swaps mSavetemp for a scaled copy, so the lock must be
        // held.
        ZXYThreadPools.getInstance().submit(() -> {
            synchronized (this) {
                if (mSavetemp != null) {
                    getNewBitmap(mSavetemp, surfaceView);
                }
            }

        });

    }

    private void saveBitmap() {
        ZXYThreadPools.getInstance().submit(() -> {
            try {
                // Skips the capture if load has not yet set a retriever.
                if (mRetriever == null) {
                    return;
                }
                synchronized (this) {
                    if (mSavetemp != null) {
                        mSavetemp.recycle();
                        mSavetemp = null;
                    }
                }
                // Player time is in milliseconds but getFrameAtTime takes microseconds, so the
                // metadata duration is scaled by progress; with duration text 60000, a player
                // duration of 60000 and a position of 30000, time = 60000*1000*30000/60000 =
                // 30000000. The multiply comes before the divide so the integer result keeps its
                // precision; without a duration, the raw position is passed.
                long time = (getDuration() > 0 && !TextUtils.isEmpty(mTimeString)) ? Long.parseLong(mTimeString) * 1000L * getCurrentPosition() / getDuration() : getCurrentPosition();
                // At position 0 nothing is captured, so mSavetemp stays null after the recycle
                // above.
                if (time > 0) {
                    Bitmap frame = mRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
                    synchronized (this) {
                        mSavetemp = frame;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Scales each axis on its own, so the aspect ratio follows the surface: a 640x360 frame on a
     * 1080x1920 surface gets 1.6875 by 5.333. Any failure while locking or drawing is printed and
     * ignored.
     */
    private void getNewBitmap(Bitmap bitmap, SurfaceView surfaceView) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float wScale = (float) surfaceView.getWidth() / w;
            float hScale = (float) surfaceView.getHeight() / h;
            Matrix matrix = new Matrix();
            matrix.postScale(wScale, hScale);
            mSavetemp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            Canvas canvas = surfaceView.getHolder().lockCanvas();
            canvas.drawBitmap(mSavetemp, 0, 0, new Paint());
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean playerIdinited() {
        // True from load until release.
        return mMediaPlayer != null;
    }

    @Override
    public void setVideoSpeed(String speeds) {
        initSpeed = speeds;

    }

    @Override
    public void setVideoSpeedPlay(String speeds) {
        // "1.5x" becomes "1.5f", which Float.parseFloat reads as 1.5; "2.0X" loses the X and
        // parses as 2.0.
        setVideoSpeed(speeds);
        if (mMediaPlayer != null) {
            if (mMediaPlayer instanceof IjkMediaPlayer) {
                ((IjkMediaPlayer) mMediaPlayer).setSpeed(Float.parseFloat(speeds.replace("x", "f").replace("X", "")));
            }
        }

    }

    @Override
    public void zoomScreen(boolean nowIsLands) {

    }

    @Override
    public void setSurfaceDestroy(boolean destroy) {
        // The flag is ignored, so every call captures a frame.
        saveBitmap();

    }

    @Override
    public void setReferer(String referer) {

    }

    @Override
    public int getCurrentVideoWidth() {
        // Needs a player; mMediaPlayer is null before load and after release.
        return mMediaPlayer.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    private void createPlayer() {
        // The previous player is stopped, detached and released first, so only one native player
        // is alive.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
        }

        IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        //ffmpeg option
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0L);
        // Parsed the same way as in setVideoSpeedPlay, from the speed stored by setVideoSpeed.
        ijkMediaPlayer.setSpeed(Float.parseFloat(initSpeed.replace("x", "f").replace("X", "")));
        mMediaPlayer = ijkMediaPlayer;

        if (ijkPlayerListener != null) {
            ijkMediaPlayer.setOnPreparedListener(ijkPlayerListener);
            mMediaPlayer.setOnInfoListener(ijkPlayerListener);
            mMediaPlayer.setOnSeekCompleteListener(ijkPlayerListener);
            mMediaPlayer.setOnBufferingUpdateListener(ijkPlayerListener);
            mMediaPlayer.setOnErrorListener(ijkPlayerListener);
            mMediaPlayer.setOnCompletionListener(ijkPlayerListener);
            mMediaPlayer.setOnVideoSizeChangedListener(ijkPlayerListener);
            mMediaPlayer.setOnTimedTextListener(ijkPlayerListener);
        }

    }

    @Override
    public void load(SurfaceView surfaceView) {
        // Cleared before the task is submitted, so an earlier release does not cancel this load's
        // retriever.
        mReleased = false;
        // 在后台线程读取视频元数据（时长），用于截取当前帧
        ZXYThreadPools.getInstance().submit(() -> {
            try {
                System.currentTimeMillis();
                if (mRetriever != null) {
                    mRetriever.release();
                    mRetriever = null;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // If release ran while the retriever was being built, it is released here and
                // never published.
                synchronized (this) {
                    if (mReleased) {
                        retriever.release();
                        return;
                    }
                    mRetriever = retriever;
                }
                // HTTP paths use the overload that takes a header map, here an empty one.
                if (mPath.startsWith("http")) {

                    mRetriever.setDataSource(mPath, new HashMap<>());
                } else {
                    mRetriever.setDataSource(mPath);
                }

                // Checked again because a concurrent release may have nulled the field.
                if (mRetriever != null) {
                    mTimeString = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                }
            } catch (Exception e) {

            }

        });

        // Runs in parallel with the retriever task; prepareAsync returns at once, and readiness
        // arrives through the listener.
        createPlayer();
        try {
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.setDisplay(surfaceView.getHolder());
            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getDuration() {
        // Duration is in milliseconds; 0 without a player makes saveBitmap skip the scaling.
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getDuration();

    }

    @Override
    public void seekTo(long mesc) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(mesc);
        }

    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public MediaInfo getMediaInfo() {
        // Fixed values; neither one queries the player.
        return null;
    }

    @Override
    public float getVolume() {
        return 0.5f;
    }

    @Override
    public VideoSize getVideoSize() {
        Log.d("getVideoSize", "1");
        if (mMediaPlayer == null) {
            return null;
        }
        Log.d("getVideoSize", "2");
        ITrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
        if (trackInfos == null || trackInfos.length == 0) {
            Log.d("getVideoSize", "4");
            return videoSize;
        }
        Log.d("getVideoSize", "3");
        // Reads the width and height from the format of the first track only.
        int width = trackInfos[0].getFormat().getInteger("width");
        int height = trackInfos[0].getFormat().getInteger("height");
        videoSize = new VideoSize();
        videoSize.setWidth(width);
        videoSize.setHeight(height);

        return videoSize;
    }

    @Override
    public long getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        // 0 without a player, which saveBitmap treats as nothing to capture.
        return 0;
    }

}
