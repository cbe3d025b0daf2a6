/*
 * Lazily builds one Retrofit instance and hands out service proxies from it. Every request passes
 * an OkHttp interceptor that reads the current account from HWJYApp. Every response body passes
 * EnvelopeConverterFactory, which unwraps the payload or throws ApiException, and ApiObserver then
 * routes that exception by its code.
 */
package com.norletor.haowujiayi.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norletor.haowujiayi.R;
import com.norletor.haowujiayi.app.HWJYApp;
import com.norletor.haowujiayi.core.util.CollectionUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service proxies. The base URL is the setting api_base_url, or the system property
 * hwjy.api.url where it is set. Each request carries the stored token in the "token" header, and
 * the answer's envelope {code, msg, data} is opened here: data goes on, any other code becomes an
 * ApiException.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient() {
        HWJYApp app = HWJYApp.getInstance();
        // Read once, when getInstance first runs, so changing the property later has no effect on
        // this instance.
        String baseUrl = System.getProperty("hwjy.api.url", app.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // Fetched on each request rather than captured, so a token stored after login, or
            // cleared later, applies to the next call.
            HWJYApp current = HWJYApp.getInstance();
            if (!CollectionUtils.isEmpty(current.getAccount()) && current.getAccount().getToken() != null) {
                request.header("token", current.getAccount().getToken());
            }
            return chain.proceed(request.build());
        }).build();
        Gson gson = new Gson();
        // Retrofit asks the converter factories in order, and the envelope factory returns a
        // converter for every type, so it handles every response body; the Gson factory after it
        // is only reached for request bodies.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized keeps two threads from building two clients on first use.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Example: {"code":200,"data":[...]} yields the list as the requested type;
            // {"code":500,"msg":null} throws ApiException(500, ""); {"code":200,"data":null}
            // throws NO_DATA, which ApiObserver turns into onSuccess(null).
            return body -> {
                // A body that is not a JSON object, or has no code, throws an exception other than
                // ApiException here, and ApiObserver reports it as onError(-1, message); a read
                // failure in body.string() is an IOException and reaches onNetError instead.
                JsonObject envelope = new JsonParser().parse(body.string()).getAsJsonObject();
                int code = envelope.get("code").getAsInt();
                if (code != 200) {
                    JsonElement msg = envelope.get("msg");
                    throw new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                }
                JsonElement data = envelope.get("data");
                // A missing data field and an explicit JSON null are treated alike.
                if (data == null || data.isJsonNull()) {
                    throw new ApiException(ApiException.NO_DATA, null);
                }
                return gson.fromJson(data, type);
            };
        }
    }
}
