// Stand-in for the video editor library's listener (see Jni/FFmpegCmd.java).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
