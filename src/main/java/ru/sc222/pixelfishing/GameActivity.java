/*
 * Runs the main fishing clicker screen. Taps on the clicker area add coins up to the boat
 * capacity, scaled by a score coefficient. A one-second timer turns the taps counted during each
 * second into a coins-per-second readout. A rewarded video ad, once watched, starts a timed bonus
 * that raises the coefficient and survives pause and resume through currentBonusLength. The game
 * state, its views and the context are held in static fields so that static helpers such as
 * changeLocation, changeCharacter and setCurrentGame can update the screen and persist the game
 * through DBHelper.
 */
package ru.sc222.pixelfishing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import ru.sc222.pixelfishing.CustomObjects.Character;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.CustomViews.CustomActivity;
import ru.sc222.pixelfishing.CustomViews.MovingBackground;
import ru.sc222.pixelfishing.Database.DBHelper;

public class GameActivity extends CustomActivity implements View.OnClickListener, RewardedVideoAdListener, View.OnTouchListener {



    /**
     * Rebuilt by setupCharacter whenever the character or rod changes; animateCharacterAndRod
     * starts and stops these between taps.
     */
    private static AnimationDrawable characterAnimation;
    private static AnimationDrawable rodAnimation;
    public static ImageView imageViewTreasures;
    public static ImageView imageViewCharacter;
    public static ImageView imageViewRod;
    public static ImageView imageViewBoat;
    public static ImageView imageViewBoatBG;
    public static ImageView imageViewCoinsBg;
    public static ImageView imageViewWave;
    private static Context context;
    /**
     * Menu currently shown, compared in onBackPressed and onClick to decide between opening a menu
     * and hiding it; pauseGame and resumeGame reset it to MENU_HIDDEN.
     */
    private static byte currentMenu;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout linearLayoutClicker;
    private ImageButton buttonAds;
    private TextView textViewCPS;
    private static BaseRoundCornerProgressBar remainBonusIndicator;
    public static TextView textViewCoinsAmount;


    private static MovingBackground movingBackground;
    private RewardedVideoAd mRewardedVideoAd;
    private CountDownTimer countDownTimerCPS;
    private CountDownTimer countDownTimerAdsBonus;
    /**
     * Replaced in onCreate by the game read from the database, so static helpers always find a
     * non-null game.
     */
    private static Game currentGame = new Game(1, 0, 0, new Character(0, 0, 0,0,0,0));
    /**
     * True while the bonus countdown timer exists and runs; outputCoinsAmount receives it, and
     * countDownRemainedBonusTime checks it so that it never starts a second timer.
     */
    public static boolean isTimerAdsBonusRunning = false;
    /**
     * Remaining bonus time in milliseconds, kept across pause so resumeGame can continue the
     * countdown; 0 means no bonus is pending or running, which the ad button requires.
     */
    long currentBonusLength = 0;
    private boolean isTimerCPSRunning = false;

    /**
     * Set when an ad finishes loading and cleared just before showing it, so one loaded ad is
     * shown at most once.
     */
    private boolean areAdsLoaded = false;

