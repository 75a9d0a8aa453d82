/*
 * Collects a six-digit code from an on-screen keypad and returns it to the calling activity.
 * initContent builds the views and sets the title from a cached string, falling back to a
 * resource. setView fills a twelve-cell grid whose clicks either write digits into the six boxes
 * in order or erase the last one. currentIndex, shared by the click handler and initPwdTv, marks
 * the last filled box. Filling the sixth box fires a text watcher that assembles the code, clears
 * the boxes, sets the result and finishes.
 */
package com.zxy.studentapp.common.component.input;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.alritec.commonlib.utils.ActivityUtils;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ResourceUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SignUpCodeInputActivity extends BaseActivity {


    private String strCode;
    private TextView[] tvList = new TextView[6];
    /**
     * Keypad labels under the key name, indexed by grid position.
     */
    private ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private GridView gridView;
    // 当前所在的位置
    private int currentIndex = -1;

    @Override
    protected int getLayout() {
        return R.layout.sign_up_code_layout;
    }

    @Override
    protected void initContent() {
        initView();
        // A non-empty cached string overrides the default title resource.
        String title =  LightCache.getInstance(getApplicationContext()).get("zxy.186589");
        if (!TextUtils.isEmpty(title)){
            titleView.getTitleTv().setText(title);
        }else {
            titleView.getTitleTv().setText(R.string.sign_up_code_title);
        }

        titleView.getMoreView().setVisibility(View.INVISIBLE);

    }

    private void initView() {
        tvList[0] = (TextView) findViewById(R.id.tpwdview_pass1_tv);
        tvList[1] = (TextView) findViewById(R.id.tpwdview_pass2_tv);
        tvList[2] = (TextView) findViewById(R.id.tpwdview_pass3_tv);
        tvList[3] = (TextView) findViewById(R.id.tpwdview_pass4_tv);
        tvList[4] = (TextView) findViewById(R.id.tpwdview_pass5_tv);
        tvList[5] = (TextView) findViewById(R.id.tpwdview_pass6_tv);
        // Only the last box is watched, because a digit there means the code is complete.
        // initPwdTv clears it to length zero, so the watcher does not submit a second time.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1)

                    initPwdTv();
            }
        });
        gridView = (GridView) findViewById(R.id.pwdview_keybord_gv);

        // The tip text keeps its layout value unless the cache holds a non-empty string.
        String tipString = LightCache.getInstance(getApplicationContext()).get("zxy.186593");
        if (!TextUtils.isEmpty(tipString)){
            TextView tv_tip = (TextView) findViewById(R.id.tv_tip);
            tv_tip.setText(tipString);
        }



        setView();
    }


    /**
     * 设置 数据
     */
    private void setView() {
        // Builds twelve cells in grid order: positions 0-8 hold 1-9, position 9 is blank, position
        // 10 holds 0, and position 11 is blank text used as the backspace key.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Positions 9 (blank) and 11 (backspace) are excluded, so only digit cells reach
                // here.
                if (position < 11 && position != 9) { // 点击0~9按钮
                    // Pre-increment writes the next box, so from -1 the first tap fills box 0. At
                    // 5 all boxes are full and further digits are ignored.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                } else {
                    if (position == 11) { // 点击退格键
                        // Clears the box at currentIndex, then steps back. At -1 nothing is filled
                        // and the tap is ignored.
                        if (currentIndex - 1 >= -1) {
                            tvList[currentIndex--].setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * adapter
     */
    BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return valueList.size();
        }

        public Object getItem(int position) {
            return valueList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SignUpCodeInputActivity.this, R.layout.item_gride, null);
                holder = new ViewHolder();
                holder.btnKey = (TextView) convertView.findViewById(R.id.pwdview_gv_bord_tv_item);
                ViewGroup.LayoutParams layoutParams = holder.btnKey.getLayoutParams();
                // Each key is a quarter of the space_size_240 dimension tall.
                layoutParams.height = (int) (ResourceUtils.getDimens(SignUpCodeInputActivity.this,R.dimen.space_size_240)/ 4f);
                holder.btnKey.setLayoutParams(layoutParams);
                // The pwd_text dimension comes back in pixels and is converted to dip before being
                // used as the text size.
                holder.btnKey.setTextSize(DisplayUtils.px2dip(SignUpCodeInputActivity.this, ResourceUtils.getDimens(SignUpCodeInputActivity.this,R.dimen.pwd_text)));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.btnKey.setText(valueList.get(position).get("name"));
            // Position 9 is painted grey and disabled so it cannot be pressed; position 11 gets
            // the delete icon as its background.
            if (position == 9) {
                holder.btnKey
                        .setBackgroundColor(Color.argb(255, 243, 243, 243));
                holder.btnKey.setEnabled(false);
            }
            if (position == 11) {
                Drawable drawable = getResources().getDrawable(R.drawable.new_delete);
                holder.btnKey.setBackgroundDrawable(drawable);
            }
            return convertView;
        }
    };

    public final class ViewHolder {
        public TextView btnKey;
    }

    /**
     * Concatenates the trimmed text of all six boxes, so 1,2,3,4,5,6 gives 123456. It then resets
     * the boxes and index so the keypad starts empty, returns the code under the result key with
     * result code 0, and finishes.
     */
    private void initPwdTv() {

        strCode = "";
        for (int i = 0; i < 6; i++) {
            strCode += tvList[i].getText().toString().trim();
            tvList[i].setText("");
        }
        currentIndex = -1;

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result",strCode);
        intent.putExtras(bundle);
        setResult(0,intent);

        ActivityUtils.finishActivity(SignUpCodeInputActivity.this);
    }
}
