/*
 * Static helpers the tests share to act and check as a user would. open runs an activity through
 * setup, and shown and tap find a view by its displayed text. next and the assert methods read the
 * started-activity queue, drawn gives the resource id behind a view's image, and awaitNextQuestion
 * pumps the main looper.
 */
package com.prinofen.swisscantons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Taps and waits as a user would, for the tests. */
final class Ui {

    private Ui() {
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The view that shows this text. */
    static View shown(Activity activity, int textId) {
        // The search runs depth-first from the decor view; the first TextView, Buttons included,
        // whose text matches wins, so a repeated text resolves to the earliest in child order.
        View view = find(activity.getWindow().getDecorView(), activity.getString(textId));
        if (view == null) {
            fail("no view shows " + activity.getString(textId));
        }
        return view;
    }

    /** Taps the view that shows this text, as the layouts declare it. */
    static void tap(Activity activity, int textId) {
        // performClick returns true only when a click listener ran, so tapping a text that has no
        // listener fails.
        assertTrue(shown(activity, textId).performClick());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity activity) {
        // Each call takes the oldest started intent off the queue, so calls must follow the starts
        // one by one; it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertStore(Activity activity) {
        assertEquals("market://details?id=com.prinofen.swisscantons", next(activity).getDataString());
    }

    static int drawn(View view) {
        // An ImageView is read by its image and any other view by its background.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    /** Runs the main looper until the quiz shows a new question, at most 5 s. */
    static void awaitNextQuestion(Activity quiz, Button tapped) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // The tapped button being enabled again marks the next question, and a finishing quiz
        // marks the end of the round. Sleeping lets work on other threads post to the main looper,
        // and idle() runs what has been posted.
        while (!tapped.isEnabled() && !quiz.isFinishing()) {
            if (System.currentTimeMillis() > deadline) {
                fail("the next question did not show");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
