/*
 * Shows a mixed feed of SentenceModel rows, each carrying its own view type. Type 1 builds a stats
 * card, 2 a single-sentence card and 3 a card holding a nested sentence list. onBindViewHolder
 * picks the branch by holder class and reads only the model field that class needs. Every holder
 * also receives the MultiAdapterListener, which doubles as the empty-state listener.
 */
package app.sentence.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallevan.grammarpratice.R;

import java.util.List;

import app.data.local.Sentence;
import app.decoration.BaseListAdapter;
import app.decoration.BaseViewHolder;
import app.util.DescFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SentenceMultiAdapter extends BaseListAdapter<SentenceModel> {

    /**
     * Passed to each holder at creation and returned by getEmptyStateListener.
     */
    public final MultiAdapterListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        BaseViewHolder holder;
        // Type 1 maps to stats_item, 2 to next_sentence_item and 3 to sentences_item. The
        // exception message carries the rejected number, for example "unknown view type 0".
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    throw new UnsupportedOperationException("unknown view type " + viewType);
                }
                holder = new SentenceListViewHolder(this.inflate(R.layout.sentences_item, parent), listener);
            } else {
                holder = new ItemViewHolder(this.inflate(R.layout.next_sentence_item, parent), listener);
            }
        } else {
            holder = new StatsViewHolder(this.inflate(R.layout.stats_item, parent), listener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        // The branch follows the holder's class, so the model at this position must hold a
        // non-null field for that class, or the check below fails.
        if (holder instanceof StatsViewHolder) {
            StatsViewHolder statsHolder = (StatsViewHolder) holder;
            StatsModel stats = this.models.get(position).statsModel;
            if (stats == null) {
                Intrinsics.checkParameterIsNotNull(stats, "m");
                throw null;
            }

            View vItem = statsHolder.itemView;
            TextView averageTextView = (TextView) vItem.findViewById(R.id.tv_average);
            Intrinsics.checkExpressionValueIsNotNull(averageTextView, "tv_average");
            // String.valueOf turns averageScore into its text form; currentLevel is set as it is.
            averageTextView.setText(String.valueOf(stats.averageScore));
            TextView levelTextView = (TextView) vItem.findViewById(R.id.tv_level);
            Intrinsics.checkExpressionValueIsNotNull(levelTextView, "tv_level");
            levelTextView.setText(stats.currentLevel);
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Sentence sentence = this.models.get(position).sentence;
            if (sentence == null) {
                Intrinsics.checkParameterIsNotNull(sentence, "m");
                throw null;
            }

            View itemView = itemHolder.itemView;
            TextView sentenceTextView = (TextView) itemView.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(sentenceTextView, "tv_name");
            sentenceTextView.setText(sentence.name);
            sentenceTextView = (TextView) itemView.findViewById(R.id.tv_sort_desc);
            Intrinsics.checkExpressionValueIsNotNull(sentenceTextView, "tv_sort_desc");
            sentenceTextView.setText(DescFormatter.format(sentence.desc));
            // A new StatsItemClickListener is made on every bind and captures this row's sentence.
            itemView.setOnClickListener(new StatsItemClickListener(itemHolder, sentence));
        } else if (holder instanceof SentenceListViewHolder) {
            SentenceListViewHolder listHolder = (SentenceListViewHolder) holder;
            List<Sentence> sentences = this.models.get(position).sentences;
            if (sentences == null) {
                Intrinsics.checkParameterIsNotNull(sentences, "m");
                throw null;
            }

            // The nested adapter receives this model's list through setModels, so rebinding the
            // holder switches it to the new row's list.
            listHolder.adapter.setModels(sentences);
            // The iv_view_list_grid icon gets a fresh ViewModeListener that holds this row view
            // and its holder.
            View itemView = listHolder.itemView;
            ((ImageView) itemView.findViewById(R.id.iv_view_list_grid)).setOnClickListener(new ViewModeListener(itemView, listHolder));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the model, so a model whose viewType is not 1, 2 or 3 makes
        // onCreateViewHolder() throw.
        return this.models.get(position).viewType;
    }

    @Override
    public BaseListAdapter.EmptyStateListener getEmptyStateListener() {
        return this.listener;
    }

    /**
     * A null listener fails before the field is set.
     */
    public SentenceMultiAdapter(SentenceMultiAdapter.MultiAdapterListener listener) {

        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }

        this.listener = listener;
    }

    /**
     * Screen-side callbacks given to the holders; onSentenceClick and onPlaySentence each take the
     * Sentence concerned.
     */
    public interface MultiAdapterListener extends BaseListAdapter.EmptyStateListener {
        void onSentenceClick(Sentence sentence);

        void onPlaySentence(Sentence sentence);
    }
}
