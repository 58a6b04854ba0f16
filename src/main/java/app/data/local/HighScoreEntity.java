/*
 * Immutable row of high_score_list with six fields, a non-null name, a bitmask constructor for
 * defaulted arguments, and value equality over every field.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity of the high_score_list table.
 *
 * Holds one score of a sentence and sub-sentence with its name and level.
 *
 */
public final class HighScoreEntity {


    public final int idxId;

    public final int sentenceId;

    public final int subSentenceId;

    public final String name;

    public final int score;

    public final int level;

    public HighScoreEntity(int idxId, int sentenceId, int subSentenceId, String name, int score, int level) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        this.idxId = idxId;
        this.sentenceId = sentenceId;
        this.subSentenceId = subSentenceId;
        this.name = name;
        this.score = score;
        this.level = level;
    }

    /**
     * All-default entity: zeros and an empty name, which passes the null check.
     */
    public HighScoreEntity() {
        this(0, 0, 0, "", 0, 0);
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public HighScoreEntity(int idxId, int sentenceId, int subSentenceId, String name, int score, int level, int defaults) {
        // Example: defaults 0x09 sets bits 1 and 8, so idxId becomes 0 and name becomes "", and
        // the other four arguments are kept.
        this((defaults & 1) != 0 ? 0 : idxId, (defaults & 2) != 0 ? 0 : sentenceId, (defaults & 4) != 0 ? 0 : subSentenceId,
                (defaults & 8) != 0 ? "" : name, (defaults & 0x10) != 0 ? 0 : score, (defaults & 0x20) != 0 ? 0 : level);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be a
        // HighScoreEntity that matches on all six fields, with name compared through areEqual.
        if (this != o) {
            if (o instanceof HighScoreEntity) {
                HighScoreEntity other = (HighScoreEntity) o;
                if (idxId == other.idxId && sentenceId == other.sentenceId && subSentenceId == other.subSentenceId
                        && Intrinsics.areEqual(name, other.name) && score == other.score && level == other.level) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and wraps on int overflow;
        // example: idxId 1, the other ints 0 and name "" gives 31^5 = 28629151.
        int result = ((idxId * 31 + sentenceId) * 31 + subSentenceId) * 31;
        String name = this.name;
        return ((result + (name != null ? name.hashCode() : 0)) * 31 + score) * 31 + level;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order.
        return new StringBuilder("HighScoreEntity(idxId=").append(idxId).append(", sentenceId=").append(sentenceId)
                .append(", subSentenceId=").append(subSentenceId).append(", name=").append(name).append(", score=").append(score)
                .append(", level=").append(level).append(")").toString();
    }

}
