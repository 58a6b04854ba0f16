/*
 * Zero-argument factory that DataProvider's lazy delegate calls to build its SentenceRepository.
 */
package app.data.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This object creates the Sentence-Repository for {@link DataProvider}.
 *
 */
public final class SentencesDataFactory extends Lambda<SentenceRepository> implements Function0<SentenceRepository> {

    public static final SentencesDataFactory INSTANCE = new SentencesDataFactory();

    public SentencesDataFactory() {
        super(0);
    }

    /**
     * Creates a new repository on each call; DataProvider keeps only the first one.
     */
    @Override
    public SentenceRepository invoke() {
        return new SentenceRepository();
    }
}
