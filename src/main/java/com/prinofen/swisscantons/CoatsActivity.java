/*
 * Runs a 26-question multiple-choice quiz in which each question shows a coat-of-arms drawable
 * with four answer buttons, and the player has five lives shown as heart images. onCreate builds
 * the question table, binds views and shows the first question, then starts loading a banner, an
 * interstitial and a rewarded ad. A click on a button checks its text against the current
 * question's right answer: a correct answer advances `counter` and, after a 600 ms pause in
 * NextQuestionTask, setViewsContent draws a new random unseen question; a wrong answer costs a
 * heart through hpManager. At one life left a dialog offers a heart back in return for watching an
 * ad, and at zero lives or after 26 correct answers the activity hands off to the game-over or win
 * screen and finishes.
 */
package com.prinofen.swisscantons;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Objects;
import java.util.Random;

/**
 * All quiz progress lives in instance fields shared between the click handler, the background
 * pause task and the ad callbacks; every one of them touches the views on the main thread.
 */
public class CoatsActivity extends AppCompatActivity {

    private static final String TAG = "CoatsActivity";
    /**
     * Used only for the "n/26" counter text; the question array size, the random range in
     * getRandomNumber and the end test in setViewsContent use the literal 26, so all four must be
     * changed together.
     */
    public static int questionCount = 26;
    QuestionCoat[] questionsCoats;
    /**
     * Lives left, starting at 5 to match the five heart views; hpManager reacts to each value from
     * 4 down to 0.
     */
    int hpCounter = 5;
    /**
     * Indices of questions already drawn in this run; getRandomNumber adds to it and never clears
     * it, so a question is shown at most once per activity instance.
     */
    ArrayList<Integer> antiClone = new ArrayList<>();
    Random randomNumber = new Random();
    public static final String SOUND_PREFERENCES = "soundState";
    SharedPreferences mSoundPrefState;
    MediaPlayer mPlayer;
    Button firstBtn, secondBtn, thirdBtn, fourthBtn;
    TextView tvQuestion, tvCounter;
    ImageView contentImage, imageView1, imageView2, imageView3, imageView4, imageView5;
    public Animation heartAnim01, heartAnim02, heartAnim03, heartAnim04, heartAnim05;
    ConstraintLayout layout;
    /**
     * rn is the index of the question on screen and must stay valid until the answer is checked;
     * counter is the number of correct answers so far, which also decides the ad points and the
     * end of the quiz; rnAdv keeps the last in-app ad screen choice.
     */
    int rn = 0, rnAdv = 0, counter = 0;
    /**
     * Each ad reference is null until its load callback succeeds and is set back to null on a
     * failed load, so callers test for null before showing.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedAd rewardedAd;

    /**
     * The order matters: the heart views are bound before initHeartAnim animates them, and both
     * the question array and the buttons must exist before setViewsContent fills in the first
     * question.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_coats);
        layout = findViewById(R.id.main_layout);
        findImageViewsById();
        contentImage = findViewById(R.id.contentImage);
        // setViewsContent reads questionsCoats[rn] straight away, so the array has to be built
        // before the first question is drawn.
        QuestionsCoats();           // Loading questions, answers before building layout
        findViewsById();
        // Calling run() rather than start() executes the Runnable on the current thread, so this
        // rebuilds the same 26 entries synchronously before the next line.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QuestionsCoats();
            }
        }).run();
        // With counter at 0 this draws the first random question, so antiClone already holds one
        // index when the player first sees the screen.
        setViewsContent();
        // The counter shows the position of the question on screen, which is one more than the
        // number answered correctly.
        tvCounter.setText("1/" + questionCount);     //  show question counter
        initHeartAnim();

        //Initialize title text view
        TextView tv = findViewById(R.id.coats_title);

        // AD
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Mutes video ad sound for the whole app, independently of the quiz's own sound setting.
        MobileAds.setAppMuted(true);

        // The same request object is reused for the banner and both full-screen loads below; the
        // full-screen loads finish asynchronously and only then fill mInterstitialAd and
        // rewardedAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // INTERSTITIAL AD
        // Load the InterstitialAd
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

        //Rewarded video ad
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        // A failed load leaves rewardedAd null, which sends the revive dialog to
                        // the interstitial or the in-app ad screen instead.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd1) {
                        rewardedAd = rewardedAd1;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * Starts a fresh interstitial load after one has been shown; mInterstitialAd is only replaced
     * once the callback fires, or set to null on failure.
     */
    private void loadAdGoogle() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Reloads the rewarded ad after one has been dismissed, so a later revive dialog can offer it
     * again; until the callback fires, rewardedAd stays null.
     */
    private void loadRewardedGoogle() {
        AdRequest adRequest = new AdRequest.Builder().build();
         RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd1) {
                        rewardedAd = rewardedAd1;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }


