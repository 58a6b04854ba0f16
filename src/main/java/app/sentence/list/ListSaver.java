/*
 * Handles the result of the sentence download. On success the returned list is inserted into the
 * local sentence table through the DAO, and SaveObserver then reloads the stats. On failure the
 * loading indicator is stopped and an error is shown.
 */
package app.sentence.list;

import app.data.local.DataProvider;
import app.data.local.SentenceDaoImpl;
import app.data.local.SentenceInsertCallable;
import app.network.api.NetworkCallback;

import java.util.List;

public final class ListSaver extends NetworkCallback {
    public final StatsPresenter presenter;

    @Override
    public void onSuccess(Object model) {
        List list = (List) model;
        SentenceDaoImpl dao = (SentenceDaoImpl) DataProvider.INSTANCE.getSentencesData().dao;
        // Store the downloaded sentences, then reload the stats
        presenter.subscribeCompletable(io.reactivex.Completable.fromCallable(new SentenceInsertCallable(dao, list)), new SaveObserver(presenter));
    }

    @Override
    public void onFailure(String message) {
        // The view is read again before each call because it can be null when no screen is
        // attached.
        StatsView view = presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
        view = presenter.view;
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onFinished() {
        // Only the loading indicator is cleared here; the rows and the error state are left as
        // they are.
        StatsView view = presenter.view;
        if (view != null) {
            view.setLoading(false);
        }
    }

    public ListSaver(StatsPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
