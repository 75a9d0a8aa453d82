/*
 * Shows a downloaded EPUB book: a worker thread resolves the local file and opens it through
 * EpubNavigator, then posts message 1 so the main thread fills in the title, page slider, table of
 * contents and reading style. Reading style lives in the ten-slot settings array. The setters fill
 * it, and setCSS hands the whole array to the navigator. Colors and font size persist in the
 * activity's private preferences, which the options popup writes. On leaving, the slider position
 * is stored in EpubHistoryDao and restored at the next open. Split panels are fragments added to
 * MainLayout, counted by panelCount.
 */
package com.zxy.studentapp.business.epub.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldetra.utils.AndUtilPlugin;
import com.yongchun.library.utils.ScreenUtils;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.FileEncryptUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.StringUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.db.dao.EpubHistoryDao;
import com.zxy.studentapp.business.epub.controller.LanguageChooser;
import com.zxy.studentapp.business.epub.inter.EPUBImpl;
import com.zxy.studentapp.business.epub.ui.EpudDirView;
import com.zxy.studentapp.business.epub.ui.SFPopupWindow;
import com.zxy.studentapp.business.epub.util.ContentItem;
import com.zxy.studentapp.business.epub.util.EpubManipulator;
import com.zxy.studentapp.business.epub.util.EpubMenuBean;
import com.zxy.studentapp.business.epub.util.EpubNavigator;
import com.zxy.studentapp.business.epub.util.SplitPanel;
import com.zxy.studentapp.business.share.SharePopupWindow;
import com.zxy.studentapp.common.bean.MediaPlayBean;
import com.zxy.studentapp.common.view.TitleView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import nl.siegmann.epublib.epub.EpubReader;

public class EpubMainActivity extends MediaBaseActivity implements View.OnClickListener {

    /**
     * Local file path of the open book, built on the worker thread. It stays null until then, and
     * serves as both the history key and the argument to encryptOption in onDestroy.
     */
    private String path;
    /**
     * Private activity preferences, assigned on the worker thread before message 1 is sent. The
     * options popup reads them, and it only shows once initFlag is set, so they exist by then.
     */
    SharedPreferences preferences;

    public static final String SPIN_COLOR_VALUE = "spinColorValue";
    public static final String SPIN_BACKCOLOR_VALUE = "spinBackColorValue";
    public static final String FONT_SIZE_VALUE = "fontSizeValue";
    /**
     * Intent extra holding the book's URL or name. Only the last part that getUrlName extracts is
     * used to find the file in the download directory.
     */
    public  static final String BOOK_PATH_KEY = "path";

    /**
     * Created in onCreate before startThread, because the worker thread loads views and opens the
     * book through it.
     */
    public EpubNavigator navigator;
    /**
     * Flat list of table-of-contents entries built by getMenuData and handed to the directory
     * view.
     */
    private ArrayList<EpubMenuBean> epubMenuBeen = new ArrayList<EpubMenuBean>();

