/*
 * Keeps a TextView in step with a VideoModule's playback position. A main-thread Handler runs
 * poll, which looks up the cue for the current position with SubtitleFinder and changes the text
 * only when the cue object changes. Cues come from read on a worker thread; the result is posted
 * back and dropped if a newer load or destroy has happened since. bindToVideoModule and each
 * finished load call restart, and polling runs only while both a module and cues are present.
 * onDraw paints an outline pass of the same layout before the normal fill.
 */
package com.zxy.video.subtitle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.TextView;

import com.zxy.video.impl.VideoModule;
import com.zxy.video.subtitle.SubtitleFinder;
import com.zxy.video.subtitle.model.Subtitle;
import com.zxy.video.subtitle.model.Time;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the subtitle of the bound player's position. setSubtitlePath loads an SRT or WebVTT file
 * (a local path or a URL) off the main thread; then the position is checked every POLL_MS.
 * The text can be drawn with an outline (setStrokeWidth, setStrokeColor).
 */
public class SimpleSubtitleView extends TextView {
    private static final long POLL_MS = 100;

    /**
     * The main looper means that poll and the load results touch the fields and the text on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoModule videoModule;
    private List<Subtitle> subtitles;
    private Subtitle current;
    /**
     * Load generation: for example, two quick setSubtitlePath calls leave it at 2, so the first
     * load finishes with 1 and is discarded.
     */
    private int loading;
    private float strokeWidth;
    private int strokeColor;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; only restart starts it again.
            if (videoModule == null || subtitles == null) return;
            Subtitle subtitle = SubtitleFinder.find(videoModule.getCurrentPosition(), subtitles);
            // The check compares the same object, so an unchanged cue is not set again every
            // POLL_MS.
            if (subtitle != current) onSubtitleChanged(subtitle);
            handler.postDelayed(this, POLL_MS);
        }
    };

    public SimpleSubtitleView(Context context) {
        super(context);
    }

    public void bindToVideoModule(VideoModule videoModule) {
        this.videoModule = videoModule;
        restart();
    }

    /** Loads the cues; until they are read no subtitle shows. */
    public void setSubtitlePath(String path) {
        // A running poll stops at its next run, because subtitles is null.
        subtitles = null;
        int load = ++loading;
        new Thread(() -> {
            List<Subtitle> read = read(path);
            handler.post(() -> {
                // A result from an older load or from before destroy is discarded here.
                if (load != loading) return;
                subtitles = read;
                restart();
            });
        }).start();
    }

    /** null or an empty cue clears the text. */
    public void onSubtitleChanged(Subtitle subtitle) {
        current = subtitle;
        // Html.fromHtml renders the cue's markup and the "<br>" that read uses to join lines.
        setText(subtitle == null ? "" : Html.fromHtml(subtitle.content));
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /** In full screen the text sits higher, clear of the larger controls. */
    public void setFullscreenSubtitle(boolean fullscreen) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the bottom padding is 112 px in full screen and 80 px otherwise.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) ((fullscreen ? 56 : 40) * density));
    }

    /** Stops following the player and forgets the cues. */
    public void destroy() {
        // Bumping the generation makes any load still in flight discard its result.
        loading++;
        handler.removeCallbacks(poll);
        videoModule = null;
        subtitles = null;
        onSubtitleChanged(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // The stroke pass is drawn first, so the normal fill from super.onDraw sits on top of it.
        if (strokeWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            // Moves to where TextView draws its text: the left compound padding, and the top
            // padding plus the gravity offset.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + textOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            // super.onDraw sets the paint colour from the text colour but not the style, so the
            // style must go back to FILL here.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }

    /** Where the text starts below the top padding, as the gravity places it. */
    private int textOffset(Layout layout) {
        // Example: measured height 200, paddings 20 and 60, layout 40 gives a space of 80, so
        // bottom gravity gives an offset of 80 and centre gives 40.
        int space = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom() - layout.getHeight();
        int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) return Math.max(space, 0);
        if (vertical == Gravity.CENTER_VERTICAL) return Math.max(space / 2, 0);
        return 0;
    }

    private void restart() {
        // Removes any queued poll first, so only one loop ever runs.
        handler.removeCallbacks(poll);
        // Clearing current makes the next poll set the text whenever it finds a cue.
        current = null;
        handler.post(poll);
    }

    /** SRT or WebVTT cues in order of start; an unreadable file gives none. */
    private static List<Subtitle> read(String path) {
        List<Subtitle> cues = new ArrayList<>();
        // A path without a scheme becomes a file URI, so a single URL stream reads both local
        // files and remote ones.
        String url = path.contains("://") ? path : new File(path).toURI().toString();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            Subtitle cue = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Strips a byte-order mark so that the first line matches like the others.
                line = line.replace("\uFEFF", "").trim();
                // A timing line opens a new cue; cue settings after the end time, as in
                // "00:01:02.500 --> 00:01:04.000 align:start", are cut off at the first
                // whitespace.
                if (line.contains("-->")) {
                    String[] times = line.split("-->");
                    cue = new Subtitle();
                    cue.start = time(times[0]);
                    cue.end = time(times[1].trim().split("\\s")[0]);
                    cues.add(cue);
                } else if (line.isEmpty()) {
                    cue = null;
                } else if (cue != null) {
                    // Several text lines of one cue are joined with "<br>".
                    cue.content = cue.content.isEmpty() ? line : cue.content + "<br>" + line;
                }
            }
        } catch (Exception e) {
            // Any read or parse failure discards the cues already read instead of keeping a
            // partial list.
            cues.clear();
        }
        cues.sort((a, b) -> Integer.compare(a.start.mseconds, b.start.mseconds));
        return cues;
    }

    private static Time time(String value) {
        String v = value.trim();
        // Three colon fields mean hours are present: "00:01:02,500" reads as "hh:mm:ss,ms" and
        // "01:02.500" as "mm:ss.ms", both 62500 ms.
        String fields = v.split(":").length == 3 ? "hh:mm:ss" : "mm:ss";
        return new Time(fields + (v.contains(",") ? ",ms" : ".ms"), v);
    }
}
