package app.data.local;

/**
 * This object creates the Sentence-Repository for {@link DataProvider}.
 *
 */
public final class SentencesDataFactory extends k.m.c.g_2 implements k.m.b.a<SentenceRepository> {

    public static final SentencesDataFactory INSTANCE = new SentencesDataFactory();

    public SentencesDataFactory() {
        super(0);
    }

    /**
     * Builds a new SentenceRepository on every call; DataProvider reaches it through INSTANCE.
     */
    @Override
    public SentenceRepository a() {
        return new SentenceRepository();
    }
}
