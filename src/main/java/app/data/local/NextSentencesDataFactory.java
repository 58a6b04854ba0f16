package app.data.local;

/**
 * This object creates the NextSentences-Data for {@link DataProvider}.
 *
 */
public final class NextSentencesDataFactory extends k.m.c.g_2 implements k.m.b.a<NextSentencesData> {
    public static final NextSentencesDataFactory INSTANCE = new NextSentencesDataFactory();

    public NextSentencesDataFactory() {
        super(0);
    }

    /**
     * Builds a new NextSentencesData on every call; DataProvider reaches it through INSTANCE.
     */
    @Override
    public NextSentencesData a() {
        return new NextSentencesData();
    }
}
