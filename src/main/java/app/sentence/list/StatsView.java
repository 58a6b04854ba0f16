/*
 * Screen contract that the stats presenter and its observers call; each call site null-checks the
 * view first.
 */
package app.sentence.list;

import app.model.ModelHolder;

import java.util.List;

public interface StatsView {
    void setLoading(boolean loading);

    void setAdapter(ModelHolder adapter);

    void showProgress(int progress);

    void showItems(List<SentenceModel> items);

    void showError();
}
