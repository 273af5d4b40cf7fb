/*
 * Runs a 26-question quiz that shows a map image and a flag image with four canton names, and the
 * player taps the matching name. onCreate builds the question array, binds the views, fills the
 * first question and starts the ad loads. Each correct tap raises counter and, after a 600 ms
 * background wait, setViewsContent draws a question not yet asked, until counter reaches 26 and
 * the win screen opens. Each wrong tap lowers hpCounter; hpManager swaps one heart image per loss,
 * offers an ad for a heart back when one is left, and opens the game-over screen at zero. The ad
 * fields are shared between the load callbacks, which fill or clear them, and the show sites,
 * which check them for null first.
 */
package com.prinofen.swisscantons;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

public class MapsActivity extends AppCompatActivity {
    /**
     * Hearts left. It starts at 5, and each wrong tap subtracts one before hpManager reads it: 1
     * opens the extra-heart dialog and 0 ends the game.
     */
    int hpCounter = 5;

    /**
     * Filled by QuestionsMaps with 26 entries and indexed by rn, which onClick reads to find the
     * right answer of the question on screen.
     */
    Question[] questionsMaps;

    /**
     * The flag image, then the five heart views; the hearts are bound in findImageViewsById and
     * changed by hpManager.
     */
    ImageView flagImage, imageView1, imageView2, imageView3, imageView4, imageView5;
    ImageView contentImage;
    TextView tvQuestion, tvCounter;
    Button firstBtn, secondBtn, thirdBtn, fourthBtn;
    /**
     * Indices already drawn in this run. getRandomNumber adds each new pick and draws again on a
     * repeat, so no question is shown twice.
     */
    ArrayList<Integer> antiClone = new ArrayList<>();
    Random randomNumber = new Random();
    /**
     * Index into questionsMaps of the question on screen. setViewsContent sets it and every answer
     * branch in onClick reads it.
     */
    int rn = 0;
    /**
     * Last pick of openAdvScreen, from 1 to 3.
     */
    int rnAdv = 0;
    /**
     * Length of the quiz as used by the counter label and its last-question check. The array size,
     * the nextInt bound and the end check in setViewsContent use the literal 26, so all of them
     * must change together.
     */
    public static int questionCount = 26;
    private static final String TAG = "MapsActivity";
    /**
     * Correct answers so far, from 0 to 26. setViewsContent uses it to choose ad and dialog
     * checkpoints and to detect the end of the quiz.
     */
    int counter = 0;

    /**
     * One animation per heart, loaded and started in initHeartAnim.
     */
    public Animation heartAnim01;
    public Animation heartAnim02;
    public Animation heartAnim03;
    public Animation heartAnim04;
    public Animation heartAnim05;

    /**
     * Player for the correct-answer sound; playSound replaces it on each call.
     */
    MediaPlayer mPlayer;


    ConstraintLayout layout;

    public static final String SOUND_PREFERENCES = "soundState";
    SharedPreferences mSoundPrefState;

    /**
     * Null until a load callback delivers an ad, and null again after a failed load; every show
     * site checks it first.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Filled and cleared the same way as mInterstitialAd. The extra-heart dialog in hpManager
     * tries this ad before the interstitial.
     */
    private RewardedAd rewardedAd;
    /**
     * Banner view; it gets one load in onCreate.
     */
    private AdView mAdView;

