package com.prinofen.swisscantons;

import android.content.Intent;
import android.view.View;

/**
 * Settings of the coats quiz: as for the capitals quiz, but start over opens a new coats round.
 */
public class SettingsCoats extends SettingsCapitals {

    @Override
    public void startOver(View view) {
        CoatsActivity.questionCount = 26;
        startActivity(new Intent(this, CoatsActivity.class));
    }
}
