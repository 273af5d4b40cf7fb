/*
 * Start screen that hides its language-picker image and label when it is created. Its click
 * handlers open either the mode-selection screen or the menu screen. Each launch happens only
 * while the fragment back stack is empty.
 */
package com.prinofen.swisscantons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("unused")
public class FirstActivity extends AppCompatActivity {

    private TextView chooseLabel;
    public ImageView choosebtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        choosebtn = findViewById(R.id.chooseLanguageImage);
        chooseLabel = findViewById(R.id.choose_language_label);
        // Both views start invisible, and no method here makes them visible again.
        choosebtn.setVisibility(View.INVISIBLE);
        chooseLabel.setVisibility(View.INVISIBLE);
    }

    public void start(View view) {
        // The launch is skipped whenever any entry is on the fragment back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent i = new Intent(this, SelectModeActivity.class);
            startActivity(i);
        }
    }

    public void openMenu(View view) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent i = new Intent(this, MainMenuActivity.class);
            startActivity(i);
        }
    }

    public void openChooseLanguage(View view) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

        }
    }
}
