/*
 * Shows a layout whose close image is hidden when the screen opens and becomes visible after five
 * seconds. Tapping it goes back and ends the activity.
 */
package com.prinofen.swisscantons;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AdvCapitals extends AppCompatActivity {

    public ImageView AdvCapitalsClose;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_capitals);

        AdvCapitalsClose = findViewById(R.id.AdvCapitalsClose);
        AdvCapitalsClose.setVisibility(View.INVISIBLE);
        // Posting the runnable on a main-thread Handler lets it change the view's visibility after
        // 5000 ms without any thread switch.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdvCapitalsClose.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }

    public void onBackPressedAdv(View view) {
        super.onBackPressed();
        finish();
    }

}
