package app.model;

import app.data.local.HighScoreEntity;

/**
 * In-memory copy of one high_score_list row, with the same fields as HighScoreEntity.
 */
public final class HighScoreModel {

    public final int idxId;

    public final int sentenceId;

    public final int subSentenceId;

    public final String name;

    public final int score;

    public final int level;

    public HighScoreModel(int idxId, int sentenceId, int subSentenceId, String name, int score, int level) {
        this.idxId = idxId;
        this.sentenceId = sentenceId;
        this.subSentenceId = subSentenceId;
        this.name = name;
        this.score = score;
        this.level = level;
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public HighScoreModel(int idxId, int sentenceId, int subSentenceId, String name, int score, int level, int defaults) {
        // Bits follow argument order, 1 for idxId up to 0x20 for level; defaults = 63 gives an empty model.
        this((defaults & 1) != 0 ? 0 : idxId, (defaults & 2) != 0 ? 0 : sentenceId, (defaults & 4) != 0 ? 0 : subSentenceId,
                (defaults & 8) != 0 ? "" : name, (defaults & 0x10) != 0 ? 0 : score, (defaults & 0x20) != 0 ? 0 : level);
    }

    public final HighScoreEntity toEntity() {
        return new HighScoreEntity(idxId, sentenceId, subSentenceId, name, score, level);
    }
}
