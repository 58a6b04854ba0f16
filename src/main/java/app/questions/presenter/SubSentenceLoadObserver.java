/*
 * Handles the remote sentence detail that is fetched when no sub-sentences are stored locally. On
 * success it hands the detail's sub-sentence list to moveToNextSubSentence; on failure it only
 * logs the error.
 */
package app.questions.presenter;

import android.util.Log;

import app.model.SubSentenceModel;
import app.network.api.NetworkCallback;

public final class SubSentenceLoadObserver
  extends NetworkCallback<SubSentenceModel>
{
  public final QuestionsPresenter presenter;
  
  public SubSentenceLoadObserver(QuestionsPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(String error)
  {
    Log.i("getSubSentences", "onError " + error);
  }
  
  /**
   * Nothing happens on finish, because this fetch never changes the view's loading state.
   */
  @Override
  public final void onFinished() {}
  
  @Override
  public final void onSuccess(SubSentenceModel model)
  {
    QuestionsPresenter.moveToNextSubSentence(this.presenter, model.subSentenceEntityList);
  }
}
