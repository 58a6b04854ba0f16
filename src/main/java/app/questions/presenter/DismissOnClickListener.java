/*
 * A stateless dialog click listener whose onClick does nothing, so the single shared INSTANCE can
 * serve any dialog.
 */
package app.questions.presenter;

import android.content.DialogInterface;

public final class DismissOnClickListener
  implements DialogInterface.OnClickListener
{
  public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
