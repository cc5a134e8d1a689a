package lv.lmt.manslmt.utils;

import android.util.Log;

/**
 * Debug log. The parts of a call are joined into one line under the tag given to init; nothing
 * is written unless init enabled it.
 */
public class DevLog {

    private static String tag = "DevLog";
    private static boolean enabled;

    public static void init(String logTag, boolean isEnabled) {
        tag = logTag;
        enabled = isEnabled;
    }

    public static void d(Object... parts) {
        if (enabled) {
            StringBuilder line = new StringBuilder();
            for (Object part : parts) {
                line.append(part).append(' ');
            }
            Log.d(tag, line.toString().trim());
        }
    }
}
