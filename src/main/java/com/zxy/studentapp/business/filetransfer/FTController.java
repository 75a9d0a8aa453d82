package com.zxy.studentapp.business.filetransfer;

import android.app.Activity;

import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.StringUtils;
import com.veldetra.utils.BasePlugin;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.Utils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The controller of the FileTransfer plugin. Each action answers on its caller's callback, which stays open:
 * <ul>
 * <li>{@code download [url]} fetches the url into the download folder under the url's last two parts
 * ({@code PhoneUtils.getDownloadPath + "/" + StringUtils.getUrlName(url)}), where the PDF and EPUB readers open it.
 * As the body comes it answers {@code {"loaded":bytes,"total":bytes}} (total -1 when the server names no length),
 * then the file's path. A failed or aborted download answers an error with the reason and leaves no file.</li>
 * <li>{@code upload [path, url]} posts the file as the multipart part "file", as the media uploads do, and answers
 * the server's body, or an error when the post fails.</li>
 * <li>{@code abort []} stops the running download (the last one started); that download answers the error.</li>
 * </ul>
 */
public class FTController {
    private final BasePlugin plugin;
    private Call download;

    public FTController(BasePlugin plugin) {
        this.plugin = plugin;
    }

    public void download(CordovaArgs args, CallbackContext callbackContext) {
        String url = args.optString(0);
        Activity activity = plugin.cordova.getActivity();
        File file = new File(PhoneUtils.getDownloadPath(activity) + File.separator + StringUtils.getUrlName(url));
        try {
            download = HttpUtils.getInsatance(activity).getCall(url);
        } catch (IllegalArgumentException e) {
            plugin.sendRejectMessageToJSBySelfCallback(e.getMessage(), callbackContext);
            return;
        }
        download.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                plugin.sendRejectMessageToJSBySelfCallback(e.getMessage(), callbackContext);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); InputStream in = body.byteStream()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    long total = body.contentLength(), loaded = 0;
                    byte[] buffer = new byte[8192];
                    try (OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            loaded += n;
                            plugin.sendMessageToJSBySelfCallback("{\"loaded\":" + loaded + ",\"total\":" + total + "}", callbackContext);
                        }
                    }
                    plugin.sendMessageToJSBySelfCallback(file.getAbsolutePath(), callbackContext);
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                }
            }
        });
    }

    public void upload(CordovaArgs args, CallbackContext callbackContext) {
        String path = args.optString(0);
        HashMap<String, String> param = new HashMap<>();
        param.put("file", path);
        HttpUtils.getInsatance(plugin.cordova.getActivity()).uploadFile(args.optString(1), param,
                MediaType.parse(Utils.getUploadType(path)), new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        plugin.sendMessageToJSBySelfCallback(response.body().string(), callbackContext);
                    }

                    @Override
                    public void failedCallback(String msg) {
                        plugin.sendRejectMessageToJSBySelfCallback(msg, callbackContext);
                    }
                });
    }

    public void abort(CordovaArgs args) {
        if (download != null) {
            download.cancel();
        }
    }
}
