/*
 * Holds one sentence row and keeps the adapter's listener, so a click handler on the row can reach
 * it through the holder.
 */
package app.sentence.list;

import android.view.View;

import app.data.local.Sentence;
import app.decoration.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder<Sentence> {

    public final SentenceMultiAdapter.MultiAdapterListener listener;

    public ItemViewHolder(View view, SentenceMultiAdapter.MultiAdapterListener listener) {
        super(view);
        this.listener = listener;
    }
}
