/*
 * Uploads a list of file paths as one RxJava pipeline that runs on the io scheduler. For each
 * path, the subclass's preProceser emits an UploadBean. Beans not marked skip are posted through
 * HttpConWrapper to mUrl, and the response is combined with the original path. Then the subclass's
 * nextProceser post-processes each bean. On the main thread, each bean that comes out adds its
 * result to a growing list that is handed to uploadResult. The subscription is not kept, and
 * errors are only printed.
 */
package com.zxy.studentapp.business.media.uploader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyvolio.recorder.tools.DeleteBusiness;
import com.alritec.commonlib.utils.MediaUtils;
import com.zxy.studentapp.business.media.bean.UploadBean;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.impl.UploadProgressImpl;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;
import com.zxy.studentapp.business.media.util.UploadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUploader implements UploadBusinessImpl {
    /**
     * This handler is bound to the main looper so that subclasses can post work to the UI thread.
     */
    protected Handler handler= new Handler(Looper.getMainLooper());
    private String mUrl;

    public BaseUploader(String url, Activity activity) {
        mUrl = url;
    }

    @Override
    public void upload(ArrayList<String> mReslist, final UploadProgressImpl uploadProgress) {
        int size = mReslist.size();
        // The list grows across emissions, and uploadResult gets it after every item. For example,
        // three files give calls with 1, then 2, then 3 entries. Because flatMap does not keep
        // order, the entries follow completion order, not input order.
        final ArrayList<String> resList = new ArrayList<>();
        Observable.fromIterable(mReslist)
                .subscribeOn(Schedulers.io())
/******************************************************************************************
 * 第一步：判断每一个上传文件类型，
 *                       1.接口判断是否是个存在的文件，是否可以作为云文件存储，然后设置文件状态
 *                       2.构造每一个条目对象的参数
 ******************************************************************************************/
                .flatMap(s -> Observable.<UploadBean>create(emitter -> preProceser(s,emitter)))

/******************************************************************************************
 * 第二步：执行上传操作，将第一步处理好的UploadBean对象上传
 *                       1.判断是否跳过上传
 *                       2.上传
 ******************************************************************************************/
                .map(uploadBean -> {
                    // Skipped beans already carry their result from preprocessing, so no HTTP
                    // request is made for them.
                    if (!uploadBean.isSkip()) {
                        // This is a blocking request on the io thread, with the progress callback
                        // passed straight through.
                        String res = new HttpConWrapper(mUrl, uploadBean.getHashMap(), getContentType(uploadBean.getOriginPath()))
                              .upload(uploadProgress);
                        uploadBean.setUploadResult(UploadUtils.addOriginPath(res, uploadBean.getOriginPath()));
                    }
                    return uploadBean;
                })
/******************************************************************************************
 * 第三步：将上传成功的文件的路径追加到下一个list中，,因为考虑到视频截屏缩略图
 *                       1.回调
 *                       2.把上传成功的文件路径加入到新的list中
 *                       3.如果是视频根据需求，生成视频截屏缩略图，以及删除创建出来的原始视频文件
 ******************************************************************************************/
                .flatMap(uploadBean -> Observable.<UploadBean>create(emitter -> nextProceser(uploadBean, emitter)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uploadBean -> {
                            // These run once per bean that reaches the main thread. An error
                            // anywhere ends the whole stream in RxJava, so any files after it are
                            // not delivered.
                            resList.add(uploadBean.getUploadResult());
                            uploadCompleted();
                            uploadResult(resList);
                        },
                        throwable -> throwable.printStackTrace());
    }

    /*视频添加封面*/
    protected void videoAciton(UploadBean uploadBean, ArrayList<String> imgList, ObservableEmitter<UploadBean> emitter,Activity activity) {
        // Whether cover creation succeeds or fails, the bean is still emitted so that its result
        // reaches the list. The original file is deleted only on the success path, and a cover
        // path is added only when it is non-empty.
        MediaUtils.saveVideoCover(uploadBean.getOriginPath(),activity)
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        imgList.add(s);
                    }
                    DeleteBusiness.getIntance().startDelete(uploadBean.getOriginPath());
                    emitter.onNext(uploadBean);
                },throwable -> emitter.onNext(uploadBean));
    }

    protected boolean isVideo(String s) {
        // The extension is the text after the last dot; with no dot, lastIndexOf gives -1 and the
        // whole string is compared. For example, "a/b.MP4" gives "MP4", which matches ignoring
        // case. A null path throws.
        String end = s.substring(s.lastIndexOf(".") + 1);
        return end.equalsIgnoreCase("mp4");
    }

    protected String getContentType(String filePath) {
        return Utils.getUploadType(filePath);
    }

    /************************************
     * UploadBean 预处理器
     *
     * @param originPath 待上传的文件的原始路径
     * @param emitter
     *****************************************/
    protected abstract void preProceser(String originPath, ObservableEmitter<UploadBean> emitter);

    /*****************************************
     * UploadBean 后处理器
     *
     * @param bean    带上传的BEAN对象
     * @param emitter
     ******************************************************/
    protected abstract void nextProceser(UploadBean bean, ObservableEmitter<UploadBean> emitter);

    /***********************
     * 单条上传完成，回调主线程
     ************************************************************/
    protected abstract void uploadCompleted();

    /***********************
     * 上传结果回调
     *
     * @param urlList 上传结果列表
     ************************************************************/
    protected abstract void uploadResult(List<String> urlList);


}