    /**
     * Order matters here: the heart views must be bound before initHeartAnim starts their
     * animations, and the questions, buttons and text views must exist before setViewsContent
     * fills the first question while counter is still 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        layout = findViewById(R.id.main_layout);

        findImageViewsById();
        flagImage = findViewById(R.id.flagImage);
        contentImage = findViewById(R.id.contentImage);

        QuestionsMaps();

        findViewsById();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                QuestionsMaps();
            }
        });

        thread.run();

        setViewsContent();

        // Shows 1/26 for the first question; onClick updates this label after each correct answer.
        tvCounter.setText("1/" + questionCount);

        initHeartAnim();

        TextView titleMaps = findViewById(R.id.maps_title);

        // Starts the ads SDK with an empty completion callback; the loads below are issued right
        // away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Mutes the audio of all ads in the app.
        MobileAds.setAppMuted(true);

        // One request serves the banner, interstitial and rewarded loads below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // The load is asynchronous, so mInterstitialAd may still be null when setViewsContent
        // first reaches counter 1; that checkpoint then shows nothing.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

        // Same pattern for the rewarded ad that the extra-heart dialog in hpManager offers first.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rAd) {
                        rewardedAd = rAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }
    /**
     * Loads a fresh interstitial into mInterstitialAd. It is called right after each show, so a
     * later checkpoint or the extra-heart dialog can use the new ad; on failure the field is null
     * and those sites skip the show.
     */
    private void loadAdGoogle() {
        AdRequest adRequestInt = new AdRequest.Builder().build();

        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequestInt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Requests a new rewarded ad after the previous one is closed in hpManager, with the same
     * null-on-failure rule.
     */
    private void loadRewardedGoogle() {
        AdRequest adRequestRp = new AdRequest.Builder().build();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequestRp, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rAd) {
                        rewardedAd = rAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

// hearts animation
    private void initHeartAnim() {
        // Each heart gets its own animation resource. initHeartAnim runs only from onCreate, so
        // the animations start once, when the screen opens.
        heartAnim01 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_anim1);
        heartAnim02 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_anim2);
        heartAnim03 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_anim3);
        heartAnim04 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_anim4);
        heartAnim05 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_anim5);

        imageView1.startAnimation(heartAnim01);
        imageView2.startAnimation(heartAnim02);
        imageView3.startAnimation(heartAnim03);
        imageView4.startAnimation(heartAnim04);
        imageView5.startAnimation(heartAnim05);
    }


    //  find id's of hearts image views
    private void findImageViewsById() {
        // The order is reversed: imageView1 is bound to the view with id imageView5. hpManager
        // changes imageView1 first when hpCounter drops to 4, and imageView5 last when it reaches
        // 0.
        imageView1 = findViewById(R.id.imageView5);
        imageView2 = findViewById(R.id.imageView4);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView2);
        imageView5 = findViewById(R.id.imageView1);
    }

//  random index of a not yet asked question
    private int getRandomNumber() {
        // Draws from 0 to 25 and calls itself again whenever the value is already in antiClone.
        // With k indices used, a call needs on average 26/(26-k) draws; with 25 used, only one
        // value is left and each draw hits it with chance 1/26. The local rn shadows the field,
        // and the caller stores the result. It must not run a 27th time on the same list, because
        // every value would then repeat; setViewsContent keeps to 26 calls by checking counter
        // first.
        int rn = randomNumber.nextInt(26);

        if (antiClone.contains(rn))
            rn = getRandomNumber();
        else
            antiClone.add(rn);
        return rn;
    }

