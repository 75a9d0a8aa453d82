package com.pelvador.uilibs.util.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat and danmaku text as a Spannable, ready for emoji image spans. The first commit has no
 * emoji table or images, so the text comes back as it is.
 */
public class EmojiUtils {

    public static Spannable getEmojiText(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** small: the text goes to the small (portrait) player, where emoji would be drawn smaller. */
    public static Spannable getEmojiText(Context context, String text, boolean small) {
        return getEmojiText(context, text);
    }
}
