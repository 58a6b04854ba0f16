/*
 * Zero-argument factory that DataProvider's lazy delegate calls to build its NextSentencesData.
 */
package app.data.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This object creates the NextSentences-Data for {@link DataProvider}.
 *
 */
public final class NextSentencesDataFactory extends Lambda<NextSentencesData> implements Function0<NextSentencesData> {
    public static final NextSentencesDataFactory INSTANCE = new NextSentencesDataFactory();

    public NextSentencesDataFactory() {
        super(0);
    }

    /**
     * Creates a new instance on each call; DataProvider keeps only the first one.
     */
    @Override
    public NextSentencesData invoke() {
        return new NextSentencesData();
    }
}
