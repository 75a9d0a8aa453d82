// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), which no registry serves. It hands playback on
// to the platform's android.media.MediaPlayer and passes its events to the ijk listeners. The
// ffmpeg options and the native log level only apply to ijk's own decoder, so they are kept, not used.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Speed, track info and video size events go through the platform MediaPlayer, so they report less
 * than ijkplayer does.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_DEBUG = 3;

    private static int logLevel;
    private final Map<String, Long> options = new HashMap<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private float speed = 1f;
    private OnPreparedListener onPrepared;

    public IjkMediaPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // A speed set while paused or before start() takes effect only at the next start(),
        // whereas ijkplayer applies it at once.
        if (mediaPlayer.isPlaying()) mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        if (!prepared) return;
        mediaPlayer.start();
        if (speed != 1f) mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override
    public void pause() {
        if (prepared) mediaPlayer.pause();
    }

    @Override
    public void stop() {
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void reset() {
        prepared = false;
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        prepared = false;
        mediaPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long msec) {
        if (prepared) mediaPlayer.seekTo((int) msec);
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /** One video track once its size is known; its format answers "width" and "height". */
    @Override
    public ITrackInfo[] getTrackInfo() {
        int width = getVideoWidth(), height = getVideoHeight();
        // ijkplayer lists each stream, audio included, with its full format; here any other format
        // key answers 0.
        if (width <= 0 || height <= 0) return new ITrackInfo[0];
        return new ITrackInfo[]{() -> name -> "width".equals(name) ? width : "height".equals(name) ? height : 0};
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        mediaPlayer.setOnInfoListener((mp, what, extra) -> l.onInfo(this, what, extra));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mediaPlayer.setOnSeekCompleteListener(mp -> l.onSeekComplete(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        mediaPlayer.setOnErrorListener((mp, what, extra) -> l.onError(this, what, extra));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        mediaPlayer.setOnCompletionListener(mp -> l.onCompletion(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        // The sample aspect ratio is always 1:1, unlike ijkplayer, which passes the stream's own.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> l.onVideoSizeChanged(this, width, height, 1, 1));
    }

    @Override
    public void setOnTimedTextListener(OnTimedTextListener l) {
        mediaPlayer.setOnTimedTextListener((mp, text) -> l.onTimedText(this, new IjkTimedText(text == null ? null : text.getText())));
    }
}
