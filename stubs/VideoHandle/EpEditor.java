// Stand-in for the FFmpeg wrapper EpMedia (package VideoHandle), which no registry serves. There is no FFmpeg here:
// a plain "-i <input> <output>" command copies the input to the output unchanged (no re-encoding); anything else,
// or a missing input, fails. Like the wrapper, it splits the command on spaces.
package VideoHandle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class EpEditor {

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        String[] args = cmd.trim().split(" ");
        if (args.length != 3 || !"-i".equals(args[0]) || !new File(args[1]).isFile()) {
            listener.onFailure();
            return;
        }
        try {
            Files.copy(new File(args[1]).toPath(), new File(args[2]).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
