/*
 * Handles a tap on a sub-sentence row in two steps. First it reports a Sentence, built from the
 * tapped entity and the adapter's parent id, to the listener. Then it finds the row after this one
 * in the adapter's models and stores it as a Sentence through DataProvider.setSettings.
 */
package app.subsentence.detail;

import android.util.Log;
import android.view.View;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;

public final class SubSentenceClickListener implements View.OnClickListener {

    public final SubSentenceAdapter.SubSentenceViewHolder holder;

    public final SubSentenceEntity sentence;

    @Override
    public final void onClick(View v) {

        SubSentenceAdapter.SubSentenceListener listener = this.holder.adapter.listener;
        int sentenceId = this.holder.adapter.sentenceId;
        SubSentenceEntity current = this.sentence;
        int subSentenceId = current.subSentenceId;
        String name = current.name;
        String desc = current.desc;
        // The tapped row is sent with false in the slot where the following sentence passes
        // isLast.
        listener.onSentenceSelected(new Sentence(sentenceId, name, desc, null, null, subSentenceId, 0, false, 216));
        SubSentenceAdapter.SubSentenceViewHolder viewHolder = this.holder;
        SubSentenceAdapter adapter = viewHolder.adapter;
        // The position is read at click time, not at bind time. Example: with 4 models, a tap at
        // position 2 picks model 3, and a tap at position 3 gets the placeholder.
        int nextPosition = viewHolder.getAdapterPosition() + 1;
        boolean isLast;
        SubSentenceEntity next;
        // Past the end of the list a placeholder marks the last sub-sentence.
        if (nextPosition > adapter.models.size() - 1) {
            isLast = true;
            next = new SubSentenceEntity(-1, 0, null, null, 14);
        } else {
            isLast = false;
            next = adapter.models.get(nextPosition);
        }

        sentenceId = adapter.sentenceId;

        int nextSubSentenceId = next.subSentenceId;
        name = next.name;
        desc = next.desc;

        Sentence nextSentence = new Sentence(sentenceId, name, desc, null, null, nextSubSentenceId, 0, isLast, 88);
        StringBuilder nextSentenceBuilder = new StringBuilder();
        nextSentenceBuilder.append("name ");
        nextSentenceBuilder.append(nextSentence.name);
        Log.i("nextSentence", nextSentenceBuilder.toString());

        // This runs after the listener call, so onSentenceSelected sees the tap before the
        // following sentence is saved.
        DataProvider.INSTANCE.setSettings(nextSentence);
    }

    public SubSentenceClickListener(SubSentenceAdapter.SubSentenceViewHolder holder, SubSentenceEntity sentence) {
        this.holder = holder;
        this.sentence = sentence;
    }
}
