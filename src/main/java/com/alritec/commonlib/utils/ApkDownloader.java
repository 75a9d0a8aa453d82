/*
 * Downloads an APK over HTTP into the app's external cache directory, shows progress in a popup
 * and a notification, and opens the package installer when the download is done. One shared
 * instance holds the state of the current download. judgeNetType checks connectivity and posts
 * startDownload to the UI thread, where an AsyncTask drives the popup and notification and then
 * calls finishStatus. finishFlag blocks a second download while one is running. The file path is
 * also saved in LightCache, so startSetup can find the file when localPath is empty.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alritec.commonlib.R;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.view.ApkPopwindow;
import com.alritec.commonlib.view.DownloadNotifacation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ApkDownloader {

    /**
     * LightCache key under which the local APK path is stored.
     */
    private static String APK_DOWNLOAD_PATH="apk_download_path";

    /**
     * Set to true when idle. It becomes false when a download starts and turns true again in
     * finishStatus.
     */
    private boolean finishFlag = true;

    private String localPath;

    private ApkPopwindow apkPopwindow;

    private DownloadNotifacation downloadNotifacation;
    /**
     * The last published percentage, used to limit how often progress is reported.
     */
    private int lastPer=0;
    private boolean isRelease=false;

    /**
     * Holds the running task so that release can cancel it.
     */
    private AsyncTask asyncTask=null;

    private ApkDownloader(){

    }

    public static ApkDownloader getInstance(){
        return Holder.apkDownloader;
    }

    private static class Holder{
        /**
         * Created once, when Holder is first loaded by the first getInstance call.
         */
        private static ApkDownloader apkDownloader=new ApkDownloader();
    }

    /**
     * Returns -1 for an empty URL, 0 when there is no active network (after showing a toast), 1
     * for mobile data and 2 for any other connection. For 1 and 2 the download starts on the UI
     * thread, as AsyncTask.execute requires.
     */
    public int judgeNetType(final Activity activity, final String downloadUrl, final Bitmap bitmap){
        if(TextUtils.isEmpty(downloadUrl)){
            return -1;
        }
        ConnectivityManager connectivityManager=(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info=connectivityManager.getActiveNetworkInfo();
        if(info==null){
            String trans = LightCache.getInstance(activity).get("zxy.202431");
            // Cached text is preferred, and the string resource is used when the cached value is
            // empty.
            ToastUtils.showInMainThread(TextUtils.isEmpty(trans) ? activity.getResources().getString(R.string.apk_download_no_net) : trans, activity);
            return 0;
        }else if(info.getType()==ConnectivityManager.TYPE_MOBILE){
            activity.runOnUiThread(() -> startDownload(activity,downloadUrl,bitmap));
            return 1;
        }else{
            activity.runOnUiThread(() -> startDownload(activity,downloadUrl,bitmap));
            return 2;
        }
    }

    private void startDownload(final Activity context, String downloadUrl, final Bitmap bitmap){
        if(TextUtils.isEmpty(downloadUrl)){
            return ;
        }
        if(!finishFlag){
            String trans = LightCache.getInstance(context).get("zxy.202430");
            ToastUtils.showInMainThread(TextUtils.isEmpty(trans) ? context.getResources().getString(R.string.apk_downloading) : trans, context);
            return ;
        }
        if(downloadUrl.contains("?")){
            downloadUrl=downloadUrl.substring(0,downloadUrl.indexOf("?"));
        }

        final String fileName=downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        localPath= context.getExternalCacheDir()+ File.separator+fileName;
        LightCache.getInstance(context).set(APK_DOWNLOAD_PATH,localPath);
        final File localFile=new File(localPath);
        // Any earlier file with the same name is deleted, so the download always starts from byte
        // 0.
        if(localFile.exists()){
            localFile.delete();
        }
        lastPer=0;
        finishFlag=false;
        context.runOnUiThread(() -> {
            String trans = LightCache.getInstance(context).get("zxy.202430");
            ToastUtils.showInMainThread(TextUtils.isEmpty(trans) ? context.getResources().getString(R.string.apk_downloading) : trans, context);
        });
        downloadNotifacation=new DownloadNotifacation(context,808);
        final String s = downloadUrl;
        // The popup gets a retry action that calls startDownload again with the stripped URL and
        // the logo. It proceeds only once finishFlag is true again.
        apkPopwindow=new ApkPopwindow(context, () -> startDownload(context, s, bitmap));

        // doInBackground runs on a worker thread. onPreExecute, onProgressUpdate and onPostExecute
        // run on the UI thread, so the popup and notification are only touched there.
        asyncTask=new AsyncTask<String, Integer, Integer>(){
            protected void onPreExecute() {
                super.onPreExecute();
                downloadNotifacation.startProgress();
                downloadNotifacation.updateLogo(bitmap);
            }

            protected Integer doInBackground(String... params) {
                HttpURLConnection connection = null;
                RandomAccessFile raf = null;
                long currentSize=0;
                long fileSize=0;
                int buffersize=1024;
                byte[] buffer=new byte[buffersize];
                int len=0;
                try {
                    // currentSize is 0 here, so the Range header is "bytes=0-", asking for the
                    // whole file, and the file is written from offset 0.
                    connection = (HttpURLConnection) new URL(HttpUtils.vertifyUrl(params[0])).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    connection.setRequestProperty("Range", "bytes="+currentSize+"-");
                    raf = new RandomAccessFile(localFile, "rw");
                    raf.seek(currentSize);
                    InputStream is = connection.getInputStream();
                    // getContentLength returns -1 when the length is unknown. In that case the
                    // percentage is negative and no progress is ever published.
                    fileSize=connection.getContentLength();
                    while ((len=is.read(buffer))!=-1){
                        raf.write(buffer,0,len);
                        currentSize+=len;
                        // For example, 3,000,000 of 10,000,000 bytes gives 30. A value is
                        // published only when it exceeds lastPer by more than 5, so starting from
                        // 0 the first update is at 6 or higher.
                        int percent= (int) ((currentSize*1.0f/fileSize)*100);
                        if(percent-lastPer>5){
                            this.publishProgress(percent);
                            lastPer=percent;
                        }
                    }
                    // Returns 1 after the stream ends and 0 after an IOException. The finally
                    // block closes the connection and the file on both paths.
                    return 1;
                }catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return 0;
            }

            // On success the installer opens only if PhoneUtils.checkInstallApkPermission allows
            // it; otherwise the file stays at localPath for a later startSetup call. On failure an
            // error is shown, preferring cached text over the string resource. Both outcomes end
            // in finishStatus.
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                if(result==1){
                    apkPopwindow.finish();
                    downloadNotifacation.finished();
                    if(PhoneUtils.checkInstallApkPermission(context)){
                        startSetup(context);
                    }

                }
                if(result==0){
                    downloadNotifacation.error();
                    apkPopwindow.error();
                    if(TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.186776"))){
                        ToastUtils.showInMainThread(context.getString(R.string.apk_download_toast_failed), context);
                    }else{
                        ToastUtils.showInMainThread(LightCache.getInstance(context).get("zxy.186776"), context);
                    }

                }
                finishStatus();
            }
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // values[0] is the percentage published from doInBackground.
                apkPopwindow.updateProgress(values[0]);
                downloadNotifacation.updateProgress(values[0]);
            }

        }.execute(downloadUrl);
    }

    /**
     * Clears the task, popup and notification and allows a new download. localPath and the cached
     * path are kept for startSetup.
     */
    public void finishStatus(){
        asyncTask=null;
        finishFlag=true;
        downloadNotifacation=null;
        apkPopwindow=null;
    }

    public void release(){
        if(asyncTask!=null){
            // cancel(true) interrupts the worker. A cancelled AsyncTask does not call
            // onPostExecute, so finishStatus is called here instead.
            asyncTask.cancel(true);
        }
        finishStatus();
    }

    public void startSetup(Activity context){
        // Falls back to the cached path when the field is empty, for example in a new process. A
        // missing file returns without any message.
        localPath=TextUtils.isEmpty(localPath) ? LightCache.getInstance(context).get(APK_DOWNLOAD_PATH) : localPath;
        if(TextUtils.isEmpty(localPath)){
            ToastUtils.show(context,"安装失败");
            return ;
        }
        File file = new File(localPath);
        if (!file.exists()) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // setFlags replaces all flags and addFlags then adds NEW_TASK. The read grant lets the
        // installer open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a FileProvider content URI is required. Its authority is the process
            // name plus ".opener.provider", which must match a provider declared in the manifest.
            Uri apkUri = FileProvider.getUriForFile(context, PhoneUtils.getAppProcessName(context) + ".opener.provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else{
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }
        // The installer starts only if some activity resolves the intent. After that the app kills
        // its own process, so no caller code after startSetup runs in that case.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            context.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }


}
