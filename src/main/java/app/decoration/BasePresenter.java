/*
 * Base presenter that holds a view reference, a CompositeDisposable and the SentenceApi taken from
 * the lazy store in NetworkModule. Its two helpers run a Completable or an Observable on the IO
 * scheduler and deliver results on the Android main thread. They also add the observer to
 * disposables, so the owning activity's onDestroy can dispose all of them with one clear call.
 */
package app.decoration;

import app.network.api.NetworkModule;
import app.network.api.SentenceApi;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;

public class BasePresenter<V> {
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();
    public final SentenceApi repository;

    public BasePresenter() {
        // NetworkModule.INSTANCE must be set before any presenter is built; otherwise this throws
        // a NullPointerException.
        if (NetworkModule.INSTANCE == null) {
            throw null;
        }
        // The lazy value is created on first access and cast to SentenceApi; a value of another
        // type would fail here with a ClassCastException.
        Lazy<?> sentenceRepository = NetworkModule.networkStores;
        repository = (SentenceApi) sentenceRepository.getValue();
    }

    public void subscribeCompletable(Completable completable, DisposableCompletableObserver consumer) {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        // The observer itself is the Disposable that gets added, so clearing the composite cancels
        // this subscription.
        disposables.add(consumer);
    }

    public <T> void subscribeFlowable(Observable<T> observable, DisposableObserver<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        disposables.add(subscriber);
    }
}
