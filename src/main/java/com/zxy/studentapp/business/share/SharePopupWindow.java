/*
 * Shows a bottom share sheet over an activity and routes its taps to a ShareController. When
 * Constants.needShare is set, the constructor builds and shows the popup at once, choosing the
 * visible channels from GlobalConstants flags and replacing labels with LightCache text where
 * present; otherwise it only shows a toast. Share taps pass the channel tag to the controller and
 * slide the sheet away. The collect tap keeps the sheet open, and the controller calls back into
 * updataCollectView to swap the icon. The activity must forward onActivityResult and onNewIntent
 * so the QQ and Weibo SDKs get their responses.
 */
package com.zxy.studentapp.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.score.ScorePopwindow;
import com.alritec.commonlib.view.share.Constants;
import com.zxy.studentapp.R;

public class SharePopupWindow implements View.OnClickListener, UpdateCallback {
  /**
   * Collect button, redrawn both from the constructor and from the controller's callback.
   */
  private ImageView iconcollect;
  /**
   * popupWindow, wrapper and shareController stay null when needShare was false, which the null
   * checks below rely on.
   */
  private PopupWindow popupWindow;
  private Context context;
  private LinearLayout wrapper;
  /**
   * Anchor view for both this popup and the score popup.
   */
  private View archor;
  private ShareController shareController;

  public SharePopupWindow(Activity context, View archor, boolean onlyShare) {
    this.context = context;
    this.archor = archor;
    if (Constants.needShare) {
      View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
      wrapper = (LinearLayout) view.findViewById(R.id.wrapper);
      RelativeLayout shareToWeChatZoneWrapper = (RelativeLayout) view.findViewById(R.id.circle_of_wechat);
      // Each of the four channel rows is hidden when its GlobalConstants flag is false.
      shareToWeChatZoneWrapper.setVisibility(GlobalConstants.weChatFriendShare ? View.VISIBLE : View.GONE);
      RelativeLayout shareToWeChatWrapper = (RelativeLayout) view.findViewById(R.id.wechat_friends);
      shareToWeChatWrapper.setVisibility(GlobalConstants.weChatShare ? View.VISIBLE : View.GONE);
      RelativeLayout shareToQQWrapper = (RelativeLayout) view.findViewById(R.id.circle_of_qq);
      shareToQQWrapper.setVisibility(GlobalConstants.qqShare ? View.VISIBLE : View.GONE);
      RelativeLayout shareToWeiBoWrapper = (RelativeLayout) view.findViewById(R.id.weibo);
      shareToWeiBoWrapper.setVisibility(GlobalConstants.blogShare ? View.VISIBLE : View.GONE);
      ImageView exit = (ImageView) view.findViewById(R.id.exit_btn);
      // Labels keep their layout text unless the matching LightCache entry is non-empty.
      String value = LightCache.getInstance(context).get("zxy.186555");
      if(!TextUtils.isEmpty(value)) {
        TextView share_qq_tv = (TextView) view.findViewById(R.id.share_qq_tv);
        share_qq_tv.setText(value);
      }
      value = LightCache.getInstance(context).get("zxy.199414");
      if(!TextUtils.isEmpty(value)) {
        TextView share_wechat_tv = (TextView) view.findViewById(R.id.share_wechat_tv);
        share_wechat_tv.setText(value);
      }
      value = LightCache.getInstance(context).get("zxy.186554");
      if(!TextUtils.isEmpty(value)) {
        TextView share_wechat_zone_tv = (TextView) view.findViewById(R.id.share_wechat_zone_tv);
        share_wechat_zone_tv.setText(value);
      }
      value = LightCache.getInstance(context).get("zxy.186556");
      if(!TextUtils.isEmpty(value)) {
        TextView share_weibo_tv = (TextView) view.findViewById(R.id.share_weibo_tv);
        share_weibo_tv.setText(value);
      }
      value = LightCache.getInstance(context).get("zxy.186557");
      if(!TextUtils.isEmpty(value)) {
        TextView share_collect_tv = (TextView) view.findViewById(R.id.share_collect_tv);
        share_collect_tv.setText(value);
      }
      value = LightCache.getInstance(context).get("zxy.202478");
      if(!TextUtils.isEmpty(value)) {
        TextView p_title = (TextView) view.findViewById(R.id.p_title);
        p_title.setText(value);
      }
      ImageView share_to_qqzone = (ImageView) view.findViewById(R.id.icon_qq_zone);
      ImageView share_to_weibo = (ImageView) view.findViewById(R.id.icon_webo);
      ImageView share_to_wechat = (ImageView) view.findViewById(R.id.icon_wechat);
      ImageView share_to_wechat_friends = (ImageView) view.findViewById(R.id.icon_wechat_trends);
      ImageView share_score = (ImageView) view.findViewById(R.id.icon_score);
      iconcollect = (ImageView) view.findViewById(R.id.icon_collect);
      // onlyShare hides the send_function_wrapper section.
      view.findViewById(R.id.send_function_wrapper).setVisibility(onlyShare ? View.GONE : View.VISIBLE);
      if(!TextUtils.isEmpty(LightCache.getInstance(context).get("zxy.105125"))) {
        TextView icon_score = (TextView) view.findViewById(R.id.share_score);
        icon_score.setText(LightCache.getInstance(context).get("zxy.105125"));
      }
      exit.setOnClickListener(this);
      share_to_weibo.setOnClickListener(this);
      share_to_wechat.setOnClickListener(this);
      share_to_wechat_friends.setOnClickListener(this);
      iconcollect.setOnClickListener(this);
      share_to_qqzone.setOnClickListener(this);
      share_score.setOnClickListener(this);
      // Full-screen popup that closes on outside touches and is placed at the bottom of the
      // anchor's window.
      popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setAnimationStyle(R.style.PopupAnimation);
      popupWindow.setTouchable(true);
      // setAttachedInDecor exists only from API 22, so older versions skip it.
      if (Build.VERSION.SDK_INT >= 22) {
        popupWindow.setAttachedInDecor(false);
      }
      popupWindow.showAtLocation(archor, Gravity.BOTTOM, 0, 0);
      // The controller is created after the popup is shown, and the collect icon starts from the
      // shared collect state.
      shareController = new ShareController(context);
      shareController.setUpdateCallback(this);
      updataCollectView(shareController.isCollected());
      Animation translate_from_bottom = AnimationUtils.loadAnimation(context, R.anim.translate_from_bottom);
      // The wrapper slides in from the bottom.
      wrapper.startAnimation(translate_from_bottom);
    } else {

      String value = LightCache.getInstance(context).get("zxy.202464");
      ToastUtils.show(context, TextUtils.isEmpty(value) ? context.getResources().getString(R.string.no_option) : value);
    }
  }

