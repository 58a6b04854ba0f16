package app.sentence.list;

import app.data.local.DataProvider;
import app.data.local.NextSentencesEntity;
import app.data.local.Sentence;

import java.util.ArrayList;

/**
 * Reads the stored next sentences. On completion it starts the local sentence load and may add a
 * next-sentence row.
 */
public final class StatsLoader extends i.a.q.b {

    public final k.m.c.k_2 model;

    public final StatsPresenter presenter;

    // Called when the stream completes
    @Override
    public void a() {
        StatsPresenter presenter = this.presenter;
        k.m.c.k_2 itemsRef = new k.m.c.k_2();
        // Starting from an empty list means LocalDataLoader treats a load that emits nothing as
        // nothing stored.
        itemsRef.b = new ArrayList<>();
        presenter.subscribeFlowable(DataProvider.INSTANCE.getSentencesData().getAll().a(), new LocalDataLoader(presenter, itemsRef));
        // Id 0 is what the placeholder from loadStats carries when nothing was emitted, and
        // StatsItemClickListener stores id -1; neither adds a row.
        if (!(((Sentence) this.model.b).sentenceId == 0 || ((Sentence) this.model.b).sentenceId == -1)) {
            this.presenter.items.add(new SentenceModel(2, null, (Sentence) this.model.b, null, 10));
        }
    }

    // Called for each emitted item
    @Override
    public void c(Object o) {
        NextSentencesEntity nextSentencesEntity = (NextSentencesEntity) o;
        k.m.c.k_2 modelRef = this.model;
        int sentencesId = nextSentencesEntity.sentencesId;
        int subSentenceId = nextSentencesEntity.subSentenceId;
        String name = nextSentencesEntity.name;
        String desc = nextSentencesEntity.desc;
        // Each emission replaces model.b, so only the last entity counts.
        modelRef.b = new Sentence(sentencesId, name, desc, null, null, subSentenceId, 0, false, 216);
    }

    // Called on error
    @Override
    public void a(Throwable th) {
    }

    public StatsLoader(StatsPresenter statsPresenter, k.m.c.k_2 modelRef) {
        super();
        this.presenter = statsPresenter;
        this.model = modelRef;
    }
}
