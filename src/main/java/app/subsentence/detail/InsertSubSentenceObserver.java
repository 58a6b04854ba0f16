package app.subsentence.detail;

import android.util.Log;

import k.m.c.f_2;

/**
 * Errors are logged under "insertSubSentence"; the no-argument a() does nothing.
 */
public final class InsertSubSentenceObserver extends i.a.q.a {
    @Override
    public void a(Throwable e) {
        if (e == null) {
            f_2.a("e");
            throw null;
        }

        Log.e("insertSubSentence", String.valueOf(e.getMessage()));
    }

    @Override
    public void a() {
    }
}
