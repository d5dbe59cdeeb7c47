/*
 * Small file helpers: name parts for new output files, and a delete that reports success.
 */
package com.tordatia.lkejla.bofang.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {
    /** A time stamp and a random number, such as "20260101120000_123". */
    public static String getRandomFileName() {
        // The random part runs from 0 to 999.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + "_" + new Random().nextInt(1000);
    }

    public static boolean delFile(String path) {
        // Returns false, without throwing, when the file is missing or cannot be deleted.
        return new File(path).delete();
    }
}
