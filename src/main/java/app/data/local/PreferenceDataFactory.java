/*
 * Zero-argument factory that DataProvider's lazy delegate calls to build its ScorePreferences.
 */
package app.data.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This object creates the Preference-Data for {@link DataProvider}.
 *
 */
public final class PreferenceDataFactory extends Lambda<ScorePreferences> implements Function0<ScorePreferences> {
    public static final PreferenceDataFactory INSTANCE = new PreferenceDataFactory();

    public PreferenceDataFactory() {
        super(0);
    }

    /**
     * Creates a new instance on each call; DataProvider keeps only the first one.
     */
    @Override
    public ScorePreferences invoke() {
        return new ScorePreferences();
    }
}
