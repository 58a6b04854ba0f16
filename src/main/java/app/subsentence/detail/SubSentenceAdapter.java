package app.subsentence.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devzone.fillprogresslayout.FillProgressLayout;
import com.tallevan.grammarpratice.R;

import app.IdRes;
import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;
import app.decoration.BaseEmptyStateAdapter;
import app.decoration.BaseViewHolder;
import app.util.DescFormatter;
import k.m.c.f_2;

/**
 * Rows for the sub-sentences of one sentence. sentenceId is that parent's id, passed on in click
 * events.
 */
public final class SubSentenceAdapter extends BaseEmptyStateAdapter<SubSentenceEntity> {

    public final SubSentenceListener listener;

    public final int sentenceId;

    @Override
    public RecyclerView.d0 a(ViewGroup parent, int viewType) {
        if (parent == null) {
            f_2.a("parent");
            throw null;
        }

        int layoutId = R.layout.sub_sentence_item;
        return new SubSentenceViewHolder(this.inflate(layoutId, parent));
    }

    @Override
    public void a(RecyclerView.d0 holder, int position) {
        if (holder == null) {
            f_2.a("holder");
            throw null;
        }

        SubSentenceViewHolder viewHolder = (SubSentenceViewHolder) holder;
        // A null entry at this position throws before any view is touched.
        SubSentenceEntity sentence = this.models.get(position);
        if (sentence == null) {
            f_2.a("m");
            throw null;
        }

        View itemView = viewHolder.a_4;
        // The click listener is replaced on every bind, so a recycled row acts on the entity it
        // currently shows.
        itemView.setOnClickListener(new SubSentenceClickListener(viewHolder, sentence));
        TextView nameView = (TextView) itemView.findViewById(IdRes.tv_name);
        f_2.a(nameView, "tv_name");
        nameView.setText(sentence.name);
        TextView descView = (TextView) itemView.findViewById(IdRes.tv_sort_desc);
        f_2.a(descView, "tv_sort_desc");
        descView.setText(DescFormatter.format(sentence.desc));
        // Progress uses the score stored under subSentenceId, not the parent sentenceId, so each
        // row shows its own score.
        int score = DataProvider.INSTANCE.getPreferenceData().getSentenceScore(sentence.subSentenceId);
        FillProgressLayout.a((FillProgressLayout) itemView.findViewById(IdRes.progress_layout), score, false, 2);
    }

    @Override
    public BaseEmptyStateAdapter.EmptyStateListener getEmptyStateListener() {
        return this.listener;
    }

    public SubSentenceAdapter(SubSentenceAdapter.SubSentenceListener listener, int sentenceId) {
        if (listener == null) {
            f_2.a("mListener");
            throw null;
        }
        this.listener = listener;
        this.sentenceId = sentenceId;
    }

    public interface SubSentenceListener extends BaseEmptyStateAdapter.EmptyStateListener {
        void onSentenceSelected(Sentence sentence);
    }

    public final class SubSentenceViewHolder extends BaseViewHolder<SubSentenceEntity> {
        /**
         * Lets the click listener reach the adapter's listener, models and sentenceId through the
         * holder.
         */
        final SubSentenceAdapter adapter = SubSentenceAdapter.this;

        public SubSentenceViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                f_2.a("itemView");
                throw null;
            }
        }
    }
}
