/*
 * Zero-argument factory that DataProvider's lazy delegate calls to build its
 * SubSentenceRepository.
 */
package app.data.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This object creates the SubSentence-Repository for {@link DataProvider}.
 *
 */
public final class SubSentenceDataFactory extends Lambda<SubSentenceRepository> implements Function0<SubSentenceRepository> {

    public static final SubSentenceDataFactory INSTANCE = new SubSentenceDataFactory();

    public SubSentenceDataFactory() {
        super(0);
    }

    /**
     * Creates a new repository on each call; DataProvider keeps only the first one.
     */
    @Override
    public SubSentenceRepository invoke() {
        return new SubSentenceRepository();
    }
}
