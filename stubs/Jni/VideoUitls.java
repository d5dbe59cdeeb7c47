// Stand-in for the video editor library's media helper (see FFmpegCmd.java): asks the
// machine's ffprobe for the length.
package Jni;

import java.io.InputStream;

public class VideoUitls {
    /** The media file's length in microseconds, 0 when it can't be read. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).start();
            try (InputStream in = process.getInputStream()) {
                String out = new String(in.readAllBytes()).trim();
                return process.waitFor() == 0 ? (long) (Double.parseDouble(out) * 1e6) : 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