    public static void setCurrentMenu(byte newMenu) {currentMenu = newMenu;}
    public static Game getCurrentGame() {
        return currentGame;
    }
    /**
     * Swaps in a new game, then redraws the coin text, persists it and refreshes the coin
     * background, all from the new object.
     */
    public static void setCurrentGame(Game currentGame) {
        GameActivity.currentGame = currentGame;
        GameActivity.currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
        DBHelper.updateGameAndCharacter(context, currentGame);
        setCoinsBg();}
    /**
     * Reloads background, wave and music only when the location actually differs; the menu is
     * hidden in either case.
     */
    public static void changeLocation(Activity activity, int locationID) {
        if (currentGame.getLocation() != locationID) {
            currentGame.setLocation(locationID);
            DBHelper.updateGameAndCharacter(context, currentGame);
            movingBackground.setLocation(currentGame.getLocation());
            setupWave(locationID);
            MusicUtils.loadNewLocMusic(activity, locationID);
        }
        Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
    }
    /**
     * Applies a character when its level is higher or its id differs; picking the same id at an
     * equal or lower level is ignored. The bonus bar's maximum is updated only while no bonus
     * runs, because countDownRemainedBonusTime sets it itself when a bonus starts.
     */
    public static void changeCharacter(int id, int lvl) {
        Character CurrChar = currentGame.getCharacter();
        if (lvl > CurrChar.getCharLvl() || id != CurrChar.getCharacter()) {
            CurrChar.setCharacter(id);
            CurrChar.setCharLvl(lvl);
            currentGame.setCharacter(CurrChar);
            DBHelper.updateGameAndCharacter(context, currentGame);
            setupCharacter(CurrChar);
            if (!GameActivity.isTimerAdsBonusRunning) {
                remainBonusIndicator.setMax(currentGame.bonusLength());
            }
        }
    }
    /**
     * Same rule as changeCharacter: a different rod id or a higher rod level replaces the current
     * rod and redraws the character.
     */
    public static void changeRod(int id, int lvl) {
        Character CurrChar = currentGame.getCharacter();
        if (lvl > CurrChar.getRodLvl() || id != CurrChar.getRod()) {
            CurrChar.setRod(id);
            CurrChar.setRodLvl(lvl);
            currentGame.setCharacter(CurrChar);
            DBHelper.updateGameAndCharacter(context, currentGame);
            setupCharacter(CurrChar);
        }
    }
    /**
     * Besides redrawing, the coin text and fill background are refreshed, since setCoinsBg divides
     * coins by boatCapacity, which is read from the current game after the boat has changed.
     */
    public static void changeBoat(int id, int lvl) {
        Character CurrChar = currentGame.getCharacter();
        if (lvl > CurrChar.getBoatLvl() || id != CurrChar.getBoat()) {
            CurrChar.setBoat(id);
            CurrChar.setBoatLvl(lvl);
            currentGame.setCharacter(CurrChar);
            DBHelper.updateGameAndCharacter(context, currentGame);
            currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
            setupCharacter(CurrChar);
            setCoinsBg();
        }
    }

    private static void setupWave(int locationID) {
        // The location id indexes UtilsValues.waveAnim, so it must be a valid index into that
        // array.
        AnimationDrawable waveAnim = (AnimationDrawable) context.getResources().getDrawable(UtilsValues.waveAnim[locationID]);
        imageViewWave.setImageDrawable(waveAnim);
        waveAnim.start();
    }
    /**
     * Character, rod and boat ids index the UtilsValues drawable arrays; the rod id also selects
     * the treasure image and its bottom padding.
     */
    private static void setupCharacter(Character character) {

        characterAnimation = (AnimationDrawable) context.getResources().getDrawable(UtilsValues.characterAnim[character.getCharacter()]);
        imageViewCharacter.setImageDrawable(characterAnimation);
        rodAnimation = (AnimationDrawable) context.getResources().getDrawable(UtilsValues.rodAnim[character.getRod()]);
        imageViewRod.setImageDrawable(rodAnimation);
        imageViewBoat.setImageResource(UtilsValues.boat[character.getBoat()]);
        imageViewBoatBG.setImageResource(UtilsValues.boatBg[character.getBoat()]);
        imageViewTreasures.setImageResource(UtilsValues.treasure[character.getRod()]);

        int trPaddingBottomId = UtilsValues.trPaddingBottom[character.getRod()];
        int paddingBottom = context.getResources().getDimensionPixelSize(trPaddingBottomId);
        // Only the bottom padding changes; the other three sides are kept as they are.
        imageViewTreasures.setPadding(imageViewTreasures.getPaddingLeft(), imageViewTreasures.getPaddingTop(), imageViewTreasures.getPaddingRight(), paddingBottom);
    }