  @Override
  public void onClick(View view) {
    // Tags match ShareController.dispatchShareBusiness: 17 and 18 are the two WeChat options, 19
    // is QQ zone and 20 is Weibo. The exit button has no case, so it falls straight through to the
    // dismissal.
    switch (view.getId()) {
      case R.id.icon_collect:
        shareController.dispatchCollectBusiness();
        // Returning here keeps the sheet open so the collect icon can change in place.
        return;
      case R.id.icon_wechat_trends:
        shareController.dispatchShareBusiness(18);
        break;
      case R.id.icon_wechat:
        shareController.dispatchShareBusiness(17);
        break;
      case R.id.icon_webo:
        shareController.dispatchShareBusiness(20);
        break;
      case R.id.icon_qq_zone:
        shareController.dispatchShareBusiness(19);
        break;
      case R.id.icon_score:
        // Opens the score popup with the shared score args as a JSON string.
        new ScorePopwindow(context, archor, Constants.scoreArgs.toString(), null);
        break;
    }

    // Slides the sheet out and dismisses it 500 ms later, which gives the animation time to run.
    if(popupWindow != null) {
      Animation translate_to_bottom = AnimationUtils.loadAnimation(context, R.anim.translate_to_bottom);
      wrapper.startAnimation(translate_to_bottom);
      wrapper.postDelayed(()-> {
        popupWindow.dismiss();
      }, 500);
    }
  }


  @Override
  public void updataCollectView(boolean isCollected) {
    if(context instanceof Activity) {
      ((Activity) context).runOnUiThread(()-> {
        if(isCollected) {
          iconcollect.setImageResource(R.drawable.icon_is_collected);
        } else {
          iconcollect.setImageResource(R.drawable.icon_collect);
        }
      });
    }
  }

  /**
   * Forwarding is skipped when the popup was never built.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(shareController != null) {
      shareController.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    if(shareController != null) {
      shareController.onNewIntent(intent);
    }
  }
}
