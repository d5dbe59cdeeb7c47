// Stand-in for the video editor library's command runner (its Android native code can't run here):
// runs the argument list with the machine's ffmpeg executable on a background thread and reports the
// result.
package Jni;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.OnEditorListener;

public class FFmpegCmd {
    /** cmds[0] is "ffmpeg", the rest its arguments; duration: the source's length in microseconds. */
    public static void exec(String[] cmds, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmds));
        args.add(1, "-y");
        // duration is ignored and onProgress never fires in this stub, unlike the library, which
        // reports progress measured against duration.
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                try (InputStream in = process.getInputStream()) {
                    in.readAllBytes();
                }
                if (process.waitFor() == 0) listener.onSuccess();
                else listener.onFailure();
            } catch (Exception e) {
                listener.onFailure();
            }
        }).start();
    }
}
