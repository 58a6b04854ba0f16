/*
 * Zero-argument factory that DataProvider's lazy delegate calls to build its HighScoreRepository.
 */
package app.data.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This object creates the HighScore-Repository for {@link DataProvider}.
 *
 */
public final class HighScoreDataFactory extends Lambda<HighScoreRepository> implements Function0<HighScoreRepository> {
    public static final HighScoreDataFactory INSTANCE = new HighScoreDataFactory();

    public HighScoreDataFactory() {
        super(0);
    }

    /**
     * Builds a new repository on each call; DataProvider keeps only the first one.
     */
    @Override
    public HighScoreRepository invoke() {
        return new HighScoreRepository();
    }
}
