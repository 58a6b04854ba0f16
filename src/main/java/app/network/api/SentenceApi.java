package app.network.api;

import app.data.local.Sentence;
import app.model.QuestionModel;
import app.model.SubSentenceModel;

import i.a.g_2;

import java.util.List;

import n.m0.d;
import n.m0.o;

public interface SentenceApi {
    @d("sentences")
    public abstract g_2<List<Sentence>> getSentences();

    @d("sentences/detail/{id_sentences}")
    public abstract g_2<SubSentenceModel> getSentenceDetail(@o("id_sentences") String sentenceId);

    /**
     * The segments "subtences" and "tences" are sent exactly as written. Changing the spelling
     * changes the request path.
     */
    @d("exercise/subtences/{id_sentences}/{id_sub_sentences}")
    public abstract g_2<List<QuestionModel>> getExerciseSubtences(@o("id_sentences") String sentenceId, @o("id_sub_sentences") String subSentenceId);

    @d("exercise/tences/{id_sentences}")
    public abstract g_2<List<QuestionModel>> getExerciseTenses(@o("id_sentences") String sentenceId);

}
