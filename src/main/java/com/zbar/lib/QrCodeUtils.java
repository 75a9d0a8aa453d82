package com.zbar.lib;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR decoding of camera frames, handed on to ZXing.
 */
public class QrCodeUtils {

    public static class WeChatQRCodeDetector {
        private static MultiFormatReader reader;

        /** Readies the decoder; the app does it at start, decode() on first use otherwise. */
        public static synchronized void init(Context context) {
            if (reader == null) {
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                reader = new MultiFormatReader();
                reader.setHints(hints);
            }
        }

        /**
         * The text of the QR code in a camera frame (NV21, its luminance plane first), or null when none is found.
         */
        public static synchronized String decode(byte[] frame, int width, int height) {
            init(null);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result.getText();
            } catch (NotFoundException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }
}
