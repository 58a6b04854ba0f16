/*
 * A RecyclerView adapter for the answer recap. It binds each QuestionModel from the base adapter's
 * models list to a recap_item card. Each card shows an animation chosen by whether the answer was
 * correct, the card's one-based position, the user's answer and the correct answer, and the
 * question text and explanation with their HTML reduced to plain text. The empty-state listener
 * given to the constructor is handed back to BaseListAdapter through getEmptyStateListener.
 */
package app.results.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevan.grammarpractice.feature.App;
import com.tallevan.grammarpratice.R;

import app.decoration.BaseListAdapter;
import app.decoration.BaseViewHolder;
import app.model.QuestionModel;

public final class RecapAdapter
  extends BaseListAdapter<QuestionModel>
{
  public final BaseListAdapter.EmptyStateListener listener;
  
  public RecapAdapter(BaseListAdapter.EmptyStateListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public BaseListAdapter.EmptyStateListener getEmptyStateListener()
  {
    return listener;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    RecapViewHolder recapHolder = (RecapViewHolder)holder;
    QuestionModel question = models.get(position);
    View itemView = recapHolder.itemView;
    // The animation resource is found by name among the app package's raw resources, so the raw
    // files must be named correct and incorrect.
    String animationName = question.isCorrect() ? "correct" : "incorrect";
    LottieAnimationView iconView = (LottieAnimationView)itemView.findViewById(R.id.iv_icon_correct);
    Resources resources = itemView.getResources();
    Context context = App.getContext();
    iconView.setAnimation(resources.getIdentifier(animationName, "raw", context.getPackageName()));
    // Setting progress to 1.0 moves the animation to its last frame, so the icon appears in its
    // final state and does not play.
    iconView.setProgress(1.0F);
    TextView progressView = (TextView)itemView.findViewById(R.id.tv_question_progress);
    // One is added to the holder's getAdapterPosition() value, with models.size() as the total, e.g. 0 and 5 read
    // as 1 and 5.
    progressView.setText(itemView.getResources().getString(R.string.str_question_progress, new Object[] { Integer.valueOf(1 + recapHolder.getAdapterPosition()), Integer.valueOf(models.size()) }));
    // Both answer cards use the same inner ids, tv_option and icon, so each inner view is looked
    // up within its own card.
    View userAnswerView = itemView.findViewById(R.id.option_user_incorrect).findViewById(R.id.tv_option);
    ((TextView)userAnswerView).setText(question.selectedAnswer);
    View correctAnswerView = itemView.findViewById(R.id.option_correct).findViewById(R.id.tv_option);
    ((TextView)correctAnswerView).setText(question.correctAnswer);
    ((ImageView)itemView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_correct_answer);
    // Both branches set visibility and the icon explicitly, because a recycled view keeps whatever
    // state an earlier binding left on it. A correct answer hides the user's card, since it would
    // repeat the correct one.
    if (question.isCorrect())
    {
      View userAnswerCard = itemView.findViewById(R.id.option_user_incorrect);
      userAnswerCard.setVisibility(View.GONE);
      ((ImageView)itemView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_user_correct);
    }
    else
    {
      View userAnswerCard = itemView.findViewById(R.id.option_user_incorrect);
      userAnswerCard.setVisibility(View.VISIBLE);
      ((ImageView)itemView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_correct_answer);
    }
    TextView explanationView = (TextView)itemView.findViewById(R.id.tv_explanation);
    String explanation = question.explanation;
    // On API 24 and up, the flag form of fromHtml is used; older versions use the one-argument
    // form. toString() drops all styling, so only plain text is shown.
    explanationView.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(explanation, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(explanation)).toString());
    TextView questionView = (TextView)itemView.findViewById(R.id.tv_question);
    String questionText = question.text;
    questionView.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(questionText, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(questionText)).toString());
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The base class's inflate helper builds the card view for this parent.
    View view = inflate(R.layout.recap_item, parent);
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    double width = parent.getWidth();
    // Each item is sized to the parent's width divided by 1.2. For example, a 600-pixel parent
    // gives 600 / 1.2 = 500-pixel items, so part of the next card stays visible.
    layoutParams.width = ((int)(width / 1.2D));
    view.setLayoutParams(layoutParams);
    return new RecapViewHolder(view);
  }
  
  /**
   * The holder only keeps the item view; all binding happens in onBindViewHolder.
   */
  public final class RecapViewHolder
    extends BaseViewHolder<QuestionModel>
  {
    public RecapViewHolder(View view)
    {
      super(view);
    }
  }
}
