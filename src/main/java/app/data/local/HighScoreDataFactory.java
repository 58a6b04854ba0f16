package app.data.local;

/**
 * This object creates the HighScore-Repository for {@link DataProvider}.
 *
 */
public final class HighScoreDataFactory extends k.m.c.g_2 implements k.m.b.a<HighScoreRepository> {
    public static final HighScoreDataFactory INSTANCE = new HighScoreDataFactory();

    public HighScoreDataFactory() {
        super(0);
    }

    /**
     * Builds a new HighScoreRepository on every call; DataProvider reaches it through INSTANCE.
     */
    @Override
    public HighScoreRepository a() {
        return new HighScoreRepository();
    }
}
