/*
 * Click handler for a sentence row. It passes the row's sentence to the adapter listener held by
 * the ViewHolder, then stores a new Sentence with id -1 through DataProvider.setSettings.
 */
package app.sentence.list;

import android.view.View;

import app.data.local.DataProvider;
import app.data.local.Sentence;

public final class StatsItemClickListener implements View.OnClickListener {

    public final ItemViewHolder holder;

    public final Sentence sentence;

    @Override
    public final void onClick(View view) {
        this.holder.listener.onSentenceClick(this.sentence);
        DataProvider.INSTANCE.setSettings(new Sentence(-1, null, null, null, null, 0, 0, false, 254));
    }

    public StatsItemClickListener(ItemViewHolder itemViewHolder, Sentence sentence) {
        this.holder = itemViewHolder;
        this.sentence = sentence;
    }
}
