/*
 * Shows a layout whose close image is hidden at first and appears after five seconds. Tapping the
 * image goes back and finishes the activity.
 */
package com.prinofen.swisscantons;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AdvFlags extends AppCompatActivity {

    public ImageView AdvFlagsMammalsClose;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_flags);

        AdvFlagsMammalsClose = findViewById(R.id.AdvFlagsMammalsClose);
        AdvFlagsMammalsClose.setVisibility(View.INVISIBLE);
        // The runnable is posted on a main-thread Handler, so after 5000 ms it can set the view to
        // visible directly.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AdvFlagsMammalsClose.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }

    /**
     * The layout must reference this method name, because it differs from the sibling screens'
     * onBackPressedAdv.
     */
    public void onBackPressedAdvMammals(View view) {
        super.onBackPressed();
        finish();
    }

}
