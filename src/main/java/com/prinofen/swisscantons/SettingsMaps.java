package com.prinofen.swisscantons;

import android.content.Intent;
import android.view.View;

/**
 * Settings of the maps quiz: as for the capitals quiz, but start over opens a new maps round.
 */
public class SettingsMaps extends SettingsCapitals {

    @Override
    public void startOver(View view) {
        MapsActivity.questionCount = 26;
        startActivity(new Intent(this, MapsActivity.class));
    }
}
