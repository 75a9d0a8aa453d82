package com.alritec.commonlib.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alritec.commonlib.RequestCodeConstants;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Device, screen, permission, storage and window helpers. */
public class PhoneUtils {

    /**
     * The permissions that PermissionRequestPop explains, by position: 0 camera, 1 storage,
     * 2 microphone, 3 and 4 all-files access (the permission and its settings action).
     */
    public static final List<String> permissionArray = Arrays.asList(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

    private static final String PERMISSION_PREFS = "zxy_permission_requested";
    private static final String PERMISSION_PREFIX = "android.permission.";
    private static final int PERMISSION_REQUEST_CODE = 0x1119;
    /** Files whose presence shows a rooted device. */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};

    /** Asks the host (e.g. Cordova) for permissions; MediaController passes a lambda. */
    public interface PermissionRequester {
        Object request(Activity activity, String[] permissions, int requestCode);
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isScreenAutoRotate(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /** Whether the system navigates by gestures instead of a button bar. */
    public static boolean navigationGestureEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2
                || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    // ---- windows ----

    /** The content goes under a transparent status bar, which stays visible. */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Full screen: the status bar is hidden. */
    public static void disImmersive(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Picture-in-picture player: status and navigation bars hidden until swiped in. */
    public static void immersivePip(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark (true) or light status bar icons, through MIUI's own window flag where present and the
     * system's light-status-bar flag. The colour becomes the bar's background when the content
     * does not lie under it.
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean dark, String colorHex) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkFlag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkFlag : 0, darkFlag);
        } catch (Throwable ignored) {
            // not MIUI
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0 && !TextUtils.isEmpty(colorHex)) {
            window.setStatusBarColor(Color.parseColor(colorHex));
        }
    }

    /** Volume keys change the call volume while a live (RTC) stream plays. */
    public static void keyVolumeOption(Activity activity, int keyCode) {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /** Turns off Android P's "detected problems with API compatibility" dialog. */
    public static void closeAndroidPDialog() {
        try {
            Class<?> packageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field shown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            shown.setAccessible(true);
            shown.setBoolean(thread, true);
        } catch (Throwable ignored) {
            // the platform has no such dialog
        }
    }

    // ---- security ----

    /**
     * The root check: on a rooted device (an su binary or the Superuser app is present) the user
     * is warned that the app's data is not safe there. Returns whether the device is rooted.
     */
    public static boolean getRootStatus(Activity activity) {
        boolean rooted = false;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                rooted = true;
                break;
            }
        }
        if (rooted) {
            ToastUtils.show(activity, activity.getString(com.alritec.commonlib.R.string.root_tip));
        }
        return rooted;
    }

    /**
     * The hijack warning, from onPause: when, shortly after, none of this app's screens is in the
     * foreground (another app or an overlay took over), the user is told the app went to the
     * background.
     */
    public static void checkHijack(Activity activity) {
        Context app = activity.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isForeground(app)) {
                ToastUtils.show(app, app.getString(com.alritec.commonlib.R.string.hijack_tip));
            }
        }, 500);
    }

    private static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    // ---- permissions ----

    /** Storage access; from Android 11 the app's own folders need no permission. */
    public static boolean checkSDPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return checkPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE, null);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return checkPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE, null);
    }

    public static boolean checkAudioPermission(Activity activity) {
        return checkAudioPermission(activity, PERMISSION_REQUEST_CODE, null);
    }

    public static boolean checkAudioPermission(Activity activity, int requestCode, PermissionRequester requester) {
        return checkPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode, requester);
    }

    /**
     * True when every permission is granted. Otherwise the missing ones are asked for, through
     * the requester when one is given (else the activity), and false is returned.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode, PermissionRequester requester) {
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            boolean storage = Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission);
            if (storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        String[] asked = missing.toArray(new String[0]);
        if (requester != null) {
            requester.request(activity, asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
        return false;
    }

    /** Whether the permission (short name, e.g. "CAMERA", or full name) has never been asked for. */
    public static boolean isFirstRequestPermission(Activity activity, String permission) {
        return !activity.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE)
                .getBoolean(shortPermission(permission), false);
    }

    /** Remembers the permissions just asked for (full names, as onRequestPermissionsResult gives them). */
    public static void setFirstRequestedPermissions(Activity activity, String[] permissions) {
        android.content.SharedPreferences.Editor editor =
                activity.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(shortPermission(permission), true);
        }
        editor.apply();
    }

    private static String shortPermission(String permission) {
        return permission.startsWith(PERMISSION_PREFIX) ? permission.substring(PERMISSION_PREFIX.length()) : permission;
    }

    /** Opens this app's settings page; MainActivity checks the permission again on return. */
    public static void toPermissionSetting(Activity activity) {
        Constants.sJumpPermissionSet = true;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Opens the all-files-access page for this app (the app settings before Android 11). */
    public static void fileAccessSetting(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } else {
            toPermissionSetting(activity);
        }
    }

    /**
     * Whether APKs may be installed; if not, the "install unknown apps" page opens and the
     * activity gets RequestCodeConstants.INSTALL_CODE back.
     */
    public static boolean checkInstallApkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            return true;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.fromParts("package", activity.getPackageName(), null)), RequestCodeConstants.INSTALL_CODE);
        return false;
    }

    // ---- process and app ----

    public static String getAppProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return context.getPackageName();
    }

    /** Whether this is the app's main process (not a service's own process). */
    public static boolean isAppProcess(Context context) {
        return context.getPackageName().equals(getAppProcessName(context));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- device ----

    public static String getUuid(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        return "Android";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /** Whether this runs on an emulator. */
    public static boolean isVirtual() {
        return Build.FINGERPRINT.contains("generic") || Build.PRODUCT.contains("sdk");
    }

    // ---- clipboard ----

    public static String getClipboardContent(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void setClipboardContent(Activity activity, String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void clearClipboard(Activity activity) {
        setClipboardContent(activity, "");
    }

    // ---- storage ----

    /** The folder of downloaded course files (no trailing separator). */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The folder for pictures the app makes, with a trailing separator. */
    public static String getNormalPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The folder of crash logs. */
    public static String getCrashPath(Context context) {
        File dir = context.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "crash");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A folder of that name in the app's data folder, created. */
    public static File mkdirParent(Context context, String name) {
        File dir = new File(context.getFilesDir().getParentFile(), name);
        dir.mkdirs();
        return dir;
    }

    /** Free bytes on the storage that holds the downloads. */
    public static long getSDUsefulSize(Activity activity) {
        return new StatFs(getDownloadPath(activity)).getAvailableBytes();
    }

    /** Used bytes on the storage that holds the downloads. */
    public static long getSDUsedSize(Activity activity) {
        StatFs stat = new StatFs(getDownloadPath(activity));
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }

    /** Bytes taken by the downloaded course files. */
    public static long getDownloadFileSize(Activity activity) {
        return sizeOf(new File(getDownloadPath(activity)));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
