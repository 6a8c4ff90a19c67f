// Small working replacement of the networking library's request and builders: the builder methods
// the app calls, handed on to OkHttp. The call runs on OkHttp's threads; the listener is called on
// the main looper. A non-2xx answer, a body that is not a JSON object, or no answer at all reach
// JSONObjectRequestListener.onError with an ANError.
//
// Bodies: addJSONObjectBody sends JSON. Form fields from addBodyParameter are sent as a form when
// there is no JSON body; with a JSON body they are not sent (every caller puts the same keys in its
// JSON). upload() sends multipart/form-data.
// setTag becomes the OkHttp request tag; setPriority is recorded only (OkHttp has no priorities).
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ANRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * This counter is not part of the library. It rises once per request before delivery and falls
     * in deliver's finally after the listener has run, even when the listener throws, so
     * pendingRequests reaches 0 only once every listener has been called.
     */
    static final AtomicInteger PENDING = new AtomicInteger();
    private static OkHttpClient client;

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private final Builder<?> builder;

    private ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    /** Sends the request; the listener gets the answer as a JSON object or an ANError. */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Request request;
        try {
            request = builder.toRequest();
        } catch (RuntimeException e) {
            // The count is raised here too, because deliver always lowers it. Without this, a
            // request that fails to build would push the count below zero.
            PENDING.incrementAndGet();
            deliver(listener, null, new ANError(e));
            return;
        }
        PENDING.incrementAndGet();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliver(listener, null, new ANError(e));
                    return;
                }
                int code = response.code();
                if (!response.isSuccessful()) {
                    deliver(listener, null, new ANError(("HTTP " + code + " " + response.message()).trim(),
                            body, ANError.RESPONSE_FROM_SERVER_ERROR, response));
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    deliver(listener, null, new ANError("Answer is not a JSON object: " + e.getMessage(),
                            body, ANError.PARSE_ERROR, response));
                    return;
                }
                deliver(listener, json, null);
            }
        });
    }

    private static void deliver(final JSONObjectRequestListener listener, final JSONObject json, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (error != null) {
                        listener.onError(error);
                    } else {
                        listener.onResponse(json);
                    }
                } finally {
                    PENDING.decrementAndGet();
                }
            }
        });
    }

    /** What every builder has: URL, headers, tag, priority. */
    public abstract static class Builder<B extends Builder<B>> {
        private final String url;
        private final Headers.Builder headers = new Headers.Builder();
        private Object tag;
        private Priority priority;

        Builder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B addHeaders(String name, String value) {
            headers.add(name, value);
            return self();
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        public B setPriority(Priority priority) {
            this.priority = priority;
            return self();
        }

        public ANRequest build() {
            return new ANRequest(this);
        }

        /** The URL the request goes to; a GET adds its query parameters. */
        HttpUrl url() {
            return HttpUrl.get(url);
        }

        Request toRequest() {
            Request.Builder request = new Request.Builder().url(url()).headers(headers.build());
            if (tag != null) {
                request.tag(tag);
            }
            setMethod(request);
            return request.build();
        }

        abstract void setMethod(Request.Builder request);
    }

    public static final class GetBuilder extends Builder<GetBuilder> {
        private final Map<String, String> query = new LinkedHashMap<>();

        GetBuilder(String url) {
            super(url);
        }

        public GetBuilder addQueryParameter(Map<String, String> params) {
            query.putAll(params);
            return this;
        }

        @Override
        HttpUrl url() {
            HttpUrl.Builder url = super.url().newBuilder();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return url.build();
        }

        @Override
        void setMethod(Request.Builder request) {
            request.get();
        }
    }

    public static final class PostBuilder extends Builder<PostBuilder> {
        private JSONObject json;
        private final Map<String, String> form = new LinkedHashMap<>();

        PostBuilder(String url) {
            super(url);
        }

        public PostBuilder addJSONObjectBody(JSONObject json) {
            this.json = json;
            return this;
        }

        public PostBuilder addBodyParameter(String key, String value) {
            form.put(key, value);
            return this;
        }

        public PostBuilder addBodyParameter(Map<String, String> params) {
            if (params != null) {
                form.putAll(params);
            }
            return this;
        }

        @Override
        void setMethod(Request.Builder request) {
            RequestBody body;
            if (json != null) {
                body = RequestBody.create(json.toString(), JSON);
            } else {
                FormBody.Builder formBody = new FormBody.Builder();
                for (Map.Entry<String, String> field : form.entrySet()) {
                    formBody.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
                }
                body = formBody.build();
            }
            request.post(body);
        }
    }

    public static final class UploadBuilder extends Builder<UploadBuilder> {
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<String> fileKeys = new ArrayList<>();
        private final List<File> files = new ArrayList<>();

        UploadBuilder(String url) {
            super(url);
        }

        public UploadBuilder addMultipartParameter(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public UploadBuilder addMultipartFile(String key, File file) {
            fileKeys.add(key);
            files.add(file);
            return this;
        }

        @Override
        void setMethod(Request.Builder request) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> field : params.entrySet()) {
                body.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.get(type != null ? type : "application/octet-stream");
                body.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(file, mediaType));
            }
            request.post(body.build());
        }
    }
}
