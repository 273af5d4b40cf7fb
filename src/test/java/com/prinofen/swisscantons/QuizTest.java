/*
 * Robolectric tests that play the maps, coats and capitals quizzes through their buttons. The
 * helpers read the question on screen from the quiz's own array at index rn and pick a button by
 * comparing its text with rightAnswer. After a right tap they pump the main looper until the next
 * question shows. A full round is 26 right answers and ends on the win screen. A wrong answer
 * empties one of five hearts; the wrong answer that leaves one heart brings an offer dialog, and
 * OK there starts an in-house ad screen and gives one heart back.
 */
package com.prinofen.swisscantons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The game-over test indexes this list in step with its own array, so the two orders must
     * match.
     */
    private static final List<Class<? extends Activity>> QUIZZES =
            Arrays.asList(MapsActivity.class, CoatsActivity.class, CapitalsActivity.class);
    /**
     * The four answer buttons in the order answer() tries them; the first match wins.
     */
    private static final int[] ANSWERS = {R.id.firstBtn, R.id.secondBtn, R.id.thirdBtn, R.id.fourhBtn};

    @Before
    public void soundOff() {
        // SOUND_ON is static, so it is cleared before each test whatever an earlier one left in
        // it.
        MainMenuActivity.SOUND_ON = false;
    }

    /**
     * Picks the question array by quiz type and indexes it with rn; any other activity falls
     * through to the capitals cast and fails with ClassCastException.
     */
    static Question current(Activity quiz) {
        if (quiz instanceof MapsActivity) {
            return ((MapsActivity) quiz).questionsMaps[((MapsActivity) quiz).rn];
        }
        if (quiz instanceof CoatsActivity) {
            return ((CoatsActivity) quiz).questionsCoats[((CoatsActivity) quiz).rn];
        }
        return ((CapitalsActivity) quiz).questionsCapitals[((CapitalsActivity) quiz).rn];
    }

    /**
     * Returns the first button, in ANSWERS order, whose text equals rightAnswer when right is
     * true, or differs from it when right is false; with no such button the test fails.
     */
    static Button answer(Activity quiz, boolean right) {
        for (int id : ANSWERS) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(current(quiz).rightAnswer) == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer shown");
    }

    /**
     * Taps the right answer and checks that it turns to the pressed-correct drawable at once, then
     * waits until the quiz moves on or finishes.
     */
    static void answerRight(Activity quiz) throws InterruptedException {
        Button right = answer(quiz, true);
        right.performClick();
        assertEquals(R.drawable.button_main_shape_pressed_correct, Ui.drawn(right));
        Ui.awaitNextQuestion(quiz, right);
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    private static int drawable(Activity quiz, String name) {
        return quiz.getResources().getIdentifier(name, "drawable", quiz.getPackageName());
    }

    /** Answers all 26 questions right; returns the dialog that showed on the way, if any. */
    private static Dialog playRound(Class<? extends Activity> type, Class<?> win) throws InterruptedException {
        Activity quiz = Ui.open(type);
        // add() returns false for a second question with the same image, so 26 questions must show
        // 26 distinct images.
        Set<String> asked = new HashSet<>();
        Dialog shown = null;
        for (int n = 1; n <= 26; n++) {
            Question q = current(quiz);
            assertTrue("repeated " + q.image, asked.add(q.image));
            // The counter reads n/26 before the nth answer, e.g. 16/26 just after 15 right
            // answers.
            assertEquals(n + "/26", ((TextView) quiz.findViewById(R.id.tvCounter)).getText().toString());
            assertEquals(q.question, ((TextView) quiz.findViewById(R.id.tvQuestion)).getText().toString());
            assertEquals(q.answer4, ((Button) quiz.findViewById(R.id.fourhBtn)).getText().toString());
            assertEquals(drawable(quiz, q.image), Ui.drawn(quiz.findViewById(R.id.contentImage)));
            // Coat questions are built with a null flag image, so the flag view is checked only
            // when one is set.
            if (q.flagImage != null) {
                assertEquals(drawable(quiz, q.flagImage), Ui.drawn(quiz.findViewById(R.id.flagImage)));
            }
            // Only the first dialog seen is kept, and it must first appear before question 16,
            // that is, after 15 right answers.
            if (shown == null && ShadowDialog.getLatestDialog() != null) {
                shown = ShadowDialog.getLatestDialog();
                assertEquals(16, n);
            }
            answerRight(quiz);
        }
        // After the 26th right answer the quiz finishes, and the next started activity must be the
        // given win screen.
        assertTrue(quiz.isFinishing());
        Ui.assertOpens(quiz, win);
        return shown;
    }

    @Test
    public void mapsRoundWinsAndAsksForRatingOnce() throws InterruptedException {
        // The maps round is the only one expected to show the rate dialog; cancel must close it.
        Dialog rate = playRound(MapsActivity.class, WinMapsActivity.class);
        rate.findViewById(R.id.cancelBtn).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void coatsRoundWins() throws InterruptedException {
        assertNull(playRound(CoatsActivity.class, WinCoatsActivity.class));
    }

    @Test
    public void capitalsRoundWins() throws InterruptedException {
        assertNull(playRound(CapitalsActivity.class, WinCapitalsActivity.class));
    }

    @Test
    public void rateDialogOkOpensStore() throws InterruptedException {
        // Fifteen right answers are what brings the rate dialog in the maps quiz, matching the
        // check at question 16 in playRound.
        MapsActivity quiz = Ui.open(MapsActivity.class);
        for (int n = 0; n < 15; n++) {
            answerRight(quiz);
        }
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.okBtn).performClick();
        // OK must start the store page and close the dialog.
        Ui.assertStore(quiz);
        assertFalse(rate.isShowing());
    }

    @Test
    public void backArrowReturnsToModes() {
        for (Class<? extends Activity> type : QUIZZES) {
            Activity quiz = Ui.open(type);
            quiz.findViewById(R.id.arrow_back_button).performClick();
            Ui.assertOpens(quiz, SelectModeActivity.class);
        }
    }

    @Test
    public void wrongAnswerVibratesAndEmptiesAHeart() {
        Application app = RuntimeEnvironment.getApplication();
        MapsActivity quiz = Ui.open(MapsActivity.class);
        // The question stays the same after a wrong answer, so the counter stays at 1/26; hearts
        // empty from imageView5 downward, which leaves imageView4 full.
        Button wrong = answer(quiz, false);
        wrong.performClick();
        assertEquals(R.drawable.button_main_shape_pressed_wrong, Ui.drawn(wrong));
        assertEquals(R.drawable.heart, Ui.drawn(quiz.findViewById(R.id.imageView5)));
        assertEquals(R.drawable.heart_red, Ui.drawn(quiz.findViewById(R.id.imageView4)));
        assertEquals("1/26", ((TextView) quiz.findViewById(R.id.tvCounter)).getText().toString());

        // The quiz only starts the service; the test then runs that same intent through a built
        // service with flags 0 and startId 1, and checks that it vibrates and stops itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VibrateService.class.getName(), service.getComponent().getClassName());
        VibrateService vibrate = Robolectric.buildService(VibrateService.class, service).create().startCommand(0, 1).get();
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(shadowOf(vibrate).isStoppedBySelf());
    }

    @Test
    public void lastHeartOffersOneBackAndNoneEndsTheGame() {
        Class<?>[] gameOver = {GameOverMaps.class, GameOverCoats.class, GameOverCapitals.class};
        for (int i = 0; i < 3; i++) {
            Activity quiz = Ui.open(QUIZZES.get(i));
            Button wrong = answer(quiz, false);
            // Three wrong taps leave two of the five hearts; the fourth leaves one and must show a
            // new dialog, compared by identity with the latest one before it.
            for (int n = 0; n < 3; n++) {
                wrong.performClick();
            }
            Dialog before = ShadowDialog.getLatestDialog();
            wrong.performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer != before && offer.isShowing());
            offer.findViewById(R.id.cancelBtn).performClick();
            assertFalse(offer.isShowing());
            // Cancel starts nothing; the fifth wrong tap empties imageView1, the last heart,
            // finishes the quiz and opens the game-over screen at the same index i.
            assertNull(Ui.next(quiz));

            wrong.performClick();
            assertEquals(R.drawable.heart, Ui.drawn(quiz.findViewById(R.id.imageView1)));
            assertTrue(quiz.isFinishing());
            Ui.assertOpens(quiz, gameOver[i]);
        }
    }

    @Test
    public void okOnLastHeartShowsInHouseAdAndGivesOneHeartBack() {
        // OK may start any one of these three ad screens, so only membership is checked.
        List<String> ads = Arrays.asList(AdvFlags.class.getName(), AdvCapitals.class.getName(), AdvAnimals.class.getName());
        for (Class<? extends Activity> type : QUIZZES) {
            Activity quiz = Ui.open(type);
            Button wrong = answer(quiz, false);
            for (int n = 0; n < 4; n++) {
                wrong.performClick();
            }
            Dialog offer = ShadowDialog.getLatestDialog();
            offer.findViewById(R.id.okBtn).performClick();
            assertFalse(offer.isShowing());
            assertTrue(ads.contains(Ui.next(quiz).getComponent().getClassName()));
            // After OK, imageView2 is full again, so two hearts are left.
            assertEquals(R.drawable.heart_red, Ui.drawn(quiz.findViewById(R.id.imageView2)));

            // one heart back, not two: the next wrong answer brings the offer again
            wrong.performClick();
            assertEquals(R.drawable.heart, Ui.drawn(quiz.findViewById(R.id.imageView2)));
            assertTrue(ShadowDialog.getLatestDialog() != offer);
            assertFalse(quiz.isFinishing());
        }
    }
}
