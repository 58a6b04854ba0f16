/*
 * Holds the data for one row of SentenceMultiAdapter. viewType picks the row kind, and the adapter
 * reads just one of the other three fields for it. The five-argument constructor swaps in defaults
 * by bit mask, and equals, hashCode and toString use all four fields.
 */
package app.sentence.list;

import java.util.ArrayList;
import java.util.List;

import app.data.local.Sentence;
import kotlin.jvm.internal.Intrinsics;

public final class SentenceModel {

    public final int viewType;

    public final StatsModel statsModel;

    public final Sentence sentence;

    public final List<Sentence> sentences;

    // Each set bit of defaults replaces the matching argument by its default value.
    public SentenceModel(int viewType, StatsModel statsModel, Sentence sentence, List sentences, int defaults) {
        // Bit 1 sets viewType to 0, bit 2 makes a new StatsModel, bit 4 a new Sentence and bit 8 a
        // new empty list. Example: defaults 12 keeps viewType and statsModel but replaces sentence
        // and sentences.
        int type = (defaults & 1) != 0 ? 0 : viewType;

        StatsModel stats;
        if ((defaults & 2) != 0) {
            stats = new StatsModel(null, 0, 0, 7);
        } else {
            stats = statsModel;
        }

        Sentence item;
        if ((defaults & 4) != 0) {
            item = new Sentence(0, null, null, null, null, 0, 0, false, 255);
        } else {
            item = sentence;
        }

        List list;
        if ((defaults & 8) != 0) {
            list = new ArrayList<>();
        } else {
            list = sentences;
        }

        // Defaults are applied first, so a null argument passes only when its bit is set;
        // otherwise it fails here.
        if (stats == null) {
            Intrinsics.checkParameterIsNotNull(stats, "statsModel");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkParameterIsNotNull(item, "sentence");
            throw null;
        }
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "sentences");
            throw null;
        }
        this.viewType = type;
        this.statsModel = stats;
        this.sentence = item;
        this.sentences = list;
    }

    public SentenceModel() {
        // 15 sets all four bits, so every field gets its default and the null arguments are
        // ignored.
        this(0, null, null, null, 15);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise all four fields must match, and the list
        // is compared by its own equals.
        if (this != other) {
            if (other instanceof SentenceModel) {
                SentenceModel model = (SentenceModel) other;
                if (this.viewType == model.viewType && Intrinsics.areEqual(this.statsModel, model.statsModel) && Intrinsics.areEqual(this.sentence, model.sentence) && Intrinsics.areEqual(this.sentences, model.sentences)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: viewType 1 with three zero hashes gives ((1*31)*31)*31 = 29791.
        int result = this.viewType * 31;
        StatsModel stats = this.statsModel;
        result = (result + (stats != null ? stats.hashCode() : 0)) * 31;
        Sentence item = this.sentence;
        result = (result + (item != null ? item.hashCode() : 0)) * 31;
        List<Sentence> list = this.sentences;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output is labelled MainModel, not SentenceModel.
        return "MainModel(viewType=" + this.viewType + ", statsModel=" + this.statsModel + ", sentence=" + this.sentence + ", sentences=" + this.sentences + ")";
    }
}
