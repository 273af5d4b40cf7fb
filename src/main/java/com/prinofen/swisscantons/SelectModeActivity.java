/*
 * Mode picker that resets the chosen quiz's static question count to 26 and then launches that
 * quiz. Its back button opens the start screen as a new activity instead of finishing this one.
 */
package com.prinofen.swisscantons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SelectModeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mode);
    }

    public void onClickMaps(View view) {
        // The static count is set to 26 before each launch, which overwrites any value left by an
        // earlier run.
        MapsActivity.questionCount = 26;
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
    }

    public void onClickCoats(View view){
        CoatsActivity.questionCount = 26;
        Intent intent = new Intent(this, CoatsActivity.class);
        startActivity(intent);
    }

    public void onClickCapitals(View view) {
        CapitalsActivity.questionCount = 26;
        Intent intent = new Intent(this, CapitalsActivity.class);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        // A new FirstActivity is started rather than finishing this one, so this screen stays
        // beneath it on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent i = new Intent(this, FirstActivity.class);
            startActivity(i);
        }
    }
}
