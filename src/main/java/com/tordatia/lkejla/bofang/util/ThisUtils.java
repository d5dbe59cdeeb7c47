/*
 * Formats times for the picker rows and CcActivity's range label.
 */
package com.tordatia.lkejla.bofang.util;

import java.util.Locale;

public class ThisUtils {
    /** Milliseconds as "mm:ss". */
    public static String updateTime(int ms) {
        // 125000 gives "02:05". Minutes have no upper limit, so 6000000 gives "100:00".
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
