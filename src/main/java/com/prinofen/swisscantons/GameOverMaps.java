/*
 * Game-over screen for the maps quiz with three ways to continue: replay, return to mode
 * selection, or rate the app. Replay and home each launch the next activity before calling
 * finish(), which takes this screen off the back stack.
 */
package com.prinofen.swisscantons;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class GameOverMaps extends AppCompatActivity {

    // for back button double click
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_over_maps);
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the flag. Because the flag is never cleared, any following
        // press ends the activity.
        if (doubleBackToExitPressedOnce) {

            finish();
        }
        doubleBackToExitPressedOnce = true;
    }

    public void rateApp() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY drops the store page from history. MULTIPLE_TASK, paired with NEW_DOCUMENT on
        // API 21+ or CLEAR_WHEN_TASK_RESET on older releases, gives the page its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }


    public void restartGame(View view) {
        Intent i = new Intent(this, MapsActivity.class);
        startActivity(i);
        finish();
    }

    public void toMainPageOnClick(View view) {
        Intent i = new Intent(this, SelectModeActivity.class);
        startActivity(i);
        finish();
    }

    public void rateApp(View view) {
        rateApp();
    }
}
