/*
 * Callback contract for emoji processing. applySpan receives each emoji's range in text together
 * with its rasterizer and returns a boolean, and getText returns the accumulated result.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/**
 * emoji2's EmojiProcessor.EmojiProcessCallback (package-private there): getText = getResult,
 * applySpan = handleEmoji.
 */
public interface EmojiSpanCallback {
    Object getText();

    boolean applySpan(CharSequence text, int start, int end, TypefaceEmojiRasterizer span);
}