    /**
     * Each heart gets its own animation resource, started once when the screen opens.
     */
    private void initHeartAnim() {

        heartAnim01 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_anim1);
        heartAnim02 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_anim2);
        heartAnim03 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_anim3);
        heartAnim04 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_anim4);
        heartAnim05 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_anim5);

        imageView1.startAnimation(heartAnim01);
        imageView2.startAnimation(heartAnim02);
        imageView3.startAnimation(heartAnim03);
        imageView4.startAnimation(heartAnim04);
        imageView5.startAnimation(heartAnim05);
    }

    /**
     * The mapping is reversed: imageView1 is bound to the layout's imageView5 and so on, and
     * hpManager empties imageView1 first, so hearts are lost from the layout's last heart
     * backwards.
     */
    private void findImageViewsById() {        // Hearts
        imageView1 = findViewById(R.id.imageView5);
        imageView2 = findViewById(R.id.imageView4);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView2);
        imageView5 = findViewById(R.id.imageView1);
    }

    /**
     * Draws 0..25 and retries recursively until it hits an index not yet in antiClone, then
     * records it; because a new draw happens only while counter is below 26 and once per correct
     * answer, antiClone holds counter + 1 indices after each call, so a free index always remains.
     * Example: with 25 indices used, on average 26 draws are needed before the last one is hit.
     */
    private int getRandomNumber() {
        int newRn = randomNumber.nextInt(26);       //  Method for generating random questions, taking into account shown ones.
        if (antiClone.contains(newRn)) {
            newRn = getRandomNumber();
        } else {
            antiClone.add(newRn);
        }
        return newRn;
    }

    /**
     * nextInt(3) gives 0, 1 or 2, so the result is 1, 2 or 3, one value for each case in
     * openAdvScreen.
     */
    private int getRandomNumberAdv() {      //  Method for generating random advertising
        return randomNumber.nextInt(3) + 1;
    }

    /**
     * The fourth button's id is spelled fourhBtn in the layout and in onClick, and both places
     * must keep the same spelling.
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
     * Draws either the next question or, once 26 have been answered correctly, the win screen; it
     * runs on create and after each NextQuestionTask pause.
     */
    protected void setViewsContent() {
        System.out.println(counter);
        //  If test not over:
        if (counter < 26) {
            // The new index is drawn before the ad checks so rn already points at the next
            // question when the ad closes.
            rn = getRandomNumber();
            // An interstitial is shown when the player reaches question 2, 11 and 21 (counter 1,
            // 10 and 20), only if one has finished loading; each show is followed by a new load
            // for the next ad point.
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
            // The question's image field is a drawable resource name; getIdentifier returns 0 for
            // a name that has no drawable, so every name in QuestionsCoats must match a drawable
            // file.
            String image = questionsCoats[rn].image;        //read strings
            int imageId = getResources().getIdentifier(image,
                    "drawable", this.getPackageName());
            Drawable drawable = getResources().getDrawable(imageId);

            tvQuestion.setText(questionsCoats[rn].question);
            contentImage.setImageDrawable(drawable);
            firstBtn.setText(questionsCoats[rn].answer1);
            secondBtn.setText(questionsCoats[rn].answer2);
            thirdBtn.setText(questionsCoats[rn].answer3);
            fourthBtn.setText(questionsCoats[rn].answer4);

            // The previous question left one button with a correct or wrong background and all
            // four disabled, so text colour, background and enabled state are reset for every
            // question.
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
            // Reached once counter is 26; finish() removes the quiz from the back stack so Back
            // does not return to a completed quiz.
            Intent intent = new Intent(this, WinCoatsActivity.class);
            startActivity(intent);
            finish();
        }
    }

