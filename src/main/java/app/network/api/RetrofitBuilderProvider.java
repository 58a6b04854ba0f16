package app.network.api;

import g.e.d.j_2;

import k.m.c.g_2;

import l.c0;

import n.g0;

public final class RetrofitBuilderProvider extends g_2 implements k.m.b.a<g0.a> {

    public static final RetrofitBuilderProvider INSTANCE = new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(0);
    }

    @Override
    public g0.a a() {
        // Returns a new builder on every call. NetworkModule keeps the result.
        final g0.a retrofitBuilder = new g0.a();
        // The trailing slash lets the relative paths in SentenceApi, which have no leading slash,
        // append to this base.
        retrofitBuilder.a("https://service.example/sample_api/api/");

        j_2 gsonBuilder = new j_2();
        retrofitBuilder.a(new n.l0.a.a(gsonBuilder));
        retrofitBuilder.a(new g.g.a.a.a.g_2(null));
        c0.b httpClient = new c0.b();
        retrofitBuilder.a(new c0(httpClient));

        return retrofitBuilder;
    }
}
