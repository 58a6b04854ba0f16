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
  
  public SubSentenceObserver(QuestionsPresenter presenter, Ref.ObjectRef holder)
  {
    this.presenter = presenter;
    this.holder = holder;
  }
  
  // Completion callback: falls back to the remote sub-sentences when none are stored locally.
  @Override
  public void onComplete()
  {
    // With nothing stored, the sub-sentences are fetched from the network; otherwise the stored
    // list is used directly.
    if (((List)this.holder.element).isEmpty())
    {
      QuestionsPresenter presenter = this.presenter;
      SentenceApi api = presenter.repository;
      Sentence sentence = presenter.sentence;
      presenter.subscribeFlowable(api.getSentenceDetail(String.valueOf(sentence.sentenceId)), new SubSentenceLoadObserver(presenter));
      return;
    }
    QuestionsPresenter.moveToNextSubSentence(this.presenter, (List)this.holder.element);
  }
  
  @Override
  public void onError(Throwable e)
  {
    Log.e("getLocalSubSentence", String.valueOf(e.getMessage()));
  }
  
  // Receives the stored sub-sentences.
  @Override
  public void onNext(Object value)
  {
    List subSentences = (List)value;
    // Replaces rather than appends, so only the last emitted list is kept.
    holder.element = subSentences;
  }
}
