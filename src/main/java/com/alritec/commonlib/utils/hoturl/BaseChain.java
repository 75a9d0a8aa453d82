/*
 * Base link of a chain of WebView URL loaders, where each link keeps the next link and a Context.
 * judgeDownload submits two tasks to the shared thread pool. The first fetches remote version JSON
 * and, when its checks pass, downloads, verifies and unzips a new web package, then rewrites the
 * hot config file and that package's index page. The second re-extracts packages left half
 * unzipped and prunes old version folders. Both tasks lock the same chain instance, so for one
 * object they never overlap, though the pool decides which runs first.
 */
package com.alritec.commonlib.utils.hoturl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.Util;
import com.alritec.commonlib.utils.ZXYThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseChain implements LoadWebUrlChain {

    /**
     * Bundled page returned when no usable hot package exists.
     */
    protected static final String ORIGIN_URL="file:///android_asset/www/index.html";

    protected final Context mContext;
    /**
     * Next link tried when this one cannot produce a URL; it is null for the last link.
     */
    protected BaseChain mBaseChain;
    public BaseChain(BaseChain baseChain,Context context){
        mBaseChain=baseChain;
        mContext=context;
    }

    /**
     * domain is the remote JSON address and version is the web version currently in use, which the
     * remote version is compared against.
     */
    protected void judgeDownload(String domain,String version){
        ZXYThreadPools.getInstance().submit(()->{
            synchronized (BaseChain.this) {
                downloadBusiness(domain,version);

            }
        });
        ZXYThreadPools.getInstance().submit(()->{
            synchronized (BaseChain.this) {
                clearBusiness();
            }
        });
    }

    private void clearBusiness() {

        Log.d("weburlmanager","开始检查");

        String hotRootPath = StrUtils.getHotRootPath(mContext);
        File file = new File(hotRootPath);
        //第一步: 查找未解压完成的工作

        File[] directoryZips=file.listFiles((pathname)->pathname.isDirectory()&& IOUtils.isUnZipStatus(pathname.getAbsolutePath()));
        if (directoryZips == null) {
            return;
        }



        for (File directoryZip : directoryZips) {
            String absolutePath = directoryZip.getAbsolutePath();
            File file1 = new File(absolutePath + ".zip");
            // The zip is re-extracted and then deleted, so the next check does not see this
            // directory again.
            Util.unZip(file1, absolutePath);
            file1.delete();
        }
        if (directoryZips.length>0) {
            Log.d("weburlmanager", "发现未解压完全的工作");
        }

        //第二步: 删除多余的版本, 只保留最新的两个

        File[] files = file.listFiles(File::isDirectory);
        List<Integer> directorys=new ArrayList<>();
        // Pruning only runs with more than two version directories.
        if (files != null && files.length> 2) {
            for (File subFile : files) {
                int version;
                try {
                    // Folder names are parsed as integers, and a name that is not numeric is
                    // recorded as version 0.
                    version=Integer.parseInt(subFile.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    version=0;
                }
                directorys.add(version);
            }
            // The sort is descending and the loop starts at index 2, so the two largest versions
            // are kept. Example: folders 121, 99, 120 and 118 sort to 121, 120, 118, 99, and 118
            // and 99 are deleted.
            Collections.sort(directorys,(o1,o2)->o1.intValue()>=o2.intValue()?-1:1);
            for (int i = 2; i < directorys.size(); i++) {
                int index = directorys.get(i);
                Util.deleteFile(new File(StrUtils.getHotIndexParentPath(mContext,String.valueOf(index))));
            }

        }
        Log.d("weburlmanager","检查结束");



    }

    private void downloadBusiness(String domain,String version) {
        // readContentFromNet returns null on any failure. That null, or an unparsable body, leaves
        // the bean null or without its required fields, and the method returns.
        String s = IOUtils.readContentFromNet(domain);
        JsonInfoBean jsonInfoBean=null;
        try {
            jsonInfoBean= GsonInstance.getIntance().fromJson(s, JsonInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonInfoBean==null|| TextUtils.isEmpty(jsonInfoBean.getH5version())|| TextUtils.isEmpty(jsonInfoBean.getAndroidH5())) {
            return;
        }
        // Work continues only when comparing the current version with the remote h5version yields
        // 2. A second comparison, of the app versionName against the remote androidversion, stops
        // the download when it yields 2.
        if (StrUtils.compareVersionWithCode(version,jsonInfoBean.getH5version())==2) {
            String versionName = PhoneUtils.getVersionName(mContext);
            if (StrUtils.compareVersionWithCode(versionName, jsonInfoBean.getAndroidversion()) == 2) {
                return;
            }
            // 开始下载最新的工作
            String finalUrl = jsonInfoBean.getAndroidH5();
            String zipPath = StrUtils.getHotZipPath(mContext, jsonInfoBean.getH5version());
            // The length of any existing partial zip becomes the resume offset, and it is 0 when
            // no file exists. The last argument is the encrypted checksum that download decrypts
            // and checks.
            long fileLength = IOUtils.getFileLength(zipPath);
            Integer download = IOUtils.download(finalUrl, fileLength, zipPath, jsonInfoBean.getAndroid_www_str());
            // 下载成功
            if (download == 2) {
                String hotConfig = StrUtils.getHotConfig(mContext);
                File file = new File(hotConfig);
                try {
                    // 更新配置文件
                    String src = AssetsUtils.getString("www/index.html",mContext);
                    // The new config is the config block of the bundled index.html with its
                    // version replaced by the remote h5version. This written file is what
                    // HotLoadwebUrlChain reads on the next load.
                    String oriConfig = StrUtils.regexConfigInfoWithGap(src);
                    String result = StrUtils.replaceVersionWIthGap(oriConfig, jsonInfoBean.getH5version());
                    // 先删除旧的配置文件
                    if (file.exists()) {
                        file.delete();
                    }
                    IOUtils.writeConfig(hotConfig, result);
                    Log.e("downloadBusiness", "(BaseChain.java:122) --->hotConfig "+hotConfig);
                    Log.e("downloadBusiness", "(BaseChain.java:122) --->result "+result);
                    // The index path uses the version with its dots removed. Its config block is
                    // replaced with the same result, so the page and the config file agree.
                    String indexFile = StrUtils.getHotIndexPath(mContext,jsonInfoBean.getH5version().replace(".",""));
                    String indexContent = IOUtils.readContentFromFile(indexFile);
                    String replace = indexContent.replace(StrUtils.regexConfigInfoWithGap(indexContent), result);
                    IOUtils.writeConfig(indexFile,replace);
                    Log.e("downloadBusiness", "(BaseChain.java:129) --->hotIndexPath "+indexFile);
                    Log.e("downloadBusiness", "(BaseChain.java:130) --->hotIndexContent "+replace);



                } catch (Exception e) {
                    // Failures while rewriting are printed and swallowed, so the task ends
                    // normally.
                    e.printStackTrace();
                }
            }

        }
    }

}
