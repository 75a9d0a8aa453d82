/*
 * Cordova plugin that saves images for the page. A base64 image is decoded to a PNG in the app's
 * external pictures folder; a URL's file is downloaded into the app's internal files folder. The
 * saved path is then registered with the system media store so it shows in the gallery, and it is
 * returned to JavaScript. The base64 action runs on the calling thread, while the URL download
 * runs on a new thread. Both actions first require the SD permission check to pass.
 */
package com.veldetra.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.PhoneUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Canvas2ImagePlugin extends CordovaPlugin {

    /**
     * execute matches these action names exactly; any other action returns false.
     */
    public static final String DATA_ACTION = "saveImageDataToLibrary";
    public static final String URL_ACTION = "saveFileByUrl";

    @Override
    public boolean execute(String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {
        if (!PhoneUtils.checkSDPermission(cordova.getActivity())) {
            // Without storage permission the action is refused by returning false, the same as an
            // unknown action.
            return false;
        }
        if (action.equals(DATA_ACTION)) {
            // A missing first argument gives the empty string and is rejected just below.
            String base64ImageData = data.optString(0);
            if (base64ImageData.equals("")) {
                callbackContext.error("Missing base64 string");
                return true;
            }
            // Create the bitmap from the base64 string
            Log.d("Canvas2ImagePlugin", base64ImageData);
            byte[] decodedString = Base64.decode(base64ImageData, Base64.DEFAULT);
            // decodeByteArray returns null for bytes it cannot decode as an image, which is
            // handled below.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // Save the image
            if (decodedByte == null) {
                callbackContext.error("The image could not be decoded");
            } else {
                // savePhoto returns null on any exception, and that is reported as a save error.
                File photo = savePhoto(decodedByte, cordova.getActivity());
                if (photo == null) {
                    callbackContext.error("Error while saving image");
                } else {
                    //下载好将路径更新到系统相册
                    insertMediaPic(cordova.getActivity(), photo.getAbsolutePath());
                    callbackContext.success(photo.toString());
                }
            }
            return true;
        } else if (action.equals(URL_ACTION)) {
            // Runs the blocking download on its own thread so execute can return at once; the
            // callback is answered from that thread.
            new Thread(() -> {
                String path = saveFileByUrl(data.optString(0), cordova.getActivity());
                if (TextUtils.isEmpty(path)) {
                    callbackContext.error("The image donwload failed");
                } else {
                    callbackContext.success(path);
                }
            }).start();
            return true;
        }
        return false;
    }


    /**
     * 通过网络地址保存文件
     */
    private String saveFileByUrl(String url, Activity context) {
        // Only URLs starting with "http", so http and https, are accepted; others give null, which
        // execute reports as a failed download.
        if (TextUtils.isEmpty(url) || !url.trim().startsWith("http")) {
            return null;
        }
        String path = null;
        RandomAccessFile randomAccessFile = null;
        HttpURLConnection urlConnection = null;
        try {
            if (url.contains("?")) {
                path = context.getFilesDir().toString() + File.separator + url.substring(url.lastIndexOf("/", url.indexOf("?")), url.indexOf("?"));
            } else {
                path = context.getFilesDir().toString() + File.separator + url.substring(url.lastIndexOf("/"));
            }
            String basePath = context.getFilesDir().getCanonicalPath() + File.separator;
            // The canonical path check rejects names that resolve outside the files folder, such
            // as ones with "..". The IOException turns into a null result.
            if (!new File(path).getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Invalid file name: " + path);
            }
            URL loadUrl = new URL(HttpUtils.vertifyUrl(url));
            urlConnection = (HttpURLConnection) loadUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            // A range starting at byte 0 asks for the whole file.
            urlConnection.setRequestProperty("Range", "bytes=0-");
            randomAccessFile = new RandomAccessFile(path, "rw");
            // setLength(0) empties an existing file with the same name, so a new download replaces
            // it instead of leaving old bytes at the end.
            randomAccessFile.setLength(0);
            InputStream inputStream = urlConnection.getInputStream();
            byte b[] = new byte[1024];
            int count = -1;
            while ((count = inputStream.read(b)) != -1) {
                randomAccessFile.write(b, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        } catch (Throwable e) {
            // Any other failure also makes the result null.
            path = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //下载好将路径更新到系统相册
        insertMediaPic(this.cordova.getActivity(), path);
        return path;
    }

    private File savePhoto(Bitmap bmp, Activity context) {
        File retVal = null;
        try {
            Calendar c = Calendar.getInstance();
            // Calendar months start at zero, and the numbers are joined with no separators. Day 5,
            // month 2 (March), year 2024 at 9:07:03 gives "522024973".
            String date = "" + c.get(Calendar.DAY_OF_MONTH) + c.get(Calendar.MONTH) + c.get(Calendar.YEAR) + c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND);
            String deviceVersion = Build.VERSION.RELEASE;
            Log.i("Canvas2ImagePlugin", "Android version " + deviceVersion);
            File storageDir;
            // The version is compared as text: "9" against "2.3.3" gives '9' - '2' = 7. Both
            // branches pick the same folder; only this one creates it when it is missing.
            if (deviceVersion.compareTo("2.3.3") >= 1) {
                storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
            } else {
                storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            retVal = new File(storageDir, "c2i_" + date.toString() + ".png");

            FileOutputStream fileOutputStream = new FileOutputStream(retVal);
            // The quality value does not change the output for lossless PNG.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            retVal = null;
            Log.e("Canvas2ImagePlugin", "An exception occured while saving image: " + e.toString());
        }
        return retVal;
    }

    /**
     * Registers a file with the media store. It returns false for an empty path, for a missing
     * file on Android 10 and up, or when insertImage throws. Below Android 10 it returns true
     * after inserting a row and sending a scan broadcast.
     */
    public static boolean insertMediaPic(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File pFile = new File(filePath);
        if (isAdndroidQ()) {
            // Android 10 及以上
            if (!pFile.exists()) {//文件不存在
                return false;
            }
            try {
                // Inserts the image into the media store, using the file name as its title.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), pFile.getAbsolutePath(), pFile.getName(), null);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, pFile.getAbsolutePath());
        // The MIME type is chosen by suffix; anything not ending in png or webp is labelled jpeg.
        if (filePath.endsWith("png")) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        }else if (filePath.endsWith("webp")) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/webp");
        }else {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        }
        // The date taken is the insertion time in milliseconds, not a time read from the file.
        values.put(MediaStore.Images.Media.DATE_TAKEN, String.valueOf(System.currentTimeMillis()));
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //通知系统相册刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + pFile.getAbsolutePath())));
        return true;
    }

    public static boolean isAdndroidQ() {
        // SDK level 29 is Android 10.
        return Build.VERSION.SDK_INT >= 29 ;//当前系统是不是Android 10 及以上
    }
}
