package com.prinofen.swisscantons;

import android.os.Bundle;

/**
 * Shown when all 26 questions of the maps quiz are answered right; its buttons are the game-over screen's.
 */
public class WinMapsActivity extends GameOverMaps {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win);
    }
}
