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

/**
 * Recap cards, one per answered question, showing the user's answer, the right one and the
 * explanation.
 */
public final class RecapAdapter
  extends BaseListAdapter<QuestionModel>
{
  public final BaseListAdapter.EmptyStateListener listener;
  
  public RecapAdapter(BaseListAdapter.EmptyStateListener paramEmptyStateListener)
  {
    this.listener = paramEmptyStateListener;
  }
  
  @Override
  public BaseListAdapter.EmptyStateListener getEmptyStateListener()
  {
    return listener;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    RecapViewHolder localRecapViewHolder = (RecapViewHolder)paramViewHolder;
    QuestionModel localQuestionModel = models.get(paramInt);
    View localView = localRecapViewHolder.itemView;
    // The animation is found by resource name in raw, so files named correct and incorrect must
    // exist; getIdentifier returns 0 for a missing name.
    String str = localQuestionModel.isCorrect() ? "correct" : "incorrect";
    LottieAnimationView localLottieAnimationView = (LottieAnimationView)localView.findViewById(R.id.iv_icon_correct);
    Resources localResources = localView.getResources();
    Context localContext = App.getContext();
    localLottieAnimationView.setAnimation(localResources.getIdentifier(str, "raw", localContext.getPackageName()));
    LottieAnimationView localLottieAnimationView1 = (LottieAnimationView)localView.findViewById(R.id.iv_icon_correct);
    // Progress 1.0 jumps to the last frame instead of playing the animation.
    localLottieAnimationView1.setProgress(1.0F);
    TextView localTextView1 = (TextView)localView.findViewById(R.id.tv_question_progress);
    // One is added to the holder's getAdapterPosition() value, with models.size() as the total, e.g. 0 and 5 read
    // as 1 and 5.
    localTextView1.setText(localView.getResources().getString(R.string.str_question_progress, new Object[] { Integer.valueOf(1 + localRecapViewHolder.getAdapterPosition()), Integer.valueOf(models.size()) }));
    View localObject1 = localView.findViewById(R.id.option_user_incorrect).findViewById(R.id.tv_option);
    ((TextView)localObject1).setText(localQuestionModel.selectedAnswer);
    View localObject2 = localView.findViewById(R.id.option_correct).findViewById(R.id.tv_option);
    ((TextView)localObject2).setText(localQuestionModel.correctAnswer);
    ((ImageView)localView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_correct_answer);
    // Both branches set visibility and icon because recycled views keep the state of the row they
    // showed before.
    if (localQuestionModel.isCorrect())
    {
      View localView1 = localView.findViewById(R.id.option_user_incorrect);
      localView1.setVisibility(View.GONE);
      ((ImageView)localView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_user_correct);
    }
    else
    {
      View localView1 = localView.findViewById(R.id.option_user_incorrect);
      localView1.setVisibility(View.VISIBLE);
      ((ImageView)localView.findViewById(R.id.option_correct).findViewById(R.id.icon)).setImageResource(R.drawable.ic_correct_answer);
    }
    TextView localTextView2 = (TextView)localView.findViewById(R.id.tv_explanation);
    String str1 = localQuestionModel.explanation;
    // The flags form of fromHtml exists only from API 24. toString drops the styling, so plain
    // text is shown.
    localTextView2.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(str1, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(str1)).toString());
    TextView localTextView3 = (TextView)localView.findViewById(R.id.tv_question);
    String str2 = localQuestionModel.text;
    localTextView3.setText((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(str2, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(str2)).toString());
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = inflate(R.layout.recap_item, paramViewGroup);
    ViewGroup.LayoutParams localLayoutParams = localView.getLayoutParams();
    double width = paramViewGroup.getWidth();
    // Each card is the parent width over 1.2, e.g. 1080 px gives 900 px; a parent not yet laid out
    // gives 0.
    localLayoutParams.width = ((int)(width / 1.2D));
    localView.setLayoutParams(localLayoutParams);
    return new RecapViewHolder(localView);
  }
  
  public final class RecapViewHolder
    extends BaseViewHolder<QuestionModel>
  {
    public RecapViewHolder(View paramView)
    {
      super(paramView);
    }
  }
}
