/*
 * Keeps versioned copies of a remote web bundle in numbered folders under app storage, and decides
 * whether pages load from the newest local copy or from the server. setupUrl picks the highest
 * folder that has no zip left beside it and returns a file URL to its www/index.html.
 * downloadNewestUrl compares the server version with the local ones and, if the server is newer,
 * fetches the zip in an AsyncTask, resuming a partial file. It then unpacks the zip next to itself
 * and ends the process when that succeeds. clearPackage then finishes leftover unpacking and
 * prunes old folders on its own thread. Download and cleanup both lock on the singleton instance.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.alritec.commonlib.bean.H5Version;
import com.alritec.commonlib.http.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 远程H5地址引入管理类。包括下载、读取local地址、解压缩等工作
 */
public class WebUrlManager {

    /**
     * Root folder name; each version lives in a numbered subfolder such as webUrl/123, and its
     * download is the sibling file webUrl/123.zip.
     */
    public static String PATH = "webUrl";
    public static String SPLIT = ".";
    public static String SUFFIX = ".zip";
    /**
     * Latest download task, kept only so release can cancel it; each new download replaces it.
     */
    private AsyncTask asyncTask;

    private WebUrlManager() {
    }

    //懒汉
    private static class SingleInstance {
        /**
         * Created when getInstance first touches the holder; the same instance is the lock shared
         * by the download task and the cleanup thread.
         */
        private static WebUrlManager webUrlManager = new WebUrlManager();
    }

    public static WebUrlManager getInstance() {
        return SingleInstance.webUrlManager;
    }

    /**
     * True while path + ".zip" still exists, meaning that folder's download has not yet been
     * unpacked and deleted.
     */
    private boolean isUnZipStatus(String path) {
        return new File(path + SUFFIX).exists();
    }

    /**
     * 获取本地缓存web的最大版本。
     *
     * @return
     */
    private int getLocalMaxVersion(String path, boolean includeZipStatus) {
        // Only subdirectories count; names that are not integers parse to 0 and can never beat the
        // starting 0, so the result is 0 when there is no numbered folder. With includeZipStatus
        // false, folders 3 and 5 with 5.zip present give 3.
        int max = 0;
        File file = new File(path);
        File firs[] = file.listFiles();
        for (File second : firs) {
            if (second.isDirectory()) {
                //文件夹
                int fileName = 0;
                try {
                    fileName = Integer.parseInt(second.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileName > max) {
                    if (includeZipStatus) {
                        //不管是否解压都作为最新版本
                        max = fileName;
                    } else {
                        //查找出最大的tag
                        if (!isUnZipStatus(second.getAbsolutePath()))
                            max = fileName;
                    }
                }
            }
        }
        return max;
    }

    private String produceString(String... args) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : args) {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    private String mkdirPath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * On API 24 and later the root is <dataDir>/webUrl, created if absent; older releases take it
     * from PhoneUtils.
     */
    private String initPath(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return mkdirPath(produceString(context.getDataDir().getAbsolutePath(), File.separator, PATH));
        } else {
            return PhoneUtils.mkdirParent(context, PATH).getAbsolutePath();
        }
    }

    private String produceLocalPath(Context context, int max) {
        return mkdirPath(produceString(initPath(context), File.separator, String.valueOf(max)));
    }

    private String produceWebLocalUrl(Context context, int max) {
        return produceString("file://", produceLocalPath(context, max), File.separator, "www", File.separator + "index.html");
    }

    private String produceLocalIndex(Context context, int max, String md5Code) {
        return produceString(produceLocalPath(context, max), File.separator, md5Code);
    }

    /**
     * 生成下载保存的文件名称
     *
     * @param context
     * @param maxServer
     * @param urlFileName
     * @return
     */
    private String produceDownloadFileName(Context context, int maxServer, String urlFileName) {
        // Joins root, version and the URL file's extension from its last dot: version 123 and
        // "/h5.zip" give <root>/123.zip, beside the version folder, not inside it.
        return produceString(initPath(context), File.separator, String.valueOf(maxServer), urlFileName.substring(urlFileName.lastIndexOf(SPLIT)));
    }

    /**
     * A missing file gives 0, so the download starts from the first byte.
     */
    private long getFileLength(String localFile) {
        File file = new File(localFile);
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }

    /**
     * 供外部获取本地的file版本地址。
     *
     * @param context
     * @param serverUrl
     * @return
     */
    public String setupUrl(Context context, String serverUrl) {
        // Folders that still have a zip beside them are skipped, so a half-finished version is
        // never served. The context must be an Activity or the cast throws, and without storage
        // permission the remote URL is returned even when a local copy exists.
        int max = getLocalMaxVersion(initPath(context), false);
        if (max > 0) {
            if (!PhoneUtils.checkSDPermission((Activity) context)) {
                //无权限的情况下，返回远程地址
                return serverUrl;
            }
            return produceWebLocalUrl(context, max);
        }
        return serverUrl;
    }

