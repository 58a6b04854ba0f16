package app.network.api;

import kotlin.LazyKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NetworkModule {

    public static final kotlin.Lazy retrofitBuilder;

    public static final kotlin.Lazy networkStores;

    public static final KProperty[] propertyDelegates;

    public static final NetworkModule INSTANCE;

    static {
        // Index 0 is the Retrofit builder, index 1 the API service.
        KProperty[] delegates = new KProperty[2];
        PropertyReference1Impl retrofitBuilderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NetworkModule.class), "retrofitBuilder", "getRetrofitBuilder()Lretrofit2/Retrofit$Builder;");
        Reflection.property1(retrofitBuilderProperty);
        delegates[0] = retrofitBuilderProperty;
        PropertyReference1Impl networkStoresProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NetworkModule.class), "NETWORK_STORES",
                "getNETWORK_STORES()Lcom/tallevan/grammarpractice/data/source/remote/NetworkStores;");
        Reflection.property1(networkStoresProperty);
        delegates[1] = networkStoresProperty;
        propertyDelegates = delegates;
        // Both values are built by the providers' invoke() methods. INSTANCE is assigned last, and
        // ApiServiceFactory.invoke() throws if it reads INSTANCE as null.
        retrofitBuilder = LazyKt.lazy(RetrofitBuilderProvider.INSTANCE);
        networkStores = LazyKt.lazy(ApiServiceFactory.INSTANCE);
        INSTANCE = new NetworkModule();
    }
}