//  ======================
//  ONCLICK
//  ======================

    public void onClick(View view) {

        // Answer buttons all follow one pattern: compare the button's current text with the
        // current question's right answer, then either advance or lose a life.
        switch (view.getId()) {

            // Opens the mode selection screen only when no fragment is on the back stack; this
            // activity is not finished, so it stays underneath.
            case R.id.arrow_back_button:
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    Intent intent = new Intent(this, SelectModeActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.firstBtn:
                // Because the answers are matched by text, two options with the same text in one
                // question would both count as correct.
                if (firstBtn.getText().equals(questionsCoats[rn].rightAnswer)) {
                    playSound();
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    // counter counts correct answers only; a wrong answer leaves it and the
                    // question unchanged, so the player answers the same question again.
                    counter++;
                    // Shows the next question's number, except after the last answer where it
                    // stays at 26/26 instead of 27/26. Example: counter goes from 3 to 4, text
                    // becomes "5/26".
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }
                    // Disables the buttons and schedules the next question after a 600 ms pause so
                    // the correct highlight stays visible.
                    waitingToCreateNextQuestion();
                } else {
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    // Wrong answers vibrate through a started service and keep the buttons
                    // enabled, so every further wrong tap costs another life.
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    // Decrement first, because hpManager switches on the new value to pick which
                    // heart to empty.
                    hpCounter--;
                    hpManager();
                }
                break;

            // Same check as the first button, applied to the second button's text.
            case R.id.secondBtn:
                if (secondBtn.getText().equals(questionsCoats[rn].rightAnswer)) {
                    playSound();
                    secondBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();
                } else {
                    secondBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    hpCounter--;
                    hpManager();
                }
                break;

            // Same check as the first button, applied to the third button's text.
            case R.id.thirdBtn:
                if (thirdBtn.getText().equals(questionsCoats[rn].rightAnswer)) {
                    playSound();
                    thirdBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();
                } else {
                    thirdBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    hpCounter--;
                    hpManager();
                }
                break;

            // Same check as the first button, applied to the fourth button's text.
            case R.id.fourhBtn:
                if (fourthBtn.getText().equals(questionsCoats[rn].rightAnswer)) {
                    playSound();
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    counter++;
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);
                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }
                    waitingToCreateNextQuestion();
                } else {
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);
                    startService(new Intent(getApplicationContext(), VibrateService.class));
                    hpCounter--;
                    hpManager();
                }
                break;
        }
    }

    /**
     * Plays the correct-answer sound only when the static sound flag from the main menu is on.
     */
    private void playSound() {
        if (MainMenuActivity.SOUND_ON) {
            // Releases the previous player before creating a new one so fast correct answers do
            // not leave several players holding audio resources.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(this, R.raw.answer_correct);
            mPlayer.start();
        }
    }

    /**
     * Opens the settings screen for this quiz only when no fragment is on the back stack, keeping
     * the quiz activity underneath.
     */
    public void openMenu(View view) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent intent = new Intent(this, SettingsCoats.class);
            startActivity(intent);
        }
    }

    //    Transition between questions
    private void waitingToCreateNextQuestion() {
        // Disabling all buttons during the pause stops a second tap from counting the same correct
        // answer twice and drawing two questions.
        firstBtn.setEnabled(false);
        secondBtn.setEnabled(false);
        thirdBtn.setEnabled(false);
        fourthBtn.setEnabled(false);
        // A resource id of 0 removes the image view's background drawable.
        contentImage.setBackgroundResource(0);
        new NextQuestionTask().execute();
    }

    /**
     * AsyncTask runs doInBackground off the main thread and onPostExecute on it, so the pause does
     * not freeze the screen and the view updates happen on the main thread.
     */
    class NextQuestionTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                // The sleep runs on a worker thread; an interrupt only cuts the pause short, and
                // the next question still appears.
                Thread.sleep(600); // short pause before the next question
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Draws the next question, or the win screen if this was the 26th correct answer.
            setViewsContent();
        }
    }

    /**
     * Empties one heart for each value of hpCounter from 4 down to 1 and ends the game at 0; any
     * other value, including 5 or above after a revive, changes nothing.
     */
    public void hpManager() {
        switch (hpCounter) {
            case 4:
                // heart is the drawable for a lost life and heart_red for a full one, as the
                // revive paths below restore imageView4 with heart_red.
                imageView1.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 3:
                imageView2.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 2:
                imageView3.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                break;
            case 1:
                 // At one life left the fourth heart is emptied and a revive dialog opens; Cancel
                 // keeps one life, so the next wrong answer goes to case 0.
                 imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart));

                LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null parent because the Dialog supplies its own window as the
                // container.
                View alertLayout = inflater.inflate(R.layout.alert_test, null);

                final Dialog dialog = new Dialog(this);
                dialog.setContentView(alertLayout);
                // A transparent window background lets the shapes of the custom layout show
                // without the default dialog frame; getWindow() is checked for null before use.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

                TextView alertTitle = alertLayout.findViewById(R.id.alert_title);
                TextView alertMessage = alertLayout.findViewById(R.id.alert_message);
                Button cancelBtn = alertLayout.findViewById(R.id.cancelBtn);
                Button okBtn = alertLayout.findViewById(R.id.okBtn);

                // Cancel only closes the dialog; lives and the current question stay as they are.
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // OK tries the rewarded ad first, then an interstitial, and falls back to one of
                // the app's own ad screens, so the player always gets a revive path.
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The life comes back when the rewarded ad is dismissed, not in the reward
                        // callback, which only logs and reads the amount and type.
                        if (rewardedAd != null) {
                            rewardedAd.show(CoatsActivity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    Log.d(TAG, "The user earned the reward.");
                                    int rewardAmount = rewardItem.getAmount();
                                    String rewardType = rewardItem.getType();
                                }
                            });
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Raising hpCounter from 1 to 2 and refilling imageView4 puts
                                    // the player back one heart; the next wrong answer hits case 1
                                    // again and reopens this dialog.
                                    hpCounter++;
                                    imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                    rewardedAd = null;
                                    // A rewarded ad can be shown once, so the reference is cleared
                                    // and a new one requested for a later revive.
                                    loadRewardedGoogle();
                                }

                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                }
                            });
                        } else if (mInterstitialAd != null) {
                            // Fallback when no rewarded ad is loaded: the life is restored once
                            // this interstitial is dismissed, and a new interstitial load starts
                            // right after showing.
                            mInterstitialAd.show(CoatsActivity.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                           public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    hpCounter++;
                                    imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                }
                            });
                            loadAdGoogle();
                        } else {
                            // With no ad loaded the app's own ad screen is opened and the life is
                            // restored at once, without waiting for that screen to close.
                            openAdvScreen();
                            hpCounter++;
                            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                        }
                        // The dialog closes right after the choice in every branch; the revive
                        // itself may finish later in an ad callback.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // The last heart is emptied, then the game-over screen opens and finish() removes the
            // quiz so Back does not return to it.
            case 0:
                imageView5.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                Intent intent = new Intent(this, GameOverCoats.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Picks one of three promo activities at random (1, 2 or 3 from getRandomNumberAdv) and starts
     * it over the quiz without finishing the quiz.
     */
    private void openAdvScreen() {
        rnAdv = getRandomNumberAdv();
        Intent intent;
        switch (rnAdv) {
            case 1:
                intent = new Intent(this, AdvFlags.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, AdvCapitals.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(this, AdvAnimals.class);
                startActivity(intent);
                break;
        }
    }


    //  ==============================
    // List of questions and answers
    //  ==============================

    public void QuestionsCoats() {
        questionsCoats = new QuestionCoat[26];
        // Each entry holds the question text, four option strings in fixed order, a drawable name
        // for the image and the right answer; in every entry the last string is the same resource
        // as one of the four options, in a position that varies from entry to entry, and the
        // QuestionsMaps string number matches the array index.
        questionsCoats[0] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps00),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofTicino),
                "aaurgau",
                getResources().getString(R.string.CantonofAargau)
        );
        questionsCoats[1] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps01),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofZürich),
                "appenzellausserrhoden",
                getResources().getString(R.string.AppenzellAusserrhoden)
        );
        questionsCoats[2] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps02),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.BaselLandschaft),
                getResources().getString(R.string.AppenzellInnerrhoden),
                getResources().getString(R.string.AppenzellAusserrhoden),
                "appenzellinnerrhoden",
                getResources().getString(R.string.AppenzellInnerrhoden)
        );
        questionsCoats[3] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps03),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.BaselLandschaft),
                "basellandschaft",
                getResources().getString(R.string.BaselLandschaft)
        );
        questionsCoats[4] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps04),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofLucerne),
                "baselstadt",
                getResources().getString(R.string.BaselStadt)
        );
        questionsCoats[5] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps05),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofBern),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofGlarus),
                "bern",
                getResources().getString(R.string.CantonofBern)
        );
        questionsCoats[6] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps06),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofFribourg),
                getResources().getString(R.string.CantonofGrisons),
                "fribourg",
                getResources().getString(R.string.CantonofFribourg)
        );
        questionsCoats[7] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps07),
                getResources().getString(R.string.CantonofZürich),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofGeneva),
                "geneva",
                getResources().getString(R.string.CantonofGeneva)
        );
        questionsCoats[8] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps08),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.BaselLandschaft),
                "glarus",
                getResources().getString(R.string.CantonofGlarus)
        );
        questionsCoats[9] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps09),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofSchaffhausen),
                getResources().getString(R.string.BaselStadt),
                "graubunden",
                getResources().getString(R.string.CantonofGrisons)
        );
        questionsCoats[10] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps10),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofAargau),
                "jura",
                getResources().getString(R.string.CantonofJura)
        );
        questionsCoats[11] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps11),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofLucerne),
                "lucerne",
                getResources().getString(R.string.CantonofLucerne)
        );
        questionsCoats[12] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps12),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofGrisons),
                getResources().getString(R.string.CantonofValais),
                "neuchatel",
                getResources().getString(R.string.CantonofNeuchâtel)
        );
        questionsCoats[13] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps13),
                getResources().getString(R.string.BaselLandschaft),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.BaselStadt),
                "nidwalden",
                getResources().getString(R.string.CantonofNidwalden)
        );
        questionsCoats[14] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps14),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofLucerne),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofSchaffhausen),
                "obwalden",
                getResources().getString(R.string.CantonofObwalden)
        );
        questionsCoats[15] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps15),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofNidwalden),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofSchaffhausen),
                "schaffhausen",
                getResources().getString(R.string.CantonofSchaffhausen)
        );
        questionsCoats[16] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps16),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofObwalden),
                "schwyz",
                getResources().getString(R.string.CantonofSchwyz)
        );
        questionsCoats[17] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps17),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.CantonofZürich),
                "solothurn",
                getResources().getString(R.string.CantonofSolothurn)
        );
        questionsCoats[18] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps18),
                getResources().getString(R.string.CantonofSolothurn),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofStGallen),
                getResources().getString(R.string.CantonofAargau),
                "stgallen",
                getResources().getString(R.string.CantonofStGallen)
        );
        questionsCoats[19] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps19),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.CantonofThurgau),
                "thurgau",
                getResources().getString(R.string.CantonofThurgau)
        );
        questionsCoats[20] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps20),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofVaud),
                getResources().getString(R.string.CantonofSchwyz),
                getResources().getString(R.string.CantonofNidwalden),
                "ticino",
                getResources().getString(R.string.CantonofTicino)
        );
        questionsCoats[21] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps21),
                getResources().getString(R.string.CantonofSchaffhausen),
                getResources().getString(R.string.CantonofUri),
                getResources().getString(R.string.CantonofAargau),
                getResources().getString(R.string.CantonofSchwyz),
                "uri",
                getResources().getString(R.string.CantonofUri)
        );
        questionsCoats[22] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps22),
                getResources().getString(R.string.CantonofNeuchâtel),
                getResources().getString(R.string.CantonofTicino),
                getResources().getString(R.string.CantonofValais),
                getResources().getString(R.string.AppenzellAusserrhoden),
                "valais",
                getResources().getString(R.string.CantonofValais)
        );
        questionsCoats[23] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps23),
                getResources().getString(R.string.CantonofObwalden),
                getResources().getString(R.string.CantonofGlarus),
                getResources().getString(R.string.CantonofLucerne),
                getResources().getString(R.string.CantonofVaud),
                "vaud",
                getResources().getString(R.string.CantonofVaud)
        );
        questionsCoats[24] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps24),
                getResources().getString(R.string.CantonofZug),
                getResources().getString(R.string.AppenzellAusserrhoden),
                getResources().getString(R.string.BaselStadt),
                getResources().getString(R.string.CantonofObwalden),
                "zug",
                getResources().getString(R.string.CantonofZug)
        );
        // Index 25 is the last slot; getRandomNumber draws only 0..25, so adding a question needs
        // the array size and the literal 26 elsewhere raised as well.
        questionsCoats[25] = new QuestionCoat(
                getResources().getString(R.string.QuestionsMaps25),
                getResources().getString(R.string.CantonofGeneva),
                getResources().getString(R.string.CantonofZürich),
                getResources().getString(R.string.CantonofJura),
                getResources().getString(R.string.CantonofSchwyz),
                "zurich",
                getResources().getString(R.string.CantonofZürich)
        );
    }
}
