package com.prinofen.swisscantons;

import android.os.Bundle;

/**
 * Shown when all 26 questions of the coats quiz are answered right; its buttons are the game-over screen's.
 */
public class WinCoatsActivity extends GameOverCoats {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win);
    }
}
