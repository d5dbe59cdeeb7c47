// Stand-in for the ffmpeg library's JNI entry (its Android native code can't run here): runs the
// command with the machine's ffmpeg executable, blocking like the real call, and reports the result.
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.IOException;
import java.io.InputStream;

public class FFmpegCommand {
    /** cmd[0] is "ffmpeg", the rest its arguments. */
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        // onProgress is never called in this stub, unlike the library's runCmd, which reports
        // progress while ffmpeg runs.
        callBack.onStart();
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(in.readAllBytes());
            }
            int code = process.waitFor();
            if (code == 0) callBack.onComplete();
            else callBack.onError(code, output);
        } catch (IOException e) {
            callBack.onError(-1, e.getMessage());
        } catch (InterruptedException e) {
            callBack.onCancel();
        }
    }
}
