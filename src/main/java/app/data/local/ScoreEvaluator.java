package app.data.local;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class evaluates a high-score list: the average score and whether
 * a list holds enough scores above a required average.
 */
public final class ScoreEvaluator {

    public final List<HighScoreEntity> hiScoreList;

    public final int lowBound = 18;

    public final int midBound = 11;

    public final int highBound = 39;

    /**
     * Levels a score list can reach.
     */
    public enum Level {
        Expert,
        Starter,
        Mover,
        Flyer
    }

    /**
     * True when the list holds more than 80% of {@code bound} entries and its average is above {@code requirePass}.
     */
    public final boolean hasEnoughScores(int bound, List<HighScoreEntity> highScoreList, int requirePass) {
        // Integer division truncates: bound 12 gives 960 / 100 = 9, so at least 10 entries are
        // needed; both tests are strict.
        int eightyPercent = bound * 80 / 100;
        int averageScore = averageScore(highScoreList);
        return highScoreList.size() > eightyPercent
                && averageScore > requirePass;
    }

    /**
     * Average score of the list; a null list means {@link #hiScoreList}.
     */
    public final int averageScore(List<HighScoreEntity> list) {
        if (list == null) list = this.hiScoreList;
        // An empty list averages 0 instead of dividing by zero.
        if (list.isEmpty()) return 0;

        int result = 0;
        for (HighScoreEntity data : list) {
             result += data.score;
        }

        // Truncates toward zero: scores 7 and 8 average to 7.
        return result / list.size();
    }

    public ScoreEvaluator(List<HighScoreEntity> hiScoreList) {
        if (hiScoreList == null) {
            Intrinsics.checkParameterIsNotNull(hiScoreList, "hiScoreList");
            throw null;
        }
        this.hiScoreList = hiScoreList;
    }
}