    private TextView epub_content;
    private TitleView titleView;
    private ImageView back_btn, iv_open;
    private TextView docNameText;
    private View loadingLayout;
    private RelativeLayout alphaDirLayout;
    private LinearLayout mainLayout;
    private List<String> titles;
    private ImageView maskImg;
    /**
     * Pending hide task posted by optionBtn, kept so the next tap can cancel it before posting a
     * new one.
     */
    private Runnable timeRun = null;
    /**
     * Becomes true only after message 1 finds an opened book; until then optionBtn does nothing
     * and the options popup is not shown.
     */
    private boolean initFlag = false;
    /**
     * Number of panels currently added or attached; removePanel finishes the activity when it
     * drops to zero or below.
     */
    protected int panelCount;
    // 0: text color, 1: background color, 2: font family, 3: font size, 4: line height,
    // 5: align, 6: left margin, 7: right margin, 8: width, 9: height
    protected String[] settings;
    /**
     * Page count from getPageSize; the slider runs 0..size-1 and the label shows 1-based pages.
     */
    public int size;
    private EpubManipulator epubManipulator;
    private EpudDirView dirLayout;
    private SeekBar pageSlider;
    private TextView pageNumber;
    private SFPopupWindow popupWindow;
    /**
     * Static index of the book slot used in every navigator call and in navigator.getBook().
     */
    public static int bookSelector;
    /**
     * Created by the "more" option and kept so activity results and new intents can be forwarded
     * to it.
     */
    private SharePopupWindow sharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epubmain);
        titleView = (TitleView) findViewById(R.id.topBar0Main);
        mainLayout = (LinearLayout) findViewById(R.id.MainLayout);
        alphaDirLayout = (RelativeLayout) findViewById(R.id.dir_bg_layout);
        maskImg = (ImageView) findViewById(R.id.mask_img);
        // A non-empty string cached under this key replaces the text of the loading view;
        // otherwise the layout's own text stays.
        String loadinfo = LightCache.getInstance(getApplicationContext()).get("zxy.202448");
        if (!TextUtils.isEmpty(loadinfo)) {
            TextView infoTv = (TextView) findViewById(R.id.loadinfo_tv);
            infoTv.setText(loadinfo);
        }
        back_btn = titleView.getBackView();
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishThis();
            }
        });

        docNameText = titleView.getTitleTv();

        iv_open = titleView.getMoreView();
        iv_open.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPop(titleView);
            }
        });

        loadingLayout = findViewById(R.id.loadingLayout);

        epub_content = (TextView) findViewById(R.id.epub_content);

        dirLayout = (EpudDirView) findViewById(R.id.dirLayout);
        dirLayout.setActivity(this);

        // Loading view stays up until message 1 hides it, so it remains if the book file is not
        // found.
        loadingLayout.setVisibility(View.VISIBLE);
        navigator = new EpubNavigator(2, this);
        pageSlider = (SeekBar) findViewById(R.id.pageSlider);
        pageNumber = (TextView) findViewById(R.id.pageNumber);
        pageNumber.setVisibility(View.GONE);
        epub_content.setOnClickListener(this);
        // The directory toggle button starts hidden; optionBtn shows it for a while after the book
        // has loaded.
        epub_content.setVisibility(View.GONE);
        dirLayout.setBtn(epub_content);
        // Started last because the thread reads mainLayout, navigator and the intent, all set up
        // above.
        startThread();
    }

    /**
     * Shows the directory button and hides it 3 seconds after the latest call. For example, taps
     * at 0 s and 2 s leave it visible until 5 s, because the second tap removes the first hide
     * task.
     */
    public void optionBtn(final View view) {
        if (initFlag == false) {
            return;
        }
        showBtn();
        if (timeRun != null) {
            // Only the previous task is removed; without this an earlier timer would hide the
            // button early.
            view.removeCallbacks(timeRun);
        }
        view.postDelayed(timeRun = new Runnable() {
            @Override
            public void run() {
                hideBtn();
            }
        }, 3000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key down, which closes the popup, then the directory, then the book.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs the file and parsing work off the main thread and reports back only through mHandler.
     */
    private void startThread() {

        new Thread(new Runnable() {
            public void run() {
                panelCount = 0;
                // Fresh settings array; the width and height read here are replaced by pixel
                // values on each setCSS call.
                settings = new String[10];
                settings[8] = "" + mainLayout.getWidth();
                settings[9] = "" + mainLayout.getHeight();
                preferences = getPreferences(MODE_PRIVATE);
                // Navigator state is restored from preferences before its views are loaded and the
                // book is opened.
                loadState(preferences);

                navigator.loadViews(preferences);
                Intent intent = getIntent();
                path = intent.getStringExtra(BOOK_PATH_KEY);
                // The path is rebuilt as download directory + separator + file name from the URL,
                // then passed through handlerUrl; its result is the path that is opened and later
                // given to encryptOption.
                path = PhoneUtils.getDownloadPath(EpubMainActivity.this) + File.separator + StringUtils.getUrlName(path);
                path = FileEncryptUtils.handlerUrl(EpubMainActivity.this, path);
                File file = new File(path);
                // With no file the thread ends without sending message 1, so initFlag stays false
                // and the loading view stays visible.
                if (!file.exists()) {
                    return;
                }
                navigator.openBook(path, bookSelector);
                try {
                    // Titles come from a separate epublib parse of the same file; on failure
                    // titles stays null and message 1 tolerates that.
                    titles = new EpubReader().readEpub(new FileInputStream(path)).getMetadata().getTitles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hands control to the main thread, where all view setup for the opened book
                // happens.
                mHandler.sendEmptyMessage(1);

            }
        }).start();
    }

    // 1: book opened, set up the reader UI; 2: dismiss the loading dialog
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    try {
                        // Wrapped because titles may be null or empty when the metadata read
                        // failed; the title text is then left unchanged.
                        docNameText.setText(titles.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    epubManipulator = navigator.getBook()[bookSelector];
                    // A null slot means the navigator did not open the book, so the activity saves
                    // history if it can and closes.
                    if (epubManipulator == null) {
                        finishThis();
                        loadingLayout.setVisibility(View.GONE);
                        return false;
                    }
                    initFlag = true;

                    initMenuData();
                    // Slider maps progress to spine index directly. With size 12 the max is 11,
                    // and progress 11 shows "12/12".
                    size = epubManipulator.getPageSize();
                    pageNumber.setText("1/" + size);
                    pageSlider.setMax(size - 1);
                    pageSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onProgressChanged(SeekBar seekBar, int actualPage, boolean fromUser) {
                            pageNumber.setText((actualPage + 1) + "/" + size);
                            // Runs on every progress change, whether from the user or from code,
                            // so moving the slider programmatically also turns the page.
                            navigator.setBookPage(epubManipulator.getSpineElementPath(actualPage), bookSelector);
                        }

                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                    // Stored colors default to black text on white, and font size to "100". setCSS
                    // must come after the setters, since it sends the settings array as it stands.
                    setColor(preferences.getString(SPIN_COLOR_VALUE, "#000000"));
                    pageNumber.setTextColor(Color.parseColor(preferences.getString(SPIN_COLOR_VALUE, "#000000")));
                    setBackColor(preferences.getString(SPIN_BACKCOLOR_VALUE, "#ffffff"));
                    setFontSize(preferences.getString(FONT_SIZE_VALUE, "100"));
                    setCSS();
                    // When no panel has been added yet, the navigator's views are loaded again
                    // from fresh preferences.
                    if (panelCount == 0) {
                        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                        navigator.loadViews(preferences);

                    }
                    // A stored index is only used when it lies in 1..size-1; 0 is already the
                    // opening page, and out-of-range values from a changed book are ignored.
                    int index = new EpubHistoryDao().getIndex(path);
                    if(index > 0 && index < size){
                        navigator.setBookPage(epubManipulator.getSpineElementPath(index), bookSelector);
                    }
                    loadingLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    loadDialog.loadDialogDismiss();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private void initMenuData() {
        EpubManipulator m = navigator.getBook()[bookSelector];
        getMenuData(m.getChildren());
        dirLayout.updateData(epubMenuBeen);
        dirLayout.setEpubManipulator(m);
        dirLayout.setEpubNavigator(navigator);
    }

    /**
     * Flattens the content tree depth-first, appending each item's descendants before the item
     * itself. For chapter A with sections A1 and A2, the list becomes A1, A2, A. A null list adds
     * nothing.
     */
    private void getMenuData(List<ContentItem> children) {
        if (children == null) {
            return;
        }

        int size = children.size();
        for (int i = 0; i < size; i++) {
            EpubMenuBean emb = new EpubMenuBean();
            ContentItem ci = children.get(i);
            List<ContentItem> childrentwo = ci.getChildren();
            if (childrentwo != null && childrentwo.size() > 0) {
                getMenuData(childrentwo);
            }

            emb.setName(ci.getTitle());
            emb.setUrl(ci.getUrl());
            epubMenuBeen.add(emb);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume lifecycle through AndUtilPlugin with an empty argument; onPause does
        // the same for pause.
        AndUtilPlugin.resumeToJs("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndUtilPlugin.pauseToJs("");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same view reload as in message 1 when no panels exist. A RESULT_OK reply then opens
        // the book path carried under the bpath extra.
        if (panelCount == 0) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            navigator.loadViews(preferences);
        }
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra(getString(R.string.bpath));
            navigator.openBook(path, bookSelector);
        }
        if(sharePopupWindow != null){
            // The share popup receives every result so its own flows can finish.
            sharePopupWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        if(sharePopupWindow != null){
            sharePopupWindow.onNewIntent(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the panel into MainLayout under its own tag. The counter only rises when
     * beginTransaction and commit did not throw.
     */
    public void addPanel(SplitPanel splitPanel) {
        try {
            FragmentTransaction t = getFragmentManager().beginTransaction();
            t.add(R.id.MainLayout, splitPanel, splitPanel.getTag());
            t.commit();
            panelCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Attach and detach keep panelCount in step but never finish the activity.
     */
    public void attachPanel(SplitPanel splitPanel) {
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.attach(splitPanel);
        t.commit();
        panelCount++;
    }

    public void detachPanel(SplitPanel splitPanel) {
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.detach(splitPanel);
        t.commit();
        panelCount--;
    }

    /**
     * Like removePanel but never finishes the activity; any exception is swallowed and the counter
     * is then left unchanged.
     */
    public void removePanelWithoutClosing(SplitPanel splitPanel) {
        try {
            FragmentTransaction t = getFragmentManager().beginTransaction();
            t.remove(splitPanel);
            t.commit();
            panelCount--;
        } catch (Exception e) {

        }

    }

    /**
     * Removing the last panel ends the reader through finishThis, so the page history is saved.
     */
    public void removePanel(SplitPanel splitPanel) {
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.remove(splitPanel);
        t.commit();
        panelCount--;
        if (panelCount <= 0) {
            finishThis();
        }
    }


    /**
     * Exactly two languages are shown in parallel at once as 0 and 1. Any other non-zero count
     * opens a LanguageChooser with the tome and list, and zero shows an error toast.
     */
    public void chooseLanguage(int tome) {
        String[] languages = navigator.getLanguagesBook(tome);
        if (languages.length == 2) {
            refreshLanguages(tome, 0, 1);
        } else if (languages.length > 0) {

            Bundle b = new Bundle();
            b.putInt(getString(R.string.tome), tome);
            b.putStringArray(getString(R.string.lang), languages);
            LanguageChooser l = new LanguageChooser();
            l.setArguments(b);

            l.show(getFragmentManager(), "");
        } else
            errorMessage(getString(R.string.error_noOtherLanguages));
    }

    public void refreshLanguages(int tome, int first, int second) {
        navigator.parallelText(tome, first, second);
    }

    /**
     * Shows the loading dialog and sends all ten settings to the navigator, which dismisses the
     * dialog through the callback when it is done. Width and height are refreshed from MainLayout
     * with dip2px on every call.
     */
    public void setCSS() {
        loadDialog.loadDialogShow();
        settings[8] = "" + ScreenUtils.dip2px(this, mainLayout.getWidth());
        settings[9] = "" + ScreenUtils.dip2px(this, mainLayout.getHeight());
        navigator.changeCSS(bookSelector, this.settings, new EpubNavigator.UiInterFace() {
            @Override
            public void afterUIContol() {
                loadDialog.loadDialogDismiss();
            }
        });
    }

    public void setBackColor(String my_backColor) {
        this.settings[1] = my_backColor;
    }

    public void setColor(String my_color) {
        this.settings[0] = my_color;
    }

    public void setFontType(String my_fontFamily) {
        this.settings[2] = my_fontFamily;
    }

    public void setFontSize(String my_fontSize) {
        this.settings[3] = my_fontSize;
    }

    /**
     * Null is ignored here, so the previous line height stays; the other setters store null as
     * given.
     */
    public void setLineHeight(String my_lineHeight) {
        if (my_lineHeight != null)
            this.settings[4] = my_lineHeight;
    }

    public void setAlign(String my_Align) {
        this.settings[5] = my_Align;
    }

    public void setMarginLeft(String mLeft) {
        this.settings[6] = mLeft;
    }

    public void setMarginRight(String mRight) {
        this.settings[7] = mRight;
    }

    protected void changeViewsSize(float weight) {
        navigator.changeViewsSize(weight);
    }

    /**
     * Height comes from the measured size, while getWidth uses the laid-out width.
     */
    public int getHeight() {
        LinearLayout l = (LinearLayout) findViewById(R.id.MainLayout);
        return l.getMeasuredHeight();
    }

    public int getWidth() {
        LinearLayout l = (LinearLayout) findViewById(R.id.MainLayout);
        return l.getWidth();
    }

    protected void saveState(SharedPreferences.Editor editor) {
        navigator.saveState(editor);
    }

    protected void loadState(SharedPreferences prefs) {
        navigator.loadState(prefs);
    }

    /**
     * Saves the slider position as this book's history only when the path is known and the
     * position is past the first page, then closes with RESULT_CANCELED.
     */
    private void finishThis() {
        int index = pageSlider.getProgress();
        if(path != null && index > 0){
            EpubHistoryDao epubHistoryDao = new EpubHistoryDao();
            epubHistoryDao.save(path, index);
        }
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void errorMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a press is handled; repeats while the key is held fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if(this.popupWindow != null && this.popupWindow.isShowing()){
                this.popupWindow.dismiss();
            }else if(dirLayout.getVisibility() == View.VISIBLE){
                dirLayout.closeDir(true);
            }else{
                playBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static hook: when set, it is told before the reader closes through the back path.
     */
    public static EPUBImpl epubImpl;
    private void playBack() {
        if(epubImpl != null) {
            epubImpl.playBack(this);
        }

        finishThis();
    }

    /**
     * Tapping the directory button toggles the table of contents, and tapping the directory layout
     * closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.epub_content:
                if (dirLayout.getVisibility() == View.GONE) {
                    dirLayout.showDir();
                } else {
                    dirLayout.closeDir(true);
                }
                break;
            case R.id.dirLayout:
                dirLayout.closeDir(true);
                break;
            default:
                break;
        }
    }

    private LinearLayout ll_default_size, ll_increase_size, ll_decrease_size, option_wrapper_layout, ll_more;

    /**
     * A new full-screen popup is built on each call, with fresh listeners on its five option rows.
     */
    private void showPop(final View v) {
        View popView = LayoutInflater.from(this).inflate(R.layout.epub_pop_new_open, null);

        ll_default_size = (LinearLayout) popView.findViewById(R.id.ll_default_size);
        ll_increase_size = (LinearLayout) popView.findViewById(R.id.ll_increase_size);
        ll_decrease_size = (LinearLayout) popView.findViewById(R.id.ll_decrease_size);
        option_wrapper_layout = (LinearLayout) popView.findViewById(R.id.option_wrapper_layout);
        ll_more = (LinearLayout) popView.findViewById(R.id.ll_more);

        ll_default_size.setOnClickListener(new OptionClickListener());
        ll_increase_size.setOnClickListener(new OptionClickListener());
        ll_decrease_size.setOnClickListener(new OptionClickListener());
        option_wrapper_layout.setOnClickListener(new OptionClickListener());
        ll_more.setOnClickListener(new OptionClickListener());

        popupWindow = new SFPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches, allowed by setOutsideTouchable,
        // can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (initFlag) {
            // Shown only after the book has loaded, anchored below the title bar.
            popupWindow.showAsDropDown(titleView);
        }
    }

    public SeekBar getPageSlider() {
        return this.pageSlider;
    }

    public TextView getPageNumber() {
        return this.pageNumber;
    }

    @Override
    public MediaPlayBean getMediaPlayBean() {
        return null;
    }

    /**
     * Reports the current time in whole seconds; the other media overrides return fixed empty
     * values because this screen plays no media.
     */
    @Override
    public long getInTime() {
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public float getProgress() {
        return 0;
    }

    @Override
    public int getVideoViewCurrentPosition() {
        return 0;
    }

    /**
     * Handles the popup rows. Each click rereads the stored font size, and the editor is only
     * committed when the switch runs to its end, so the limit toasts write nothing.
     */
    class OptionClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            SharedPreferences.Editor editor = preferences.edit();
            // Font size moves in steps of 20 between 60 and 180. From the default 100, four
            // increases reach 180, and a fifth only shows the maximum toast.
            int fontSize = Integer.valueOf(preferences.getString(FONT_SIZE_VALUE, "100"));

            switch (v.getId()) {
                case R.id.option_wrapper_layout:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_day_text:
                    pageNumber.setTextColor(Color.BLACK);
                    setColor(getString(R.string.black_rgb));
                    setBackColor(getString(R.string.white_rgb));
                    setCSS();
                    editor.putString(EpubMainActivity.SPIN_COLOR_VALUE, getString(R.string.black_rgb));
                    editor.putString(EpubMainActivity.SPIN_BACKCOLOR_VALUE, getString(R.string.white_rgb));
                    popupWindow.dismiss();
                    break;
                case R.id.tv_night_text:
                    pageNumber.setTextColor(Color.WHITE);
                    setColor(getString(R.string.white_rgb));
                    setBackColor(getString(R.string.black_rgb));
                    setCSS();
                    editor.putString(EpubMainActivity.SPIN_COLOR_VALUE, getString(R.string.white_rgb));
                    editor.putString(EpubMainActivity.SPIN_BACKCOLOR_VALUE, getString(R.string.black_rgb));
                    popupWindow.dismiss();
                    break;
                case R.id.tv_de_text:
                    // The limit test is an equality check, which holds as long as the stored value
                    // starts at 100 and changes only by these steps.
                    if (fontSize == 60) {
                        String ztxt = LightCache.getInstance(getApplicationContext()).get("zxy.202459");
                        // A non-empty string cached under this key takes the place of the built-in
                        // minimum-size message.
                        Toast.makeText(getApplicationContext(), TextUtils.isEmpty(ztxt) ? getResources().getString(R.string.zoom_font_to_min) : ztxt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fontSize = fontSize - 20;
                    editor.putString(EpubMainActivity.FONT_SIZE_VALUE, fontSize + "");
                    setFontSize(fontSize + "");
                    setCSS();
                    break;
                case R.id.tv_in_text:
                    if (fontSize == 180) {
                        String ztxt = LightCache.getInstance(getApplicationContext()).get("zxy.202458");
                        Toast.makeText(getApplicationContext(), TextUtils.isEmpty(ztxt) ? getResources().getString(R.string.zoom_font_to_max) : ztxt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fontSize = fontSize + 20;
                    editor.putString(EpubMainActivity.FONT_SIZE_VALUE, fontSize + "");
                    setFontSize(fontSize + "");
                    setCSS();
                    break;
                case R.id.ll_default_size:
                    // The pressed row gets its "pre" drawable tinted with
                    // DEFAULT_SCANNER_PRE_COLOR, and the other two rows get their normal
                    // drawables, so one size button looks selected.
                    ll_default_size.setBackground(new BitmapDrawable(
                            DisplayUtils.transImgColor(EpubMainActivity.this, R.drawable.default_size_pre, GlobalConstants.DEFAULT_SCANNER_PRE_COLOR)));
                    ll_increase_size.setBackground(getResources().getDrawable(R.drawable.inscrese_size_normal));
                    ll_decrease_size.setBackground(getResources().getDrawable(R.drawable.descrese_size_normal));

                    // Resets both the stored and the in-memory size to 100 and reapplies the
                    // style.
                    editor.putString(EpubMainActivity.FONT_SIZE_VALUE, "100");
                    setFontSize("100");
                    setCSS();
                    break;
                case R.id.ll_increase_size:
                    ll_default_size.setBackground(getResources().getDrawable(R.drawable.default_size_normal));
                    ll_increase_size.setBackground(new BitmapDrawable(
                            DisplayUtils.transImgColor(EpubMainActivity.this, R.drawable.inscrese_size_pre, GlobalConstants.DEFAULT_SCANNER_PRE_COLOR)));
                    ll_decrease_size.setBackground(getResources().getDrawable(R.drawable.descrese_size_normal));

                    // The row is highlighted before the limit check, so the highlight changes even
                    // when the size cannot grow.
                    if (fontSize == 180) {
                        String ztxt = LightCache.getInstance(getApplicationContext()).get("zxy.202458");
                        Toast.makeText(getApplicationContext(), TextUtils.isEmpty(ztxt) ? getResources().getString(R.string.zoom_font_to_max) : ztxt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fontSize = fontSize + 20;
                    editor.putString(EpubMainActivity.FONT_SIZE_VALUE, fontSize + "");
                    setFontSize(fontSize + "");
                    setCSS();
                    break;
                case R.id.ll_decrease_size:
                    ll_default_size.setBackground(getResources().getDrawable(R.drawable.default_size_normal));
                    ll_increase_size.setBackground(getResources().getDrawable(R.drawable.inscrese_size_normal));
                    ll_decrease_size.setBackground(new BitmapDrawable(
                            DisplayUtils.transImgColor(EpubMainActivity.this, R.drawable.descrese_size_pre, GlobalConstants.DEFAULT_SCANNER_PRE_COLOR)));

                    if (fontSize == 60) {
                        String ztxt = LightCache.getInstance(getApplicationContext()).get("zxy.202459");
                        Toast.makeText(getApplicationContext(), TextUtils.isEmpty(ztxt) ? getResources().getString(R.string.zoom_font_to_min) : ztxt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fontSize = fontSize - 20;
                    editor.putString(EpubMainActivity.FONT_SIZE_VALUE, fontSize + "");
                    setFontSize(fontSize + "");
                    setCSS();
                    break;
                case R.id.ll_more:
                    // Kept in the field so onActivityResult and onNewIntent can reach it.
                    sharePopupWindow = new SharePopupWindow(EpubMainActivity.this, getWindow().getDecorView(), false);
                    popupWindow.dismiss();
                    break;
            }
            // Synchronous commit, so the stored size and colors are up to date for the next click,
            // which reads them back.
            editor.commit();
        }
    }

    /**
     * The navigator's state is saved beside the colors and font size stored from the options
     * popup, which the next book opens with.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Given the path that handlerUrl produced when the book was opened.
        FileEncryptUtils.encryptOption(this, path);
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Navigator state goes to the same preferences that loadState reads on the next start.
        saveState(editor);
        editor.commit();
    }

    /**
     * Fades the directory backdrop in over 500 ms; hideBg fades it out over 300 ms.
     */
    public void showBg() {
        if (alphaDirLayout == null) {
            return;
        }

        alphaDirLayout.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1f);
        alphaAnimation.setDuration(500);
        alphaDirLayout.setAnimation(alphaAnimation);
    }

    public void hideBg() {
        if (alphaDirLayout == null) {
            return;
        }
        alphaDirLayout.setVisibility(View.GONE);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaDirLayout.setAnimation(alphaAnimation);
    }

    /**
     * Animates only on a real change of visibility, so repeated calls while visible do not restart
     * the fade.
     */
    public void showBtn() {
        if (epub_content.getVisibility() == View.GONE) {
            epub_content.setVisibility(View.VISIBLE);
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1f);
            alphaAnimation.setDuration(300);
            epub_content.setAnimation(alphaAnimation);
        }
    }

    /**
     * The mirror of showBtn, called by optionBtn's timer to fade the directory button out over 300
     * ms.
     */
    public void hideBtn() {
        if (epub_content.getVisibility() == View.VISIBLE) {
            epub_content.setVisibility(View.GONE);
            Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(300);
            epub_content.setAnimation(alphaAnimation);
        }
    }

}
