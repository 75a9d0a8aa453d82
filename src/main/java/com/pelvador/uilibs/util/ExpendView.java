/*
 * A clickable toggle widget whose label and arrow icon show an expanded or collapsed state.
 * Construction inflates and centers the layout, sets the background and draws the initial
 * collapsed state. Each click flips the flag, redraws through changeView, and then passes the new
 * state to the optional callback. setText sets the state from outside and redraws without calling
 * the callback.
 */
package com.pelvador.uilibs.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.InflaterUtils;
import com.alritec.commonlib.utils.LightCache;

/**
 * 展开按钮
 */
public class ExpendView extends RelativeLayout {
    private TextView textView;
    private ImageView imageView;
    boolean expend = false;
    ExpendCallback expendCallback;

    public ExpendView(Context context) {
        super(context);
        initView();
    }

    public ExpendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public void setExpendCallback(ExpendCallback expendCallback) {
        this.expendCallback = expendCallback;
    }

    private void initView(){
        View view = InflaterUtils.inflater(getContext(),R.layout.expend_view_layout);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textView = (TextView) view.findViewById(R.id.expend_tv);
        imageView = (ImageView) view.findViewById(R.id.expend_img);
        layoutParams.addRule(CENTER_IN_PARENT,TRUE);
        addView(view,layoutParams);

        // This runs after findViewById, so textView and imageView are already assigned when
        // changeView uses them.
        changeView();
        setBackgroundResource(R.drawable.expend_bg);
        setOnClickListener(view1 -> {
            expend = !expend;
            changeView();
            if(expendCallback != null){
                expendCallback.callback(expend);
            }
        });
    }

    private void changeView(){
        String hide_chat = LightCache.getInstance(getContext()).get("zxy.105158");
        String see_chat = LightCache.getInstance(getContext()).get("zxy.105066");
        // The cached strings are used only when both are non-empty. If either is missing, both
        // labels fall back to string resources, so the two texts never mix sources.
        if (!TextUtils.isEmpty(hide_chat) && !TextUtils.isEmpty(see_chat)){
            textView.setText(!expend?see_chat:hide_chat);
        }else {
            textView.setText(expend?R.string.pelvador_expend_tv:R.string.pelvador_close_tv);
        }
        imageView.setImageResource(expend?R.drawable.down_sanjiao:R.drawable.up_sanjiao);
    }

    public void setText(boolean your){
        this.expend = your;
        changeView();
    }


    public interface ExpendCallback{
        void callback(boolean  has);
    }

}
