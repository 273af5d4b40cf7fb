/*
 * Resolves the launcher entry for the app's package and checks that it is FirstActivity. It then
 * builds that activity with the same intent and checks what it shows and where start and menu
 * lead.
 */
package com.prinofen.swisscantons;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /** Starts the app as the launcher does; the README's start command runs this test. */
    @Test
    public void launcherOpensStartScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.prinofen.swisscantons");
        // get(0) takes the first match; with no launcher entry the list is empty and it throws.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        assertEquals(FirstActivity.class.getName(), entry.activityInfo.name);

        // Built with the launcher intent so the activity sees the same intent as on a real launch;
        // its language image and label must start invisible.
        FirstActivity start = Robolectric.buildActivity(FirstActivity.class, launcher).setup().get();
        assertEquals(View.INVISIBLE, start.findViewById(R.id.chooseLanguageImage).getVisibility());
        assertEquals(View.INVISIBLE, start.findViewById(R.id.choose_language_label).getVisibility());
        Ui.tap(start, R.string.start);
        Ui.assertOpens(start, SelectModeActivity.class);
        Ui.tap(start, R.string.menu);
        Ui.assertOpens(start, MainMenuActivity.class);
    }
}
