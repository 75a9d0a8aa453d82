/*
 * Turns a JSON business description into a ScoreBusiBean, then reads and submits a score for that
 * business. checkScoreBusiness fetches the stored score with a GET to getScoreUrl/id and passes
 * the parsed ScoreResultBean to the ScoreCallback. postScoreBusiness chooses the request shape by
 * the bean's type, sends the score, and on success runs the check again. It then reports the
 * average to the optional AvgScoreCallback, closes the popup through the optional
 * CancelPopCallback and shows a toast. The shared isPosting flag keeps a second submit from
 * starting until the first one gets an answer.
 */
package com.alritec.commonlib.view.score;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alritec.commonlib.R;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ResourceUtils;
import com.alritec.commonlib.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 *  评分业务处理分发
 */

public class ScoreController {
    private final Context context;
    private final ScoreCallback scoreCallback;
    private final ScoreBusiBean scoreBusiBean;
    /**
     * Set just before a submit request goes out and cleared in both its success and failure
     * handlers.
     */
    private boolean isPosting=false;
    private final Gson gson=new Gson();
    /**
     * Optional listeners, assigned through the setters before postScoreBusiness; each is
     * null-checked, so leaving one unset only skips that step.
     */
    private AvgScoreCallback avgScoreCallback;
    private CancelPopCallback cancelPopCallback;

    public void setAvgScoreCallback(AvgScoreCallback avgScoreCallback) {
        this.avgScoreCallback = avgScoreCallback;
    }

    public void setCancelPopCallback(CancelPopCallback cancelPopCallback) {
        this.cancelPopCallback = cancelPopCallback;
    }

    /**
     * busiBean is JSON text parsed once here; every URL, the id, the type and the businessType
     * used later come from it.
     */
    public ScoreController(String busiBean, Context context, ScoreCallback scoreCallback){
        scoreBusiBean=gson.fromJson(busiBean,ScoreBusiBean.class);
        this.context=context;
        this.scoreCallback=scoreCallback;
    }

    public void checkScoreBusiness(){
        String url=scoreBusiBean.getGetScoreUrl()+"/"+scoreBusiBean.getId();
        HttpUtils.getInsatance(context).getRequest(url, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response res) throws IOException {
                try {
                    // A read or parse exception is only printed, and the ScoreCallback is then not
                    // called; a body that Gson turns into null gives callback(false, null).
                    String json=res.body().string();
                    ScoreResultBean scoreResultBean=gson.fromJson(json,ScoreResultBean.class);
                    scoreCallback.callback(scoreResultBean==null?false:true,scoreResultBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failedCallback(String msg) {

            }
        });
    }

    /**
     * A score of 0 means no star was chosen, so a hint toast is shown (cached text if non-empty,
     * else the string resource) and nothing is sent.
     */
    public void postScoreBusiness(int score){
        if(score==0){
            String str= LightCache.getInstance(context).get("zxy.103948");
            ToastUtils.show(context,TextUtils.isEmpty(str)? ResourceUtils.getString(context,R.string.score_please_choose_score):str);
            return;
        }
        // Drops repeated taps while a submit is still pending.
        if(isPosting){
            return;
        }
        isPosting=true;
        // Type 0 sends a PUT to postScoreUrl/id with "id" and "score"; the score is sent as its
        // decimal text, e.g. 35 becomes "35".
        if(scoreBusiBean.getType()==0){
            HashMap<String,String> params=new HashMap<>();
            params.put("id",scoreBusiBean.getId());
            params.put("score",score+"");
            HttpUtils.getInsatance(context).putRequest(scoreBusiBean.getPostScoreUrl()+"/"+scoreBusiBean.getId(), params, new HttpUtils.HttpCallback() {
                @Override
                public void sucCallback(Response res) throws IOException {
                    // The flag is cleared first so the refresh and later submits are not blocked;
                    // checkScoreBusiness then re-reads the stored score and calls the
                    // ScoreCallback again.
                    isPosting=false;
                    checkScoreBusiness();
                    String json=res.body().string();
                    SubmitScoreBean submitScoreBean= GsonInstance.getIntance().fromJson(json,SubmitScoreBean.class);
                    if(avgScoreCallback!=null){
                        // A response that parses to null reports an average of 0.
                        avgScoreCallback.callback(submitScoreBean==null?0:submitScoreBean.getAvgScore());
                    }
                    if(cancelPopCallback!=null){
                        cancelPopCallback.cancelPop();
                    }

                    // Success text is the cached value when non-empty, otherwise
                    // R.string.score_score_suc.
                    String suc=LightCache.getInstance(context).get("zxy.105198");
                    ToastUtils.showInMainThread(TextUtils.isEmpty(suc)?ResourceUtils.getString(context,R.string.score_score_suc):suc,context);
                }

                @Override
                public void failedCallback(String msg) {
                    // On failure the flag is cleared, the popup is closed and the failure text
                    // (cached or R.string.score_score_failed) is shown.
                    isPosting=false;
                    if(cancelPopCallback!=null){
                        cancelPopCallback.cancelPop();
                    }
                    String score=LightCache.getInstance(context).get("zxy.186749");
                    ToastUtils.showInMainThread(TextUtils.isEmpty(score)?ResourceUtils.getString(context,R.string.score_score_failed):score,context);
                }
            });
        }
        // Types 1 and 2 share a POST to postScoreUrl without the id in the path, sending
        // businessId, score and businessType; any other type value sends no request.
        if(scoreBusiBean.getType()==1||scoreBusiBean.getType()==2){
            HashMap<String,String> params=new HashMap<>();
            params.put("businessId",scoreBusiBean.getId());
            params.put("score",score+"");
            params.put("businessType",scoreBusiBean.getBusinessType()+"");
            HttpUtils.getInsatance(context).simplePostRequest(scoreBusiBean.getPostScoreUrl(), params, new HttpUtils.HttpCallback() {
                @Override
                public void sucCallback(Response res) throws IOException {
                    isPosting=false;
                    checkScoreBusiness();
                    String json=res.body().string();
                    SubmitScoreBean scoreResultBean=GsonInstance.getIntance().fromJson(json,SubmitScoreBean.class);
                    if(avgScoreCallback!=null){
                        avgScoreCallback.callback(scoreResultBean==null?0:scoreResultBean.getAvgScore());
                    }
                    // Here an exception thrown by the close listener is printed, so the success
                    // toast still appears.
                    try {
                        if(cancelPopCallback!=null){
                            cancelPopCallback.cancelPop();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String suc=LightCache.getInstance(context).get("zxy.105198");
                    ToastUtils.showInMainThread(TextUtils.isEmpty(suc)?ResourceUtils.getString(context,R.string.score_score_suc):suc,context);
                }

                @Override
                public void failedCallback(String msg) {
                    isPosting=false;
                    if(cancelPopCallback!=null){
                        cancelPopCallback.cancelPop();
                    }
                    String score=LightCache.getInstance(context).get("zxy.186749");
                    ToastUtils.showInMainThread(TextUtils.isEmpty(score)?ResourceUtils.getString(context,R.string.score_score_failed):score,context);
                }
            });
        }
    }

    /**
     * isGet is true exactly when the response parsed to a non-null bean.
     */
    public interface ScoreCallback{
        void callback(boolean isGet,ScoreResultBean scoreResultBean);
    }

    /**
     * Receives the average from the submit response, or 0 when it did not parse.
     */
    public interface AvgScoreCallback{
        void callback(int score);
    }

    /**
     * Called after a submit answers, on success and on failure alike.
     */
    public interface CancelPopCallback{
        void cancelPop();
    }
}
