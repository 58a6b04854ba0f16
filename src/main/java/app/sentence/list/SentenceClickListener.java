/*
 * Click handler for grid-form cells. It does the same as NextSentenceClickListener but takes a
 * GridSentenceViewHolder: it passes the cell's sentence to the listener, then stores and logs the
 * holder's following sentence.
 */
package app.sentence.list;

import android.util.Log;
import android.view.View;

import app.data.local.DataProvider;

public final class SentenceClickListener implements View.OnClickListener {

    public final GridSentenceViewHolder holder;

    public final app.data.local.Sentence sentence;

    @Override
    public final void onClick(View v) {
        this.holder.listener.onSentenceSelected(this.sentence);
        // Reads holder.nextSentence at click time, so a rebound holder supplies its latest value.
        DataProvider.INSTANCE.setSettings(this.holder.nextSentence);

        StringBuilder message = new StringBuilder();
        message.append("name ");
        message.append(this.holder.nextSentence.name);
        Log.i("nextSentence", message.toString());
    }

    public SentenceClickListener(GridSentenceViewHolder holder, app.data.local.Sentence sentence) {
        this.holder = holder;
        this.sentence = sentence;
    }
}
