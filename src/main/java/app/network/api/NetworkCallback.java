package app.network.api;

import android.util.Log;

import k.m.c.f_2;

import n.l_2;

public abstract class NetworkCallback<M> extends i.a.q.b<M> {

    public final String tag;

    public NetworkCallback() {
        // Uses the class literal, not getClass(), so every subclass logs under "NetworkCallback".
        String simpleName = NetworkCallback.class.getSimpleName();
        f_2.a(simpleName, "NetworkCallback::class.java.simpleName");
        tag = simpleName;
    }

    @Override
    public void c(M o) {
        onSuccess(o);
    }

    @Override
    public void a(Throwable e) {
        if (e == null) {
            f_2.a("e");
            throw null;
        }

        final String message;
        // For l_2 errors only the code in field b is logged. The text in field c goes to
        // onFailure.
        if (e instanceof l_2) {
            final l_2 httpException = (l_2) e;
            final int errorCode = httpException.b;
            message = httpException.c;
            f_2.a(message, "httpException.message()");
            Log.i(tag, "onError: " + errorCode);
        } else {
            Log.i(tag, "onError: " + e.getMessage());
            message = e.getMessage();

            // An exception without a message ends in an exception here and never reaches
            // onFailure.
            if (null == message) {
                f_2.a();
                throw null;
            }
        }

        onFailure(message);
    }

    @Override
    public void a() {
        onFinished();
    }

    public abstract void onSuccess(M data);

    public abstract void onFailure(String error);

    public abstract void onFinished();
}
