/*
 * Menu screen with three actions: toggle sound, open a mail chooser for feedback, or open a store
 * developer page. Sound state is held in the static SOUND_ON, which the capitals settings screen
 * also reads and writes. It is saved under the "soundState" key in a private preferences file with
 * the same name. On creation the sound icon reflects SOUND_ON, and init() starts one shared
 * animation for each icon-and-label row.
 */
package com.prinofen.swisscantons;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainMenuActivity extends AppCompatActivity {
    /**
     * Because the field is static, it is false when the process starts until soundOnOff sets it.
     * onCreate reads the field but does not load the stored value.
     */
    public static boolean SOUND_ON;
    /**
     * This string serves as both the preferences file name and the boolean key inside that file.
     */
    public static final String SOUND_PREFERENCES = "soundState";
    public static ImageView ivSound, ivMail, ivOtherApps;
    private TextView tvSound, tvMail, tv_other_apps;
    public Animation buttons_anim_01, buttons_anim_02, buttons_anim_03;
    View view;
    MainMenuActivity mainMenuActivity;
    SharedPreferences mSoundPrefState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        mSoundPrefState = getSharedPreferences(SOUND_PREFERENCES, MODE_PRIVATE);

        // show the current sound state
        if (SOUND_ON) {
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
        ivMail = findViewById(R.id.ivMail);
        ivOtherApps = findViewById(R.id.iv_other_apps);

        tvSound = findViewById(R.id.SettingsMainMenuSound);
        tvMail = findViewById(R.id.SettingsMainMenuWriteToUs);
        tv_other_apps = findViewById(R.id.SettingsMainMenuOtherApps);

        // Each icon and its label share one Animation instance, so the two items in each of the
        // three rows start together.
        ivSound.startAnimation(buttons_anim_01);
        ivMail.startAnimation(buttons_anim_02);
        ivOtherApps.startAnimation(buttons_anim_03);

        tvSound.startAnimation(buttons_anim_01);
        tvMail.startAnimation(buttons_anim_02);
        tv_other_apps.startAnimation(buttons_anim_03);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while entries remain on the fragment back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

    public void soundOnOff(View view) {

        // When a stored value exists, it replaces SOUND_ON before the toggle, so the flip follows
        // the saved state. The default true is never used because contains() was checked first.
        // For example, a saved false becomes SOUND_ON false, which flips to true and shows
        // sound_on.
        if (mSoundPrefState.contains(SOUND_PREFERENCES)) {
            SOUND_ON = mSoundPrefState.getBoolean(SOUND_PREFERENCES, true);
        }

        if (SOUND_ON) {
            ivSound.setImageResource(R.drawable.sound_off);
            SOUND_ON = false;
        } else {
            ivSound.setImageResource(R.drawable.sound_on);
            SOUND_ON = true;
        }
        SharedPreferences.Editor mSoundPrefEditor = mSoundPrefState.edit();
        mSoundPrefEditor.putBoolean(SOUND_PREFERENCES, SOUND_ON);
        // apply() writes to storage asynchronously, but SOUND_ON already holds the new value for
        // the rest of the app.
        mSoundPrefEditor.apply();
    }

    public void writeMail(View view) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
        Intent intent= new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@quizstudio.example"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@quizstudio.example"});
        startActivity(Intent.createChooser(intent,"Send feedback"));
    }

    public void toOtherApps(View view) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Developer");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    public void onBackPressed(View view) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

}
