/*
 * Initialises the `WaterMask` singleton with one JSON config, then switches its current path and
 * records each `IWaterMask` callback as a string in `calls`. The route listed under `influence`
 * gets document and video callbacks, `offline` gets the document callback, and an unlisted route
 * gets none. Order matters because every check compares the whole list.
 */
package com.alritec.commonlib.watermask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The setWaterMask config: document and video watermarks on the routes it names (and offline), none elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class WaterMaskTest {

    /**
     * Each callback is written as one string, so a whole list comparison checks both the values
     * and their order.
     */
    private final List<String> calls = new ArrayList<>();
    private final IWaterMask recorder = new IWaterMask() {
        @Override
        public void imgCallBack(Bitmap bitmap, float opacity) {
            calls.add("img " + opacity);
        }

        @Override
        public void textCallBack(String text, float opacity) {
            calls.add("text " + text + " " + opacity);
        }

        @Override
        public void danmuCallBack(String danmuText, String marqueeText, boolean showDanmu, boolean showMarquee) {
            calls.add("danmu " + danmuText + "/" + marqueeText + " " + showDanmu + "/" + showMarquee);
        }
    };

    @Test
    public void callsBackOnlyOnTheRoutesItNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A singleton, so the state set by `init` stays in place for every path switched below.
        WaterMask mask = WaterMask.getInsatance();
        // The config turns on a document text watermark, a video image watermark and the barrage
        // text, but not the `horseRaceLamp` text.
        mask.init("{\"influence\":[\"/study/course\"],"
                + "\"fileBookImag\":{\"open\":true,\"type\":\"2\",\"opacityText\":\"30\",\"text\":\"Ann 1001\"},"
                + "\"video\":{\"open\":true,\"imageWatermark\":{\"select\":true,\"opacity\":\"40\"},"
                + "\"barrage\":{\"select\":true,\"text\":\"Ann\"},\"horseRaceLamp\":{\"select\":false,\"text\":\"1001\"}}}",
                "https://host.test", activity);

        mask.setCurPath("/study/course");
        mask.docDisplayOrNot(recorder);
        mask.videoDisplayOrNot(recorder);
        // The opacities come back as 100 minus the configured value: 30 gives 70.0 and 40 gives
        // 60.0. `provideOpacity` reports the document value as 70 / 100 = 0.7. The marquee text is
        // passed even though its flag is false.
        assertEquals(List.of("text Ann 1001 70.0", "img 60.0", "danmu Ann/1001 true/false"), calls);
        assertEquals(0.7f, mask.provideOpacity(), 0.001f);

        calls.clear();
        // Only the document watermark is checked on the `offline` path. It is expected even though
        // `offline` is not listed in `influence`.
        mask.setCurPath("offline");
        mask.docDisplayOrNot(recorder);
        assertEquals(List.of("text Ann 1001 70.0"), calls);

        calls.clear();
        mask.setCurPath("/home");
        mask.docDisplayOrNot(recorder);
        mask.videoDisplayOrNot(recorder);
        // A path outside `influence` produces no callback from either check.
        assertEquals(List.of(), calls);
    }
}
