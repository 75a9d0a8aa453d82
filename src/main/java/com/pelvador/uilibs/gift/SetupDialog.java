/*
 * Bottom dialog with three switches, each forwarding its new checked state to its own
 * OnSwitchChangeListener method. onCreate inflates the layout and replaces the title and the three
 * labels with cached strings, but only when the cache returns a non-empty value. It then wires
 * each switch to its listener method. Every switch callback reads the listener field at the moment
 * of change, so the listener can be set before or after the dialog is shown. The cancel button
 * dismisses the dialog, the back key can also cancel it, and a tap outside does not.
 */
package com.pelvador.uilibs.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

/**
 * @Description 设置弹窗
 **/
public class SetupDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * This field is read inside every switch callback at the moment of change; while it is null,
     * switch changes are dropped.
     */
    private OnSwitchChangeListener mOnSwitchChangeListener;
    private LinearLayout mJust_watch_host;
    private LinearLayout mJust_watch_chat;
    private LinearLayout mNot_show_anim;

    public SetupDialog(Context context) {
        super(context);
    }

    private Switch mJust_watch_host_switch;
    private Switch mJust_watch_chat_switch;
    private Switch mNot_show_anim_switch;
    private TextView mJust_watch_host_tv;
    private TextView mJust_watch_chat_tv;
    private TextView mNot_show_anim_tv;
    private TextView mSet_up_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The back key still cancels the dialog because of setCancelable(true), but a touch
        // outside the window does not.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_set_up);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The root view gets this listener too, but onClick acts only on tv_cancel, so taps on the
        // root are taken by the view without dismissing the dialog.
        findViewById(R.id.root).setOnClickListener(this);
        mJust_watch_host = findViewById(R.id.just_watch_host);
        mJust_watch_chat = findViewById(R.id.just_watch_chat);
        mNot_show_anim = findViewById(R.id.not_show_anim);

        mJust_watch_host_tv = findViewById(R.id.just_watch_host_tv);
        mJust_watch_chat_tv = findViewById(R.id.just_watch_chat_tv);  
        mNot_show_anim_tv = findViewById(R.id.not_show_anim_tv);
        mSet_up_title = findViewById(R.id.set_up_title);

        // Each cached text replaces the layout's default only when it is non-empty, so a missing
        // key keeps the label from the layout; the three labels below follow the same pattern.
        String mSet_up = LightCache.getInstance(getContext()).get("zxy.250845409856065536");
        if (!TextUtils.isEmpty(mSet_up)){
            mSet_up_title.setText(mSet_up);
        }

        String mSet_up_gift_host = LightCache.getInstance(getContext()).get("zxy.250846590573613056");
        if (!TextUtils.isEmpty(mSet_up_gift_host)){
            mJust_watch_host_tv.setText(mSet_up_gift_host);
        }

        String mSet_up_gift_interact = LightCache.getInstance(getContext()).get("zxy.250847000742989824");
        if (!TextUtils.isEmpty(mSet_up_gift_interact)){
            mJust_watch_chat_tv.setText(mSet_up_gift_interact);
        }

        String mSet_up_anim = LightCache.getInstance(getContext()).get("zxy.250847068627800064");
        if (!TextUtils.isEmpty(mSet_up_anim)){
            mNot_show_anim_tv.setText(mSet_up_anim);
        }

        mJust_watch_host_switch = findViewById(R.id.just_watch_host_switch);
        mJust_watch_chat_switch = findViewById(R.id.just_watch_chat_switch);
        mNot_show_anim_switch = findViewById(R.id.not_show_anim_switch);

        // The new checked state is passed unchanged to onWatchHostChange; the other two switches
        // follow the same shape, each calling its own method.
        mJust_watch_host_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != mOnSwitchChangeListener) {
                mOnSwitchChangeListener.onWatchHostChange(isChecked);
            }
        });

        mJust_watch_chat_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != mOnSwitchChangeListener) {
                mOnSwitchChangeListener.onWatchChatChange(isChecked);
            }
        });

        mNot_show_anim_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (null != mOnSwitchChangeListener) {
                mOnSwitchChangeListener.onShowAnimChange(isChecked);
            }
        });
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        mOnSwitchChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root view also arrive here and fall through without any action.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnSwitchChangeListener {
        /**
         * 仅观看主播
         *
         * @param isOpen 是否打开
         */
        void onWatchHostChange(boolean isOpen);

        /**
         * 仅观看聊天
         *
         * @param isOpen 是否打开
         */
        void onWatchChatChange(boolean isOpen);

        /**
         * 不显示动画
         *
         * @param isOpen 是否打开
         */
        void onShowAnimChange(boolean isOpen);
    }
}
