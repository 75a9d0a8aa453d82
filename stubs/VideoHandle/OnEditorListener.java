// Stand-in for the FFmpeg wrapper EpMedia (package VideoHandle), which no registry serves: the command's callbacks.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
