/*
 * Loads the sub-sentences of sentence from the repository, shows them, then saves them locally. On
 * success, the network callback from loadSubSentences hands the list to the view and to
 * insertLocalSubSentences. That method stamps each entity with the parent id and writes the list
 * through the DAO on a Completable. SubSentenceObserver calls loadSubSentences when the local
 * store returned an empty list, and every view access is null-checked, so results that arrive with
 * no view attached change nothing on screen.
 */
package app.subsentence.detail;

import android.util.Log;

import app.data.local.DataProvider;
import app.data.local.InsertSubSentencesCallable;
import app.data.local.Sentence;
import app.data.local.SubSentenceDaoImpl;
import app.data.local.SubSentenceEntity;
import app.decoration.BasePresenter;
import app.model.SubSentenceModel;
import app.network.api.NetworkCallback;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the sub-sentence screen. sentence must be set before loadSubSentences or
 * insertLocalSubSentences runs, or both throw.
 */
public final class SubSentencePresenter extends BasePresenter<SubSentenceView> {

    public Sentence sentence;

    /**
     * A null view fails before the field is set.
     */
    public SubSentencePresenter(SubSentenceView view) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

        this.view = view;
    }

    /**
     * Requests sub-sentences for sentence.sentenceId, sent as its decimal string, so 42 becomes
     * "42".
     */
    public final void loadSubSentences() {
        NetworkCallback callback = new NetworkCallback() {
            @Override
            public void onFailure(String message) {
                if (message == null) {
                    Intrinsics.checkParameterIsNotNull(message, "message");
                    throw null;
                }

                // The message is logged before showError is called.
                Log.i("getDetailSentences", "onError " + message);
                SubSentenceView view = SubSentencePresenter.this.view;
                if (view != null) view.showError();
            }

            @Override
            public void onFinished() {
                SubSentenceView view = SubSentencePresenter.this.view;
                if (view != null) view.showLoading(false);
            }

            @Override
            public void onSuccess(Object o) {
                // The success payload is expected to be a SubSentenceModel; its
                // subSentenceEntityList goes to both the view and local storage.
                SubSentenceModel model = (SubSentenceModel) o;
                if (model == null) {
                    Intrinsics.checkParameterIsNotNull(model, "model");
                    throw null;
                }
                SubSentenceView view = SubSentencePresenter.this.view;
                // The view gets the list before insertLocalSubSentences overwrites each entity's
                // sentenceId. Both receive the same list, so the view's items also end up with the
                // parent id.
                if (view != null) view.showSentences(model.subSentenceEntityList);

                SubSentencePresenter.this.insertLocalSubSentences(model.subSentenceEntityList);
            }
        };
        // This check runs before the request is built, so a missing sentence never starts a
        // network call.
        if (this.sentence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sentence");
            throw null;
        }
        this.subscribeFlowable(this.repository.getSentenceDetail(String.valueOf(this.sentence.sentenceId)), callback);
    }

    private void insertLocalSubSentences(List<SubSentenceEntity> models) {
        if (models == null) {
            Intrinsics.checkParameterIsNotNull(models, "models");
            throw null;
        }

        // Stored sub-sentences are linked to the current sentence.
        Iterator<SubSentenceEntity> iterator = models.iterator();
        while (iterator.hasNext()) {
            SubSentenceEntity it = iterator.next();
            if (this.sentence == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sentence");
                throw null;
            }
            it.sentenceId = this.sentence.sentenceId;
        }

        // The DAO from DataProvider is cast to SubSentenceDaoImpl; a null one throws before any
        // insert is scheduled.
        SubSentenceDaoImpl dao = (SubSentenceDaoImpl) DataProvider.INSTANCE.getSubSentenceData().dao;
        if (dao == null) throw null;

        // The insert runs when the Completable is subscribed, and its errors reach
        // InsertSubSentenceObserver, which only logs them.
        this.subscribeCompletable(io.reactivex.Completable.fromCallable(new InsertSubSentencesCallable(dao, models)), new InsertSubSentenceObserver());
    }
}
