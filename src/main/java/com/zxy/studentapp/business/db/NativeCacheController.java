/*
 * Bridges JavaScript plugin calls to two single-row LitePal stores. The get methods read the
 * stored string through GlobalDao or StorageDao and push it back through the plugin. The save
 * methods persist the first argument and send nothing back.
 */
package com.zxy.studentapp.business.db;

import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.db.dao.GlobalDao;
import com.zxy.studentapp.business.db.dao.StorageDao;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;

public class NativeCacheController {

    private BasePlugin plugin;

    public NativeCacheController(BasePlugin plugin, CordovaInterface cordova) {
        this.plugin = plugin;
    }

    public void getGlobal(CordovaArgs args) {
        // Before the first save, an empty string is sent back.
        String info = new GlobalDao().get();
        plugin.sendMessageToJS(info);
    }

    public void saveGlobal(CordovaArgs args) {
        String globalInfo = args.optString(0);
        new GlobalDao().set(globalInfo);
    }

    public void saveStorage(CordovaArgs args) {
        String storageInfo = args.optString(0);
        new StorageDao().set(storageInfo);
    }

    public void getStorage(CordovaArgs args) {
        String info = new StorageDao().get();
        plugin.sendMessageToJS(info);
    }
}
