package app.subsentence.detail;

import android.util.Log;

import java.util.List;

import k.m.c.f_2;
import k.m.c.k_2;

/**
 * Keeps the list passed to c in result.b so that a() can read it back. A null list throws before
 * result.b is changed.
 */
public final class SubSentenceObserver extends i.a.q.b {

    public final k_2 result;

    public final SubSentencePresenter presenter;

    @Override
    public void c(Object o) {
        List list = (List) o;
        if (list == null) {
            f_2.a("t");
            throw null;
        }
        this.result.b = list;
    }

    @Override
    public void a(Throwable e) {
        if (e == null) {
            f_2.a("e");
            throw null;
        }
        Log.e("getLocalSubSentence", String.valueOf(e.getMessage()));
    }

    // Loads the sentences remotely when nothing was stored locally.
    @Override
    public void a() {
        if (((List) this.result.b).isEmpty()) this.presenter.loadSentences();
        else {
            SubSentenceView view = this.presenter.view;
            // The view may be detached, so presenter.view is checked before each call. The loading
            // indicator is cleared only after the stored sentences are shown.
            if (view != null) view.showSentences((List) this.result.b);

            view = this.presenter.view;
            if (view != null) view.showLoading(false);
        }
    }

    public SubSentenceObserver(SubSentencePresenter presenter, k_2 result) {
        this.presenter = presenter;
        this.result = result;
    }
}
