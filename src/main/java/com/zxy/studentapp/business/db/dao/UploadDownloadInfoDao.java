/*
 * Sends the offline downloads recorded in the cached storage snapshot to the backend whenever its
 * upload callback fires. The string in the first StorageInfo row is parsed by Gson into a
 * StorageBean. Its downloadInfo string is then parsed again into a DownloadBean. Each offline
 * entry becomes an UpDlBean, and the whole list is posted as one JSON array under the logStr form
 * field. A missing row, empty text, or either parse returning null ends the run with nothing sent.
 * The server reply or error is only logged.
 */
package com.zxy.studentapp.business.db.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LogUtils;
import com.zxy.studentapp.business.db.bean.DownloadBean;
import com.zxy.studentapp.business.db.bean.StorageBean;
import com.zxy.studentapp.business.db.bean.StorageInfo;
import com.zxy.studentapp.business.db.bean.UpDlBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class UploadDownloadInfoDao implements FileEncryptUtils.UploadCallback {
    /**
     * Handed to HttpUtils to issue the request.
     */
    private Context context;

    public UploadDownloadInfoDao(Context context) {
        this.context = context;

    }

    // Reports the offline downloads stored in the cached storage info to the backend log service.
    private void upload() {
        StorageInfo storageInfo = DataSupport.findFirst(StorageInfo.class);
        if (storageInfo == null || TextUtils.isEmpty(storageInfo.getInfo())) return;
        StorageBean storageBean = GsonInstance.getIntance()
                .fromJson(storageInfo.getInfo(), StorageBean.class);
        if (storageBean == null) {
            return;
        }
        DownloadBean download = DownloadBean.createFromStr(storageBean.getDownloadInfo());
        if (download == null) return;
        ArrayList<DownloadBean.OfflineBean> offlineBeans = download.getOfflineBeans();
        ArrayList<UpDlBean> upDlBeanArrayList = new ArrayList<>();
        // Maps each entry field by field: user id to memberId, type to businessType, parent id to
        // businessId, and URL to fileName. An empty list posts the array [].
        for (DownloadBean.OfflineBean offlineBean : offlineBeans) {
            UpDlBean upDlBean = new UpDlBean();
            upDlBean.setMemberId(offlineBean.getUserId());
            upDlBean.setBusinessType(offlineBean.getType());
            upDlBean.setBusinessId(offlineBean.getParentId());
            upDlBean.setFileName(offlineBean.getUrl());
            upDlBeanArrayList.add(upDlBean);
        }
        LogUtils.d("UploadDownloadInfoDao", download.toString());
        HashMap<String, String> params = new HashMap<>();
        params.put("logStr", GsonInstance.getIntance().toJson(upDlBeanArrayList));
        HttpUtils.getInsatance(context)
                .simplePostRequest(GlobalConstants.backendUrl + "/api/v1/zxy-log/unline-study/log", params, new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        LogUtils.d("UploadDownloadInfoDao", response.body().string());
                    }

                    @Override
                    public void failedCallback(String excep) {
                        LogUtils.d("UploadDownloadInfoDao", excep);
                    }
                });
    }

    @Override
    public void uploadCb() {
        upload();
    }
}
