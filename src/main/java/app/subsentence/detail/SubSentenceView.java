/*
 * Screen contract: SubSentencePresenter and SubSentenceObserver call showSentences,
 * showLoading(false) and showError on it.
 */
package app.subsentence.detail;

import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;

import java.util.List;

public interface SubSentenceView {

    void showSentences(List<SubSentenceEntity> list);

    void openQuestions(Sentence sentence);

    void showSentence(Sentence sentence);

    void hideVideoAction();

    void showError();

    void showLoading(boolean flag);
}
