// Stand-in for the video editor library (its Android native code can't run here): runs the command
// with the machine's ffmpeg executable on a background thread and reports the result.
package VideoHandle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {
    /** cmd: ffmpeg's arguments separated by spaces; duration: the source's length in microseconds. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        args.addAll(Arrays.asList(cmd.trim().split(" +")));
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
