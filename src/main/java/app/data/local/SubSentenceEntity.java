package app.data.local;

import app.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity of the sub_sentence_list table: one sub-sentence of a sentence.
 *
 */
public final class SubSentenceEntity extends BaseModel {

    @SerializedName("id_sub_sentences")
    public final int subSentenceId;

    // Set to the parent sentence's id before the row is stored.
    @SerializedName("id_sentences")
    public int sentenceId;

    @SerializedName("nama")
    public final String name;

    @SerializedName("deskripsi")
    public final String desc;

    /**
     * Neither name nor desc can be null; the constructor throws before any field is set.
     */
    public SubSentenceEntity(int subSentenceId, int sentenceId, String name, String desc) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (desc == null) {
            Intrinsics.checkParameterIsNotNull(desc, "desc");
            throw null;
        }
        this.subSentenceId = subSentenceId;
        this.sentenceId = sentenceId;
        this.name = name;
        this.desc = desc;
    }

    public SubSentenceEntity() {
        // Gson builds each entity of a response through this constructor before it fills the fields.
        this(0, 0, "", "");
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public SubSentenceEntity(int subSentenceId, int sentenceId, String name, String desc, int defaults) {
        // Bits follow argument order; defaults = 14 (2 | 4 | 8) keeps only subSentenceId.
        this((defaults & 1) != 0 ? 0 : subSentenceId, (defaults & 2) != 0 ? 0 : sentenceId,
                (defaults & 4) != 0 ? "" : name, (defaults & 8) != 0 ? "" : desc);
    }
}
