package app.data.local;

/**
 * This object lazily provides the repositories of the local database
 * and holds the current sentence settings.
 *
 */
public final class DataProvider {

    public static final DataProvider INSTANCE;
    public static final k.c sentencesData$delegate;
    public static final k.c highScoresData$delegate;
    public static final k.c nextSentencesData$delegate;
    public static final k.c subSentenceData$delegate;
    public static final k.c preferenceData$delegate;
    public static Sentence settings;
    /**
     * Index order must match the getters: 0 sentences, 1 high scores, 2 next sentences, 3
     * sub-sentences, 4 preferences.
     */
    public static final k.n.e_2[] $$delegatedProperties;
    /**
     * Each getter returns what its delegate yields; the objects themselves come from the factory
     * passed in the static block.
     */
    public final HighScoreRepository getHighScoresData2() {
        k.c delegate = highScoresData$delegate;
        k.n.e_2 property = $$delegatedProperties[1];
        return (HighScoreRepository) delegate.getValue();
    }

    public final NextSentencesData getNextSentencesData2() {
        k.c delegate = nextSentencesData$delegate;
        k.n.e_2 property = $$delegatedProperties[2];
        return (NextSentencesData) delegate.getValue();
    }

    public final ScorePreferences getPreferenceData2() {
        k.c delegate = preferenceData$delegate;
        k.n.e_2 property = $$delegatedProperties[4];
        return (ScorePreferences) delegate.getValue();
    }

    public final SentenceRepository getSentencesData2() {
        k.c delegate = sentencesData$delegate;
        k.n.e_2 property = $$delegatedProperties[0];
        return (SentenceRepository) delegate.getValue();
    }

    public final SubSentenceRepository getSubSentenceData2() {
        k.c delegate = subSentenceData$delegate;
        k.n.e_2 property = $$delegatedProperties[3];
        return (SubSentenceRepository) delegate.getValue();
    }

    /**
     * A null sentence is refused with an exception and leaves the current settings in place.
     */
    public final void setSettings(Sentence sentence) {
        if (sentence != null) {
            DataProvider.settings = sentence;
        } else {
            k.m.c.f_2.a("<set-?>");
            throw null;
        }
    }

    static {
        // The property array is filled before INSTANCE and the delegates, and each entry's name
        // must line up with its index in the getters.
        k.n.e_2[] properties = new k.n.e_2[5];
        k.m.c.i_2 sentencesProperty = new k.m.c.i_2(k.m.c.l_2.a(DataProvider.class), "sentencesData", "getSentencesData()Lcom/tallevan/grammarpractice/data/source/local/SentencesData;");
        k.m.c.l_2.a(sentencesProperty);
        properties[0] = sentencesProperty;
        k.m.c.i_2 highScoresProperty = new k.m.c.i_2(k.m.c.l_2.a(DataProvider.class), "highScoresData", "getHighScoresData()Lcom/tallevan/grammarpractice/data/source/local/HighScoreData;");
        k.m.c.l_2.a(highScoresProperty);
        properties[1] = highScoresProperty;
        k.m.c.i_2 nextSentencesProperty = new k.m.c.i_2(k.m.c.l_2.a(DataProvider.class), "nextSentencesData", "getNextSentencesData()Lcom/tallevan/grammarpractice/data/source/local/NextSentencesData;");
        k.m.c.l_2.a(nextSentencesProperty);
        properties[2] = nextSentencesProperty;
        k.m.c.i_2 subSentenceProperty = new k.m.c.i_2(k.m.c.l_2.a(DataProvider.class), "subSentenceData", "getSubSentenceData()Lcom/tallevan/grammarpractice/data/source/local/SubSentenceData;");
        k.m.c.l_2.a(subSentenceProperty);
        properties[3] = subSentenceProperty;
        k.m.c.i_2 preferenceProperty = new k.m.c.i_2(k.m.c.l_2.a(DataProvider.class), "preferenceData", "getPreferenceData()Lcom/tallevan/grammarpractice/data/source/local/SharedPreferenceData;");
        k.m.c.l_2.a(preferenceProperty);
        properties[4] = preferenceProperty;
        $$delegatedProperties = properties;
        INSTANCE = new DataProvider();
        sentencesData$delegate = g.e.b.c.u.y.a(SentencesDataFactory.INSTANCE);
        highScoresData$delegate = g.e.b.c.u.y.a(HighScoreDataFactory.INSTANCE);
        nextSentencesData$delegate = g.e.b.c.u.y.a(NextSentencesDataFactory.INSTANCE);
        subSentenceData$delegate = g.e.b.c.u.y.a(SubSentenceDataFactory.INSTANCE);
        preferenceData$delegate = g.e.b.c.u.y.a(PreferenceDataFactory.INSTANCE);
        // Gives settings a value before the first setSettings call; 255 sets the low eight bits,
        // one per argument before it.
        settings = new Sentence(0, null, null, null, null, 0, 0, false, 255);
    }
}
