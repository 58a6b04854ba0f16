package app.questions.presenter;

import android.util.Log;

import app.model.SubSentenceModel;
import app.network.api.NetworkCallback;

/**
 * Network source of sub-sentences, used when none are stored. It takes the same advance step;
 * failures are only logged.
 */
public final class SubSentenceLoadObserver
  extends NetworkCallback<SubSentenceModel>
{
  public final QuestionsPresenter presenter;
  
  public SubSentenceLoadObserver(QuestionsPresenter paramQuestionsPresenter)
  {
    this.presenter = paramQuestionsPresenter;
  }
  
  @Override
  public final void onFailure(String paramString)
  {
    Log.i("getSubSentences", "onError " + paramString);
  }
  
  @Override
  public final void onFinished() {}
  
  @Override
  public final void onSuccess(SubSentenceModel paramSubSentenceModel)
  {
    QuestionsPresenter.moveToNextSubSentence(this.presenter, paramSubSentenceModel.subSentenceEntityList);
  }
}
