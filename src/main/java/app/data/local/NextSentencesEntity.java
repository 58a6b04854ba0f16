/*
 * Immutable row of last_sentence_list with non-null name and desc, a bitmask constructor for
 * defaulted arguments, and value equality over all five fields.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity of the last_sentence_list table: the last sentence and sub-sentence that were reached.
 *
 */
public final class NextSentencesEntity {

    /**
     * An id of 0 makes the insert adapter's nullif(?, 0) store NULL, so the database assigns the
     * _id.
     */
    public final int id;

    // sentences-id
    public final int sentencesId;

    // sentences-name
    public final String name;

    // subSentence-id
    public final int subSentenceId;

    // sub-sentence-name
    public final String desc;

    /**
     * A null name or desc throws before any field is set.
     */
    public NextSentencesEntity(int id, int sentencesId, String name, int subSentenceId, String desc) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (desc == null) {
            Intrinsics.checkParameterIsNotNull(desc, "desc");
            throw null;
        }
        this.id = id;
        this.sentencesId = sentencesId;
        this.name = name;
        this.subSentenceId = subSentenceId;
        this.desc = desc;
    }

    public NextSentencesEntity() {
        this(0, 0, "", 0, "");
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public NextSentencesEntity(int id, int sentencesId, String name, int subSentenceId, String desc, int defaults) {
        // Example: defaults 0x14 sets bits 4 and 0x10, so name and desc become "", and id,
        // sentencesId and subSentenceId are kept.
        this((defaults & 1) != 0 ? 0 : id, (defaults & 2) != 0 ? 0 : sentencesId, (defaults & 4) != 0 ? "" : name,
                (defaults & 8) != 0 ? 0 : subSentenceId, (defaults & 0x10) != 0 ? "" : desc);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise all five fields must match, with the
        // strings compared through areEqual.
        if (this != o) {
            if (o instanceof NextSentencesEntity) {
                NextSentencesEntity other = (NextSentencesEntity) o;
                if (id == other.id && sentencesId == other.sentencesId && Intrinsics.areEqual(name, other.name)
                        && subSentenceId == other.subSentenceId && Intrinsics.areEqual(desc, other.desc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplier-31 fold in field order with int wraparound; example: id 1, the other ints 0
        // and both strings "" gives 31^4 = 923521.
        int result = (id * 31 + sentencesId) * 31;
        String name = this.name;
        int withName = ((result + (name != null ? name.hashCode() : 0)) * 31 + subSentenceId) * 31;
        String desc = this.desc;
        return withName + (desc != null ? desc.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label prints "Id" with a capital I, while the field is named id.
        return new StringBuilder("NextSentencesEntity(Id=").append(id).append(", sentencesId=").append(sentencesId)
                .append(", name=").append(name).append(", subSentenceId=").append(subSentenceId).append(", desc=").append(desc).append(")").toString();
    }
}
