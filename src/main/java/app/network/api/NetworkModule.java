package app.network.api;

import g.e.b.c.u.y;

import k.m.c.i_2;
import k.m.c.l_2;
import k.n.e_2;

public final class NetworkModule {

    public static final k.c retrofitBuilder;

    public static final k.c networkStores;

    public static final e_2[] propertyDelegates;

    public static final NetworkModule INSTANCE;

    static {
        // Index order matters because ApiServiceFactory reads propertyDelegates[0].
        e_2[] delegates = new e_2[2];
        i_2 retrofitBuilderProperty = new i_2(l_2.a(NetworkModule.class), "retrofitBuilder", "getRetrofitBuilder()Lretrofit2/Retrofit$Builder;");
        l_2.a(retrofitBuilderProperty);
        delegates[0] = retrofitBuilderProperty;
        i_2 networkStoresProperty = new i_2(l_2.a(NetworkModule.class), "NETWORK_STORES",
                "getNETWORK_STORES()Lcom/tallevan/grammarpractice/data/source/remote/NetworkStores;");
        l_2.a(networkStoresProperty);
        delegates[1] = networkStoresProperty;
        propertyDelegates = delegates;
        // Both values are built by the providers' a() methods. INSTANCE is assigned last, and
        // ApiServiceFactory.a() throws if it reads INSTANCE as null.
        retrofitBuilder = y.a(RetrofitBuilderProvider.INSTANCE);
        networkStores = y.a(ApiServiceFactory.INSTANCE);
        INSTANCE = new NetworkModule();
    }
}
