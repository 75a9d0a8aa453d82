// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.PDFViewPager (the app used a modified copy that no
// registry serves): a small replacement that shows the pages of a PDF file one per screen, rendered with Android's
// own android.graphics.pdf.PdfRenderer, and tells the page shown and the page count.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;

public class PDFViewPager extends ViewPager {

    /** Told the page shown (from 0) and the page count: at the start and on each page change. */
    public interface PageListener {
        void onPage(int position, int total);
    }

    private PdfRenderer renderer;

    /** A file that can't be read shows no page. A tap on a page goes to onClick. */
    public PDFViewPager(Context context, String path, View.OnClickListener onClick, PageListener pageListener) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | SecurityException e) {
            Log.e("PDFViewPager", "can't read " + path, e);
        }
        final int total = renderer == null ? 0 : renderer.getPageCount();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(onClick);
                image.setImageBitmap(render(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageListener.onPage(position, total);
            }
        });
        if (total > 0) {
            pageListener.onPage(0, total);
        }
    }

    /** The page at the screen's width, on white. */
    private synchronized Bitmap render(int position) {
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            float scale = (float) getResources().getDisplayMetrics().widthPixels / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                    Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
