/*
 * Runs a 26-question quiz. Each screen shows a flag, a picture, a question and four answer
 * buttons, with progress and five lives tracked on screen. onCreate builds the Question array,
 * binds the views, draws the first question and starts loading banner, interstitial and rewarded
 * ads. A right answer raises counter; after a 600 ms pause in NextQuestionTask, setViewsContent
 * draws an unused question, or opens the win screen once counter reaches 26. A wrong answer lowers
 * hpCounter, and hpManager swaps a heart image, offers an ad to regain a life at one life left,
 * and opens the game-over screen at zero. The fields counter, rn, antiClone and hpCounter are the
 * state these methods share, and the two ad fields are filled later by asynchronous load
 * callbacks.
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

public class CapitalsActivity extends AppCompatActivity {
    private static final String TAG = "CapitalsActivity";
    TextView tvQuestion, tvCounter;
    Button firstBtn, secondBtn, thirdBtn, fourthBtn;
    ImageView flagImage, contentImage;
    ConstraintLayout layout;
    SharedPreferences mSoundPrefState;
    MediaPlayer mPlayer;
    public static final String SOUND_PREFERENCES = "soundState";
    /**
     * Total shown in the "n/26" label and the value onClick compares counter with.
     * setViewsContent, getRandomNumber and QuestionsCapitals use the literal 26 instead, so all of
     * these have to agree.
     */
    public static int questionCount = 26;
    /**
     * Filled by QuestionsCapitals with 26 entries and indexed by rn.
     */
    Question[] questionsCapitals;
    /**
     * Lives left, starting at 5. Each wrong answer lowers it by one and hpManager reacts to the
     * new value; restoring a life in the one-life dialog raises it again.
     */
    int hpCounter = 5;

    /**
     * Indices of questions already shown in this run. getRandomNumber adds each drawn index here
     * so no question repeats.
     */
    ArrayList<Integer> antiClone = new ArrayList<>();

    Random randomNumber = new Random();

    /**
     * rn is the index of the question on screen, which onClick checks answers against. rnAdv holds
     * the last in-house screen choice. counter counts right answers and decides both the progress
     * label and when the quiz ends.
     */
    int rn = 0, rnAdv = 0, counter = 0;
    /**
     * The five heart images. findImageViewsById binds them in reverse order of their layout ids.
     */
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    public Animation heartAnim01, heartAnim02, heartAnim03, heartAnim04, heartAnim05;

    private AdView mAdView;

    /**
     * Null until the load callback delivers an ad and reset to null on a failed load, so every
     * show is guarded by a null check.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Same null rule as the interstitial; also set to null after a rewarded ad is dismissed, until
     * the reload finishes.
     */
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitals);
        layout = findViewById(R.id.main_layout);

        // The heart views must be bound before initHeartAnim starts their animations, or
        // startAnimation runs on null references.
        findImageViewsById();
        flagImage = findViewById(R.id.flagImage);
        contentImage = findViewById(R.id.contentImage);


        // The question array and the answer views have to exist before setViewsContent reads
        // questionsCapitals[rn] and writes into the buttons.
        QuestionsCapitals();
        findViewsById();

        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                QuestionsCapitals();
            }
        });
        myThread.run();

        // Draws the first question. counter is 0 here, so no interstitial is shown, and the label
        // is set to 1/26 right after.
        setViewsContent();

        tvCounter.setText("1/" + questionCount);

        initHeartAnim();

        TextView capitalsTitle = findViewById(R.id.capitals_title);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Reports the app as muted to the ads SDK before any ad is requested.
        MobileAds.setAppMuted(true);

        // One request object is shared by the banner, interstitial and rewarded loads below.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView = findViewById(R.id.adView);

        mAdView.loadAd(adRequest);

        // Loads the interstitial used at counter 1, 10 and 20 and as the second choice in the
        // one-life dialog. The result arrives later through this callback, not when load returns.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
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
                        // Clearing the reference makes the later null checks skip the
                        // interstitial.
                        mInterstitialAd = null;
                    }
                });


        //load rewarded

        RewardedAd.load(this, "ca-app-pub-0000000000000000/1111111111",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        // While rewardedAd is null, the one-life dialog falls back to the
                        // interstitial or an in-house screen.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd r) {
                        rewardedAd = r;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

    }

    /**
     * Requests a fresh interstitial. It is called right after one is shown, since a shown
     * interstitial is used only once, so the next ad slot finds a new ad, or null if this load
     * fails.
     */
    private void loadAdGoogle() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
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
     * Requests a fresh rewarded ad. It is called from the dismissal callback after rewardedAd has
     * been cleared, so a later one-life dialog can offer it again.
     */
    private void loadRewardedGoogle() {

        AdRequest adRequestRewarded = new AdRequest.Builder().build();

        RewardedAd.load(this, "ca-app-pub-0000000000000000/1111111111",
                adRequestRewarded, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd r) {
                        rewardedAd = r;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * Loads a separate animation resource for each heart and starts it at once.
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
     * Binding is reversed: imageView1 takes id imageView5, and so on down to imageView5 taking id
     * imageView1. The first heart hpManager changes (imageView1 at 4 lives) is therefore the
     * layout's imageView5.
     */
    private void findImageViewsById() {
        imageView1 = findViewById(R.id.imageView5);
        imageView2 = findViewById(R.id.imageView4);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView2);
        imageView5 = findViewById(R.id.imageView1);
    }

    /**
     * Draws from 0..25 and calls itself again until it hits an index not in antiClone, then
     * records that index. It ends only while some index is unused. setViewsContent calls it once
     * per question and only while counter < 26, and counter rises by one per question, so at most
     * 26 indices are drawn. Late draws retry more: with 25 indices used, each try has a 1 in 26
     * chance of success.
     */
    private int getRandomNumber() {
        int rn = randomNumber.nextInt(26);
        if (antiClone.contains(rn)) {
            rn = getRandomNumber();
        } else {
            antiClone.add(rn);
        }
        return rn;
    }

    private int getRandomNumberAdv() {
        // 1..3, one per in-house ad screen
        return randomNumber.nextInt(3) + 1;
    }

    /**
     * fourthBtn binds id fourhBtn, spelled the same way as in onClick's case label.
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
     * Either shows a new question or ends the quiz. While counter is below 26, it draws an unused
     * index into rn and may show an interstitial. It then loads both drawables by resource name,
     * fills the texts and resets all four buttons from the last answer's marking. At 26 it opens
     * the win screen and finishes this activity, so back does not return to the completed quiz.
     */
    protected void setViewsContent() {

        System.out.println(counter);

        // counter reaches 26 only after the 26th right answer, matching the array length.
        if (counter < 26) {

            rn = getRandomNumber();

            // Interstitials appear as the 2nd, 11th and 21st questions are drawn (counter 1, 10
            // and 20), each followed by a reload for the next slot. A null ad simply skips that
            // slot.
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

            //flags and contents
            String drawable = questionsCapitals[rn].image;
            // getIdentifier resolves the drawable by name at run time and returns 0 when no such
            // drawable exists; getDrawable then throws. Every image and flag name in
            // QuestionsCapitals must therefore match a drawable resource.
            int imageResource = getResources().getIdentifier(drawable, "drawable", getPackageName());
            Drawable res = getResources().getDrawable(imageResource);

            String flag = questionsCapitals[rn].flagImage;
            int flagResource = getResources().getIdentifier(flag, "drawable", getPackageName());
            Drawable flagRes = getResources().getDrawable(flagResource);

            flagImage.setImageDrawable(flagRes);
            tvQuestion.setText(questionsCapitals[rn].question);

            contentImage.setImageDrawable(res);

            //answers

            firstBtn.setText(questionsCapitals[rn].answer1);
            secondBtn.setText(questionsCapitals[rn].answer2);
            thirdBtn.setText(questionsCapitals[rn].answer3);
            fourthBtn.setText(questionsCapitals[rn].answer4);

            //return to the initial state

            firstBtn.setTextColor(Color.WHITE);
            secondBtn.setTextColor(Color.WHITE);
            thirdBtn.setTextColor(Color.WHITE);
            fourthBtn.setTextColor(Color.WHITE);

            // Replaces the correct or wrong background left on a button by the last answer.
            firstBtn.setBackgroundResource(R.drawable.button_main_shape);
            secondBtn.setBackgroundResource(R.drawable.button_main_shape);
            thirdBtn.setBackgroundResource(R.drawable.button_main_shape);
            fourthBtn.setBackgroundResource(R.drawable.button_main_shape);


            // Buttons were disabled for the pause before this question. Enabling them only here
            // means clicks made during the pause cannot count a right answer twice.
            firstBtn.setEnabled(true);
            secondBtn.setEnabled(true);
            thirdBtn.setEnabled(true);
            fourthBtn.setEnabled(true);

        } else {

            Intent intent = new Intent(CapitalsActivity.this, WinCapitalsActivity.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * Handles clicks wired from the layout. Each answer case compares the pressed button's text
     * with rightAnswer of question rn, so a right answer must equal one of the four answer strings
     * exactly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow_back_button:
                // Opens the mode screen only when no fragment is on the back stack. This activity
                // is not finished, so it stays below the new screen.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    Intent intent = new Intent(CapitalsActivity.this, SelectModeActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.fourhBtn: {
                // On a right answer, plays the sound, marks the button, counts the answer and
                // waits before the next question. The other three answer cases repeat this block
                // for their own button.
                if (fourthBtn.getText().equals(questionsCapitals[rn].rightAnswer)) {
                    playSound();
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    counter++;
                    // The label shows the next question's number, counter + 1, except at the end.
                    // After the 25th right answer counter is 25 and the label reads 26/26; after
                    // the 26th, counter is 26 and it also reads 26/26 instead of 27/26.
                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);

                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }

                    waitingToCreateNextQuestion();
                } else {
                    // On a wrong answer, marks the button, starts VibrateService and costs a life.
                    // The buttons stay enabled and rn is unchanged, so the player answers the same
                    // question again.
                    fourthBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);

                    startService(new Intent(getApplicationContext(), VibrateService.class));

                    hpCounter--;
                    hpManager();
                }
            }
            break;

            case R.id.secondBtn: {
                if (secondBtn.getText().equals(questionsCapitals[rn].rightAnswer)) {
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
            }
            break;
            case R.id.thirdBtn: {
                if (thirdBtn.getText().equals(questionsCapitals[rn].rightAnswer)) {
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
            }
            break;
            case R.id.firstBtn: {
                if (firstBtn.getText().equals(questionsCapitals[rn].rightAnswer)) {
                    playSound();
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_correct);
                    counter++;

                    if (counter != questionCount) {
                        tvCounter.setText((counter + 1) + "/" + questionCount);

                    } else {
                        tvCounter.setText(counter + "/" + questionCount);
                    }

                    waitingToCreateNextQuestion();
                } else {
                    firstBtn.setBackgroundResource(R.drawable.button_main_shape_pressed_wrong);

                    startService(new Intent(getApplicationContext(), VibrateService.class));

                    hpCounter--;
                    hpManager();
                }
            }
            break;
        }

    }

    /**
     * Plays the correct-answer sound only when MainMenuActivity.SOUND_ON is set. The previous
     * player is released before a new one is created, so at most one MediaPlayer is held at a
     * time.
     */
    private void playSound() {

        boolean music = MainMenuActivity.SOUND_ON;

        if (music) {
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(CapitalsActivity.this, R.raw.answer_correct);
            mPlayer.start();
        }
    }

    /**
     * Opens the settings screen under the same back-stack check as the back arrow.
     */
    public void openMenu(View view) {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            Intent intent = new Intent(CapitalsActivity.this, SettingsCapitals.class);
            startActivity(intent);

        }

    }

    /**
     * Disables all four buttons so further clicks cannot raise counter during the pause, clears
     * the content image background, then schedules the next question through NextQuestionTask.
     */
    private void waitingToCreateNextQuestion() {
        firstBtn.setEnabled(false);
        secondBtn.setEnabled(false);
        thirdBtn.setEnabled(false);
        fourthBtn.setEnabled(false);
        contentImage.setBackgroundResource(0);
        new NextQuestionTask().execute();
    }

    /**
     * doInBackground sleeps 600 ms off the UI thread. onPostExecute then runs setViewsContent on
     * the UI thread, where views may be changed. An interrupted sleep just ends the pause early.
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

    /**
     * Reacts to hpCounter after a wrong answer. At 4, 3 and 2 lives it swaps one heart to the
     * heart drawable; at 1 it swaps the fourth and opens the dialog; at 0 it swaps the last and
     * opens the game-over screen. Other values do nothing. Example: five wrong answers with Cancel
     * pressed give 4, 3, 2, 1, 0 and end the run.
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


                // inflate the alert layout
                LayoutInflater layoutInflater = getLayoutInflater();

                // Inflated without a parent; setContentView below attaches it to the Dialog.
                View viewAlert = layoutInflater.inflate(R.layout.alert_test, null);

                //setting the view to the dialog
                final Dialog alert = new Dialog(this);
                alert.setContentView(viewAlert);
                // A transparent window background lets the layout's own shape show through.
                alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView tvTitle = viewAlert.findViewById(R.id.alert_title);
                TextView tvMessage = viewAlert.findViewById(R.id.alert_message);
                Button cancelBtn = viewAlert.findViewById(R.id.cancelBtn);
                Button okBtn = viewAlert.findViewById(R.id.okBtn);


                // Cancel closes the dialog without restoring a life, so the next wrong answer
                // drops the count to 0.
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alert.dismiss();

                    }
                });

                // OK tries to restore the life with a rewarded ad first, then an interstitial,
                // then an in-house ad screen. Each path adds one to hpCounter, taking it back to
                // 2, and sets imageView4 to heart_red. For both Google ads this happens only when
                // the ad is closed.
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (rewardedAd != null) {
                            rewardedAd.show(CapitalsActivity.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.d(TAG, "The user earned the reward.");
                                    int rewardAmount = rewardItem.getAmount();
                                    String rewardType = rewardItem.getType();
                                }
                            });
                            // The life comes back on dismissal, not in onUserEarnedReward, which
                            // only logs. rewardedAd is then cleared and a new one requested.
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    hpCounter++;
                                    imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                    rewardedAd = null;

                                    loadRewardedGoogle();
                                }

                                @Override
                                public void onAdClicked() {

                                }
                            });
                        } else if (mInterstitialAd != null) {
                            mInterstitialAd.show(CapitalsActivity.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Code to be executed when the interstitial ad is closed.
                                    super.onAdDismissedFullScreenContent();
                                    hpCounter++;
                                    imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                }
                            });
                            // The reload replaces mInterstitialAd once it finishes; the ad being
                            // shown keeps the callback set just above.
                            loadAdGoogle();
                        } else {
                            // With no loaded ad, the life is restored at once while one of the
                            // in-house screens opens.
                            openAdvScreen();
                            hpCounter++;
                            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                        }

                        // The dialog is dismissed in all three branches, right after the ad or
                        // screen is started.
                        alert.dismiss();
                    }
                });


                alert.show();

                break;

            case 0:
                imageView5.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                // Finishing here means back cannot resume the lost run.
                Intent intent = new Intent(CapitalsActivity.this, GameOverCapitals.class);
                startActivity(intent);
                finish();

                break;
        }
    }

    /**
     * Picks one of three in-house screens with equal odds. getRandomNumberAdv returns only 1..3,
     * so one case always matches.
     */
    private void openAdvScreen() {

        rnAdv = getRandomNumberAdv();

        switch (rnAdv) {
            case 1:
                startActivity(new Intent(this, AdvFlags.class));
                break;
            case 2:
                startActivity(new Intent(this, AdvCapitals.class));
                break;
            case 3:
                startActivity(new Intent(this, AdvAnimals.class));
                break;
        }
    }


    /**
     * Builds all 26 questions from string resources. Each Question takes the question text, four
     * answers, two drawable names that setViewsContent resolves with getIdentifier, and the right
     * answer, which repeats one of the four answers so onClick's text match can succeed. Entry
     * order does not affect play, since getRandomNumber picks indices at random.
     */
    public void QuestionsCapitals() {

        // This size must stay equal to the 26 used by getRandomNumber, setViewsContent and
        // questionCount.
        questionsCapitals = new Question[26];

        // Example: here the right answer is R.string.Aarau, which is also the first of the four
        // answers.
        questionsCapitals[0] = new Question(getResources().getString(R.string.QuestionCapitals00),
                getResources().getString(R.string.Aarau), getResources().getString(R.string.Appenzell), getResources().getString(R.string.Chur),
                getResources().getString(R.string.Basel), "aaraucapital", "aaurgau", getResources().getString(R.string.Aarau));

        questionsCapitals[1] = new Question(getResources().getString(R.string.QuestionCapitals01),
                getResources().getString(R.string.Frauenfeld), getResources().getString(R.string.Altdorf), getResources().getString(R.string.Lausanne),
                getResources().getString(R.string.Fribourg), "altdorfcapital", "uri", getResources().getString(R.string.Altdorf));

        questionsCapitals[2] = new Question(getResources().getString(R.string.QuestionCapitals02),
                getResources().getString(R.string.Herisau), getResources().getString(R.string.Lucerne), getResources().getString(R.string.Appenzell),
                getResources().getString(R.string.Altdorf), "appenzellcapital", "appenzellinnerrhoden", getResources().getString(R.string.Appenzell));

        questionsCapitals[3] = new Question(getResources().getString(R.string.QuestionCapitals03),
                getResources().getString(R.string.Aarau), getResources().getString(R.string.Delemont), getResources().getString(R.string.Neuchatel),
                getResources().getString(R.string.Basel), "baselcapital", "baselstadt", getResources().getString(R.string.Basel));

        questionsCapitals[4] = new Question(getResources().getString(R.string.QuestionCapitals04),
                getResources().getString(R.string.Bellinzona), getResources().getString(R.string.Geneva), getResources().getString(R.string.Liestal),
                getResources().getString(R.string.Lausanne), "bellinzonacapital", "ticino", getResources().getString(R.string.Bellinzona));

        questionsCapitals[5] = new Question(getResources().getString(R.string.QuestionCapitals05),
                getResources().getString(R.string.Sarnen), getResources().getString(R.string.Bern), getResources().getString(R.string.Schaffhausen),
                getResources().getString(R.string.Zurich), "berncapital", "bern", getResources().getString(R.string.Bern));

        questionsCapitals[6] = new Question(getResources().getString(R.string.QuestionCapitals06),
                getResources().getString(R.string.Lucerne), getResources().getString(R.string.Sion), getResources().getString(R.string.Chur),
                getResources().getString(R.string.Fribourg), "churcapital", "graubunden", getResources().getString(R.string.Chur));

        questionsCapitals[7] = new Question(getResources().getString(R.string.QuestionCapitals07),
                getResources().getString(R.string.Aarau), getResources().getString(R.string.Neuchatel), getResources().getString(R.string.Bellinzona),
                getResources().getString(R.string.Delemont), "delemontcapital", "jura", getResources().getString(R.string.Delemont));

        questionsCapitals[8] = new Question(getResources().getString(R.string.QuestionCapitals08),
                getResources().getString(R.string.Frauenfeld), getResources().getString(R.string.Sarnen), getResources().getString(R.string.StGallen),
                getResources().getString(R.string.Schaffhausen), "frauenfeldcapital", "thurgau", getResources().getString(R.string.Frauenfeld));

        questionsCapitals[9] = new Question(getResources().getString(R.string.QuestionCapitals09),
                getResources().getString(R.string.Altdorf), getResources().getString(R.string.Fribourg), getResources().getString(R.string.Chur),
                getResources().getString(R.string.Zug), "fribourgcapital", "fribourg", getResources().getString(R.string.Fribourg));

        questionsCapitals[10] = new Question(getResources().getString(R.string.QuestionCapitals10),
                getResources().getString(R.string.Bern), getResources().getString(R.string.StGallen), getResources().getString(R.string.Geneva),
                getResources().getString(R.string.Basel), "genevacapital", "geneva", getResources().getString(R.string.Geneva));

        questionsCapitals[11] = new Question(getResources().getString(R.string.QuestionCapitals11),
                getResources().getString(R.string.Aarau), getResources().getString(R.string.Schwyz), getResources().getString(R.string.Solothurn),
                getResources().getString(R.string.Glarus), "glaruscapital", "glarus", getResources().getString(R.string.Glarus));

        questionsCapitals[12] = new Question(getResources().getString(R.string.QuestionCapitals12),
                getResources().getString(R.string.Herisau), getResources().getString(R.string.Lausanne), getResources().getString(R.string.Schaffhausen),
                getResources().getString(R.string.Glarus), "herisaucapital", "appenzellausserrhoden", getResources().getString(R.string.Herisau));

        questionsCapitals[13] = new Question(getResources().getString(R.string.QuestionCapitals13),
                getResources().getString(R.string.Lucerne), getResources().getString(R.string.Lausanne), getResources().getString(R.string.Bellinzona),
                getResources().getString(R.string.Schwyz), "lausannecapital", "vaud", getResources().getString(R.string.Lausanne));

        questionsCapitals[14] = new Question(getResources().getString(R.string.QuestionCapitals14),
                getResources().getString(R.string.Herisau), getResources().getString(R.string.Appenzell), getResources().getString(R.string.Liestal),
                getResources().getString(R.string.Frauenfeld), "liestalcapital", "basellandschaft", getResources().getString(R.string.Liestal));

        questionsCapitals[15] = new Question(getResources().getString(R.string.QuestionCapitals15),
                getResources().getString(R.string.Sion), getResources().getString(R.string.Solothurn), getResources().getString(R.string.Stans),
                getResources().getString(R.string.Lucerne), "lucernecapital", "lucerne", getResources().getString(R.string.Lucerne));

        questionsCapitals[16] = new Question(getResources().getString(R.string.QuestionCapitals16),
                getResources().getString(R.string.Neuchatel), getResources().getString(R.string.Basel), getResources().getString(R.string.Chur),
                getResources().getString(R.string.Schwyz), "neuchatelcapital", "neuchatel", getResources().getString(R.string.Neuchatel));

        questionsCapitals[17] = new Question(getResources().getString(R.string.QuestionCapitals17),
                getResources().getString(R.string.Aarau), getResources().getString(R.string.Sarnen), getResources().getString(R.string.Delemont),
                getResources().getString(R.string.Neuchatel), "sarnencapital", "obwalden", getResources().getString(R.string.Sarnen));

        questionsCapitals[18] = new Question(getResources().getString(R.string.QuestionCapitals18),
                getResources().getString(R.string.Zurich), getResources().getString(R.string.Sion), getResources().getString(R.string.Schaffhausen),
                getResources().getString(R.string.Liestal), "schaffhausencapital", "schaffhausen", getResources().getString(R.string.Schaffhausen));

        questionsCapitals[19] = new Question(getResources().getString(R.string.QuestionCapitals19),
                getResources().getString(R.string.Bern), getResources().getString(R.string.Fribourg), getResources().getString(R.string.Glarus),
                getResources().getString(R.string.Schwyz), "schwyzcapital", "schwyz", getResources().getString(R.string.Schwyz));

        questionsCapitals[20] = new Question(getResources().getString(R.string.QuestionCapitals20),
                getResources().getString(R.string.Sion), getResources().getString(R.string.Bellinzona), getResources().getString(R.string.Stans),
                getResources().getString(R.string.Altdorf), "sioncapital", "valais", getResources().getString(R.string.Sion));

        questionsCapitals[21] = new Question(getResources().getString(R.string.QuestionCapitals21),
                getResources().getString(R.string.Appenzell), getResources().getString(R.string.Solothurn), getResources().getString(R.string.Frauenfeld),
                getResources().getString(R.string.Zug), "solothurncapital", "solothurn", getResources().getString(R.string.Solothurn));

        questionsCapitals[22] = new Question(getResources().getString(R.string.QuestionCapitals22),
                getResources().getString(R.string.Schwyz), getResources().getString(R.string.Liestal), getResources().getString(R.string.Stans),
                getResources().getString(R.string.Sarnen), "stanscapital", "nidwalden", getResources().getString(R.string.Stans));

        questionsCapitals[23] = new Question(getResources().getString(R.string.QuestionCapitals23),
                getResources().getString(R.string.Geneva), getResources().getString(R.string.Glarus), getResources().getString(R.string.Lucerne),
                getResources().getString(R.string.StGallen), "stgallencapital", "stgallen", getResources().getString(R.string.StGallen));

        questionsCapitals[24] = new Question(getResources().getString(R.string.QuestionCapitals24),
                getResources().getString(R.string.Zug), getResources().getString(R.string.Delemont), getResources().getString(R.string.Basel),
                getResources().getString(R.string.Aarau), "zugcapital", "zug", getResources().getString(R.string.Zug));

        questionsCapitals[25] = new Question(getResources().getString(R.string.QuestionCapitals25),
                getResources().getString(R.string.Geneva), getResources().getString(R.string.Zurich), getResources().getString(R.string.Appenzell),
                getResources().getString(R.string.Bern), "zurichcapital", "zurich", getResources().getString(R.string.Zurich));

    }


}