//  random choice of the ad screen, 1 to 3
    private int getRandomNumberAdv() {
        // Gives 1, 2 or 3, matching the three cases in openAdvScreen.
        return randomNumber.nextInt(3) + 1;
    }

    /**
     * Binds the answer buttons and the two text views. It must run before setViewsContent and
     * before any tap reaches onClick.
     */
    protected void findViewsById() {
        firstBtn = findViewById(R.id.firstBtn);
        secondBtn = findViewById(R.id.secondBtn);
        thirdBtn = findViewById(R.id.thirdBtn);
        fourthBtn = findViewById(R.id.fourhBtn);

        tvQuestion = findViewById(R.id.tvQuestion);

        tvCounter = findViewById(R.id.tvCounter);
    }

    /**
     * While counter is below 26, picks a new index into rn and fills the flag, map, question and
     * four buttons; at 26 it opens WinMapsActivity instead. Before drawing, it may show an
     * interstitial at counter 1, 10 or 20 and the rate dialog at 15. The first call, from
     * onCreate, runs with counter 0, so the first ad can come no earlier than the drawing of the
     * second question.
     */
    protected void setViewsContent() {
        // Also runs from NextQuestionTask.onPostExecute, so it always runs on the UI thread.
        System.out.println(counter);
        // counter reaches 26 only after the 26th correct answer, because onClick increments it
        // before it schedules this call.
        if (counter < 26) {


            rn = getRandomNumber();
            // Ad checkpoint: it shows only if an interstitial has finished loading, then asks for
            // the next one, so a failed or slow load only skips that checkpoint.
            if (counter == 1) {


                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    loadAdGoogle();
                }

            }
            if (counter == 10) {


                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    loadAdGoogle();
                }

            }

            if (counter == 20) {


                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                    loadAdGoogle();
                }

            }
            // Rate prompt shown as the 16th question is drawn. It is built from the alert_rate
            // layout on a transparent window, so only the layout's own shapes show.
            if (counter == 15) {
                View dialogView = getLayoutInflater().inflate(R.layout.alert_rate, null);
                Dialog newDialog = new Dialog(this);
                newDialog.setContentView(dialogView);
                newDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView title = dialogView.findViewById(R.id.alert_title);
                TextView message = dialogView.findViewById(R.id.alert_message);
                Button negativeBtn = dialogView.findViewById(R.id.cancelBtn);
                Button positiveBtn = dialogView.findViewById(R.id.okBtn);

                // Cancel only closes the dialog; the question under it is already drawn either
                // way.
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newDialog.dismiss();                    }
                });
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store app's page for this package. NO_HISTORY keeps that page
                        // out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK places it in
                        // its own task.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Reached when no app handles the market scheme; the same page is then
                            // opened as a web address.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        newDialog.dismiss();
                    }
                });
                newDialog.show();
            }

            // The question holds resource names, which are turned into ids at run time.
            // getIdentifier returns 0 for an unknown name and getDrawable then throws, so every
            // name in QuestionsMaps must match a drawable.
            String uriImage = questionsMaps[rn].image;
            int imageResource = getResources().getIdentifier(uriImage, "drawable", getPackageName());
            Drawable image = getResources().getDrawable(imageResource);


            String uriFlagImage = questionsMaps[rn].flagImage;
            int flagImageResource = getResources().getIdentifier(uriFlagImage, "drawable", getPackageName());
            Drawable uriFlagImageDrawable = getResources().getDrawable(flagImageResource);


            flagImage.setImageDrawable(uriFlagImageDrawable);
            tvQuestion.setText(questionsMaps[rn].question);
            contentImage.setImageDrawable(image);
            firstBtn.setText(questionsMaps[rn].answer1);
            secondBtn.setText(questionsMaps[rn].answer2);
            thirdBtn.setText(questionsMaps[rn].answer3);
            fourthBtn.setText(questionsMaps[rn].answer4);


            // Resets what the previous question left behind: white text, the plain button shape,
            // and the enabled state that waitingToCreateNextQuestion turned off.
            firstBtn.setTextColor(Color.WHITE);
            secondBtn.setTextColor(Color.WHITE);
            thirdBtn.setTextColor(Color.WHITE);
            fourthBtn.setTextColor(Color.WHITE);
            firstBtn.setBackgroundResource(R.drawable.button_main_shape);
            secondBtn.setBackgroundResource(R.drawable.button_main_shape);
            thirdBtn.setBackgroundResource(R.drawable.button_main_shape);
            fourthBtn.setBackgroundResource(R.drawable.button_main_shape);
            firstBtn.setEnabled(true);
            secondBtn.setEnabled(true);
            thirdBtn.setEnabled(true);
            fourthBtn.setEnabled(true);


        } else {
            // Runs on the call after the 26th correct answer. finish removes the quiz, so Back
            // from the win screen does not return to it.
            startActivity(new Intent(MapsActivity.this, WinMapsActivity.class));
            finish();
        }
    }


    /**
     * Handles the back arrow and the four answer buttons. Each answer case compares its button's
     * text with rightAnswer of the question at rn. A match plays the sound, gives the button the
     * correct shape, counts the answer and schedules the next question. A miss gives it the wrong
     * shape, starts VibrateService and costs a heart through hpManager.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_back_button:
                // Opens the mode screen only when no fragment is on the back stack; this activity
                // is not finished and stays beneath it.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    startActivity(new Intent(MapsActivity.this, SelectModeActivity.class));
                }
                break;

            case R.id.firstBtn: {

                if (firstBtn.getText().equals(questionsMaps[rn].rightAnswer)) {
                    playSound();
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);

                    counter++;
                    // The label shows the number of the next question, so after the 1st correct
                    // answer it reads 2/26. After the 26th, counter equals questionCount and the
                    // label stays at 26/26 while the win screen is started.
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText((counter) + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();


                } else {
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    // The decrement comes before hpManager because its switch reads the new value:
                    // from 5, the first miss gives 4 and changes imageView1.
                    hpCounter--;
                    hpManager();

                }

            }
            break;

            case R.id.secondBtn: {

                // Same flow as the first button; only the button that is read and marked differs.
                if (secondBtn.getText().equals(questionsMaps[rn].rightAnswer)) {
                    playSound();
                    secondBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);

                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText((counter) + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();


                } else {
                    secondBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));

                    hpCounter--;
                    hpManager();
                }

            }
            break;

            case R.id.thirdBtn: {

                if (thirdBtn.getText().equals(questionsMaps[rn].rightAnswer)) {
                    playSound();
                    thirdBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);

                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText((counter) + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();


                } else {
                    thirdBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    hpCounter--;
                    hpManager();

                }

            }
            break;

            case R.id.fourhBtn: {

                // The fourth button is checked the same way, against the same rightAnswer of the
                // question at rn.
                if (fourthBtn.getText().equals(questionsMaps[rn].rightAnswer)) {
                    playSound();
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);

                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText((counter) + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();


                } else {
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));

                    hpCounter--;
                    hpManager();

                }

            }
            break;
        }
    }

    /**
     * Plays only when the static MainMenuActivity.SOUND_ON is set. The flag is read on every call,
     * so a change in settings applies from the next correct answer.
     */
    private void playSound() {
        if (MainMenuActivity.SOUND_ON) {
            // A new MediaPlayer is created for every correct answer, and the one before it is released.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(this, R.raw.answer_correct);
            mPlayer.start();
        }
    }

