package testsupport;

import android.view.View;

import com.tallevan.grammarpractice.feature.main.MainActivity;
import com.tallevan.grammarpratice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not part of the test run: starts the sentence API stand-in, launches
 * the app's launcher activity under Robolectric (the host) against it, waits until the sentence
 * list is shown and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLauncher {

    @Test
    public void launch() {
        System.out.println("Sentence API stand-in at " + ApiServer.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycle_view);
        Screen.waitUntil("the sentence list", () -> Screen.texts(list).size() > 4);
        System.out.println("Main screen:");
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
    }
}