    /**
     * 开始下载或做备份，下载的版本版本需要和服务器对应，已经下载的不再进行下载
     *
     * @param context
     * @param info
     */
    public void downloadNewestUrl(Context context, H5Version info) {
        if (info == null) {
            return;
        }
        try {
            if (!PhoneUtils.checkSDPermission((Activity) context)) {
                return;
            }
            //服务器的最大版本
            int maxServer = Integer.parseInt(info.getUpdateInfo().getAndroidH5Version().replace(SPLIT, ""));
            // Unpacked and still-zipped folders both count here, so a version that is waiting to
            // be unpacked is not fetched again.
            int maxLocal = getLocalMaxVersion(initPath(context), true);
            if (maxServer > maxLocal) {
                //服务器的版本大于本地，需要下载新版本
                String downloadUrl = info.getUpdateInfo().getAndroidDownloadUrl();
                // The name passed on is the URL part from the last separator, such as "/h5.zip".
                String localFile = produceDownloadFileName(context, maxServer, downloadUrl.substring(downloadUrl.lastIndexOf(File.separator)));

                // A partial zip is a plain file, not a folder, so it never counts as a local
                // version; its length becomes the resume offset.
                long finalStart = getFileLength(localFile);
                Log.d("weburlmanager", "finalStart:" + finalStart);
                final String finalLocalFile = localFile;
                asyncTask = new AsyncTask<String, Integer, Integer>() {
                    @Override
                    protected Integer doInBackground(String... strings) {
                        // Holding the singleton lock keeps the download from running at the same
                        // time as clearPackage's unpacking and pruning.
                        synchronized (SingleInstance.webUrlManager) {
                            return download(strings, finalStart, finalLocalFile);
                        }
                    }

                    @Override
                    protected void onPostExecute(Integer result) {
                        super.onPostExecute(result);
                        getDownloadResult(result, context);
                    }
                }.execute(downloadUrl);
            }
            // Runs on every call, whether or not a download was started.
            clearPackage(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDownloadResult(Integer result, Context context) {
        if (result == 1)
            Log.d("weburlmanager", "下载成功");
        if (result == 0)
            Log.d("weburlmanager", "下载失败");
        if (result == 2) {
            Log.d("weburlmanager", "解压成功");
            // Ends the whole app process right after a new version is unpacked.
            Process.killProcess(Process.myPid());
        }
    }

    private Integer download(String[] strings, long finalStart, String finalLocalFile) {
        Log.d("weburlmanager", "开始下载");
        HttpURLConnection httpURLConnection = null;
        RandomAccessFile randomAccessFile = null;
        // 1 means downloaded but not unpacked, 2 means unpacked, 0 means a network or file error.
        int result = 1;
        try {
            URL url = new URL(HttpUtils.vertifyUrl(strings[0]));
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestProperty("Range", "bytes=" + finalStart + "-");
            randomAccessFile = new RandomAccessFile(finalLocalFile, "rw");
            // With a 206 reply the body starts at finalStart, so writing resumes there. Any other
            // reply carries the whole file, so the old bytes are cut off first.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                randomAccessFile.seek(finalStart);
            } else {
                randomAccessFile.setLength(0);
            }
            InputStream is = httpURLConnection.getInputStream();
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = is.read(b)) != -1) {
                randomAccessFile.write(b, 0, len);
            }
            try {
                Log.d("weburlmanager", "开始解压");
                File fileZip = new File(finalLocalFile);
                // Unpacks <root>/123.zip into <root>/123, which is created first, then deletes the
                // zip. If unZip throws, both the folder and the zip remain, and clearPackage later
                // retries them.
                Util.unZip(fileZip, mkdirPath(finalLocalFile.substring(0, finalLocalFile.lastIndexOf(SPLIT))));
                fileZip.delete();
                result = 2;
            } catch (Exception e) {
                //下载已完成，解压失败时保持下载成功的结果
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        } finally {
            if (httpURLConnection != null)
                httpURLConnection.disconnect();
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.d("weburlmanager", "下载解压结束");
        return result;
    }

    /**
     * Cancelling with interrupt only affects the most recent task.
     */
    public void release() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    /**
     * 检测文件夹中是否有未解压的zip包。检测是否有超过3个文件夹以上的。 然后进行清理
     */
    private void clearPackage(Context context) {
        // The first pass redoes unpacking for every folder whose zip is still present and ends the
        // process if it found any. Pruning below therefore runs only when nothing was pending.
        new Thread(() -> {
            synchronized (SingleInstance.webUrlManager) {
                Log.d("weburlmanager", "开始检查");
                String path = initPath(context);
                File file = new File(path);
                //清理有zip包的文件夹
                File[] secondFile = file.listFiles(pathname -> {
                    return pathname.isDirectory() && isUnZipStatus(pathname.getAbsolutePath());
                });
                for (int i = 0; i < secondFile.length; i++) {
                    String realPath = secondFile[i].getAbsolutePath();
                    File fileZip = new File(realPath + SUFFIX);
                    Util.unZip(fileZip, realPath);
                    fileZip.delete();
                }
                if (secondFile.length > 0) {
                    Log.d("weburlmanager", "发现未解压完全的工作");
                    //结束当前进程
                    Process.killProcess(Process.myPid());
                }

                // Keeps the three highest numbered folders: names 5, 7, 9 and 12 sort to 12, 9, 7,
                // 5 and folder 5 is deleted; three folders or fewer are left alone.
                int max = 3;
                File[] files = file.listFiles(pathname -> pathname.isDirectory());
                ArrayList<Integer> sequence = new ArrayList<>();
                if (files.length > max) {
                    for (int i = 0; i < files.length; i++) {
                        int fileName = 0;
                        try {
                            fileName = Integer.parseInt(files[i].getName());
                        } catch (Exception e) {
                            //非数字的文件夹按0处理
                        }
                        sequence.add(fileName);
                    }

                    //降序排序
                    Collections.sort(sequence, (o1, o2) -> o1 >= o2 ? -1 : 1);
                    for (int i = max; i < sequence.size(); i++) {
                        File deleteFile = new File(produceLocalPath(context, sequence.get(i)));
                        Util.deleteFile(deleteFile);
                    }
                }
                Log.d("weburlmanager", "检查结束");
            }
        }).start();
    }
}
