/*
 * A dialog click listener that ends the given QuestionsActivity. Whichever button is pressed, it
 * calls finish() on that activity.
 */
package app.questions.presenter;

import android.content.DialogInterface;

import com.tallevan.grammarpractice.feature.questions.QuestionsActivity;

public final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  public final QuestionsActivity activity;
  
  public FinishOnClickListener(QuestionsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The which argument is ignored, so any button this listener is attached to closes the screen.
    this.activity.finish();
  }
}
