package com.zxy.studentapp.business.epub.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zxy.studentapp.business.epub.activity.EpubMainActivity;

/**
 * The books open in the EPUB reader (up to the number given) and the panel that shows each. A page
 * is a document of the book's spine; the reader's page slider follows the page of the selected
 * book. saveState/loadState keep each book's path and page, so a book opened again starts there.
 */
public class EpubNavigator {

    /**
     * Called on the UI thread once a change of style is made.
     */
    public interface UiInterFace {
        void afterUIContol();
    }

    private final EpubMainActivity activity;
    private final EpubManipulator[] books;
    private final SplitPanel[] panels;
    private final String[] paths;
    private final String[] pages;
    private final String[] styles;
    private final int[] textZooms;

    public EpubNavigator(int books, EpubMainActivity activity) {
        this.activity = activity;
        this.books = new EpubManipulator[books];
        panels = new SplitPanel[books];
        paths = new String[books];
        pages = new String[books];
        styles = new String[books];
        textZooms = new int[books];
    }

    /**
     * Reads the book at path into slot book; the slot is empty (null) when the file is no EPUB.
     */
    public void openBook(String path, int book) {
        if (!TextUtils.equals(path, paths[book])) {
            pages[book] = null;
        }
        paths[book] = path;
        try {
            books[book] = new EpubManipulator(path, activity);
            if (pages[book] == null && books[book].getPageSize() > 0) {
                pages[book] = books[book].getSpineElementPath(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            books[book] = null;
        }
        if (panels[book] != null) {
            panels[book].loadPage(pages[book]);
        }
    }

    public EpubManipulator[] getBook() {
        return books;
    }

    /**
     * Adds a panel for each open book that has none, showing the book's page (through the page
     * slider for the selected book).
     */
    public void loadViews(SharedPreferences preferences) {
        for (int i = 0; i < books.length; i++) {
            if (books[i] != null && panels[i] == null) {
                panels[i] = new SplitPanel();
                panels[i].setStyle(styles[i], textZooms[i]);
                activity.addPanel(panels[i]);
                setBookPage(pages[i], i);
            }
        }
    }

    /**
     * Shows the page in the book's panel. For the selected book the page slider moves to it first,
     * and the slider's listener comes back here. A path outside the book is ignored.
     */
    public void setBookPage(String spinePath, int book) {
        if (books[book] == null || books[book].getSpineIndex(spinePath) < 0) {
            return;
        }
        int index = books[book].getSpineIndex(spinePath);
        if (book == EpubMainActivity.bookSelector && activity.getPageSlider().getProgress() != index) {
            activity.getPageSlider().setProgress(index);
            return;
        }
        pages[book] = spinePath;
        if (panels[book] != null) {
            panels[book].loadPage(spinePath);
        }
    }

    /**
     * settings: 0 text colour, 1 background colour, 2 font family, 3 font size (percent), 4 line
     * height, 5 alignment, 6 and 7 left and right margin; an empty entry keeps the book's own.
     */
    public void changeCSS(int book, String[] settings, UiInterFace uiInterFace) {
        String[] properties = {"color", "background-color", "font-family", null, "line-height", "text-align",
                "margin-left", "margin-right"};
        StringBuilder css = new StringBuilder("body{");
        for (int i = 0; i < properties.length; i++) {
            if (properties[i] != null && !TextUtils.isEmpty(settings[i])) {
                css.append(properties[i]).append(':').append(settings[i]).append(" !important;");
            }
        }
        styles[book] = css.append('}').toString();
        textZooms[book] = TextUtils.isEmpty(settings[3]) ? 100 : Integer.parseInt(settings[3]);
        activity.runOnUiThread(() -> {
            if (panels[book] != null) {
                panels[book].setStyle(styles[book], textZooms[book]);
            }
            uiInterFace.afterUIContol();
        });
    }

    /**
     * The languages a book's metadata names.
     */
    public String[] getLanguagesBook(int book) {
        return books[book] == null ? new String[0] : books[book].getLanguages();
    }

    /**
     * Shows the book in the other panel too, beside the first at the same page, to read two of its
     * languages side by side (first and second, of getLanguagesBook(book)).
     */
    public void parallelText(int book, int first, int second) {
        int other = (book + 1) % books.length;
        if (other == book || books[book] == null) {
            return;
        }
        books[other] = books[book];
        paths[other] = paths[book];
        pages[other] = pages[book];
        styles[other] = styles[book];
        textZooms[other] = textZooms[book];
        if (panels[other] != null) {
            panels[other].setStyle(styles[other], textZooms[other]);
            panels[other].loadPage(pages[other]);
        }
        loadViews(null);
        changeViewsSize(0.5f);
    }

    /**
     * Gives the first panel weight of the reader's width and the others the rest.
     */
    public void changeViewsSize(float weight) {
        for (int i = 0; i < panels.length; i++) {
            if (panels[i] != null) {
                panels[i].setWeight(i == 0 ? weight : 1 - weight);
            }
        }
    }

    public void saveState(SharedPreferences.Editor editor) {
        for (int i = 0; i < books.length; i++) {
            editor.putString("bookPath" + i, paths[i]);
            editor.putString("page" + i, pages[i]);
        }
    }

    public void loadState(SharedPreferences preferences) {
        for (int i = 0; i < books.length; i++) {
            paths[i] = preferences.getString("bookPath" + i, null);
            pages[i] = preferences.getString("page" + i, null);
        }
    }
}
