/*
 * First link of the loader chain, which prefers a downloaded hot package. It reads the saved hot
 * config and falls through to the next link when that config is empty or missing. Otherwise it
 * sets the global domain, derives the hot version and index path, and uses the hot index only when
 * that file is non-empty and the version check against the bundled page yields 2. In that case it
 * also starts a background update check; every other case delegates to the next link.
 */
package com.alritec.commonlib.utils.hoturl;

import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.GlobalConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/***
 * 热加载 url处理
 */
public class HotLoadwebUrlChain extends BaseChain {

    private LoadWebUrlChain loadWebUrlChain;

    public HotLoadwebUrlChain(BaseChain baseChain, Context context) {
        super(baseChain, context);
    }

    @Override
    public String loadUrl() {
        // readContentFromFile returns null for a missing file, and isEmpty treats null as empty.
        String hotConfigInfoStr = IOUtils.readContentFromFile(StrUtils.getHotConfig(mContext));
        if(TextUtils.isEmpty(hotConfigInfoStr)) {
            return mBaseChain.loadUrl();
        }
        hotConfigInfoStr=hotConfigInfoStr.trim();
        // This is set before the checks, and the fallback link overwrites it from the bundled
        // page.
        GlobalConstants.DOMAIN = StrUtils.getJsonUrl(StrUtils.regexDomain(hotConfigInfoStr));
        //校验热加载目录的合法性
        String hotVersion = StrUtils.regexVersion(hotConfigInfoStr);
        String hotIndexPath = StrUtils.getHotIndexPath(mContext, hotVersion);
        // 此时 双目录指向热加载
        if (getFileSize(new File(hotIndexPath))>0) {
            String indexH5Info = AssetsUtils.getString("www/index.html",mContext);
            String s = StrUtils.regexVersion(indexH5Info);
            if (StrUtils.compareVersionWithCode(s,hotVersion)==2) {
                //开启异步线程 更新工作
                judgeDownload(StrUtils.getJsonUrl(StrUtils.regexDomain(hotConfigInfoStr)), hotVersion);
                return StrUtils.getHotIndexSchemaPath(hotIndexPath);
            }else {
                //如果assets版本比现在版本新的话直接用原生的 并开始下载最新的
                return mBaseChain.loadUrl();
            }
        }else {
            return mBaseChain.loadUrl();
        }
    }

    /**
     * 获取文件字节大小
     */
    public long getFileSize(File file) {
        long fileSize = 0;
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                fileSize = fileInputStream.available();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileSize;
    }
}
