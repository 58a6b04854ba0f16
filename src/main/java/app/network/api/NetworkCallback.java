/*
 * Adapts an Rx observer to three callbacks for subclasses: each emitted value goes to onSuccess,
 * an error is turned into a message string for onFailure, and normal completion calls onFinished.
 * Rx ends a stream with either onError or onComplete, so onFinished is not called after a failure.
 */
package app.network.api;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public abstract class NetworkCallback<M> extends io.reactivex.observers.DisposableObserver<M> {

    public final String tag;

    public NetworkCallback() {
        // Uses NetworkCallback rather than the runtime class, so every subclass logs under the
        // same tag.
        String simpleName = NetworkCallback.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "NetworkCallback::class.java.simpleName");
        tag = simpleName;
    }

    @Override
    public void onNext(M o) {
        // Each value is forwarded unchanged, so a stream of several values calls onSuccess several
        // times.
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        String message;
        // For HttpException errors only code() is logged. The text of message() goes to
        // onFailure.
        if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            // For example, a 404 response logs as "onError: 404".
            final int errorCode = httpException.code();
            message = httpException.message();
            Intrinsics.checkExpressionValueIsNotNull(message, "httpException.message()");
            Log.i(tag, "onError: " + errorCode);
        } else {
            Log.i(tag, "onError: " + e.getMessage());
            message = e.getMessage();

            // An exception without a message reaches onFailure with its class name.
            if (null == message) {
                message = e.toString();
            }
        }

        onFailure(message);
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    public abstract void onSuccess(M data);

    public abstract void onFailure(String error);

    public abstract void onFinished();
}
