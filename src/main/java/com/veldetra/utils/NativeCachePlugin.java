/*
 * Copies key/value pairs saved natively into the page's localStorage once a page has finished
 * loading. onMessage watches for "onPageFinished", reads the stored JSON text from StorageDao, and
 * runs a script in the webview that copies each property into localStorage. Every message,
 * restored or not, is still passed to the base class.
 */
package com.veldetra.utils;

import android.text.TextUtils;
import android.util.Log;

import com.zxy.studentapp.business.db.NativeCacheController;
import com.zxy.studentapp.business.db.dao.StorageDao;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class NativeCachePlugin extends BasePlugin {
    private NativeCacheController cacheController;
    /**
     * Set only after a non-empty restore, so when storage is empty later page loads try again.
     */
    private boolean isInit;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        cacheController = new NativeCacheController(this, cordova);
    }

    @Override
    protected Object getSubController() {
        return cacheController;
    }

    @Override
    public Object onMessage(String id, Object data) {
        if ("onPageFinished".equals(id) && !isInit) {
            String storageValue = new StorageDao().get();
            if (TextUtils.isEmpty(storageValue)) {
                return super.onMessage(id, data);
            }
            // Restore the natively cached entries into the page's localStorage
            StringBuilder builder = new StringBuilder("javascript:");
            builder.append("console.log('NativeCachePlugin--start');");
            // The stored text is inserted as a JavaScript literal and read as an object; for
            // example, {"a":"1"} sets the localStorage item a to "1".
            builder.append("var origin = ").append(storageValue).append(";");
            builder.append("for(var i in origin){");
            builder.append("localStorage.setItem(i, origin[i]);");
            builder.append("};");
            // This marker item records that the restore script ran.
            builder.append("localStorage.setItem('NativeCachePlugin','NativeCachePlugin01');");
            builder.append("console.log('NativeCachePlugin--end');");
            webView.loadUrl(builder.toString());
            isInit = true;
            Log.d("NativeCachePlugin", "NativeCachePlugin--page");
        }
        return super.onMessage(id, data);
    }
}
