package app.data.local;

/**
 * Data access of the high_score_list table, implemented by {@link HighScoreDaoImpl}.
 */
public interface HighScoreDao {
}
