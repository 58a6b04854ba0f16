/*
 * Receives the next-sentence entry for the stats screen and chains the local sentence load. onNext
 * turns each NextSentencesEntity into a Sentence in the shared ref. onComplete starts
 * LocalDataLoader, then appends a row for the kept sentence unless its id is 0 or -1. Errors are
 * ignored, so LocalDataLoader is not started and the loading state is left unchanged.
 */
package app.sentence.list;

import app.data.local.DataProvider;
import app.data.local.NextSentencesEntity;
import app.data.local.Sentence;

import java.util.ArrayList;

public final class StatsLoader extends io.reactivex.observers.DisposableObserver {

    public final kotlin.jvm.internal.Ref.ObjectRef model;

    public final StatsPresenter presenter;

    // Called when the stream completes
    @Override
    public void onComplete() {
        StatsPresenter presenter = this.presenter;
        // A fresh ref for each completion, so LocalDataLoader starts from an empty list and treats
        // a stream with no emission as empty.
        kotlin.jvm.internal.Ref.ObjectRef itemsRef = new kotlin.jvm.internal.Ref.ObjectRef();
        itemsRef.element = new ArrayList<>();
        presenter.subscribeFlowable(DataProvider.INSTANCE.getSentencesData().getSentences().toObservable(), new LocalDataLoader(presenter, itemsRef));
        // loadStats seeds the ref with 0 as the first argument, so when no entity is emitted the
        // id stays 0 and no row is added; -1 is the id StatsItemClickListener stores.
        if (!(((Sentence) this.model.element).sentenceId == 0 || ((Sentence) this.model.element).sentenceId == -1)) {
            this.presenter.items.add(new SentenceModel(2, null, (Sentence) this.model.element, null, 10));
        }
    }

    // Called for each emitted item
    @Override
    public void onNext(Object o) {
        NextSentencesEntity nextSentencesEntity = (NextSentencesEntity) o;
        kotlin.jvm.internal.Ref.ObjectRef modelRef = this.model;
        int sentencesId = nextSentencesEntity.sentencesId;
        int subSentenceId = nextSentencesEntity.subSentenceId;
        String name = nextSentencesEntity.name;
        String desc = nextSentencesEntity.desc;
        // Each emission replaces model.element, so only the last entity counts.
        modelRef.element = new Sentence(sentencesId, name, desc, null, null, subSentenceId, 0, false, 216);
    }

    // Called on error
    @Override
    public void onError(Throwable th) {
    }

    public StatsLoader(StatsPresenter statsPresenter, kotlin.jvm.internal.Ref.ObjectRef modelRef) {
        super();
        this.presenter = statsPresenter;
        this.model = modelRef;
    }
}
