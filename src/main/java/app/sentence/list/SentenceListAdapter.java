/*
 * Binds a list of Sentence rows in one of two forms. The span count of the shared
 * GridLayoutManager sets the view type, and the view type picks a ListSentenceViewHolder or a
 * GridSentenceViewHolder. onBindViewHolder fills in name and icon, plus a high-score progress fill
 * in grid form, and gives each holder the sentence that follows its row. The click listeners store
 * that following sentence through DataProvider when the row is tapped. The listener receives
 * selections and also serves as the empty-state listener.
 */
package app.sentence.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devzone.fillprogresslayout.FillProgressLayout;
import com.tallevan.grammarpratice.R;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.decoration.BaseEmptyStateAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sentence rows shown in list or grid form. The form depends on how layoutManager.getSpanCount() compares with
 * GRID.viewType.
 */
public final class SentenceListAdapter extends BaseEmptyStateAdapter<Sentence> {

    /**
     * Handed to every holder and returned by getEmptyStateListener, so one object receives both
     * selections and empty-state calls.
     */
    public final SentenceListener listener;

    /**
     * Only getSpanCount() is read, at each getItemViewType call, so the form follows the span
     * count at the moment RecyclerView asks.
     */
    public final GridLayoutManager layoutManager;

    /**
     * viewType holds the span count that is compared against, not the value getItemViewType
     * returns; that value is the ordinal, 0 for GRID and 1 for LIST.
     */
    public enum LayoutType {
        GRID(2),
        LIST(1);

        public final int viewType;

        LayoutType(int viewType) {
            this.viewType = viewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        SentenceListAdapter.LayoutType listType = SentenceListAdapter.LayoutType.LIST;
        int listViewType = listType.viewType;
        RecyclerView.ViewHolder holder;

        // This test works because LIST's viewType and ordinal are both 1. Span count 2 yields type
        // 0, which fails the test and gives a grid cell; span count 1 or 3 yields type 1 and a
        // list row.
        if (viewType == listViewType) {
            holder = new ListSentenceViewHolder(this.listener, this.inflate(R.layout.list_sentence_item, parent));
        } else {
            holder = new GridSentenceViewHolder(this.listener, this.inflate(R.layout.grid_sentence_item, parent));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        if (holder instanceof ListSentenceViewHolder) {
            ListSentenceViewHolder listHolder = (ListSentenceViewHolder) holder;
            // A null model at this position fails here, before any view is touched.
            Sentence sentence = this.models.get(position);
            if (sentence == null) {
                Intrinsics.checkParameterIsNotNull(sentence, "m");
                throw null;
            }

            View itemView = listHolder.itemView;
            itemView.setOnClickListener(new NextSentenceClickListener(listHolder, sentence));
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "tv_name");
            nameView.setText(sentence.name);
            ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_sentence_icon);
            // The icon lookup receives the holder's adapter position, not the position argument.
            int adapterPosition = listHolder.getAdapterPosition();
            Intrinsics.checkExpressionValueIsNotNull(iconView, "iv_sentence_icon");
            iconView.setImageResource(sentence.findIconResId(adapterPosition, iconView));
            // Only rows before the last one assign a following sentence. The last row gets the
            // holder's placeholder (id -1) back, so a recycled holder keeps no stale one.
            if (position < this.models.size() - 1) {
                Sentence next = this.models.get(position + 1);
                if (next == null) {
                    Intrinsics.checkParameterIsNotNull(next, "<set-?>");
                    throw null;
                }
                listHolder.nextSentence = next;
            } else {
                listHolder.nextSentence = new Sentence(-1, null, null, null, null, 0, 0, true, 126);
            }
        } else {
            GridSentenceViewHolder gridHolder = (GridSentenceViewHolder) holder;
            Sentence sentence = this.models.get(position);
            if (sentence == null) {
                Intrinsics.checkParameterIsNotNull(sentence, "m");
                throw null;
            }

            View viewItem = gridHolder.itemView;
            viewItem.setOnClickListener(new SentenceClickListener(gridHolder, sentence));
            TextView itemName = (TextView) viewItem.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(itemName, "tv_name");
            itemName.setText(sentence.name);

            ImageView iconView = (ImageView) viewItem.findViewById(R.id.iv_sentence_icon);
            int adapterPosition = gridHolder.getAdapterPosition();
            Intrinsics.checkExpressionValueIsNotNull(iconView, "iv_sentence_icon");
            iconView.setImageResource(sentence.findIconResId(adapterPosition, iconView));

            // Progress comes from the stored high score for this sentence's sentenceId; grid cells
            // show it and list rows do not.
            int score = DataProvider.INSTANCE.getPreferenceData().getHighScore(sentence.sentenceId);
            ((FillProgressLayout) viewItem.findViewById(R.id.progress_layout)).setProgress(score);
            // Same following-sentence rule as the list branch: with 3 models, position 1 gets
            // model 2 and position 2 gets a fresh placeholder.
            if (position < this.models.size() - 1) {
                Sentence next = this.models.get(position + 1);
                if (next == null) {
                    Intrinsics.checkParameterIsNotNull(next, "<set-?>");
                    throw null;
                }
                gridHolder.nextSentence = next;
            } else {
                gridHolder.nextSentence = new Sentence(-1, null, null, null, null, 0, 0, true, 126);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: span count 2 returns 0, GRID's ordinal; any other span count returns 1, LIST's
        // ordinal.
        return this.layoutManager.getSpanCount() == SentenceListAdapter.LayoutType.GRID.viewType ? SentenceListAdapter.LayoutType.GRID.ordinal() : SentenceListAdapter.LayoutType.LIST.ordinal();
    }

    @Override
    public BaseEmptyStateAdapter.EmptyStateListener getEmptyStateListener() {
        return this.listener;
    }

    /**
     * Both arguments are required; a null one fails before any field is set.
     */
    public SentenceListAdapter(SentenceListAdapter.SentenceListener listener, GridLayoutManager layoutManager) {
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "mListener");
            throw null;
        }

        if (layoutManager == null) {
            Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
            throw null;
        }

        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    /**
     * Implemented by the screen that owns the adapter. onSentenceSelected receives the tapped
     * row's own sentence before the following sentence is stored.
     */
    public interface SentenceListener extends BaseEmptyStateAdapter.EmptyStateListener {
        void onSentenceSelected(Sentence sentence);

        void onViewTypeChanged(int viewType);
    }
}
