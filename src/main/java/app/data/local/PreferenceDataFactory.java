package app.data.local;

/**
 * This object creates the Preference-Data for {@link DataProvider}.
 *
 */
public final class PreferenceDataFactory extends k.m.c.g_2 implements k.m.b.a<ScorePreferences> {
    public static final PreferenceDataFactory INSTANCE = new PreferenceDataFactory();

    public PreferenceDataFactory() {
        super(0);
    }

    /**
     * Builds a new ScorePreferences on every call; DataProvider reaches it through INSTANCE.
     */
    @Override
    public ScorePreferences a() {
        return new ScorePreferences();
    }
}
