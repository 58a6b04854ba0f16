/*
 * Receives the outcome of the local sub-sentence insert that SubSentencePresenter subscribes; only
 * a failure has any effect.
 */
package app.subsentence.detail;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Errors are logged under "insertSubSentence"; onComplete() does nothing.
 */
public final class InsertSubSentenceObserver extends io.reactivex.observers.DisposableCompletableObserver {
    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }

        // String.valueOf writes "null" when the throwable has no message.
        Log.e("insertSubSentence", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
