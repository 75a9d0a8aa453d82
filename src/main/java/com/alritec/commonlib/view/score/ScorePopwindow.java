/*
 * Builds and shows a full-screen rating popup centred on the anchor view, colouring both buttons
 * with GlobalConstants.DEFAULT_BG_COLOR and using cached button and title texts when they are
 * non-empty. It creates a ScoreController from busiBean and asks at once for the existing score.
 * The answer comes back through callback: if a score exists, it is shown read-only and the popup
 * switches to viewing mode (isScan). In rating mode the right button first hooks the caller's
 * average listener and a dismiss hook into the controller, then submits the chosen rating. In
 * viewing mode it only closes the popup.
 */
package com.alritec.commonlib.view.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.MotionRatingbar;

/**
 *  评分弹框
 */

public class ScorePopwindow implements ScoreController.ScoreCallback{

    private final ScoreController scoreController;
    private MotionRatingbar ratingbar;
    private RelativeLayout scorecontent;
    private TextView scoredigtal;
    /**
     * True once an existing score is displayed; the right button then only closes the popup.
     */
    private boolean isScan=false;
    private Context context;
    private TextView scorerightbtn;
    private TextView scoreleftbtn;
    private TextView title;
    /**
     * Becomes true when the score check has answered; until then the right button will not submit.
     */
    private boolean mIsGet=false;

    public ScorePopwindow(Context ctx, View achor, String busiBean, ScoreController.AvgScoreCallback avgScoreCallback){
        this.context=ctx;
        View view= LayoutInflater.from(ctx).inflate(R.layout.share_score_layout,null);
        scorerightbtn=view.findViewById(R.id.score_right_btn);
        // The right button's shape is filled with the default colour, while the left one gets a
        // 1-pixel stroke and text in that colour.
        GradientDrawable gd=(GradientDrawable)ctx.getResources().getDrawable(R.drawable.score_right_bg);
        gd.setColor(GlobalConstants.DEFAULT_BG_COLOR);
        scorerightbtn.setBackground(gd);
        if(!TextUtils.isEmpty(LightCache.getInstance(ctx).get("zxy.105045"))){
            scorerightbtn.setText(LightCache.getInstance(ctx).get("zxy.105045"));
        }
        scoreleftbtn=view.findViewById(R.id.score_left_btn);
        GradientDrawable gdl=(GradientDrawable)ctx.getResources().getDrawable(R.drawable.score_shape_left_bg);
        gdl.setStroke(1,GlobalConstants.DEFAULT_BG_COLOR);
        scoreleftbtn.setBackground(gdl);
        scoreleftbtn.setTextColor(GlobalConstants.DEFAULT_BG_COLOR);
        if (!TextUtils.isEmpty(LightCache.getInstance(ctx).get("zxy.105041"))){
            scoreleftbtn.setText(LightCache.getInstance(ctx).get("zxy.105041"));
        }
        ratingbar=view.findViewById(R.id.ratingbar);
        title = view.findViewById(R.id.title);
        if (!TextUtils.isEmpty(LightCache.getInstance(ctx).get("zxy.291063673164795904"))){
            title.setText(LightCache.getInstance(ctx).get("zxy.291063673164795904"));
        }
        // The views must be assigned before this, because the controller's reply arrives in
        // callback, which updates title, ratingbar and the left button.
        scoreController=new ScoreController(busiBean,ctx,this);
        scoreController.checkScoreBusiness();

        PopupWindow popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(achor,Gravity.CENTER,0,0);

        scoreleftbtn.setOnClickListener(a->{
            popupWindow.dismiss();
        });
        scorerightbtn.setOnClickListener(a->{
            // Before the check has answered, tapping shows a toast and closes instead of
            // submitting.
            if(!mIsGet){
                ToastUtils.show(ctx,"未获取到数据,请稍后重试",0);
                popupWindow.dismiss();
                return;
            }
            // The dismiss hook runs through runOnUiThread, so context must be an Activity for the
            // cast to hold.
            if(!isScan) {
                scoreController.setAvgScoreCallback(avgScoreCallback);
                scoreController.setCancelPopCallback(new ScoreController.CancelPopCallback() {
                    @Override
                    public void cancelPop() {
                        ((Activity)context).runOnUiThread(()->{
                            popupWindow.dismiss();
                        });
                    }
                });
                // the rating is submitted as ten times the star value
                scoreController.postScoreBusiness((int)(ratingbar.getRating()*10));
            }else{
                popupWindow.dismiss();
            }
        });
    }

    /**
     * View changes are posted to the UI thread through the Activity cast. mIsGet becomes true even
     * when isGet is false, so the right button then goes on to submit a new score.
     */
    @Override
    public void callback(boolean isGet, ScoreResultBean scoreResultBean) {
        ((Activity)context).runOnUiThread(()->{
            mIsGet=true;
            if(isGet){
                if(scoreResultBean==null){
                    return;
                }
                // Shows the stored score with the view-mode title (cached text if present), turns
                // off rating input and hides the left button.
                float score=scoreResultBean.getScore();
                title.setText(R.string.score_scan_score_title);
                if (!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.103942"))){
                    title.setText(LightCache.getInstance(context).get("zxy.103942"));
                }
                ratingbar.setScore(score);
                ratingbar.setMotion(false);
                scoreleftbtn.setVisibility(View.GONE);
                isScan=true;
            }
        });
    }

    public interface CancelPopCallback{
        void cancelPop();
    }

}
