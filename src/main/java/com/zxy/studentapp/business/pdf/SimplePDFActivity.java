/*
 * Shows a PDF named by the launching intent in a PDFViewPager, with an "n/total" page counter. The
 * path first goes through FileEncryptUtils.handlerUrl, and the same value goes to
 * FileEncryptUtils.encryptOption on destroy. A file check then decides the outcome. A file still
 * being written or missing shows a toast, using a LightCache message or a string resource, and
 * closes the screen; otherwise the viewer is built. Tapping a page toggles the counter and title
 * bar. The back key and back button both run backBusiness, which calls the static pdfImpl hook
 * before finishing.
 */
package com.zxy.studentapp.business.pdf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veldetra.utils.AndUtilPlugin;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.utils.Util;
import com.alritec.commonlib.utils.WindowManagerUtils;
import com.alritec.commonlib.view.share.Constants;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.BaseActivity;
import com.zxy.studentapp.business.share.SharePopupWindow;
import com.zxy.studentapp.common.view.TitleView;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class SimplePDFActivity extends BaseActivity {
    /**
     * Static, so a hook set by other code stays set across instances; nothing here clears it.
     */
    public static PDFImpl pdfImpl;

    @BindView(R.id.page_tv)
    TextView pageTv;
    @BindView(R.id.pdf_content)
    LinearLayout mPdfContent;
    @BindView(R.id.title_view)
    TitleView mTitleView;

    /**
     * True while the counter and title bar are hidden; only mOnClickListener flips it.
     */
    private boolean isHide;

    private PDFViewPager pdfViewPager;
    private String path;
    private SharePopupWindow popwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Handed to the PDFViewPager, so a tap on the page toggles the chrome.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isHide) {
                isHide = true;
                pageTv.setVisibility(View.GONE);
                mTitleView.setVisibility(View.GONE);
            } else {
                isHide = false;
                pageTv.setVisibility(View.VISIBLE);
                mTitleView.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the activity handles orientation changes itself; landscape goes full
        // screen, portrait restores the bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏:隐藏底部和导航条
            WindowManagerUtils.fullScreen(this);
        } else {
            //竖屏：显示底部和导航条
            WindowManagerUtils.smallScreen(this);
        }
    }

    @Override
    protected void initContent() {
        // Each tap builds a new popup; the field keeps the latest so activity results and new
        // intents reach it.
        titleView.getMoreView().setOnClickListener((v) -> popwindow = new SharePopupWindow(this, getWindow().getDecorView(), false));
        titleView.getMoreView().setVisibility(Constants.needShare ? View.VISIBLE : View.INVISIBLE);
        titleView.getBackView().setOnClickListener(v -> backBusiness());
        // Placeholder until the viewer reports its first page change.
        pageTv.setText("1/1");
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("path");
            // The converted path is kept in a field because onDestroy passes it to encryptOption.
            path = FileEncryptUtils.handlerUrl(this, url);
            String title = intent.getStringExtra("title");
            titleView.getTitleTv().setText(title);
            // With an empty path nothing is loaded, and the screen stays on its title and "1/1".
            if (!TextUtils.isEmpty(path)) {
                Util.checkoutFileWriteOn(path, new Util.CheckFileCallBack() {
                    @Override
                    public void onWrite() {
                        LightCache lightCache = LightCache.getInstance(getApplicationContext());
                        // A cached message takes priority, and the string resource is the fallback
                        // when the cache has no entry.
                        String info = lightCache.get("zxy.202756");
                        ToastUtils.showInMainThread(TextUtils.isEmpty(info) ? getResources().getString(R.string.file_writing) : info, SimplePDFActivity.this);
                        finish();
                    }

                    @Override
                    public void normalFilr() {
                        pdfViewPager = new PDFViewPager(SimplePDFActivity.this, path, mOnClickListener,
                                (position, totalPage) -> pageTv.setText((position + 1) + "/" + totalPage));
                        mPdfContent.addView(pdfViewPager);
                    }

                    @Override
                    public void noFile() {
                        LightCache lightCache = LightCache.getInstance(getApplicationContext());
                        String info = lightCache.get("zxy.1067738");
                        ToastUtils.showInMainThread(TextUtils.isEmpty(info) ? getResources().getString(R.string.no_file) : info, SimplePDFActivity.this);
                        finish();
                    }
                });
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Tells the JavaScript side the screen paused, with an empty argument.
        AndUtilPlugin.pauseToJs("");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndUtilPlugin.resumeToJs("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back runs the same path as the title bar's back button.
                backBusiness();
                break;
        }
        return false;
    }

    private void backBusiness() {
        if (pdfImpl != null) {
            // The hook runs before finish, while the activity is still alive.
            pdfImpl.playBack(this);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is null until the more button is tapped, so results arriving earlier are
        // dropped.
        if (popwindow != null)
            popwindow.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        if (popwindow != null)
            popwindow.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including the early finish paths for a file being written or a
        // missing file.
        FileEncryptUtils.encryptOption(this, path);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_simple_pdf;
    }
}
