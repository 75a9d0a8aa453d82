/*
 * Wraps one shared OkHttpClient in a singleton. It builds GET, POST, PUT, DELETE and multipart
 * requests, resolves relative URLs against GlobalConstants.backendUrl, and runs them either
 * asynchronously through RxOkHttp, with results going to an HttpCallback, or synchronously,
 * returning the Response. Interceptors read the auth and version headers from GlobalConstants per
 * request, log full bodies, and show a toast when the device is offline. Every getInsatance call
 * replaces the Context used by all callers.
 */
package com.alritec.commonlib.http;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.NetUtils;
import com.alritec.commonlib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpUtils {

    /**
     * Overwritten by each getInsatance call; the offline toast and RxOkHttp use whichever Context
     * was set last, and it stays reachable from the static holder for the life of the process.
     */
    private Context mContext;

    /**
     * Class initialization creates the instance once, on the first getInsatance call.
     */
    private static class SingletonHolder {
        private final static HttpUtils instance = new HttpUtils();
    }

    private HttpUtils() {
        // BODY level logs the headers and full body of every request and response that passes this
        // interceptor.
        httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Headers are read at call time, so a changed token applies to the next
                    // request without rebuilding the client; addHeader appends and does not
                    // replace, and an empty token is still sent as an empty header.
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    builder.url(HttpUrl.parse(request.url().url().toString()));
                    builder.addHeader("Authorization", GlobalConstants.token);
                    builder.addHeader("Version", GlobalConstants.h5Version);
                    if (!TextUtils.isEmpty(GlobalConstants.muCompanyNameHeader)){
                        builder.addHeader("muCompanyNameHeader", GlobalConstants.muCompanyNameHeader);
                    }
                    Response response = chain.proceed(builder.build());
                    return response;
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chain -> {
                    // Without a connection, show the cached or default hint before proceeding
                    if (!NetUtils.isConnected(mContext)){
                        // The request still proceeds after the toast and fails in the transport;
                        // if the cached text under this key is empty, the bundled resource string
                        // is shown instead.
                        String sInfo = LightCache.getInstance(mContext).get("zxy.202442");
                        ToastUtils.showInMainThread(TextUtils.isEmpty(sInfo) ?
                                mContext.getResources().getString(R.string.please_check_net_device): sInfo,mContext);
                    }
                    return chain.proceed(chain.request());
                })
                .build();
    }

    /**
     * Each call rebinds the shared instance to the given Context before returning it.
     */
    public static HttpUtils getInsatance(Context context) {
        SingletonHolder.instance.setmContext(context);
        return SingletonHolder.instance;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void postRequest(String url, String str, final HttpCallback callback) {
        // Uses a plain Request.Builder, so the url is not resolved against backendUrl and must
        // already be absolute.
        RequestBody requestBody = RequestBody.create(JSON, str);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        newRequest(callback, request);
    }

    public void getRequest(String url, final HttpCallback callback) {
        Request request = new HttpUrlBuilder().url(url).build();
        newRequest(callback, request);
    }

    public void putRequest(String url, HashMap<String,String> paramsMap, final HttpCallback httpCallback) {
        FormBody formBody = getFormBody(paramsMap);
        Request request = new HttpUrlBuilder().url(url).put(formBody).build();
        newRequest(httpCallback, request);
    }

    /**
     * Sends DELETE with a form-encoded body built from the map.
     */
    public void delectRequest(String url, HashMap<String,String> paramsMap, final HttpCallback callback) {
        FormBody formBody = getFormBody(paramsMap);
        Request request = new HttpUrlBuilder().url(url).delete(formBody).build();
        newRequest(callback, request);
    }

    public void simplePostRequest(String url, HashMap<String,String> paramsMap, final HttpCallback httpCallback) {
        FormBody formBody = getFormBody(paramsMap);
        Request request = new HttpUrlBuilder().url(url).post(formBody).build();
        newRequest(httpCallback, request);
    }

    public void uploadFile(String url, HashMap<String,String> paramMap, MediaType mediaType, final HttpCallback httpCallback){
        Request request = getUploadFileRequest(url, paramMap, mediaType);
        newRequest(httpCallback, request);
    }

    /**
     * Runs on the caller's thread, so it must not be called on Android's main thread; the caller
     * must close the returned Response.
     */
    public Response syncGetRequest(String url) throws IOException {
        Request request = new HttpUrlBuilder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

    public Response syncSimplePostRequest(String url, HashMap<String,String> paramsMap) throws IOException {
        FormBody formBody = getFormBody(paramsMap);
        Request request = new HttpUrlBuilder().url(url).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }


    public Response uploadFileSync(String url, HashMap<String,String> paramMap, MediaType mediaType) throws IOException {
        Request request = getUploadFileRequest(url, paramMap, mediaType);
        Call call = mOkHttpClient.newCall(request);
        return call.execute();
    }

    /**
     * A GET call for the caller to run and cancel. The body logger reads a whole body before handing it on, so it is
     * left out: the body streams as it comes.
     */
    public Call getCall(String url) {
        // The copy shares the original's connection pool and dispatcher; removing the logger from
        // the copy's list leaves mOkHttpClient unchanged.
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        builder.interceptors().remove(httpLoggingInterceptor);
        return builder.build().newCall(new HttpUrlBuilder().url(url).build());
    }

    /**
     * Any key containing "file" becomes a file part with the fixed name "file", named after the
     * text following the last '/' (for example "/sdcard/a/b.pdf" gives "b.pdf"); other keys become
     * text fields, in HashMap order.
     */
    private Request getUploadFileRequest(String url, HashMap<String, String> paramMap, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : paramMap.keySet()) {
            String file = paramMap.get(key);
            if (key.contains("file")) {
                int index = file.lastIndexOf("/");
                String suffix = file.substring(index + 1, file.length());
                builder.addFormDataPart("file", suffix, RequestBody.create(mediaType, new File(file)));
            } else {
                builder.addFormDataPart(key, file);
            }

        }
        MultipartBody body = builder.build();
        return new HttpUrlBuilder().url(url).post(body).build();
    }

    /**
     * A new RxOkHttp is built per call, but each one shares the single client and its connections.
     */
    private void newRequest(HttpCallback callback,Request request){
        new RxOkHttp(mContext, mOkHttpClient).newRequest(callback, request);
    }

    /**
     * Fields are added in HashMap iteration order, so the order in the body is not fixed.
     */
    private FormBody getFormBody(HashMap<String,String> paramsMap) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : paramsMap.keySet()){
            String value = paramsMap.get(key);
            builder.add(key, value);
        }
        return builder.build();
    }

    /**
     * Every request built with this builder passes its url through vertifyUrl first.
     */
    private class HttpUrlBuilder extends Request.Builder{

        @Override
        public Request.Builder url(String url) {
            url = vertifyUrl(url);
            return super.url(url);
        }
    }

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mOkHttpClient;

    private final HttpLoggingInterceptor httpLoggingInterceptor;

    /**
     * sucCallback receives every HTTP response whatever its status and may throw IOException;
     * failedCallback gets only a message.
     */
    public interface HttpCallback {

        void failedCallback(String msg);

        void sucCallback(Response response) throws IOException;
    }

    public static String vertifyUrl(String url){
        String resultUrl = url;
        if (!url.contains("http")){
            resultUrl = GlobalConstants.backendUrl+"/"+url;
        }
        resultUrl = resultUrl.replace("//","/")
                .replace(":/","://");
        return resultUrl;
    }

}
