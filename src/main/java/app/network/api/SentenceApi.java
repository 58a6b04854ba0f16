/*
 * Declares the remote endpoints as Retrofit interface methods that return Rx Observables. Each
 * method's relative path is resolved against the configured base URL.
 */
package app.network.api;

import app.data.local.Sentence;
import app.model.QuestionModel;
import app.model.SubSentenceModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SentenceApi {
    @GET("sentences")
    public abstract Observable<List<Sentence>> getSentences();

    @GET("sentences/detail/{id_sentences}")
    public abstract Observable<SubSentenceModel> getSentenceDetail(@Path("id_sentences") String sentenceId);

    @GET("exercise/subtences/{id_sentences}/{id_sub_sentences}")
    public abstract Observable<List<QuestionModel>> getExerciseSubtences(@Path("id_sentences") String sentenceId, @Path("id_sub_sentences") String subSentenceId);

    @GET("exercise/tences/{id_sentences}")
    public abstract Observable<List<QuestionModel>> getExerciseTenses(@Path("id_sentences") String sentenceId);

}
