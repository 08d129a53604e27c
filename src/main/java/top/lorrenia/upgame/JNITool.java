/*
 * Turns text into an upload token by Base64-encoding its UTF-8 bytes on one line, since NO_WRAP
 * adds no line breaks.
 */
package top.lorrenia.upgame;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The native library is missing: the token is the plain Base64 of the UTF-8 text, a protocol
 * encoding the server decodes.
 */
public class JNITool {

    public static String getUpToken(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
