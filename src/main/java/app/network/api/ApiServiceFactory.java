package app.network.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

/**
 * Builds the SentenceApi instance from the builder held in NetworkModule. Each call to invoke() builds
 * a new instance.
 */
public final class ApiServiceFactory extends Lambda<SentenceApi> implements Function0<SentenceApi> {

    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public SentenceApi invoke() {
        if (NetworkModule.INSTANCE == null) {
            throw null;
        }

        final Lazy retrofitBuilder = NetworkModule.retrofitBuilder;
        final Retrofit.Builder builderValue = (Retrofit.Builder) retrofitBuilder.getValue();
        // build() stops with an error when the base URL is unset. RetrofitBuilderProvider sets it.
        final Retrofit retrofit = builderValue.build();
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

            // Every call on the returned object is routed through a service method built from this
            // configuration.
            return retrofit.create(SentenceApi.class);
        }
    }
}
