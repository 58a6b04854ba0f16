package app.sentence.list;

import android.util.Log;

/**
 * Reruns loadStats once the downloaded sentences are stored, so the screen is rebuilt from the
 * database.
 */
public final class SaveObserver extends i.a.q.a {

    public final StatsPresenter presenter;

    // Called when the insert completes
    @Override
    public void a() {
        this.presenter.loadStats();
    }

    // Called on error
    @Override
    public void a(Throwable th) {
        Log.e("saveIntoDB", String.valueOf(th.getMessage()));
    }

    public SaveObserver(StatsPresenter statsPresenter) {
        super();
        this.presenter = statsPresenter;
    }
}
