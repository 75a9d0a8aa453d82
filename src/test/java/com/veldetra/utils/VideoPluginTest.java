/*
 * Drives VideoPlugin through execute with one shared CallbackContext that records every
 * PluginResult message in events. Each test first runs startup, which sends the page's video JSON
 * built by video() and waits for event code 18. It then exercises one feature and checks the codes
 * sent, the views, the stored settings or the URLs loaded into the web view. The await helper
 * alternates main-looper work, real sleeps and small clock steps, so each wait also moves playback
 * forward. Static state in VideoPlugin, GlobalConstants and Constants outlives an activity, so
 * setUp resets it before every test.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.PipVideoActivity;
import com.zxy.studentapp.MainActivity;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.video.danmuku.ui.widget.DanmakuView;
import com.zxy.video.subtitle.widget.SimpleSubtitleView;
import com.zxy.video.views.BrightnessDialog;
import com.zxy.video.views.CourseCompleteProgressView;
import com.zxy.video.views.TimeFormater;
import com.zxy.video.views.TouchViews;
import com.zxy.video.views.VideoView;
import com.zxy.video.views.VolumeDialog;
import com.zxy.videolib.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.jeremyup.cordova.x5engine.X5WebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The video player's jobs, each through VideoPlugin's actions as the page sends them and the
 * events VideoControllerImpl sends back on the startup callback. Media plays through the Aliyun
 * stand-in on Robolectric's MediaPlayer: a 60 s video at SD and HD.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPluginTest {
    /**
     * setUp registers both URLs with ShadowMediaPlayer as 60000 ms media, matching totalTime 60;
     * sourceList lists SD as def 0 and HD as def 2.
     */
    private static final String SD = "http://cdn.test/course/sd.m3u8";
    private static final String HD = "http://cdn.test/course/hd.m3u8";

    /**
     * Holds the SRT file that subtitlesFollowThePosition writes; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * controller, activity and plugin are reassigned when aScreenBuiltAgainPlaysOnItsOwnPage
     * rebuilds the screen, so the helpers always act on the current one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private VideoPlugin plugin;
    /**
     * A CopyOnWriteArrayList, because results may be added from the plugin's thread while await
     * and sent read the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private CallbackContext callback;

    @Before
    public void setUp() {
        // as ZXYApplication starts the store
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Static fields keep their values between tests in the same JVM, so they are reset here
        // whatever an earlier test left in them.
        VideoPlugin.videoController = null;
        GlobalConstants.isInPictureInPictureMode = false;
        // 1.0x is also the speed that clearCourseVideoRate restores, as the quality test checks.
        GlobalConstants.initSpeed = "1.0x";
        Constants.sIsInteractiveQuizzesShowing = false;
        // MediaInfo takes the duration and the preparation delay: 60000 ms long, prepared with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SD), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HD), new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Cleared to -1 before each test; the quality test expects 0 after startup selects def 0,
        // and -1 again after clearCourseVideoRate.
        LightCache.getInstance(activity).setLong("video_ratio_set", -1);
        plugin = (VideoPlugin) activity.appView.getPluginManager().getPlugin("VideoPlugin");
        // Every result, from any action, lands here as its message string; sent() and the event
        // counts read these strings.
        callback = new CallbackContext("video", activity.appView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                events.add(result.getStrMessage());
            }
        };
    }

    @After
    public void tearDown() {
        // Releases the player that startup left behind, so its playback does not run on into the
        // next test.
        if (VideoPlugin.videoController.zxyVideoPlayer != null) VideoPlugin.videoController.zxyVideoPlayer.release();
    }

    /** A course video as the page describes it; options are added to the defaults. */
    private static JSONObject video(JSONObject options) throws Exception {
        // Defaults for a course video: it autoplays from 0, has one HLS source at SD, definition
        // sd selected, and playSpeedSwitch set to 1.
        JSONObject base = new JSONObject().put("autoplay", true).put("start", "0").put("totalTime", 60)
                .put("userid", "u1").put("showBarrageBtn", true).put("useNewRule", true)
                .put("courseRule", new JSONObject().put("processRule", new JSONObject().put("playSpeedSwitch", 1)))
                .put("sources", new JSONArray().put(new JSONObject().put("src", SD).put("type", "hls")))
                .put("playerConfig", new JSONObject().put("definition", new JSONObject().put("select", "sd").put("sd", "1").put("hd", "1")));
        // Each option key overwrites the default of the same name; null options keep the defaults.
        // For example {"size":5242880} adds size, and {"subtitlePath":…} adds the subtitle file.
        for (java.util.Iterator<String> keys = options == null ? java.util.Collections.emptyIterator() : options.keys(); keys.hasNext(); ) {
            String key = keys.next();
            base.put(key, options.get(key));
        }
        // Wraps the options with host URLs and route flags; the two sourceList entries are the
        // choices that setVideoQuality picks by def.
        return new JSONObject().put("options", base).put("hostUrl", "http://server.test/").put("cdnHostUrl", "")
                .put("routeFlag", true).put("courseRouteFlag", true)
                .put("sourceList", new JSONArray().put(new JSONObject().put("def", 0).put("path", SD).put("name", "标清"))
                        .put(new JSONObject().put("def", 2).put("path", HD).put("name", "高清")));
    }

    /**
     * Arguments go into the JSONArray in order, e.g. action("seekTo", "30") sends ["30"], and a
     * call with no arguments sends []. All results reach the shared callback.
     */
    private void action(String name, Object... args) throws Exception {
        JSONArray array = new JSONArray();
        for (Object arg : args) array.put(arg);
        plugin.execute(name, new CordovaArgs(array), callback);
    }

    /** Lets the plugin's thread and the main looper run, 10 ms of the clock at a time, until done holds. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds: run pending main-looper tasks, sleep 10 ms of real time so the
        // plugin's thread can work, then advance the clock 10 ms if still not done. A wait can
        // therefore move playback up to about 3000 ms, which the position checks allow for.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            if (!done.getAsBoolean()) play(10);
        }
        // On timeout the failure message lists every event received so far.
        assertTrue(events.toString(), done.getAsBoolean());
    }

    private void play(long ms) {
        // Advances Robolectric's clock and runs the tasks that fall due; playing media moves with
        // the clock, e.g. play(5000) moves the position about 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean sent(int code, String data) {
        // Matches the exact string, e.g. sent(22, "60&5") matches {"code":22,"data":"60&5"}; a
        // message with other fields, another key order or spacing does not match.
        return events.contains("{\"code\":" + code + ",\"data\":\"" + data + "\"}");
    }

    private ZXYVideoPlayer startup(JSONObject options) throws Exception {
        action("startup", video(options).toString());
        // Code 18 from startup is the first one recorded, which is why later tests wait for a
        // count of two after play or a quality change.
        await(() -> sent(18, ""));
        return VideoPlugin.videoController.zxyVideoPlayer;
    }

    private PopupWindow latestPopup() {
        // The most recent popup shown anywhere in the app, which may be one from an earlier step
        // if nothing new has opened.
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private View top() {
        // The last child of the content view is drawn on top; the layering checks compare it with
        // the video view or the web view.
        return content().getChildAt(content().getChildCount() - 1);
    }

    private static int[] shades(View bar) {
        // Draws the bar at its laid-out size into a bitmap, with real pixels under the NATIVE
        // graphics mode. With completedLocation [[0,15]] on a 60 s video, the shaded part spans
        // 0–25% of the width: the sample at 1/8 falls inside it, those at 3/8 and 3/4 outside.
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        int y = bar.getHeight() / 2;
        return new int[]{drawn.getPixel(bar.getWidth() / 8, y), drawn.getPixel(bar.getWidth() * 3 / 8, y), drawn.getPixel(bar.getWidth() * 3 / 4, y)};
    }

    @Test
    public void theDeviceTurningWhileAVideoPlaysReachesThePageWhenAutoRotateIsOn() throws Exception {
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        // The accelerometer must exist before startup so the player can find it when it registers
        // for sensor events.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        startup(null);
        String before = pageLoaded();
        // gravity along the device's x axis: it lies on its side (90 degrees), then stands upright (0)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{-9.81f, 0, 0}).build());
        play(100);
        // Auto-rotate is off by default under Robolectric, so the first tilt loads nothing new
        // into the page.
        assertEquals("auto-rotate is off", before, pageLoaded());
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0, 9.81f, 0}).build());
        play(100);
        // With gravity along y the device stands upright, and the page receives value 0.
        assertEquals("javascript:cordova.fireDocumentEvent('handleDeviceOrientationChange',{\"value\":0})", pageLoaded());
    }

    @Test
    public void theDeviceTurningAfterTheAppComesBackReachesThePage() throws Exception {
        SensorManager sensors = activity.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        startup(null);
        // Pausing and resuming the activity must leave orientation reporting working; gravity
        // along x then reaches the page as 90.
        controller.pause().resume();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{-9.81f, 0, 0}).build());
        play(100);
        assertEquals("javascript:cordova.fireDocumentEvent('handleDeviceOrientationChange',{\"value\":90})", pageLoaded());
    }

    @Test
    public void aScreenBuiltAgainPlaysOnItsOwnPage() throws Exception {
        // Destroys the first screen and builds a new one; the plugin is fetched again so action()
        // reaches the new screen's plugin.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        plugin = (VideoPlugin) activity.appView.getPluginManager().getPlugin("VideoPlugin");
        assertSame(startup(null).getVideoView(), top());
    }

    @Test
    public void startupPlaysOverTheWebViewAndReportsOnTheStartupCallback() throws Exception {
        // 5 * 1024 * 1024 = 5242880 bytes; the wifi tip expected below shows it as 5.0M, one
        // decimal place in megabytes.
        ZXYVideoPlayer player = startup(new JSONObject().put("size", 5 * 1024 * 1024));
        VideoView videoView = player.getVideoView();
        assertSame(videoView, top());
        assertEquals(View.VISIBLE, videoView.getVisibility());
        // Startup also sends codes 20 and 16 besides 18.
        assertTrue(sent(20, "") && sent(16, ""));

        long at = player.getCurrentPosition();
        play(5000);
        assertTrue(player.isPlaying());
        // 5000 ms of clock moves the position between 4800 and 5200 ms.
        assertTrue(player.getCurrentPosition() - at >= 4800 && player.getCurrentPosition() - at <= 5200);
        // progress goes out as "duration&position" in seconds, and the bar's time follows
        TextView current = videoView.findViewById(R.id.current);
        // For example, at 7300 ms the event data is "60&7"; the bar's text must equal
        // TimeFormater's form of that same position. The await re-checks both as the clock moves.
        await(() -> sent(22, "60&" + player.getCurrentPosition() / 1000)
                && TimeFormater.timerTranser(player.getCurrentPosition()).equals(current.getText().toString()));
        // curTime and duration answer their caller, in the progress events' seconds
        JsCallback time = JsCallback.send(plugin, "curTime", "[]"), length = JsCallback.send(plugin, "duration", "[]");
        JsCallback.waitFor(() -> time.messages.size() == 1 && length.messages.size() == 1);
        assertEquals(String.valueOf(player.getCurrentPosition() / 1000), time.messages.get(0));
        assertEquals("60", length.messages.get(0));

        action("wifiTip");
        TextView tip = videoView.findViewById(R.id.wifi_tip);
        await(tip::isShown);
        assertEquals("当前为非WiFi网络，播放将消耗 5.0M 流量", tip.getText().toString());

        // 60000 ms more passes the end of the 60 s video, so code 19 is sent and the view reports
        // completion.
        play(60000);
        assertTrue(sent(19, ""));
        assertTrue(videoView.isComplete());
    }

    @Test
    public void playPauseSeekDisplayLayersAndRelease() throws Exception {
        ZXYVideoPlayer player = startup(null);
        VideoView videoView = player.getVideoView();
        View webView = activity.appView.getView();
        play(2000);

        // Pausing sends code 17, and the position then stays fixed while 3000 ms of clock pass.
        action("pause");
        await(() -> sent(17, ""));
        long paused = player.getCurrentPosition();
        play(3000);
        assertEquals(paused, player.getCurrentPosition());

        action("play");
        // Playing again sends a second code 18.
        await(() -> events.stream().filter(e -> e.equals("{\"code\":18,\"data\":\"\"}")).count() == 2);
        // The seek target is given in seconds as a string; the wait ends once the position's whole
        // seconds read 30.
        action("seekTo", "30");
        await(() -> player.getCurrentPosition() / 1000 == 30);
        play(2000);
        // After 2000 ms the position lies above 31000 and at most 32500, leaving room for the
        // clock steps taken by the wait.
        assertTrue(player.getCurrentPosition() > 31000 && player.getCurrentPosition() <= 32500);

        // display 0 hides the view and also pauses, as the code 17 check shows; display 1 shows it
        // again.
        action("display", 0);
        await(() -> videoView.getVisibility() == View.GONE);
        assertTrue(sent(17, ""));
        action("display", 1);
        await(() -> videoView.getVisibility() == View.VISIBLE);
        action("hideUi");
        await(() -> videoView.getVisibility() == View.GONE);
        action("showUi");
        await(() -> videoView.getVisibility() == View.VISIBLE);

        // The web view becomes the content's last child, so it draws over the video;
        // bringVideoToFront reverses this.
        action("webViewToFront", true);
        await(() -> top() == webView);
        action("bringVideoToFront");
        await(() -> top() == videoView);

        // Release with courseRouteFlag false ends with the player no longer initialised and its
        // view hidden.
        action("release", new JSONObject().put("courseRouteFlag", false));
        await(() -> !player.playerIdinited());
        assertEquals(View.GONE, videoView.getVisibility());
    }

    @Test
    public void qualityAndSpeedGoThroughTheirPanelsAndAreStored() throws Exception {
        ZXYVideoPlayer player = startup(null);
        VideoView videoView = player.getVideoView();
        TextView ratioButton = videoView.findViewById(R.id.ratio_btn);
        TextView speedButton = videoView.findViewById(R.id.speed);
        // The ratio button shows the name of the def 0 entry in sourceList, and def 0 is stored.
        assertEquals("标清", ratioButton.getText().toString());
        assertEquals(0, LightCache.getInstance(activity).getLong("video_ratio_set"));
        // 10 s of playback gives a position for the HD source to resume from.
        play(10000);
        long at = player.getCurrentPosition();

        // Quality 2 selects the def 2 entry: the button shows its name, 2 is stored and code 37 is
        // sent.
        action("setVideoQuality", 2);
        await(() -> "高清".equals(ratioButton.getText().toString()));
        assertEquals(2, LightCache.getInstance(activity).getLong("video_ratio_set"));
        assertTrue(sent(37, ""));
        // the HD source resumes where SD was
        await(() -> events.stream().filter(e -> e.equals("{\"code\":18,\"data\":\"\"}")).count() == 2);
        play(1000);
        assertTrue(player.getCurrentPosition() >= at);

        // The rate goes as the string 1.5; both the button and GlobalConstants.initSpeed then read
        // 1.5x.
        action("setVideoRate", "1.5");
        await(() -> "1.5x".equals(speedButton.getText().toString()));
        assertEquals("1.5x", GlobalConstants.initSpeed);

        // first tap: the speed tip; then the panel, whose pick becomes the default
        speedButton.performClick();
        PopupWindow tip = latestPopup();
        assertTrue(tip.isShowing());
        tip.getContentView().findViewById(R.id.tip_btn).performClick();
        // The second tap comes after 1.6 s of real time, not clock time.
        Thread.sleep(1600);
        speedButton.performClick();
        View panelChoice = null;
        // Searches the video view's touchable children for the text 2.0x; if several match, the
        // last one is tapped.
        for (View v : videoView.getTouchables()) if (v instanceof TextView && "2.0x".contentEquals(((TextView) v).getText())) panelChoice = v;
        assertNotNull(panelChoice);
        panelChoice.performClick();
        play(100);
        assertEquals("2.0x", GlobalConstants.initSpeed);
        assertEquals("2.0x", speedButton.getText().toString());

        // Clearing resets both the stored quality to -1 and the default speed to 1.0x.
        action("clearCourseVideoRate");
        await(() -> LightCache.getInstance(activity).getLong("video_ratio_set") == -1);
        assertEquals("1.0x", GlobalConstants.initSpeed);
    }

    @Test
    public void promptsTipsProgressButtonsChapterAndInteraction() throws Exception {
        // completedLocation is passed as a JSON string, one [start, end] pair.
        ZXYVideoPlayer player = startup(new JSONObject().put("completedLocation", "[[0,15]]"));
        VideoView videoView = player.getVideoView();
        View webView = activity.appView.getView();

        // The prompt's timer is on with time 2; after 3.5 s of clock, code 49 has been sent and
        // the notice is gone.
        action("showContinuePlayPrompt", new JSONObject().put("playerEndText", "本节已学完").put("playAgainText", "重播")
                .put("playNextOrCloseText", "下一节").put("isOpenTimer", true).put("time", 2).toString());
        await(videoView::getIsShowCompleteNotice);
        assertEquals("本节已学完", ((TextView) videoView.findViewById(R.id.notice_title)).getText().toString());
        play(3500);
        assertTrue(sent(49, ""));
        assertFalse(videoView.getIsShowCompleteNotice());

        // The course-time tip opens as a popup; its button sends code 36 with data 0 and dismisses
        // it.
        action("courseTimeTip");
        await(() -> latestPopup() != null);
        PopupWindow tip = latestPopup();
        tip.getContentView().findViewById(R.id.tip_btn).performClick();
        assertTrue(sent(36, "0"));
        assertFalse(tip.isShowing());

        // the watched quarter of the bar is shaded, the rest is not: pixels at 1/8, 3/8 and 3/4 of it
        CourseCompleteProgressView bar = videoView.findViewById(R.id.course_complete_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        int[] before = shades(bar);
        assertTrue(before[0] != before[1] && before[1] == before[2]);
        // After this update the test expects the samples at 1/8 and 3/8 to match and the one at
        // 3/4 to differ.
        action("updateCompletedProgress", "[[30,30]]");
        await(() -> {
            int[] after = shades(bar);
            return after[0] == after[1] && after[1] != after[2];
        });

        // Status 0 makes the video view intercept a touch-down at (10, 10); status 1 stops that.
        action("allButtonClickStatus", 0);
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        await(() -> videoView.onInterceptTouchEvent(tap));
        action("allButtonClickStatus", 1);
        await(() -> !videoView.onInterceptTouchEvent(tap));

        // The chapter text appears in the title, and tapping its container sends code 68.
        action("showChapter", "第一章 导论");
        TextView chapter = videoView.findViewById(R.id.chapter_title);
        await(() -> "第一章 导论".equals(chapter.getText().toString()));
        videoView.findViewById(R.id.chapter_container).performClick();
        assertTrue(sent(68, ""));

        // Entering the interactive part shows the countdown; its button sends code 69 and hides
        // it.
        action("enterInteractive");
        View countDown = videoView.findViewById(R.id.count_down_container);
        await(() -> countDown.getVisibility() == View.VISIBLE);
        videoView.findViewById(R.id.count_down_btn).performClick();
        assertTrue(sent(69, ""));
        assertEquals(View.GONE, countDown.getVisibility());

        // The quiz puts the web view on top and sets the shared flag; closing it brings the video
        // back and clears the flag.
        action("showInteractiveQuizzes");
        await(() -> top() == webView);
        assertTrue(Constants.sIsInteractiveQuizzesShowing);
        action("closeInteractiveQuizzes");
        await(() -> top() == videoView);
        assertFalse(Constants.sIsInteractiveQuizzesShowing);
    }

    @Test
    public void questionDanmakuShowsAndATapAsksThePage() throws Exception {
        ZXYVideoPlayer player = startup(null);
        VideoView videoView = player.getVideoView();
        DanmakuView danmaku = videoView.findViewById(R.id.aiDanmu);

        action("updateQuestionBarrageInfo", "[{\"content\":\"什么是闭包\",\"num\":3,\"askTime\":\"12\",\"id\":\"q1\",\"isHighlight\":true}]");
        // it enters 2.4 s after it is added, from the right edge of the first line: tap there until it is hit
        TextView shown = videoView.findViewById(R.id.danmu_content);
        // At most 100 rounds of 100 ms, 10 s of clock in all, each ending with a tap two pixels
        // inside the right edge at y 10, until the question text is filled in.
        for (int i = 0; i < 100 && shown.getText().length() == 0; i++) {
            play(100);
            long down = SystemClock.uptimeMillis();
            AppRun.touch(danmaku, MotionEvent.ACTION_DOWN, danmaku.getWidth() - 2, 10, down);
            AppRun.touch(danmaku, MotionEvent.ACTION_UP, danmaku.getWidth() - 2, 10, down);
        }
        assertEquals("什么是闭包", shown.getText().toString());
        assertTrue(shown.isShown());
        // Tapping the question sends code 71 with its fields; org.json's getString also converts
        // numbers and booleans, so these checks hold whether num and isHighlight arrive as strings
        // or not.
        videoView.findViewById(R.id.question_content).performClick();
        String asked = events.stream().filter(e -> e.startsWith("{\"code\":71,")).findFirst().orElse("");
        JSONObject question = new JSONObject(asked);
        assertEquals("什么是闭包", question.getString("content"));
        assertEquals("q1", question.getString("id"));
        assertEquals("3", question.getString("num"));
        assertEquals("12", question.getString("askTime"));
        assertEquals("true", question.getString("isHighlight"));
    }

    @Test
    public void subtitlesFollowThePosition() throws Exception {
        // Two cues: the first from 1 s to 3 s, the second from 4 s to 6.5 s with two lines.
        File srt = folder.newFile("course.srt");
        Files.write(srt.toPath(), ("1\n00:00:01,000 --> 00:00:03,000\n第一句\n\n"
                + "2\n00:00:04,000 --> 00:00:06,500\n第二句\nsecond line\n").getBytes(StandardCharsets.UTF_8));
        ZXYVideoPlayer player = startup(new JSONObject().put("subtitlePath", srt.getPath()));
        // The last SimpleSubtitleView among the video view's direct children is kept.
        SimpleSubtitleView subtitles = null;
        VideoView videoView = player.getVideoView();
        for (int i = 0; i < videoView.getChildCount(); i++)
            if (videoView.getChildAt(i) instanceof SimpleSubtitleView) subtitles = (SimpleSubtitleView) videoView.getChildAt(i);
        assertNotNull(subtitles);
        assertEquals(View.VISIBLE, subtitles.getVisibility());

        SimpleSubtitleView view = subtitles;
        play(2000);
        // About 2 s in, inside the first cue; the wait adds only small clock steps.
        await(() -> "第一句".equals(view.getText().toString()));
        play(1500);
        // About 3.5 s, between the cues, so the text is empty.
        assertEquals("", view.getText().toString());
        play(1500);
        // About 5 s, inside the second cue; its two lines are joined with a newline.
        assertEquals("第二句\nsecond line", view.getText().toString());
    }

    @Test
    public void swipesSeekAndSetVolumeAndBrightnessWithTheirDialogs() throws Exception {
        ZXYVideoPlayer player = startup(null);
        VideoView videoView = player.getVideoView();
        TouchViews touch = (TouchViews) videoView.findViewById(R.id.layout_bottom).getParent();
        float w = touch.getWidth(), h = touch.getHeight();
        float density = activity.getResources().getDisplayMetrics().density;
        // 10 s of playback first, so there is a position to seek ahead from.
        play(10000);

        // 10 steps of 5 dp to the right: 10 s ahead
        long at = player.getCurrentPosition();
        AppRun.swipe(touch, w * 0.2f, h / 2, w * 0.2f + 50 * density, h / 2, true);
        play(500);
        // The 500 ms played after the swipe is covered by allowing up to 11000 ms of change.
        assertTrue(player.getCurrentPosition() - at >= 10000 && player.getCurrentPosition() - at <= 11000);

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5 so that a rise can be detected.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // An upward swipe of 50 dp on the left part of the layer raises the volume and opens the
        // volume dialog; lifting the finger closes it.
        AppRun.swipe(touch, w * 0.25f, h * 0.6f, w * 0.25f, h * 0.6f - 50 * density, false);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 5);
        PopupWindow volume = latestPopup();
        assertTrue(volume instanceof VolumeDialog && volume.isShowing());
        AppRun.touch(touch, MotionEvent.ACTION_UP, w * 0.25f, h * 0.3f, SystemClock.uptimeMillis());
        assertFalse(volume.isShowing());

        // The same swipe on the right part changes window brightness, expected to end above
        // 128/255, and opens the brightness dialog.
        AppRun.swipe(touch, w * 0.75f, h * 0.6f, w * 0.75f, h * 0.6f - 50 * density, false);
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 128 / 255f);
        PopupWindow light = latestPopup();
        assertTrue(light instanceof BrightnessDialog && light.isShowing());
        AppRun.touch(touch, MotionEvent.ACTION_UP, w * 0.75f, h * 0.3f, SystemClock.uptimeMillis());
        assertFalse(light.isShowing());
    }

    /** Enters picture in picture through the PiP button, as the system then starts PipVideoActivity. */
    private ActivityController<PipVideoActivity> enterPip(VideoView videoView) {
        // The tap sets the picture-in-picture flag and requests PipVideoActivity; Robolectric only
        // records that request, so the test builds the activity from the recorded intent.
        videoView.findViewById(R.id.pip).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PipVideoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(GlobalConstants.isInPictureInPictureMode);
        ActivityController<PipVideoActivity> pip = Robolectric.buildActivity(PipVideoActivity.class, started).setup();
        // The video view must have moved into the PiP activity's content before the mode change is
        // reported.
        assertSame(pip.get().findViewById(android.R.id.content), videoView.getParent());
        pip.get().onPictureInPictureModeChanged(true, new Configuration());
        return pip;
    }

    private String pageLoaded() {
        // Unwraps the X5WebView to its Android WebView and returns the last URL loaded; events for
        // the page arrive as javascript: URLs.
        return shadowOf((android.webkit.WebView) ((X5WebView) activity.appView.getView()).getView()).getLastLoadedUrl();
    }

    @Test
    public void pipButtonMovesTheVideoIntoThePipWindowAndBack() throws Exception {
        // Declares picture-in-picture support, which the PiP button's path needs.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ZXYVideoPlayer player = startup(null);
        VideoView videoView = player.getVideoView();
        play(3000);

        ActivityController<PipVideoActivity> pip = enterPip(videoView);
        // Entering picture in picture sends code 57.
        assertTrue(sent(57, ""));
        // the placeholder with its back button stands where the video was
        assertNotNull(content().findViewById(R.id.video_back));
        // Finds the tip by exact class TextView among the video view's direct children, which
        // excludes TextView subclasses.
        action("showTipInPip", 0);
        TextView tip = null;
        for (int i = 0; i < videoView.getChildCount(); i++)
            if (videoView.getChildAt(i).getClass() == TextView.class) tip = (TextView) videoView.getChildAt(i);
        TextView pipTip = tip;
        await(() -> pipTip.getVisibility() == View.VISIBLE);
        assertEquals("目前学习正在计时中,请不要走开哦!", pipTip.getText().toString());

        // the user leaves the app, then opens the video again from its window
        controller.userLeaving();
        pip.get().onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(pip.get().isFinishing());
        pip.pause().stop().destroy();
        assertFalse(GlobalConstants.isInPictureInPictureMode);
        assertSame(content(), videoView.getParent());
        assertEquals("javascript:cordova.fireDocumentEvent('stopPip',{\"toDetailFlag\":1})", pageLoaded());

        // another section closes the window
        ActivityController<PipVideoActivity> again = enterPip(videoView);
        // Switching to another section closes the window and sends stopPip with toDetailFlag 0 and
        // the route; org.json escapes each slash as \/.
        action("changeToOtherSection", "/study/course/detail/2");
        await(() -> again.get().isFinishing() && videoView.getParent() == content());
        assertFalse(GlobalConstants.isInPictureInPictureMode);
        assertEquals("javascript:cordova.fireDocumentEvent('stopPip',{\"toDetailFlag\":0,\"routerPath\":\"\\/study\\/course\\/detail\\/2\"})", pageLoaded());
    }
}
