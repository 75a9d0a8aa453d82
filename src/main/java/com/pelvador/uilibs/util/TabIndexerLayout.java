package com.pelvador.uilibs.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TabIndexerLayout extends LinearLayout {

    private int initIndex = 1,currentIndex = 0;

    public void setIndexUnreadState(int index) {
        if (index != currentIndex) {
            IndectorTextView childAt = ((IndectorTextView)getChildAt(index));
            childAt.setRedPointState();
        }
    }

    public TabIndexerLayout(Context context) {
        super(context);
    }

    public TabIndexerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public  void init(int initIndex,List<String> titles,final TabSelectCallback tabSelectCallback){
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            IndectorTextView v = new IndectorTextView(getContext());
            v.setTextColor(Color.BLACK);
            v.setText(title);
            v.setTag(i);
            v.setOnClickListener(v2 -> {
                int childCount = getChildCount();
                for (int i1 = 0; i1 < childCount; i1++) {
                    IndectorTextView child = (IndectorTextView)getChildAt(i1);
                    child.setState(false);
                }
                int index = (int)v2.getTag();
                IndectorTextView iv = ((IndectorTextView)getChildAt(index));
                iv.setState(true);
                tabSelectCallback.callback(index);
            });
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(v,layoutParams);
            if(i == initIndex){
                v.setState(true);
            }
        }
        setBackgroundColor(Color.WHITE);
    }

    public  void setIndexVisibility(int index, int visibility){
        getChildAt(index).setVisibility(visibility);
    }

    public  void setIndexText(int index, String text){
        TextView tv = ((TextView)getChildAt(index));
        tv.setText(text);
    }


    public interface TabSelectCallback{
        public void callback(int index);
    }




}
