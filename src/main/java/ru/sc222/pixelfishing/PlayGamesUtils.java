/*
 * Connects the game to Google Play Games: sign-in (silent first, then the sign-in screen), the
 * achievements and coins leaderboard screens, score submission and achievement unlocks. Each
 * method that needs the account first reads the last signed-in account and does nothing, or shows
 * a toast, when there is none. Each unlock is guarded by a locally saved flag, so an achievement
 * is sent and its dialog shown once. restoreAchievements clears those flags and replays the checks
 * from the purchase database. The achievement, image and text arrays are parallel and indexed by
 * location.
 */
package ru.sc222.pixelfishing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.Database.DBHelper;

// Google Play Games services
public class PlayGamesUtils {
    /**
     * Request codes passed to startActivityForResult; only RC_SIGN_IN is visible outside the
     * class.
     */
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_ACHIEVEMENT_UI = 9005;
    static final int RC_SIGN_IN = 1337;

    /**
     * The location list starts at the second location. The rod, character and set lists each hold
     * three entries, indexed 0 to 2, and line up with the Img and Str arrays at the end of the
     * class.
     */
    private static final int[] locAchievements = {R.string.achievement_mountain_lake, R.string.achievement_endless_ocean};
    private static final int[] rodAchievement = {R.string.achievement_bamboo_rod, R.string.achievement_carbon_rod, R.string.achievement_diamond_rod};
    private static final int[] charAchievement = {R.string.achievement_angry_savage, R.string.achievement_cap_man, R.string.achievement_soldier};
    private static final int[] itemSetAchievement = {R.string.achievement_true_savage_set, R.string.achievement_amateur_fisher_set, R.string.achievement_skilled_fisher_set};


