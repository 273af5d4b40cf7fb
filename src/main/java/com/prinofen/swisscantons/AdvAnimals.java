/*
 * Shows a layout whose close image stays hidden for five seconds and then appears. Tapping that
 * image runs the normal back handling and then ends the activity.
 */
package com.prinofen.swisscantons;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AdvAnimals extends AppCompatActivity {

    public ImageView AdvAnimalsClose;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_animals);

        AdvAnimalsClose = findViewById(R.id.AdvAnimalsClose);
        AdvAnimalsClose.setVisibility(View.INVISIBLE);
        // A Handler created in onCreate is tied to the main thread, so after 5000 ms the runnable
        // can change the view directly.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdvAnimalsClose.setVisibility(View.VISIBLE);
            }
        }, 5000);

    }

    public void onBackPressedAdv(View view) {
        super.onBackPressed();
        finish();
    }

}