//   settings menu
    public void openMenu(View view) {
        // Opens SettingsMaps only when the fragment back stack is empty, the same guard the back
        // arrow uses.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            startActivity(new Intent(MapsActivity.this, SettingsMaps.class));
        }
    }


    /**
     * Sleeps 600 ms off the UI thread, during which the marked button stays on screen, then draws
     * the next question in onPostExecute. If the sleep is interrupted, the trace is printed and
     * onPostExecute still runs.
     */
    class NextQuestionTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setViewsContent();
        }

    }

    private void waitingToCreateNextQuestion() {
        // Disabling all four buttons stops a second tap from counting the same question twice,
        // or from costing a heart, during the NextQuestionTask delay.
        firstBtn.setEnabled(false);
        secondBtn.setEnabled(false);
        thirdBtn.setEnabled(false);
        fourthBtn.setEnabled(false);
        // Resource id 0 removes any background set on the map view.
        contentImage.setBackgroundResource(0);
        // A new task object is needed for each question, since an AsyncTask instance can be
        // executed only once.
        new NextQuestionTask().execute();
    }


    /**
     * Reacts to the value hpCounter was just lowered to. Values 4 to 2 each swap one heart to
     * R.drawable.heart; 1 does the same and opens the extra-heart dialog; 0 opens GameOverMaps and
     * finishes. Any other value, such as 5, changes nothing.
     */
    public void hpManager() {
        switch (hpCounter) {
            case 4:
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 3:
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 2:
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 1:
                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart));

