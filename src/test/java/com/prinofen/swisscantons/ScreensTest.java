/*
 * Robolectric tests of the screens around the quizzes: mode selection, the three in-house ad
 * screens, the main menu, the three settings screens and the six game-over and win screens. Each
 * test taps views by their text or id, then checks the intents left in the started-activity queue
 * in the order they were started. The sound test also checks the SharedPreferences file and key,
 * both named soundState, and that a right answer plays the correct-answer sound.
 */
package com.prinofen.swisscantons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void soundOff() {
        MainMenuActivity.SOUND_ON = false;
        // Every media source gets a 100 ms duration and no preparation delay, so the player a quiz
        // creates can play in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void modeSelectionOpensEachQuizAndGoesBack() {
        SelectModeActivity modes = Ui.open(SelectModeActivity.class);
        // Each tap is checked before the next one, because assertOpens takes the oldest started
        // intent off the queue.
        Ui.tap(modes, R.string.maps);
        Ui.assertOpens(modes, MapsActivity.class);
        Ui.tap(modes, R.string.coats);
        Ui.assertOpens(modes, CoatsActivity.class);
        Ui.tap(modes, R.string.capitals);
        Ui.assertOpens(modes, CapitalsActivity.class);
        Ui.tap(modes, R.string.back);
        Ui.assertOpens(modes, FirstActivity.class);
    }

    @Test
    public void adScreensShowCloseAfterFiveSeconds() {
        int[] close = {R.id.AdvFlagsMammalsClose, R.id.AdvCapitalsClose, R.id.AdvAnimalsClose};
        Class<?>[] screens = {AdvFlags.class, AdvCapitals.class, AdvAnimals.class};
        for (int i = 0; i < 3; i++) {
            Activity ad = Ui.open(screens[i].asSubclass(Activity.class));
            View button = ad.findViewById(close[i]);
            assertEquals(View.INVISIBLE, button.getVisibility());
            // idleFor advances the main looper's clock by five seconds and runs what falls due, so
            // the close button must be shown by then and not before.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            assertTrue(ad.isFinishing());
        }
    }

    @Test
    public void soundSwitchIsSavedAndPlaysOnRightAnswer() throws InterruptedException {
        MainMenuActivity menu = Ui.open(MainMenuActivity.class);
        // With the flag cleared before the test, the menu shows sound_off; one tap must switch the
        // icon and save true.
        assertEquals(R.drawable.sound_off, Ui.drawn(menu.findViewById(R.id.ivSound)));
        menu.findViewById(R.id.ivSound).performClick();
        assertEquals(R.drawable.sound_on, Ui.drawn(menu.findViewById(R.id.ivSound)));
        assertTrue(menu.getSharedPreferences("soundState", Context.MODE_PRIVATE).getBoolean("soundState", false));

        MapsActivity quiz = Ui.open(MapsActivity.class);
        QuizTest.answer(quiz, true).performClick();
        // The player is read from the quiz's mPlayer field; it must be playing the answer_correct
        // raw resource.
        MediaPlayer player = quiz.mPlayer;
        assertTrue(player.isPlaying());
        assertEquals(R.raw.answer_correct, shadowOf(player).getSourceResId());

        // Each settings screen must show the state the previous one left and flip it: the menu
        // turned it on, so maps turns it off, coats on and capitals off. The saved value is read
        // with the old state as default, so a missing key also fails.
        for (Class<? extends Activity> type : new Class[] {SettingsMaps.class, SettingsCoats.class, SettingsCapitals.class}) {
            Activity settings = Ui.open(type);
            boolean was = MainMenuActivity.SOUND_ON;
            assertEquals(was ? R.drawable.sound_on : R.drawable.sound_off, Ui.drawn(settings.findViewById(R.id.ivSound)));
            settings.findViewById(R.id.ivSound).performClick();
            assertEquals(was ? R.drawable.sound_off : R.drawable.sound_on, Ui.drawn(settings.findViewById(R.id.ivSound)));
            assertEquals(!was, settings.getSharedPreferences("soundState", Context.MODE_PRIVATE).getBoolean("soundState", was));
        }
    }

    @Test
    public void mainMenuWritesMailOpensOtherAppsAndGoesBack() {
        MainMenuActivity menu = Ui.open(MainMenuActivity.class);
        menu.findViewById(R.id.ivMail).performClick();
        Intent chooser = Ui.next(menu);
        // The mail tap wraps an ACTION_SENDTO mailto intent in a chooser; the inner intent sits in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        menu.findViewById(R.id.iv_other_apps).performClick();
        Intent store = Ui.next(menu);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Other apps opens a view intent on a developer page of the store.
        assertTrue(store.getDataString().contains("/store/apps/developer"));

        Ui.tap(menu, R.string.back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void quizSettingsOpenFromTheirQuizAndStartOverRateAndGoBack() {
        Class<?>[][] pairs = {{MapsActivity.class, SettingsMaps.class}, {CoatsActivity.class, SettingsCoats.class},
                {CapitalsActivity.class, SettingsCapitals.class}};
        for (Class<?>[] pair : pairs) {
            Activity quiz = Ui.open(pair[0].asSubclass(Activity.class));
            Ui.tap(quiz, R.string.settings);
            Ui.assertOpens(quiz, pair[1]);
            // Robolectric only records the started intent, so the test builds the settings screen
            // itself before trying its buttons.
            Activity settings = Ui.open(pair[1].asSubclass(Activity.class));
            settings.findViewById(R.id.ivReload).performClick();
            Ui.assertOpens(settings, pair[0]);
            settings.findViewById(R.id.iv_rate_app).performClick();
            Ui.assertStore(settings);
            Ui.tap(settings, R.string.back);
            assertTrue(settings.isFinishing());
        }
    }

    /** Game-over and win screens: play again, back to the modes, rate; the first back press stays on the screen. */
    @Test
    public void endScreensButtons() {
        Class<?>[][] rows = {{GameOverMaps.class, MapsActivity.class}, {GameOverCoats.class, CoatsActivity.class},
                {GameOverCapitals.class, CapitalsActivity.class}, {WinMapsActivity.class, MapsActivity.class},
                {WinCoatsActivity.class, CoatsActivity.class}, {WinCapitalsActivity.class, CapitalsActivity.class}};
        for (Class<?>[] row : rows) {
            Activity screen = Ui.open(row[0].asSubclass(Activity.class));
            // Win screens are told apart by the prefix of their class name; each must show
            // you_won, and the others game_over.
            boolean won = row[0].getSimpleName().startsWith("Win");
            Ui.shown(screen, won ? R.string.you_won : R.string.game_over);
            // A first back press must leave the screen open.
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            // Rate, back and play again are each checked right after their tap, since each
            // consumes one started intent.
            Ui.tap(screen, R.string.rate_app);
            Ui.assertStore(screen);
            Ui.tap(screen, R.string.back);
            Ui.assertOpens(screen, SelectModeActivity.class);
            Ui.tap(screen, R.string.play_again);
            Ui.assertOpens(screen, row[1]);
        }
    }
}
