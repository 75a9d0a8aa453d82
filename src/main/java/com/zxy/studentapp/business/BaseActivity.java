/*
 * Base for screens that give a layout id and a content setup step. onCreate sets or clears the
 * secure window flag from WindowManagerUtils.isSecure, hides the title, inflates and sets the
 * layout, binds ButterKnife views, wires the title bar and only then calls initContent. The
 * binding is released in onDestroy.
 */
package com.zxy.studentapp.business;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alritec.commonlib.utils.InflaterUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.common.view.TitleView;

public abstract class BaseActivity extends BaseInitActivity {
    protected View baseView;
    protected TitleView titleView;
    private Unbinder mBind;

    protected abstract int getLayout();

    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WindowManagerUtils.isSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        }
        // This has to come before setContentView, because Android rejects window features
        // requested after content is added.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        baseView = InflaterUtils.inflater(this, getLayout());
        setContentView(baseView);
        // Binding comes after setContentView so that the annotated views can be found in the
        // inflated layout.
        mBind = ButterKnife.bind(this);
        initTitle();
        initContent();

    }


    @Override
    protected void onPause() {
        super.onPause();
        PhoneUtils.checkHijack(this);
    }

    private void initTitle() {
        // Every layout returned by getLayout needs a TitleView with id title_view, and its back
        // view finishes the activity.
        titleView = (TitleView) baseView.findViewById(R.id.title_view);
        titleView.getBackView().setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
