package app.data.local;

/**
 * This object creates the SubSentence-Repository for {@link DataProvider}.
 *
 */
public final class SubSentenceDataFactory extends k.m.c.g_2 implements k.m.b.a<SubSentenceRepository> {

    public static final SubSentenceDataFactory INSTANCE = new SubSentenceDataFactory();

    public SubSentenceDataFactory() {
        super(0);
    }

    /**
     * Builds a new SubSentenceRepository on every call; DataProvider reaches it through INSTANCE.
     */
    @Override
    public SubSentenceRepository a() {
        return new SubSentenceRepository();
    }
}
