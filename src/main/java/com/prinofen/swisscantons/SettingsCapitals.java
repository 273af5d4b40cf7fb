/*
 * Settings screen for the capitals quiz with three actions: toggle sound, restart the quiz at 26
 * questions, or rate the app. It shares sound state with the main menu through the static
 * MainMenuActivity.SOUND_ON and the same "soundState" preferences file and key, so a toggle on
 * either screen is seen by the other. onCreate shows the icon that matches SOUND_ON, and init()
 * starts the staggered row animations. The rate action tries the store app first and falls back to
 * the web store.
 */
package com.prinofen.swisscantons;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsCapitals extends AppCompatActivity {
    /**
     * This value must match the main menu's constant, because both name the same preferences file
     * and key.
     */
    public static final String SOUND_PREFERENCES = "soundState";
    public ImageView ivSound, ivReload, ivRate;
    private TextView SettingsCapitalsSound, SettingsCapitalsReload, SettingsCapitalsRateApp, SettingsEasy;
    public Animation buttons_anim_01, buttons_anim_02, buttons_anim_03;
    View view;
    MainMenuActivity mainMenuActivity;
    SharedPreferences mSoundPrefState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_capitals);

        mSoundPrefState = getSharedPreferences(SOUND_PREFERENCES, MODE_PRIVATE);

        // show the current sound state
        if (MainMenuActivity.SOUND_ON) {
            ivSound = findViewById(R.id.ivSound);
            ivSound.setImageResource(R.drawable.sound_on);
        } else {
            ivSound = findViewById(R.id.ivSound);
            ivSound.setImageResource(R.drawable.sound_off);
        }

        init();

    }

    private void init() {

        buttons_anim_01 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttons_anim_01);
        buttons_anim_02 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttons_anim_02);
        buttons_anim_03 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttons_anim_03);
        ivSound = findViewById(R.id.ivSound);
        ivReload = findViewById(R.id.ivReload);
        ivRate = findViewById(R.id.iv_rate_app);

        SettingsCapitalsSound = findViewById(R.id.SettingsCapitalsSound);
        SettingsCapitalsReload = findViewById(R.id.SettingsCapitalsReload);
        SettingsCapitalsRateApp = findViewById(R.id.SettingsCapitalsRateApp);

        // An icon and its label share one animation so they move together, and the three rows use
        // three separate animations.
        ivSound.startAnimation(buttons_anim_01);
        ivReload.startAnimation(buttons_anim_02);
        ivRate.startAnimation(buttons_anim_03);

        SettingsCapitalsSound.startAnimation(buttons_anim_01);
        SettingsCapitalsReload.startAnimation(buttons_anim_02);
        SettingsCapitalsRateApp.startAnimation(buttons_anim_03);
    }

    @Override
    public void onBackPressed() {
        // Back only goes through when no entries remain on the fragment back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

    public void soundOnOff(View view) {

        // The flag is resynced from storage before it is flipped. For example, a saved true
        // becomes false, shows sound_off, and is written back.
        if (mSoundPrefState.contains(SOUND_PREFERENCES)) {
            MainMenuActivity.SOUND_ON = mSoundPrefState.getBoolean(SOUND_PREFERENCES, true);
        }

        if (MainMenuActivity.SOUND_ON) {
            ivSound.setImageResource(R.drawable.sound_off);
            MainMenuActivity.SOUND_ON = false;
        } else {
            ivSound.setImageResource(R.drawable.sound_on);
            MainMenuActivity.SOUND_ON = true;
        }

        SharedPreferences.Editor mSoundPrefEditor = mSoundPrefState.edit();
        mSoundPrefEditor.putBoolean(SOUND_PREFERENCES, MainMenuActivity.SOUND_ON);
        mSoundPrefEditor.apply();
    }


    public void startOver(View view) {

        // The static count is reset before the launch. The new quiz opens on top of this screen,
        // which is not finished.
        CapitalsActivity.questionCount = 26;
        Intent i = new Intent(this, CapitalsActivity.class);
        startActivity(i);

    }

    public void rateApp() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        // The URL is the given base followed by "?id=" and this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY removes the store page from history. MULTIPLE_TASK, with NEW_DOCUMENT on API
        // 21+ or CLEAR_WHEN_TASK_RESET before that, keeps the page outside this task.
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

    public void rateSettingsCapitals(View view) {
        rateApp();
    }

    public void onBackPressed(View view) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }
}
