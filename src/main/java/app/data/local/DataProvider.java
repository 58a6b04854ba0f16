/*
 * Acts as one shared holder for five data-access objects and one mutable Sentence. Each
 * data-access object sits behind a Kotlin Lazy, and that Lazy wraps a factory singleton. The
 * factory runs on the first getter call, and every later caller gets the same instance. The static
 * initializer fills the property references and creates INSTANCE. It then wraps each factory in a
 * Lazy without invoking it and seeds settings with a default Sentence. So no repository or
 * database object exists until a getter is used.
 */
package app.data.local;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * This object lazily provides the repositories of the local database
 * and holds the current sentence settings.
 *
 */
public final class DataProvider {

    /**
     * The one shared instance; the getters read only static fields, so any reference to it reaches
     * the same objects.
     */
    public static final DataProvider INSTANCE;
    /**
     * Holds the factory, not the repository; the default Kotlin lazy mode synchronizes the first
     * getValue(), so concurrent first callers share one SentenceRepository.
     */
    public static final Lazy sentencesData$delegate;
    public static final Lazy highScoresData$delegate;
    public static final Lazy nextSentencesData$delegate;
    public static final Lazy subSentenceData$delegate;
    public static final Lazy preferenceData$delegate;
    /**
     * Not lazy and not final: it starts as the default Sentence from the static block and changes
     * only through setSettings() or a direct write to this public field.
     */
    public static Sentence settings;
    /**
     * Index order: 0 sentences, 1 high scores, 2 next sentences, 3 sub-sentences, 4
     * preferences.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * getValue() runs the factory on the first call and caches its result; the cast matches the
     * type HighScoreDataFactory returns, and the other four getters repeat this pattern with their
     * own delegate.
     */
    public final HighScoreRepository getHighScoresData() {
        return (HighScoreRepository) highScoresData$delegate.getValue();
    }

    public final NextSentencesData getNextSentencesData() {
        return (NextSentencesData) nextSentencesData$delegate.getValue();
    }

    public final ScorePreferences getPreferenceData() {
        return (ScorePreferences) preferenceData$delegate.getValue();
    }

    public final SentenceRepository getSentencesData() {
        return (SentenceRepository) sentencesData$delegate.getValue();
    }

    public final SubSentenceRepository getSubSentenceData() {
        return (SubSentenceRepository) subSentenceData$delegate.getValue();
    }

    /**
     * Null is rejected: the intrinsic check throws an exception naming the parameter, so settings
     * keeps its previous value.
     */
    public final void setSettings(Sentence sentence) {
        if (sentence != null) {
            DataProvider.settings = sentence;
        } else {
            Intrinsics.checkParameterIsNotNull(sentence, "<set-?>");
            throw null;
        }
    }

    static {
        // The property array is filled before INSTANCE and the delegates, and each entry's name
        // must line up with its index.
        KProperty[] properties = new KProperty[5];
        // Each reference records the owner class, the property name and the getter's JVM
        // signature; Reflection.property1 registers it, and the same object is stored in the
        // array.
        PropertyReference1Impl sentencesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataProvider.class), "sentencesData", "getSentencesData()Lapp/data/local/SentenceRepository;");
        Reflection.property1(sentencesProperty);
        properties[0] = sentencesProperty;
        PropertyReference1Impl highScoresProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataProvider.class), "highScoresData", "getHighScoresData()Lapp/data/local/HighScoreRepository;");
        Reflection.property1(highScoresProperty);
        properties[1] = highScoresProperty;
        PropertyReference1Impl nextSentencesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataProvider.class), "nextSentencesData", "getNextSentencesData()Lapp/data/local/NextSentencesData;");
        Reflection.property1(nextSentencesProperty);
        properties[2] = nextSentencesProperty;
        PropertyReference1Impl subSentenceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataProvider.class), "subSentenceData", "getSubSentenceData()Lapp/data/local/SubSentenceRepository;");
        Reflection.property1(subSentenceProperty);
        properties[3] = subSentenceProperty;
        PropertyReference1Impl preferenceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DataProvider.class), "preferenceData", "getPreferenceData()Lapp/data/local/ScorePreferences;");
        Reflection.property1(preferenceProperty);
        properties[4] = preferenceProperty;
        $$delegatedProperties = properties;
        INSTANCE = new DataProvider();
        // lazy() only wraps the factory singleton, so no repository is built here.
        sentencesData$delegate = LazyKt.lazy(SentencesDataFactory.INSTANCE);
        highScoresData$delegate = LazyKt.lazy(HighScoreDataFactory.INSTANCE);
        nextSentencesData$delegate = LazyKt.lazy(NextSentencesDataFactory.INSTANCE);
        subSentenceData$delegate = LazyKt.lazy(SubSentenceDataFactory.INSTANCE);
        preferenceData$delegate = LazyKt.lazy(PreferenceDataFactory.INSTANCE);
        // Default settings, in effect until setSettings() replaces them.
        settings = new Sentence(0, null, null, null, null, 0, 0, false, 255);
    }
}
