/*
 * Lazily builds and caches one Retrofit instance with a fixed base URL, a Gson converter for
 * bodies, and an OkHttp client whose interceptor passes each request on as received.
 */
package org.belrotro.common.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    private static final String BASE_URL = "https://api.belrotro.org/";
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    public static Retrofit getRetrofitInstance() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(RetrofitClientInstance::intercept).build();
        }
        // Later calls reuse the cached client and Retrofit, so all callers share one OkHttp
        // connection pool.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }

        return retrofit;
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        return chain.proceed(request);
    }

}
