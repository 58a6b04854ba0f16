/*
 * Observes the insert of downloaded sentences. On completion it runs loadStats again, which reads
 * the stored data back. On error it only logs, leaving the screen as it was.
 */
package app.sentence.list;

import android.util.Log;

public final class SaveObserver extends io.reactivex.observers.DisposableCompletableObserver {

    public final StatsPresenter presenter;

    // Called when the insert completes
    @Override
    public void onComplete() {
        this.presenter.loadStats();
    }

    // Called on error
    @Override
    public void onError(Throwable th) {
        Log.e("saveIntoDB", String.valueOf(th.getMessage()));
    }

    public SaveObserver(StatsPresenter statsPresenter) {
        super();
        this.presenter = statsPresenter;
    }
}
