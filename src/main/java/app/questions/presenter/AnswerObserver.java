package app.questions.presenter;

import app.model.QuestionModel;
import app.network.api.NetworkCallback;

import java.util.Collections;
import java.util.List;

/**
 * Question load for a sub-sentence; handles results the same way as CheckAnswerObserver.
 */
public final class AnswerObserver
  extends NetworkCallback<List<QuestionModel>>
{
  public final QuestionsPresenter presenter;
  
  public AnswerObserver(QuestionsPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public final void onFailure(String error)
  {
    if (this.presenter.view != null) {
      this.presenter.view.setLoading(false);
    }
    if (this.presenter.view != null) {
      this.presenter.view.showRetry();
    }
  }
  
  @Override
  public final void onFinished()
  {
    if (this.presenter.view != null) {
      this.presenter.view.setLoading(false);
    }
    // An empty question list shows the retry view, as a failure does.
    if (this.presenter.view != null && this.presenter.questions.isEmpty()) {
      this.presenter.view.showRetry();
    }
  }
  
  @Override
  public final void onSuccess(List<QuestionModel> questions)
  {
    this.presenter.questions = questions;
    // Shuffles the received list in place and starts again from its first question.
    this.presenter.index = 0;
    Collections.shuffle(this.presenter.questions);
    if (!questions.isEmpty()) {
      this.presenter.showQuestion();
    }
  }
}
