/*
 * Immutable value for the stats row, holding a level name, an average score and a progress number.
 * Equality compares all three fields, checking the level in a null-safe way, and hashCode combines
 * the same fields with factor 31 so the two stay consistent. The mask constructor lets callers
 * request defaults. StatsPresenter relies on the empty level it produces to mean that no scores
 * arrived.
 */
package app.sentence.list;

import java.util.Objects;

public final class StatsModel {
    public final String currentLevel;
    public final int averageScore;
    public final int currentProgress;

    public StatsModel(String currentLevel, int averageScore, int currentProgress) {
        super();
        this.currentLevel = currentLevel;
        this.averageScore = averageScore;
        this.currentProgress = currentProgress;
    }

    // Bits of mask select which arguments take their default value
    public StatsModel(String currentLevel, int averageScore, int currentProgress, int mask) {
        // With mask 7, as used by loadStats and the no-argument constructor, all three bits are
        // set: a null level becomes "" and both numbers become 0.
        if ((mask & 1) != 0) {
            currentLevel = "";
        }
        if ((mask & 2) != 0) {
            averageScore = 0;
        }
        if ((mask & 4) != 0) {
            currentProgress = 0;
        }
        this.currentLevel = currentLevel;
        this.averageScore = averageScore;
        this.currentProgress = currentProgress;
    }

    public StatsModel() {
        this(null, 0, 0, 7);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else {
            if (another instanceof StatsModel) {
                StatsModel other = (StatsModel) another;
                // Objects.equals treats two null levels as equal, matching the 0 that hashCode
                // uses for a null level.
                if (Objects.equals(this.currentLevel, other.currentLevel)
                        && this.averageScore == other.averageScore
                        && this.currentProgress == other.currentProgress) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        String currentLevel = this.currentLevel;
        // Example: level null, score 2 and progress 5 give (0*31+2)*31+5 = 67.
        return ((currentLevel != null ? currentLevel.hashCode() : 0) * 31 + this.averageScore) * 31 + this.currentProgress;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StatsModel(currentLevel=");
        builder.append(this.currentLevel);
        builder.append(", averageScore=");
        builder.append(this.averageScore);
        builder.append(", currentProgress=");
        builder.append(this.currentProgress);
        builder.append(")");
        return builder.toString();
    }
}
