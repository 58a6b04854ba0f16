/*
 * Row holder for the stats entry; it accepts the adapter listener but does not keep it.
 */
package app.sentence.list;

import android.view.View;

import app.decoration.BaseViewHolder;

public final class StatsViewHolder extends BaseViewHolder<StatsModel> {
    public StatsViewHolder(View view, SentenceMultiAdapter.MultiAdapterListener listener) {
        super(view);
    }
}
