package com.tallevan.grammarpractice.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.tallevan.grammarpractice.feature.App;
import com.tallevan.grammarpratice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.data.local.DataProvider;
import app.data.local.Sentence;
import testsupport.ApiServer;
import testsupport.Screen;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final List<String> SENTENCE_NAMES = Arrays.asList("Simple Present", "Simple Past", "Articles", "Prepositions of Place");

    @Before
    public void setUp() {
        ApiServer.start();
        Screen.freshInstall();
    }

    @Test
    public void launcherStartsWithToolbarGreetingAndList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar);
        TextView greeting = activity.findViewById(R.id.tv_days_greeting);
        assertTrue(greeting.getText().toString().startsWith("Good "));
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertNotNull(list.getAdapter());
    }

    @Test
    public void firstStartDownloadsSavesAndListsSentences() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycle_view);

        Screen.waitUntil("the sentence list", () -> Screen.texts(list).containsAll(SENTENCE_NAMES));
        List<Sentence> stored = Screen.offMain(() -> DataProvider.INSTANCE.getSentencesData().getSentences().blockingGet());
        assertEquals(4, stored.size());
        assertEquals("Simple Present", stored.get(0).name);
    }
}
