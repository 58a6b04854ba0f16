package app.subsentence.detail;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the list passed to onNext in result.element so that onComplete() can read it back. A null list throws before
 * result.element is changed.
 */
public final class SubSentenceObserver extends io.reactivex.observers.DisposableObserver {

    public final Ref.ObjectRef result;

    public final SubSentencePresenter presenter;

    @Override
    public void onNext(Object o) {
        List list = (List) o;
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "t");
            throw null;
        }
        this.result.element = list;
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            throw null;
        }
        Log.e("getLocalSubSentence", String.valueOf(e.getMessage()));
    }

    // Loads the sentences remotely when nothing was stored locally.
    @Override
    public void onComplete() {
        if (((List) this.result.element).isEmpty()) this.presenter.loadSubSentences();
        else {
            SubSentenceView view = this.presenter.view;
            // The view may be detached, so presenter.view is checked before each call. The loading
            // indicator is cleared only after the stored sentences are shown.
            if (view != null) view.showSentences((List) this.result.element);

            view = this.presenter.view;
            if (view != null) view.showLoading(false);
        }
    }

    public SubSentenceObserver(SubSentencePresenter presenter, Ref.ObjectRef result) {
        this.presenter = presenter;
        this.result = result;
    }
}
