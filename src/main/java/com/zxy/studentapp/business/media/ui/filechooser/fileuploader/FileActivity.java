/*
 * Hosts a three-page file picker (SD card, Weixin and QQ sources) that builds its pages only once
 * storage access is granted, then returns one chosen key to the caller. onCreate checks access. If
 * access is missing, requestPermission opens either the system all-files-access screen on Android
 * 11 and up, answered in onActivityResult, or the runtime permission dialog on older versions,
 * answered in onRequestPermissionsResult. Either answer calls initContent once access holds. The
 * hashMap is exposed through getHashMap, and the upload button calls finishWithIntent, which reads
 * a key from that map and closes the screen.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.view.PermissionRequestPop;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.adapter.BaseFileFragmentAdapter;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.BaseFileAppSourceFragment;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.FileQQSourceFragment;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.FileSDCardSourceFragment;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.FileWeixinSourceFragment;
import com.zxy.studentapp.common.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FileActivity extends AppCompatActivity {

    private FileViewPager viewPager;
    private String[] titles = null;
    private static final String URL_TAG = "uploadurl";
    public final static String URL_RESULT = "resulturl";
    /**
     * Entries keyed by string; this class uses only the keys, and at most one of them reaches the
     * result.
     */
    private HashMap<String, BaseFileInfo> hashMap = new HashMap<>();

    private TabLayout tableLayout;

    /**
     * Builds the launching intent with url stored under URL_TAG; start it for a result to get
     * URL_RESULT back.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, FileActivity.class);
        intent.putExtra(URL_TAG, url);
        return intent;
    }


    /**
     * Used by both the settings-screen request and the runtime dialog, so both result callbacks
     * filter on it.
     */
    private static final int PERMISSION_REQUEST_CODE = 10001; // 系统权限管理页面的参数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_file_layout);
        // Content is built here only when access is already held; otherwise the layout stays empty
        // until a result callback calls initContent.
        if (checkPermission()) {
            initContent();

        } else {
            requestPermission(); // 申请权限
        }

    }


    protected void initContent() {

        // Tab titles come from cached strings under these keys, each falling back to a string
        // resource when empty or absent; the QQ title always uses its resource.
        String str = LightCache.getInstance(getApplicationContext()).get("zxy.202763");
        String wechatStr=LightCache.getInstance(getApplicationContext()).get("zxy.202766");
        titles = new String[]{TextUtils.isEmpty(str) ? getString(R.string.file_source_sd) : str, TextUtils.isEmpty(wechatStr)?getString(R.string.file_source_weixin):wechatStr, getString(R.string.file_source_qq)};
        viewPager = findViewById(R.id.file_viewpager);
        viewPager.setScanScroll(true);
        tableLayout = findViewById(R.id.tl_tabs);
        // Fragment order matches titles order (SD card, Weixin, QQ); the adapter receives both,
        // and onPageSelected indexes this list by page position, so the three must stay aligned.
        final List<BaseFileAppSourceFragment> list = new ArrayList<>();
        list.add(new FileSDCardSourceFragment());
        list.add(new FileWeixinSourceFragment());
        list.add(new FileQQSourceFragment());
        BaseFileFragmentAdapter sectionsPagerAdapter = new BaseFileFragmentAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(sectionsPagerAdapter);
        tableLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every fragment alive once created.
        viewPager.setOffscreenPageLimit(2);
        TitleView titleView = findViewById(R.id.title_view);
        titleView.getMoreView().setVisibility(View.VISIBLE);
        DisplayUtils.expandTouchArea(this, titleView.getMoreView());
        titleView.getMoreView().setImageResource(R.drawable.shangchuan);
        titleView.getMoreView().setOnClickListener(v -> {
            finishWithIntent();
        });
        titleView.getBackView().setOnClickListener(v -> finishActivity());
        titleView.getTitleTv().setText(R.string.activity_file_name);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(" --> onPageSelected", "(FileActivity.java:94) --->" + position);
                // Calls the fragment's onResume directly on every page switch, so its resume code
                // runs again each time its page becomes current.
                list.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public HashMap<String, BaseFileInfo> getHashMap() {
        return hashMap;
    }

    public void finishWithIntent() {
        // Only the first key the iterator yields is returned, and HashMap order is unspecified, so
        // with several entries any one may be chosen; with an empty map no result is set and the
        // caller gets the default cancelled result.
        Iterator<String> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Intent intent = new Intent();
            intent.putExtra(URL_RESULT, key);
            setResult(RESULT_OK, intent);
            break;
        }
        finishActivity();
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PhoneUtils.checkHijack(this);
    }

    // 判断是否有读写权限
    private boolean checkPermission() {
        // From Android 11 (R) the all-files-access grant is checked instead of the permission
        // pair; below it both read and write must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }


    // 请求权限
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Opens this app's own all-files-access page; if starting it throws, the catch
                // falls back to the general list of apps with that access.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            }
        } else {
            // The dialog asks for write access; onRequestPermissionsResult then reruns
            // checkPermission, which needs read and write, before building content.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE
            );
        }
    }

    // 运行时权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request leaves the screen without content; nothing asks again here.
        if (requestCode == PERMISSION_REQUEST_CODE && checkPermission()) {
            initContent();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the Android 11+ request returns through this callback; when access is still
            // missing, a PermissionRequestPop is created for the same settings action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) { // 判断是否已被允许
                    initContent();
                } else {
                    new PermissionRequestPop(this, R.layout.permission_request_pop, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                }
            }
        }


    }

}
