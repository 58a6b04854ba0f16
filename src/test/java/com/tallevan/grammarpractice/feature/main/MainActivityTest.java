package com.tallevan.grammarpractice.feature.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.tallevan.grammarpractice.feature.App;
import com.tallevan.grammarpratice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
}
