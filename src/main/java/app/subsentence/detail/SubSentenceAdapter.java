/*
 * Lists the sub-sentences of one parent sentence, with one layout for every row. Each bind shows
 * the name, the formatted description and the stored high score for the row's subSentenceId, and
 * attaches a SubSentenceClickListener. That listener reaches back through the holder to this
 * adapter's listener, sentenceId and models to report the tap and find the following sub-sentence.
 */
package app.subsentence.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devzone.fillprogresslayout.FillProgressLayout;
import com.tallevan.grammarpratice.R;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;
import app.decoration.BaseEmptyStateAdapter;
import app.decoration.BaseViewHolder;
import app.util.DescFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SubSentenceAdapter extends BaseEmptyStateAdapter<SubSentenceEntity> {

    /**
     * Also returned by getEmptyStateListener.
     */
    public final SubSentenceListener listener;

    /**
     * Parent sentence id, fixed at construction. The click listener puts it into every Sentence it
     * builds, both for the tapped row and for the next one.
     */
    public final int sentenceId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }

        // There is only one layout, so viewType is ignored.
        int layoutId = R.layout.sub_sentence_item;
        return new SubSentenceViewHolder(this.inflate(layoutId, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        // The cast holds because onCreateViewHolder creates only SubSentenceViewHolder.
        SubSentenceViewHolder viewHolder = (SubSentenceViewHolder) holder;
        SubSentenceEntity sentence = this.models.get(position);
        if (sentence == null) {
            Intrinsics.checkParameterIsNotNull(sentence, "m");
            throw null;
        }

        View itemView = viewHolder.itemView;
        itemView.setOnClickListener(new SubSentenceClickListener(viewHolder, sentence));
        TextView nameView = (TextView) itemView.findViewById(R.id.tv_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "tv_name");
        nameView.setText(sentence.name);
        TextView descView = (TextView) itemView.findViewById(R.id.tv_sort_desc);
        Intrinsics.checkExpressionValueIsNotNull(descView, "tv_sort_desc");
        descView.setText(DescFormatter.format(sentence.desc));
        // The score key is the row's subSentenceId, not the parent sentenceId.
        int score = DataProvider.INSTANCE.getPreferenceData().getHighScore(sentence.subSentenceId);
        ((FillProgressLayout) itemView.findViewById(R.id.progress_layout)).setProgress(score);
    }

    @Override
    public BaseEmptyStateAdapter.EmptyStateListener getEmptyStateListener() {
        return this.listener;
    }

    /**
     * Only listener is checked for null; sentenceId may be any int.
     */
    public SubSentenceAdapter(SubSentenceAdapter.SubSentenceListener listener, int sentenceId) {
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "mListener");
            throw null;
        }
        this.listener = listener;
        this.sentenceId = sentenceId;
    }

    /**
     * onSentenceSelected gets a Sentence built from the tapped sub-sentence, not the entity
     * itself.
     */
    public interface SubSentenceListener extends BaseEmptyStateAdapter.EmptyStateListener {
        void onSentenceSelected(Sentence sentence);
    }

    public final class SubSentenceViewHolder extends BaseViewHolder<SubSentenceEntity> {
        /**
         * Points at the enclosing adapter so click handling can read its listener, sentenceId and
         * current models.
         */
        final SubSentenceAdapter adapter = SubSentenceAdapter.this;

        public SubSentenceViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                throw null;
            }
        }
    }
}
