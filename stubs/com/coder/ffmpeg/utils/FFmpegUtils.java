// Stand-in for the ffmpeg library's command builders (see jni/FFmpegCommand.java).
package com.coder.ffmpeg.utils;

public class FFmpegUtils {
    /** The sound of srcFile as AAC in targetFile; the picture is dropped. */
    public static String[] extractAudio(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vn", "-acodec", "aac", targetFile};
    }
}
