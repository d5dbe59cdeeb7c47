// Stand-in for the video editor library's listener (see EpEditor.java).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
