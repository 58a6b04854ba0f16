/*
 * Receives the locally stored sentences for the stats screen. onNext keeps only the latest list in
 * the shared ref. On completion, an empty list starts a download through the repository with
 * ListSaver; otherwise the list is appended to the presenter's items as a row and shown. Errors
 * are logged and only the loading indicator is cleared.
 */
package app.sentence.list;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LocalDataLoader extends io.reactivex.observers.DisposableObserver {

    public final kotlin.jvm.internal.Ref.ObjectRef items;

    public final StatsPresenter presenter;

    // Called when the stream completes
    @Override
    public void onComplete() {
        // The ref starts as an empty list in StatsLoader, so a stream that emits nothing also
        // counts as empty and leads to the download.
        if (((List) this.items.element).isEmpty()) {
            StatsPresenter presenter = this.presenter;
            // Nothing stored locally yet: download the sentences
            presenter.items = new ArrayList<>();
            // Replacing items above drops any rows added so far; after the insert, SaveObserver
            // calls loadStats, which builds them again.
            presenter.subscribeFlowable(presenter.repository.getSentences(), new ListSaver(presenter));
            return;
        }
        this.presenter.items.add(new SentenceModel(3, null, null, (List) this.items.element, 6));
        StatsView view = this.presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
        view = this.presenter.view;
        if (view != null) {
            view.showItems(this.presenter.items);
        }
    }

    // Called for each emitted item
    @Override
    public void onNext(Object o) {
        List list = (List) o;
        this.items.element = list;
    }

    // Called on error
    @Override
    public void onError(Throwable th) {
        Log.e("getLocalData", String.valueOf(th.getMessage()));
        StatsView view = this.presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
    }

    public LocalDataLoader(StatsPresenter statsPresenter, kotlin.jvm.internal.Ref.ObjectRef itemsRef) {
        super();
        this.presenter = statsPresenter;
        this.items = itemsRef;
    }
}
