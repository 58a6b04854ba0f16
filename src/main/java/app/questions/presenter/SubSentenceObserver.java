package app.questions.presenter;

import android.util.Log;

import app.data.local.Sentence;
import app.network.api.SentenceApi;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Collects the stored sub-sentences into holder.element and acts once the stream completes.
 */
public final class SubSentenceObserver
  extends io.reactivex.observers.DisposableObserver
{
  public final Ref.ObjectRef holder;
  public final QuestionsPresenter presenter;
  
  public SubSentenceObserver(QuestionsPresenter paramQuestionsPresenter, Ref.ObjectRef paramObjectRef)
  {
    this.presenter = paramQuestionsPresenter;
    this.holder = paramObjectRef;
  }
  
  // Completion callback: falls back to the remote sub-sentences when none are stored locally.
  @Override
  public void onComplete()
  {
    // With nothing stored, the sub-sentences are fetched from the network; otherwise the stored
    // list is used directly.
    if (((List)this.holder.element).isEmpty())
    {
      QuestionsPresenter localQuestionsPresenter = this.presenter;
      SentenceApi localSentenceApi = localQuestionsPresenter.repository;
      Sentence localSentence = localQuestionsPresenter.sentence;
      localQuestionsPresenter.subscribeFlowable(localSentenceApi.getSentenceDetail(String.valueOf(localSentence.sentenceId)), new SubSentenceLoadObserver(localQuestionsPresenter));
      return;
    }
    QuestionsPresenter.moveToNextSubSentence(this.presenter, (List)this.holder.element);
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    Log.e("getLocalSubSentence", String.valueOf(paramThrowable.getMessage()));
  }
  
  // Receives the stored sub-sentences.
  @Override
  public void onNext(Object paramObject)
  {
    List paramList = (List)paramObject;
    // Replaces rather than appends, so only the last emitted list is kept.
    holder.element = paramList;
  }
}
