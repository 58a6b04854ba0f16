package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.data.local.SubSentenceEntity;

/**
 * Reply of the sentence API's detail request: the sub-sentences of one sentence.
 */
public final class SubSentenceModel {

    @SerializedName("sub_sentences")
    public List<SubSentenceEntity> subSentenceEntityList;
}