    @Override
    public void onBackPressed() {
        // Settings goes back to the info menu, the other menus close, and only with no menu open
        // does back leave the activity. Any other value does nothing.
        switch (currentMenu) {
            case UtilsValues.MENU_TREASURES:
            case UtilsValues.MENU_CHARACTER:
            case UtilsValues.MENU_SHOP:
            case UtilsValues.MENU_MAP:
            case UtilsValues.MENU_INFO:
                Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                break;
            case UtilsValues.MENU_SETTINGS:
                Utils.setCurrentMenu(context, UtilsValues.MENU_INFO);
                break;
            case UtilsValues.MENU_HIDDEN:
                super.onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Calls the focus handler directly at start, before the layout is set.
        onWindowFocusChanged(true);
        setContentView(R.layout.activity_game);

        // Static context must be set before setupCharacter, setupWave and the DBHelper calls
        // below, which all read it.
        GameActivity.context = this;
        movingBackground = (MovingBackground) findViewById(R.id.surfaceViewBackground);
        linearLayoutClicker = (LinearLayout)findViewById(R.id.linearLayoutClicker);
        linearLayoutClicker.setOnTouchListener(this);
        Space bottomSpace = (Space) findViewById(R.id.bottom_space);
        Utils.setCorrectBottomSpacingHeight(this, bottomSpace);
        imageViewCharacter = (ImageView)findViewById(R.id.imageViewCharacter);
        imageViewRod = (ImageView)findViewById(R.id.imageViewRod);
        imageViewBoat = (ImageView)findViewById(R.id.imageViewBoat);
        imageViewBoatBG = (ImageView)findViewById(R.id.imageViewBoatBg);
        imageViewCoinsBg = (ImageView)findViewById(R.id.imageViewCoinsBg);
        imageViewWave = (ImageView)findViewById(R.id.imageViewWave);
        imageViewTreasures = (ImageView) findViewById(R.id.imageViewTreasures);
        ImageButton buttonTreasures = (ImageButton)findViewById(R.id.buttonTreasures);
        ImageButton buttonCharacter = (ImageButton)findViewById(R.id.buttonCharacter);
        ImageButton buttonShop = (ImageButton)findViewById(R.id.buttonShop);
        ImageButton buttonMap = (ImageButton)findViewById(R.id.buttonMap);
        buttonAds = (ImageButton)findViewById(R.id.buttonAds);
        ImageButton buttonInfo = (ImageButton)findViewById(R.id.buttonInfo);
        buttonTreasures.setOnClickListener(this);
        buttonCharacter.setOnClickListener(this);
        buttonShop.setOnClickListener(this);
        buttonMap.setOnClickListener(this);
        buttonAds.setOnClickListener(this);
        buttonInfo.setOnClickListener(this);
        remainBonusIndicator = (RoundCornerProgressBar)findViewById(R.id.bonusDurationIndicator);
        textViewCoinsAmount = (TextView)findViewById(R.id.textViewCoinsAmount);

        // Loads the saved game with id 1 and zeroes the per-second counters, since those describe
        // only taps made during this run.
        currentGame = DBHelper.getGame(this, 1);
        currentGame.setCPS(0);
        currentGame.setCPSCalculate(0);

        // The bar's maximum is the full bonus length from the current game, so the progress set
        // later in milliseconds fills it in proportion.
        remainBonusIndicator.setMax(currentGame.bonusLength());
        movingBackground.setLocation(currentGame.getLocation());
        setupCharacter(currentGame.getCharacter());
        setupWave(currentGame.getLocation());
        textViewCPS = (TextView)findViewById(R.id.textViewCoinsPerSec);
        currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
        textViewCPS.setText(String.format("%s " + getResources().getString(R.string.cps), UtilsValues.largeNumCPS(currentGame.getCPS(), this)));
        setCoinsBg();

        // The CPS loop and ads start here, but resumeGame also restarts the loop;
        // isTimerCPSRunning keeps the two calls from creating two timers.
        countClicksPerSec();

        TutorialUtils.checkFirstRun(context);
        MusicUtils.initialize(this);
        // Creates mRewardedVideoAd, which onResume, onPause and onDestroy use, so this must run in
        // onCreate.
        setupAds();
    }

    // Recomputes the coins-per-second value once a second and restarts itself
    private void countClicksPerSec() {
        if (!isTimerCPSRunning) {
            // A single one-second timer with an empty onTick; all work happens in onFinish, which
            // restarts the same timer so the cycle repeats until pauseGame cancels it.
            countDownTimerCPS = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    GameActivity.this.setCorrectAdsButtonDesign();
                    // Coins added during the last second become the shown CPS, and the accumulator
                    // is reset for the next second. Example: three taps of 4 coins each give 12
                    // CPS.
                    currentGame.setCPS(currentGame.getCPSCalculate());
                    currentGame.setCPSCalculate(0);
                    textViewCPS.setText(String.format("%s " + getResources().getString(R.string.cps), UtilsValues.largeNumCPS(currentGame.getCPS(), context)));
                    isTimerCPSRunning = false;
                    countDownTimerCPS.start();
                }
            };
            countDownTimerCPS.start();
            isTimerCPSRunning = true;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Only the clicker layout is handled; returning false leaves the event for other handlers.
        switch (v.getId()) {
            case R.id.linearLayoutClicker:
                successfulTouch(event);
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void successfulTouch(MotionEvent event) {
        if (linearLayoutClicker.isClickable()) {
            // Always 1, so each down event counts as exactly one tap.
            byte touchCount = 1;

            // Both the first finger and any further finger going down count, so multi-touch taps
            // each earn coins; moves and lifts are ignored.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                animateCharacterAndRod();
                if (currentGame.getCoins() < currentGame.boatCapacity()) {
                    MusicUtils.playSound(MusicUtils.SOUND_CLICK, MusicUtils.CLICK_VOL);
                    double tempCoins;
                    // Caps the gain so the boat never holds more than its capacity. Example: coins
                    // 95, capacity 100, 3 coins per click and coefficient 2 give 101, above 100,
                    // so only 5 coins are added.
                    if (Math.round(currentGame.getCoins() + (currentGame.coinsPerClick() * currentGame.getScoreCoefficient() * touchCount)) > currentGame.boatCapacity()){
                        tempCoins = currentGame.boatCapacity() - currentGame.getCoins();
                    } else {
                        tempCoins = currentGame.coinsPerClick() * currentGame.getScoreCoefficient() * touchCount;
                    }

                    // The uncapped or capped gain is added both to the per-second accumulator and
                    // to the stored coins, so CPS reflects what was actually collected.
                    currentGame.setCPSCalculate(currentGame.getCPSCalculate() + tempCoins);
                    currentGame.setCoins(Math.round(currentGame.getCoins() + tempCoins));
                    currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
                    setCoinsBg();
                } else {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.CLICK_ERROR_VOL);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAds:
                // An ad may be shown only when no bonus is active or paused, the ad cooldown has
                // elapsed and an ad is loaded; each failing check plays an error sound and shows a
                // toast. A not-loaded ad also triggers a new load.
                if (currentBonusLength == 0) {
                    if (UtilsValues.areAdsRestored(context)) {
                        if (areAdsLoaded) {
                            MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                            areAdsLoaded = false;
                            mRewardedVideoAd.show();
                        } else {
                            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
                            Utils.showCustomToast(context, getString(R.string.toast_ad_not_loaded), 1000);
                            loadRewardedVideoAd();
                        }
                    } else {
                        MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
                        Utils.showCustomToast(context, UtilsValues.adsAreRestoring(context), 1500);
                    }
                } else {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
                    Utils.showCustomToast(context, getString(R.string.previous_bonus_not_finished), 1500);
                }
                break;
            case R.id.buttonInfo:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // Each menu button toggles: pressing the button of the menu already open hides it,
                // otherwise it switches to that menu.
                if (currentMenu != UtilsValues.MENU_INFO){
                    Utils.setCurrentMenu(context, UtilsValues.MENU_INFO);
                } else {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                }
                break;
            case R.id.buttonTreasures:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                if (currentMenu != UtilsValues.MENU_TREASURES) {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_TREASURES);
                } else {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                }
                break;
            case R.id.buttonCharacter:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                if (currentMenu != UtilsValues.MENU_CHARACTER){
                    Utils.setCurrentMenu(context, UtilsValues.MENU_CHARACTER);
                } else {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                }
                break;
            case R.id.buttonShop:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                if (currentMenu != UtilsValues.MENU_SHOP){
                    Utils.setCurrentMenu(context, UtilsValues.MENU_SHOP);
                } else {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                }
                break;
            case R.id.buttonMap:
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                if (currentMenu != UtilsValues.MENU_MAP){
                    Utils.setCurrentMenu(context, UtilsValues.MENU_MAP);
                } else {
                    Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
                }
                break;
        }
    }

    /**
     * Picks the coin fill picture from the percentage of capacity used. Example: 30 coins in a
     * 120-coin boat is 25%, giving coins_bg_25. Only exactly 100% selects coins_bg_100.
     */
    private static void setCoinsBg() {
        float percents = currentGame.getCoins() * 1.0f / currentGame.boatCapacity() * 100.0f;
        if (percents < 25)
            imageViewCoinsBg.setImageResource(R.drawable.boat_no_bg);
        if (percents >= 25 && percents < 50)
            imageViewCoinsBg.setImageResource(R.drawable.coins_bg_25);
        if (percents >= 50 && percents < 75)
            imageViewCoinsBg.setImageResource(R.drawable.coins_bg_50);
        if (percents >= 75 && percents < 100)
            imageViewCoinsBg.setImageResource(R.drawable.coins_bg_75);
        if (percents == 100)
            imageViewCoinsBg.setImageResource(R.drawable.coins_bg_100);
    }

    @Override
    protected void onPause() {
        pauseGame();
        MusicUtils.pauseMusic();
        super.onPause();
    }

    /**
     * Stops both timers but keeps currentBonusLength, so resumeGame can continue the bonus from
     * where it stopped. The coefficient and CPS are reset before saving so the stored game holds
     * only base values, and the coin total is sent to PlayGamesUtils.
     */
    private void pauseGame() {
        mRewardedVideoAd.pause(context);
        countDownTimerCPS.cancel();
        if (countDownTimerAdsBonus != null) {
            countDownTimerAdsBonus.cancel();
            textViewCoinsAmount.setTextColor(getResources().getColor(R.color.menu_light_text_color));
            textViewCPS.setTextColor(getResources().getColor(R.color.menu_light_text_color));
        }
        isTimerAdsBonusRunning = false;
        isTimerCPSRunning = false;
        currentGame.setScoreCoefficient(1);
        currentGame.setCPS(0);
        currentGame.setCPSCalculate(0);
        DBHelper.updateGameAndCharacter(this, currentGame);
        PlayGamesUtils.updateScore(context, currentGame.getCoins());
        Utils.setCurrentMenu(context, UtilsValues.MENU_HIDDEN);
        currentMenu = UtilsValues.MENU_HIDDEN;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Restarts the CPS loop and, if bonus time remains, the bonus countdown with the remaining
     * length. Example: a 30000 ms bonus paused at 12000 ms resumes as a 12000 ms timer.
     */
    private void resumeGame() {
        remainBonusIndicator.setProgress(currentBonusLength);
        currentMenu = UtilsValues.MENU_HIDDEN;
        countClicksPerSec();

        if (currentBonusLength != 0) {
            textViewCoinsAmount.setTextColor(getResources().getColor(R.color.bonus_active_color));
            textViewCPS.setTextColor(getResources().getColor(R.color.bonus_active_color));
            countDownRemainedBonusTime();
        }
        loadRewardedVideoAd();
        setCorrectAdsButtonDesign();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in flow
        if (requestCode == PlayGamesUtils.RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (!result.isSuccess()) {
                String message = result.getStatus().getStatusMessage();
                // Falls back to a local error string when the result carries no status message.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_error);
                }
                // The error is shown only when no account is signed in at all.
                if (GoogleSignIn.getLastSignedInAccount(context) == null) {
                    Utils.showCustomToast(context, message, 1000);
                }
            }
        }
    }

    /**
     * Three states for the ad button: cooldown not over, ready to show, or cooldown over but no ad
     * loaded yet.
     */
    private void setCorrectAdsButtonDesign() {
        if (UtilsValues.areAdsRestored(context)) {
            if (areAdsLoaded) {
                buttonAds.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_double_score_ready));
            } else {
                buttonAds.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_double_score));
            }
        } else {
            buttonAds.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_double_score_restoring));
        }
    }

    private void animateCharacterAndRod() {
        // A new animation cycle starts only when the previous one has stopped, so rapid taps do
        // not restart it; the delayed task ends it after FISHING_ANIM_LENGTH.
        if (!characterAnimation.isRunning()) {
            Utils.animateTreasures(imageViewTreasures, context);
            characterAnimation.start();
            rodAnimation.start();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    characterAnimation.stop();
                    rodAnimation.stop();
                    // The view may have been cleared by onDestroy before the delay runs.
                    if (imageViewTreasures != null) imageViewTreasures.setVisibility(View.INVISIBLE);
                }
            }, UtilsValues.FISHING_ANIM_LENGTH);
        }
    }

    @Override
    protected void onResume() {
        // turnOnBonusIfRewarded runs before resumeGame: it starts the bonus timer and sets
        // isTimerAdsBonusRunning, so resumeGame's own countdown call only re-applies the
        // multiplier and does not create a second timer.
        super.onResume();
        linearLayoutClicker.setClickable(true);
        mRewardedVideoAd.resume(context);
        turnOnBonusIfRewarded();
        resumeGame();
        currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
        setCoinsBg();
        textViewCPS.setText(String.format("%s " + getResources().getString(R.string.cps), UtilsValues.largeNumCPS(currentGame.getCPS(), this)));
        MusicUtils.resumeMusic();
    }

    /**
     * isRewarded is set by onRewarded while the ad is on screen, and this runs when the activity
     * returns. Any earlier timer is cancelled and the flag cleared so a fresh countdown of the
     * full bonus length starts; the cooldown start time is saved at the same moment.
     */
    private void turnOnBonusIfRewarded() {
        if (isRewarded) {
            MusicUtils.playSound(MusicUtils.SOUND_BONUS_START, MusicUtils.DEFAULT_VOL);
            if (countDownTimerAdsBonus != null) countDownTimerAdsBonus.cancel();
            isTimerAdsBonusRunning = false;
            UtilsValues.saveTimeWhenAdsRestored(context);
            currentBonusLength = currentGame.bonusLength();
            remainBonusIndicator.setProgress(currentBonusLength);
            countDownRemainedBonusTime();
            isRewarded = false;
        }
    }

    @Override
    protected void onDestroy() {
        mRewardedVideoAd.destroy(context);
        MusicUtils.releaseSoundPool();
        MusicUtils.stopMusic();
        // the static fields must not keep this destroyed activity and its views alive
        if (context == this) {
            context = null;
            movingBackground = null;
            linearLayoutClicker = null;
            remainBonusIndicator = null;
            textViewCoinsAmount = null;
            imageViewTreasures = imageViewCharacter = imageViewRod = imageViewBoat = null;
            imageViewBoatBG = imageViewCoinsBg = imageViewWave = null;
        }
        super.onDestroy();
    }

    /**
     * Initializes the ads SDK, registers this activity as the rewarded ad listener and requests
     * the first ad.
     */
    private void setupAds() {
        MobileAds.initialize(this, getString(R.string.app_ads_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        // Skips the request while an unshown ad is already loaded.
        if (!areAdsLoaded) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("F524DD8C089F7A660BD4C420E0A222FD").build();
            mRewardedVideoAd.loadAd(getString(R.string.banner_ads_id), adRequest);
        }
    }

    /**
     * Applies the bonus multiplier each time it is called, but creates the countdown only if none
     * runs. The timer starts from currentBonusLength, not the full length, and ticks every 100 ms.
     */
    private void countDownRemainedBonusTime() {
        currentGame.setScoreCoefficient(UtilsValues.ADS_SCORE_MULTIPLIER);
        remainBonusIndicator.setMax(currentGame.bonusLength());
        if (!isTimerAdsBonusRunning) {
            countDownTimerAdsBonus = new CountDownTimer(currentBonusLength, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Storing each remaining value lets pauseGame leave the exact remainder in
                    // currentBonusLength for resumeGame.
                    currentBonusLength = millisUntilFinished;
                    remainBonusIndicator.setProgress(millisUntilFinished);
                }
                @Override
                public void onFinish() {
                    MusicUtils.playSound(MusicUtils.SOUND_BONUS_END, MusicUtils.DEFAULT_VOL);
                    isTimerAdsBonusRunning = false;
                    // Ends the bonus: coefficient back to 1 and no remaining time, which lets the
                    // ad button work again.
                    currentGame.setScoreCoefficient(1);
                    currentBonusLength = 0;
                    currentGame.outputCoinsAmount(isTimerAdsBonusRunning, textViewCoinsAmount, context);
                    textViewCPS.setTextColor(getResources().getColor(R.color.menu_light_text_color));
                    // The bar is cleared after a short delay, after the last tick; the null check
                    // covers a destroyed activity.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (remainBonusIndicator != null) remainBonusIndicator.setProgress(0);
                        }
                    }, 100 );
                }
            };
            countDownTimerAdsBonus.start();
            isTimerAdsBonusRunning = true;
        }
    }

    /**
     * Set only by onRewarded and cleared by turnOnBonusIfRewarded once the bonus has started.
     */
    boolean isRewarded = false;

    @Override
    public void onRewardedVideoAdLoaded() {
        // Marks the ad as ready and updates the button; it shows the ready look only when the
        // cooldown has elapsed.
        areAdsLoaded = true;
        setCorrectAdsButtonDesign();
        if (UtilsValues.areAdsRestored(context)) {
            buttonAds.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_double_score_ready));
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A closed ad has been used, so a new one is requested for the next press.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The bonus is not started here but in onResume, after the ad screen has closed.
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
