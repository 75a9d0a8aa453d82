package com.zxy.studentapp.business.filetransfer;

import com.veldetra.utils.BasePlugin;

/**
 * The controller of the FileTransfer plugin. No action of it is known: the JS of this app calls none, so it declares
 * none, and BasePlugin answers nothing to any action name.
 */
public class FTController {
    private final BasePlugin plugin;

    public FTController(BasePlugin plugin) {
        this.plugin = plugin;
    }
}
