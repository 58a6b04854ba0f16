/*
 * Holder for one grid-form sentence cell that SentenceListAdapter creates and binds. Its
 * SentenceClickListener reads listener and nextSentence when the cell is tapped, and nextSentence
 * holds a placeholder with id -1 until a bind replaces it.
 */
package app.sentence.list;

import android.view.View;

import app.data.local.Sentence;
import app.decoration.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class GridSentenceViewHolder extends BaseViewHolder<Sentence> {

    public final SentenceListAdapter.SentenceListener listener;

    /**
     * Rewritten on every bind and read only at click time.
     */
    public Sentence nextSentence;

    public GridSentenceViewHolder(SentenceListAdapter.SentenceListener listener, View itemView) {
        super(itemView);

        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }

        if (itemView == null) {
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            throw null;
        }

        this.listener = listener;
        this.nextSentence = new Sentence(-1, null, null, null, null, 0, 0, true, 126);
    }
}