    /**
     * Tries a silent sign-in and falls back to the sign-in screen when it fails. The context must
     * be an Activity, because it is cast both for the listener and for startActivityForResult.
     */
    static void signInSilently(final Context context) {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.silentSignIn().addOnCompleteListener((Activity) context,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            GoogleSignInAccount signedInAccount = task.getResult();
                        } else {
                            // Player will need to sign in explicitly via UI
                            startSignInIntent(context);
                        }
                    }
                });
    }

    // Player will need to sign in explicitly via UI
    public static void startSignInIntent(Context context) {
        // Create the client used to sign in to Google services.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // The result goes back to the activity's onActivityResult under RC_SIGN_IN.
        Intent intent = signInClient.getSignInIntent();
        ((Activity) context).startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Fetches the achievements screen intent asynchronously and launches it on success; no failure
     * listener is attached, so a failed fetch shows nothing. When nobody is signed in it shows the
     * leaderboard error text for 1000 ms.
     */
    public static void showAchievements(final Context context) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount != null) {
            Games.getAchievementsClient(context, signedInAccount)
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            ((Activity) context).startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    });
        } else {
            Utils.showCustomToast(context, context.getString(R.string.error_load_leaderboards), 1000);
        }
    }


    public static boolean isSignedIn(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context) != null;
    }


    /**
     * Opens the one coins leaderboard, using the same fetch-then-launch pattern and the same
     * fallback toast as showAchievements.
     */
    public static void showLeaderboard(final Context context) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(context, signedInAccount)
                    .getLeaderboardIntent(context.getString(R.string.leaderboard_most_coins))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            ((Activity) context).startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        } else {
            Utils.showCustomToast(context, context.getString(R.string.error_load_leaderboards), 1000);
        }
    }

    public static void signOut(final Context context) {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // The toast appears when the sign-out task completes, whether or not it succeeded.
        signInClient.signOut().addOnCompleteListener((Activity) context,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Utils.showCustomToast(context, context.getString(R.string.signed_out), 1000);
                    }
                });
    }

    /**
     * Sends the score only when signed in; with no account the call does nothing and nothing is
     * queued.
     */
    static void updateScore(Context context, long playerScore) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(context, signedInAccount)
                    .submitScore(context.getString(R.string.leaderboard_most_coins), playerScore);
        }
    }


    static void unlockLocationAchievement(Activity activity, int locId) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        // Location 0 has no achievement, so locId 1 maps to index 0 (lake) and locId 2 to index 1
        // (ocean).
        int id = locId - 1;
        if (signedInAccount != null) {
            // The local flag is checked and saved only while signed in, so a call made while
            // signed out records nothing and a later call can still unlock.
            if (!UtilsValues.isLocationUnlocked(activity, locId)) {
                Games.getAchievementsClient(activity, signedInAccount)
                        .unlock(activity.getString(locAchievements[id]));

                Utils.showUnlockAchievementDialog(locAchievementsImg[id], locAchievementsStr[id], activity);

                // The flag is saved once the unlock request has been sent; the code does not wait
                // for it to be confirmed.
                UtilsValues.saveLocationUnlocked(activity, locId, true);
            }
        }
    }

    static void unlockCharAchievement(Activity activity, int charId) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        // For the last character of location L the id is (L+1)*CHARS_PER_LOC - 1, so
        // (charId+1)/CHARS_PER_LOC - 1 gives L. With integer division, the earlier ids in block L
        // give L - 1.
        int id = (charId + 1) / UtilsValues.CHARS_PER_LOC - 1;
        if (signedInAccount != null) {
            if (!UtilsValues.isCharUnlocked(activity, id)) {
                Games.getAchievementsClient(activity, signedInAccount)
                        .unlock(activity.getString(charAchievement[id]));

                Utils.showUnlockAchievementDialog(charAchievementImg[id], charAchievementStr[id], activity);

                UtilsValues.saveCharUnlocked(activity, id, true);
            }
        }
    }

    static void unlockRodAchievement(Activity activity, int rodId) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        // Same mapping as for characters, using RODS_PER_LOC.
        int id = (rodId + 1) / UtilsValues.RODS_PER_LOC - 1;
        if (signedInAccount != null) {
            if (!UtilsValues.isRodUnlocked(activity, id)) {
                Games.getAchievementsClient(activity, signedInAccount)
                        .unlock(activity.getString(rodAchievement[id]));

                Utils.showUnlockAchievementDialog(rodAchievementImg[id], rodAchievementStr[id], activity);

                UtilsValues.saveRodUnlocked(activity, id, true);
            }
        }
    }


    /**
     * setId is a location index and goes straight into the set arrays.
     */
    private static void unlockSetAchievement(Activity activity, int setId) {
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (signedInAccount != null) {
            if (!UtilsValues.isSetUnlocked(activity, setId)) {
                Games.getAchievementsClient(activity, signedInAccount)
                        .unlock(activity.getString(itemSetAchievement[setId]));

                Utils.showUnlockAchievementDialog(itemSetAchievementImg[setId], itemSetAchievementStr[setId],
                        activity);

                UtilsValues.saveSetUnlocked(activity, setId, true);
            }
        }
    }

    /**
     * True for the last id of each location's block. With C items per location, these are ids C-1,
     * 2C-1, and so on.
     */
    static boolean isLastCharInLocation(BuyItem bc) {
        return ((bc.getItemID() + 1) % UtilsValues.CHARS_PER_LOC == 0);
    }

    static boolean isLastRodInLocation(BuyItem br) {
        return ((br.getItemID() + 1) % UtilsValues.RODS_PER_LOC == 0);
    }

    static boolean isLastBoatInLocation(BuyItem bb) {
        return ((bb.getItemID() + 1) % UtilsValues.BOATS_PER_LOC == 0);
    }


    /**
     * Looks at the last character, rod and boat of the most recently bought location. The set
     * achievement for that location unlocks only when all three are bought and each is at
     * SET_UNLOCK_LEVEL or higher.
     */
    static void checkSetUnlock(final Activity activity) {
        int lastBoughtLocation = DBHelper.getLastBoughtLocationId(activity);

        BuyItem lastLocChar = DBHelper.getChar(activity, ((lastBoughtLocation + 1) * UtilsValues.CHARS_PER_LOC) - 1);
        BuyItem lastLocRod = DBHelper.getRod(activity, ((lastBoughtLocation + 1) * UtilsValues.RODS_PER_LOC) - 1);
        BuyItem lastLocBoat = DBHelper.getBoat(activity, ((lastBoughtLocation + 1) * UtilsValues.BOATS_PER_LOC) - 1);

        if (lastLocChar.isBought() && lastLocRod.isBought() && lastLocBoat.isBought()) {
            if (lastLocChar.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL && lastLocRod.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL
                    && lastLocBoat.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL) {

                unlockSetAchievement(activity, lastBoughtLocation);
            }
        }
    }


    private static void checkSetUnlockLocation(final Activity activity, int locId) {
        // Returns early when locId is the last entry of locationName; otherwise the check is the
        // same as in checkSetUnlock, for a given location.
        if (locId + 1 ==  UtilsValues.locationName.length) {
            return;
        }

        BuyItem lastLocChar = DBHelper.getChar(activity, ((locId + 1) * UtilsValues.CHARS_PER_LOC) - 1);
        BuyItem lastLocRod = DBHelper.getRod(activity, ((locId + 1) * UtilsValues.RODS_PER_LOC) - 1);
        BuyItem lastLocBoat = DBHelper.getBoat(activity, ((locId + 1) * UtilsValues.BOATS_PER_LOC) - 1);

        if (lastLocChar.isBought() && lastLocRod.isBought() && lastLocBoat.isBought()) {
            if (lastLocChar.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL && lastLocRod.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL
                    && lastLocBoat.getItemLvl() >= UtilsValues.SET_UNLOCK_LEVEL) {

                unlockSetAchievement(activity, locId);
            }
        }
    }

    /**
     * Clearing the saved flags first lets every unlock guard pass again, so achievements already
     * earned are resent and their dialogs shown again. Location 0 gets no location check because
     * locAchievements starts at the second location. Nothing unlocks unless a player is signed in.
     */
    public static void restoreAchievements(final Activity activity) {
        DBHelper.resetSavedAchievementsPreferences(activity);

        checkRodUnlock(activity, 0);
        checkCharUnlock(activity, 0);
        checkSetUnlockLocation(activity, 0);

        checkLocationUnlock(activity, 1);
        checkRodUnlock(activity, 1);
        checkCharUnlock(activity, 1);
        checkSetUnlockLocation(activity, 1);

        checkLocationUnlock(activity, 2);
        checkRodUnlock(activity, 2);
        checkCharUnlock(activity, 2);
        checkSetUnlockLocation(activity, 2);
    }

    private static void checkCharUnlock(final Activity activity, int index) {
        // Passes CHARS_PER_LOC*index + 2 as the character id, which unlockCharAchievement maps
        // back through (id + 1) / CHARS_PER_LOC - 1.
        int id = UtilsValues.CHARS_PER_LOC * index + 2;
        BuyItem item = DBHelper.getChar(activity, id);
        if (item.isBought()) {
            unlockCharAchievement(activity, id);
        }
    }

    private static void checkRodUnlock(final Activity activity, int index) {
        // Passes RODS_PER_LOC*index + 2 as the rod id, which unlockRodAchievement maps back
        // through (id + 1) / RODS_PER_LOC - 1.
        int id = UtilsValues.RODS_PER_LOC * index + 2;
        BuyItem item = DBHelper.getRod(activity, id);
        if (item.isBought()) {
            unlockRodAchievement(activity, id);
        }
    }

    /**
     * Here id is the location id itself, which is what unlockLocationAchievement expects.
     */
    private static void checkLocationUnlock(final Activity activity, int id) {
        BuyItem item = DBHelper.getLocation(activity, id);
        if (item.isBought()) {
            unlockLocationAchievement(activity, id);
        }
    }

    /**
     * Dialog images and texts, parallel to the achievement id arrays above and indexed the same
     * way.
     */
    private static final int[] locAchievementsImg = {R.drawable.unlock_lake, R.drawable.unlock_ocean};
    private static final int[] rodAchievementImg = {R.drawable.unlock_bamboo_rod, R.drawable.unlock_carbon_rod, R.drawable.unlock_diamond_rod};
    private static final int[] charAchievementImg = {R.drawable.unlock_angry_savage, R.drawable.unlock_cap_man, R.drawable.unlock_soldier};
    private static final int[] itemSetAchievementImg = {R.drawable.unlock_angry_savage_set, R.drawable.unlock_amateur_fisher_set, R.drawable.unlock_skilled_fisher_set};
    private static final int[] locAchievementsStr = {R.string.unlock_lake, R.string.unlock_ocean};
    private static final int[] rodAchievementStr = {R.string.unlock_bamboo_rod, R.string.unlock_carbon_rod, R.string.unlock_diamond_rod};
    private static final int[] charAchievementStr = {R.string.unlock_angry_savage, R.string.unlock_cap_man, R.string.unlock_soldier};
    private static final int[] itemSetAchievementStr = {R.string.unlock_angry_savage_set, R.string.unlock_amateur_fisher_set, R.string.unlock_skilled_fisher_set};
}
