package app.questions.presenter;

import android.util.Log;

import app.data.local.Sentence;
import app.network.api.SentenceApi;

import java.util.List;

import k.m.c.k_2;

/**
 * Collects the stored sub-sentences into holder.b and acts once the stream completes.
 */
public final class SubSentenceObserver
  extends i.a.q.b
{
  public final k_2 holder;
  public final QuestionsPresenter presenter;
  
  public SubSentenceObserver(QuestionsPresenter paramQuestionsPresenter, k_2 paramk_2)
  {
    this.presenter = paramQuestionsPresenter;
    this.holder = paramk_2;
  }
  
  // Completion callback: falls back to the remote sub-sentences when none are stored locally.
  @Override
  public void a()
  {
    // With nothing stored, the sub-sentences are fetched from the network; otherwise the stored
    // list is used directly.
    if (((List)this.holder.b).isEmpty())
    {
      QuestionsPresenter localQuestionsPresenter = this.presenter;
      SentenceApi localSentenceApi = localQuestionsPresenter.repository;
      Sentence localSentence = localQuestionsPresenter.sentence;
      localQuestionsPresenter.subscribeFlowable(localSentenceApi.getSentenceDetail(String.valueOf(localSentence.sentenceId)), new SubSentenceLoadObserver(localQuestionsPresenter));
      return;
    }
    QuestionsPresenter.syncSentence(this.presenter, (List)this.holder.b);
  }
  
  @Override
  public void a(Throwable paramThrowable)
  {
    Log.e("getLocalSubSentence", String.valueOf(paramThrowable.getMessage()));
  }
  
  // Receives the stored sub-sentences.
  @Override
  public void c(Object paramObject)
  {
    List paramList = (List)paramObject;
    // Replaces rather than appends, so only the last emitted list is kept.
    holder.b = paramList;
  }
}
