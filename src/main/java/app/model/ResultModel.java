package app.model;

/**
 * Outcome of one practice round: the score in percent and the counts of correct and incorrect answers.
 */
public final class ResultModel {

    public final int score;

    public final int correctCount;

    public final int incorrectCount;

    public ResultModel(int score, int correctCount, int incorrectCount) {
        this.score = score;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
    }
}
