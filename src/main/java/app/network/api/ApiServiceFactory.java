package app.network.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import k.m.c.g_2;
import k.n.e_2;

import l.c0;
import l.j_2;

import n.b0;
import n.f0;
import n.g0;
import n.h_2;
import n.k_2;
import n.x;

/**
 * Builds the SentenceApi instance from the builder held in NetworkModule. Each call to a() builds
 * a new instance.
 */
public final class ApiServiceFactory extends g_2 implements k.m.b.a<SentenceApi> {

    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public SentenceApi a() {
        if (NetworkModule.INSTANCE == null) {
            throw null;
        }

        final k.c retrofitBuilder = NetworkModule.retrofitBuilder;
        final e_2 property = NetworkModule.propertyDelegates[0];
        final g0.a builderValue = (g0.a) retrofitBuilder.getValue();
        // Stops with an error when field c is unset. RetrofitBuilderProvider sets it.
        if (builderValue.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        final j_2.a configuredCallFactory = builderValue.b;
        // If no call factory was configured, a new c0 is created here.
        final j_2.a callFactory = configuredCallFactory == null ? new c0(new c0.b()) : configuredCallFactory;
        final Executor callbackExecutor = builderValue.a.a();
        // Copies the list so the additions below leave the builder's own list unchanged.
        final ArrayList callAdapterFactories = new ArrayList<>(builderValue.e);
        final b0 builderPlatform = builderValue.a;
        if (builderPlatform == null) {
            throw null;
        }
        final k_2 defaultCallAdapterFactory = new k_2(callbackExecutor);
        // Defaults go after the builder's own factories. Two are added when builderPlatform.a is
        // set, otherwise one.
        callAdapterFactories.addAll(builderPlatform.a ? Arrays.asList(new n.e_2.a[]{h_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity is exact. For example, 2 configured factories with a set gives 2 + 1 + 1 =
        // 4.
        final ArrayList converterFactories = new ArrayList<>(builderValue.d.size() + 1 + (builderValue.a.a ? 1 : 0));
        // n.c always comes first, ahead of the builder's converters.
        converterFactories.add(new n.c());
        converterFactories.addAll(builderValue.d);
        converterFactories.addAll(builderValue.a.a ? Collections.singletonList(x.a) : Collections.emptyList());
        final g0 build = new g0(callFactory, builderValue.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
        // SentenceApi must be an interface.
        if (!SentenceApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else {
            final ArrayDeque deque = new ArrayDeque(1);
            deque.add(SentenceApi.class);
            // Walks SentenceApi and all its super-interfaces breadth-first. Any of them with type
            // parameters is rejected.
            while (!deque.isEmpty()) {
                final Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    final StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    // The message names SentenceApi as well when the offending type is one of its
                    // super-interfaces.
                    if (candidate != SentenceApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(SentenceApi.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }

                Collections.addAll(deque, candidate.getInterfaces());
            }

            // Methods are processed up front only when f is set. Static methods are always
            // skipped, and default methods are skipped when platform.a is set.
            if (build.f) {
                final b0 platform = b0.c;
                Method[] methods = SentenceApi.class.getDeclaredMethods();
                final int length = methods.length;

                for (int i = 0; i < length; i++) {
                    final Method method = methods[i];
                    if (!platform.a || !method.isDefault()) {
                        if (!Modifier.isStatic(method.getModifiers())) {
                            build.a(method);
                        }
                    }
                }
            }

            // Every call on the returned object is routed through an f0 built from this
            // configuration.
            return (SentenceApi) Proxy.newProxyInstance(SentenceApi.class.getClassLoader(), new Class[]{SentenceApi.class}, new f0(build, SentenceApi.class));
        }
    }
}
