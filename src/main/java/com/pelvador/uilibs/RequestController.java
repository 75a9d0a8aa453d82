/*
 * Wraps the collect GET, POST and DELETE calls of HttpUtils as Observables. call() defers each
 * request until subscription and moves the results to the main thread. callback() turns an HTTP
 * answer into one parsed value plus completion, or into an error.
 */
package com.pelvador.uilibs;

import android.app.Activity;

import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.view.share.Constants;
import com.pelvador.uilibs.bean.CollectBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.Response;

/**
 * The collect endpoint of a course (collectUrl): whether it is collected, collect, and uncollect.
 * Results arrive on the main thread; a failed request or an error status is an error.
 */
public class RequestController {

    /** The collect id, or "" when the course is not collected. */
    public Observable<String> collectGetRequest(Activity activity, String url) {
        // Subscribing sends the request, and each new subscription sends it again.
        return call(e -> HttpUtils.getInsatance(activity).getRequest(url, callback(e, RequestController::collectId)));
    }

    public Observable<CollectBean> collectPostRequest(Activity activity, String url, String businessId, String subject) {
        HashMap<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("collectName", subject);
        // businessType comes from the first object of Constants.collectArgs, or is "" when that
        // array or object is missing.
        JSONObject args = Constants.collectArgs == null ? null : Constants.collectArgs.optJSONObject(0);
        params.put("businessType", args == null ? "" : args.optString("businessType"));
        return call(e -> HttpUtils.getInsatance(activity).simplePostRequest(url, params,
                callback(e, body -> GsonInstance.getIntance().fromJson(body, CollectBean.class))));
    }

    public Observable<Boolean> collectDeleteRequest(Activity activity, String url) {
        // Any successful status counts as deleted; the body is read but ignored.
        return call(e -> HttpUtils.getInsatance(activity).delectRequest(url, new HashMap<>(), callback(e, body -> true)));
    }

    private interface Parse<T> {
        T parse(String body) throws Exception;
    }

    /**
     * Observable.create runs the source only on subscribe, and observeOn delivers the emissions on
     * the main thread whatever thread the HTTP callback uses.
     */
    private static <T> Observable<T> call(ObservableOnSubscribe<T> source) {
        return Observable.create(source).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> HttpUtils.HttpCallback callback(ObservableEmitter<T> emitter, Parse<T> parse) {
        return new HttpUtils.HttpCallback() {
            @Override
            public void failedCallback(String msg) {
                emitter.onError(new IOException(msg));
            }

            @Override
            public void sucCallback(Response response) throws IOException {
                // A status outside 200 to 299, for example 404, becomes the error
                // IOException("HTTP 404").
                if (!response.isSuccessful()) {
                    emitter.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                String body = response.body() == null ? "" : response.body().string();
                try {
                    T result = parse.parse(body);
                    // A null parse result, such as Gson's answer to an empty body, completes
                    // without a value.
                    if (result != null) emitter.onNext(result);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        };
    }

    /**
     * For example, " null " gives "", {"id":"7"} gives "7", and an object without id also gives
     * "". Any other text, for example 42, is taken as the id itself.
     */
    private static String collectId(String body) throws JSONException {
        body = body.trim();
        if (body.isEmpty() || "null".equals(body)) return "";
        return body.startsWith("{") ? new JSONObject(body).optString("id") : body;
    }
}
