package app.network.api;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider extends Lambda<Retrofit.Builder> implements kotlin.jvm.functions.Function0<Retrofit.Builder> {

    public static final RetrofitBuilderProvider INSTANCE = new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(0);
    }

    @Override
    public Retrofit.Builder invoke() {
        // Returns a new builder on every call. NetworkModule keeps the result.
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The trailing slash lets the relative paths in SentenceApi, which have no leading slash,
        // append to this base. The system property api.base.url replaces it (e.g. for a local server).
        retrofitBuilder.baseUrl(System.getProperty("api.base.url", "https://service.example/sample_api/api/"));

        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        retrofitBuilder.client(httpClient.build());

        return retrofitBuilder;
    }
}
