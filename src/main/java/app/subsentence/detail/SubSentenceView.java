package app.subsentence.detail;

import app.data.local.Sentence;
import app.data.local.SubSentenceEntity;

import java.util.List;

/**
 * Screen callbacks. The presenter and observer check the view for null before every call.
 */
public interface SubSentenceView {

    void showSentences(List<SubSentenceEntity> list);

    void showSentence(Sentence sentence);

    void showNextSentence(Sentence sentence);

    void showEmpty();

    void showError();

    void showLoading(boolean flag);
}