//                Test Alert
                    View dialogView = getLayoutInflater().inflate(R.layout.alert_test, null);
                    // Dialog built from alert_test, offering an ad in exchange for a heart.
                    // Cancelling leaves hpCounter at 1, so the next miss reaches 0 and ends the
                    // game.
                    Dialog newDialog = new Dialog(this);
                    newDialog.setContentView(dialogView);
                    newDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    TextView title = dialogView.findViewById(R.id.alert_title);
                    TextView message = dialogView.findViewById(R.id.alert_message);
                    Button negativeBtn = dialogView.findViewById(R.id.cancelBtn);
                    Button positiveBtn = dialogView.findViewById(R.id.okBtn);

                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            newDialog.dismiss();                    }
                    });
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tries the rewarded ad first, then an interstitial, then one of the
                            // in-app ad screens. Each path raises hpCounter from 1 to 2 and sets
                            // imageView4 back to heart_red (the ad paths do this when the ad is
                            // closed). The next miss therefore lands on case 1 again and shows
                            // this dialog again.
                            if (rewardedAd != null) {
                                rewardedAd.show(MapsActivity.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // Handle the reward.
                                        Log.d(TAG, "The user earned the reward.");
                                        int rewardAmount = rewardItem.getAmount();
                                        String rewardType = rewardItem.getType();
                                    }
                                });
                                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        hpCounter++;
                                        imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                        rewardedAd = null;
                                        // Requests a replacement, so that a later dialog can offer
                                        // a rewarded ad again.
                                        loadRewardedGoogle();
                                    }


                                });
                            } else if (mInterstitialAd != null) {
                                // Used when no rewarded ad is ready. The heart comes back once
                                // this interstitial is closed, and a new interstitial is requested
                                // at once.
                                mInterstitialAd.show(MapsActivity.this);
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        hpCounter++;
                                        imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));

                                    }
                                });
                                loadAdGoogle();

                            }
                            else {
                                // With no ad loaded, one of three in-app screens opens and the
                                // heart is given back right away, without waiting for that screen
                                // to close.
                                openAdvScreen();

                                hpCounter++;
                                imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));

                            }

                            // Every branch closes the dialog after starting its ad or screen.
                            newDialog.dismiss();
                        }
                    });


                    newDialog.show();

                break;
            case 0:
                // Last heart lost: the fifth heart image changes, and the game-over screen
                // replaces this activity.
                imageView5.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                startActivity(new Intent(MapsActivity.this, GameOverMaps.class));
                finish();
                break;
        }
    }

    private void openAdvScreen() {
        // rnAdv is always 1 to 3, so one of the three cases below matches.
        rnAdv = getRandomNumberAdv();
        switch (rnAdv) {
            case 1:
                startActivity(new Intent(MapsActivity.this, AdvFlags.class));
                break;
            case 2:
                startActivity(new Intent(MapsActivity.this, AdvCapitals.class));
                break;
            case 3:
                startActivity(new Intent(MapsActivity.this, AdvAnimals.class));
                break;
        }
    }





    /**
     * Builds all 26 questions from string resources, at indices 0..25, matching questionCount and
     * getRandomNumber's bound. In each entry the last string must be one of the four options,
     * since onClick compares it with button text. The two plain names are looked up as drawables
     * in setViewsContent.
     */
    public void QuestionsMaps() {
        // Each call makes a new array, so calling it again replaces every entry; rn and antiClone
        // then point at the same indices in the new array.
        questionsMaps = new Question[26];
        // In each entry, the last argument uses the same string resource as one of the four
        // resource arguments after the question. For index i it sits at position (i mod 4) + 1:
        // here, index 0, it is the first of the four; index 9 has it second.
        questionsMaps[0] = new Question(getResources().getString(R.string.QuestionsMaps00),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofTicino),
                "aargaumap", "aaurgau", getResources().getString(R.string.CantonofAargau));
        questionsMaps[1] = new Question(getResources().getString(R.string.QuestionsMaps01),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofZürich),
                "appenzellausserrhodenmap",
                "appenzellausserrhoden",
                getResources().getString(R.string.AppenzellAusserrhoden));
        questionsMaps[2] = new Question(getResources().getString(R.string.QuestionsMaps02),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.BaselLandschaft),
                getResources().getString(R.string.AppenzellInnerrhoden),
                getResources().getString(R.string.AppenzellAusserrhoden),
                "appenzellinnerhodenmap", "appenzellinnerrhoden", getResources().getString(R.string.AppenzellInnerrhoden));
        questionsMaps[3] = new Question(getResources().getString(R.string.QuestionsMaps03),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.BaselLandschaft),
                "basellandschaftmap", "basellandschaft", getResources().getString(R.string.BaselLandschaft));
        questionsMaps[4] = new Question(getResources().getString(R.string.QuestionsMaps04),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofLucerne),
                "baselstadtmap", "baselstadt", getResources().getString(R.string.BaselStadt));
        questionsMaps[5] = new Question(getResources().getString(R.string.QuestionsMaps05),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofBern),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofGlarus),
                "bernmap", "bern", getResources().getString(R.string.CantonofBern));
        questionsMaps[6] = new Question(getResources().getString(R.string.QuestionsMaps06),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofFribourg),
                getResources().getString(R.string.CantonofGrisons),
                "fribourgmap", "fribourg", getResources().getString(R.string.CantonofFribourg));
        questionsMaps[7] = new Question(getResources().getString(R.string.QuestionsMaps07),
                getResources().getString(R.string.CantonofZürich),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofGeneva),
                "genevamap", "geneva", getResources().getString(R.string.CantonofGeneva));
        questionsMaps[8] = new Question(getResources().getString(R.string.QuestionsMaps08),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.BaselLandschaft),
                "glarusmap", "glarus", getResources().getString(R.string.CantonofGlarus));
        questionsMaps[9] = new Question(getResources().getString(R.string.QuestionsMaps09),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofSchaffhausen),
                getResources().getString(R.string.BaselStadt),
                "graubundenmap", "graubunden", getResources().getString(R.string.CantonofGrisons));
        // Index 10 follows the same pattern: 10 mod 4 is 2, so the matching resource is the third
        // of the four.
        questionsMaps[10] = new Question(getResources().getString(R.string.QuestionsMaps10),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofAargau),
                "juramap", "jura", getResources().getString(R.string.CantonofJura));
        questionsMaps[11] = new Question(getResources().getString(R.string.QuestionsMaps11),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofLucerne),
                "lucernemap", "lucerne", getResources().getString(R.string.CantonofLucerne));
        questionsMaps[12] = new Question(getResources().getString(R.string.QuestionsMaps12),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofValais),
                "neuchatelmap", "neuchatel", getResources().getString(R.string.CantonofNeuchâtel));
        questionsMaps[13] = new Question(getResources().getString(R.string.QuestionsMaps13),
                getResources().getString(R.string.BaselLandschaft),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.BaselStadt),
                "nidwaldenmap", "nidwalden", getResources().getString(R.string.CantonofNidwalden));
        questionsMaps[14] = new Question(getResources().getString(R.string.QuestionsMaps14),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofLucerne),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofSchaffhausen),
                "obwaldenmap", "obwalden", getResources().getString(R.string.CantonofObwalden));
        questionsMaps[15] = new Question(getResources().getString(R.string.QuestionsMaps15),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofSchaffhausen),
                "schaffhausenmap", "schaffhausen", getResources().getString(R.string.CantonofSchaffhausen));
        questionsMaps[16] = new Question(getResources().getString(R.string.QuestionsMaps16),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofObwalden),
                "schwyzmap", "schwyz", getResources().getString(R.string.CantonofSchwyz));
        questionsMaps[17] = new Question(getResources().getString(R.string.QuestionsMaps17),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.CantonofZürich),
                "solothurnmap", "solothurn", getResources().getString(R.string.CantonofSolothurn));
        questionsMaps[18] = new Question(getResources().getString(R.string.QuestionsMaps18),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.CantonofAargau),
                "stgallenmap", "stgallen", getResources().getString(R.string.CantonofStGallen));
        questionsMaps[19] = new Question(getResources().getString(R.string.QuestionsMaps19),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.CantonofThurgau),
                "thurgaumap", "thurgau", getResources().getString(R.string.CantonofThurgau));
        questionsMaps[20] = new Question(getResources().getString(R.string.QuestionsMaps20),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofNidwalden),
                "ticinomap", "ticino", getResources().getString(R.string.CantonofTicino));
        questionsMaps[21] = new Question(getResources().getString(R.string.QuestionsMaps21),
                getResources().getString(R.string.CantonofSchaffhausen),
                getResources().getString(R.string.CantonofUri),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofSchwyz),
                "urimap", "uri", getResources().getString(R.string.CantonofUri));
        questionsMaps[22] = new Question(getResources().getString(R.string.QuestionsMaps22),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.AppenzellAusserrhoden),
                "valaismap", "valais", getResources().getString(R.string.CantonofValais));
        questionsMaps[23] = new Question(getResources().getString(R.string.QuestionsMaps23),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofLucerne),
                getResources().getString(R.string.CantonofVaud),
                "vaudmap", "vaud", getResources().getString(R.string.CantonofVaud));
        questionsMaps[24] = new Question(getResources().getString(R.string.QuestionsMaps24),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofObwalden),
                "zugmap", "zug", getResources().getString(R.string.CantonofZug));
        // Last entry, index 25. Adding a question means growing this array, the nextInt bound in
        // getRandomNumber, the end check in setViewsContent and questionCount together.
        questionsMaps[25] = new Question(getResources().getString(R.string.QuestionsMaps25),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofZürich),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofSchwyz),
                "zurichmap", "zurich", getResources().getString(R.string.CantonofZürich));

    }


}
