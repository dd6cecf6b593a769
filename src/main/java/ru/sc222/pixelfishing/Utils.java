/*
 * Static helpers that drive the game's menus, purchases and pop-ups. setCurrentMenu swaps the
 * fragment in R.id.FragmentHolder and toggles whether the main clicker layout takes taps, and
 * initCloseButton returns to the game through it with MENU_HIDDEN. The buy methods compare the
 * current Game's coins with a price from UtilsValues, deduct it through buyNewItem and write the
 * item through DBHelper. Depending on the item, they then refresh the equipped gear in
 * GameActivity, report to PlayGamesUtils and, for the last character, rod or boat, call
 * checkGameFinished. Dialogs open through showDialogInImmersiveMode, toasts share the static
 * isToastShown throttle, and many methods cast their Context to Activity, so callers must pass
 * one.
 */
package ru.sc222.pixelfishing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.CustomObjects.Treasure;
import ru.sc222.pixelfishing.Database.DBHelper;
import ru.sc222.pixelfishing.Fragments.CharacterFragment;
import ru.sc222.pixelfishing.Fragments.InfoFragment;
import ru.sc222.pixelfishing.Fragments.MapFragment;
import ru.sc222.pixelfishing.Fragments.NoMenuFragment;
import ru.sc222.pixelfishing.Fragments.SettingsFragment;
import ru.sc222.pixelfishing.Fragments.ShopFragment;
import ru.sc222.pixelfishing.Fragments.TreasuresFragment;

/**
 * All members are static, so the toast flag below is shared by every screen that calls these
 * helpers.
 */
public class Utils {

    /**
     * Throttle for showCustomToast: true from the moment a toast is shown until a Handler callback
     * clears it after the requested duration in milliseconds. While it is true, further toasts are
     * built but dropped rather than queued, so a second "not enough coins" tap within 2000 ms
     * shows nothing new.
     */
    private static boolean isToastShown = false;

    // sets current menu and shows correct fragment
    public static void setCurrentMenu(Context context, byte itemId) {
        // Runs on every call, before the switch and even for MENU_HIDDEN or an unknown id, so
        // PlayGamesUtils receives the coin count whenever the menu changes; GameActivity's current
        // game must already be set.
        PlayGamesUtils.updateScore(context, GameActivity.getCurrentGame().getCoins());
        // Ids matching no case leave the clicker, the recorded menu and the fragment holder
        // untouched.
        switch (itemId) {
            // Every menu case follows one order: block taps on the main clicker layout, record the
            // menu id in GameActivity, then replace whatever fragment sits in FragmentHolder with
            // a new instance. The commit is scheduled rather than run at once, so the new fragment
            // is not yet attached when this method returns.
            case UtilsValues.MENU_TREASURES: {
                // Taps on the clicker stay blocked while any menu is open; only the MENU_HIDDEN
                // case turns them back on.
                GameActivity.linearLayoutClicker.setClickable(false);
                // open treasures menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new TreasuresFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_CHARACTER: {
                GameActivity.linearLayoutClicker.setClickable(false);
                // open character menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new CharacterFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_SHOP: {
                GameActivity.linearLayoutClicker.setClickable(false);
                // open shop menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new ShopFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_MAP: {
                GameActivity.linearLayoutClicker.setClickable(false);
                // open map menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new MapFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_INFO: {
                GameActivity.linearLayoutClicker.setClickable(false);
                // open info menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new InfoFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_SETTINGS: {
                GameActivity.linearLayoutClicker.setClickable(false);
                // open settings menu
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new SettingsFragment())
                        .commit();
                break;
            }
            case UtilsValues.MENU_HIDDEN: {
                // Closing menus is the one path that makes the clicker clickable again, so a new
                // way out of a menu should go through this case, as initCloseButton does.
                GameActivity.linearLayoutClicker.setClickable(true);
                // close menus, show main fragment
                GameActivity.setCurrentMenu(itemId);
                ((Activity)context).getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.FragmentHolder, new NoMenuFragment())
                        .commit();
                break;
            }
        }
    }

    // separate method for setting correct height for bottom space, depending on how large is the device
    static void setCorrectBottomSpacingHeight(Context context, Space bottomSpace) {
        // Height is a quarter of the screen plus a fixed dimen: with a 1920 px tall display and
        // extra_bottom_spacing of 48 px, 1920 / 4 + 48 gives 528 px. Integer division drops any
        // remainder.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int pixelFromDimen = context.getResources().getDimensionPixelSize(R.dimen.extra_bottom_spacing);
        int spacingHeight = displayMetrics.heightPixels / 4 + pixelFromDimen;
        // Fresh RelativeLayout params keep the old width but replace every earlier rule and
        // margin, which is why ALIGN_PARENT_BOTTOM is added again; bottomSpace must sit inside a
        // RelativeLayout for these params to apply.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                bottomSpace.getLayoutParams().width, spacingHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomSpace.setLayoutParams(layoutParams);
    }

    // show custom toast
    public static void showCustomToast(final Context context, String message, final int duration) {
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        // The view found by custom_toast_container in the activity only serves as the inflate
        // root; if the activity has no such view, the lookup yields null and the toast layout is
        // inflated detached.
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) ((Activity)context).findViewById(R.id.custom_toast_container));

        // The custom_toast layout must contain a TextView with id text, or the setText call below
        // fails.
        TextView toastTextView = (TextView) layout.findViewById(R.id.text);
        toastTextView.setText(message);

        // The toast is built on every call, even when the throttle below then drops it.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The same duration value goes to the Toast and serves as the millisecond delay for
        // clearing the flag.
        toast.setDuration(duration);
        toast.setView(layout);

        if(!isToastShown) {
            toast.show();
            isToastShown = true;

            // A Handler created without a Looper argument posts to the calling thread's Looper, so
            // this must run on a thread that has one, normally the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears the throttle after duration ms; with the 2000 passed by the buy and
                    // lock methods, toasts are allowed again two seconds later.
                    isToastShown = false;
                }
            }, duration);
        }

    }

    // buy new location
    public static void buyNewLocation(Activity activity, BuyItem location) {
        Game currentGame = GameActivity.getCurrentGame();
        long price = UtilsValues.countLocationPrice(location.getItemID());
        // A balance equal to the price is enough: 500 coins buy a 500-coin location and leave 0.
        if(currentGame.getCoins() >= price) {
            // Coins are deducted and the game stored back before any database write, and the
            // location is saved as bought before unlockNewItems runs for it.
            buyNewItem(activity, currentGame, price);
            location.setIsBought(true);
            DBHelper.updateLocation(activity, location);
            DBHelper.unlockNewItems(activity, location);
            // Notify Google Play Games Api
            PlayGamesUtils.unlockLocationAchievement(activity, location.getItemID());
        } else {
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy new item
    private static void buyNewItem(Context c, Game currentGame, long price) {
        // bought!
        MusicUtils.playSound(MusicUtils.SOUND_PAYMENT_SUCCESSFUL, MusicUtils.PAYMENT_VOL);
        // remove this money from player
        currentGame.setCoins(currentGame.getCoins() - price);
        // save this current game
        GameActivity.setCurrentGame(currentGame);
    }

    // buy new character
    public static void buyNewCharacter(Activity activity, BuyItem character) {
        Game currentGame = GameActivity.getCurrentGame();
        // New items are priced at level 0 of the one-based id: character id 2 costs
        // countNextLevelPrice(3, 0, CHAR), while its upgrades pass the next level instead.
        long price = UtilsValues.countNextLevelPrice(character.getItemID()+1, 0, BuyItem.CHAR);
        if(currentGame.getCoins() >= price) {
            // buy new character
            buyNewItem(activity, currentGame, price);
            // save character in database
            character.setIsBought(true);
            // The character is stored as bought before GameActivity.changeCharacter equips it at
            // its current level.
            DBHelper.updateCharacter(activity, character);
            // change character to current
            GameActivity.changeCharacter(character.getItemID(), character.getItemLvl());
            // Notify Google Play Games Api
            if(PlayGamesUtils.isLastCharInLocation(character)) {
                // The character achievement is reported only when isLastCharInLocation holds for
                // the bought item.
                PlayGamesUtils.unlockCharAchievement(activity, character.getItemID());
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy character upgrade
    public static void buyCharacterUpgrade(Activity activity, BuyItem character) {
        Game currentGame = GameActivity.getCurrentGame();
        // Upgrade price uses the level being bought: a level-3 character with id 2 costs
        // countNextLevelPrice(3, 4, CHAR).
        long price = UtilsValues.countNextLevelPrice(character.getItemID()+1,
                character.getItemLvl()+1, BuyItem.CHAR);
        if(currentGame.getCoins() >= price) {
            // buy upgrade
            buyNewItem(activity, currentGame, price);
            // save lvl in character
            character.setItemLvl(character.getItemLvl()+1);
            // The level is raised in memory before saving, so the threshold check and the
            // selected-character refresh below both see the new level.
            DBHelper.updateCharacter(activity, character);
            // unlock next char, if this is prev char
            if(character.getItemLvl() == UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS) {
                // Equality means the next character unlocks once, on the upgrade that reaches
                // LEVEL_WHEN_NEXT_ITEM_UNLOCKS; later upgrades skip this step.
                DBHelper.unlockNextChar(activity, character);
            }
            // if it is a selected character, update current game
            if(GameActivity.getCurrentGame().getCharacter().getCharacter() == character.getItemID()) {
                // Only the equipped character, matched by id against the current game's character
                // slot, is applied again with its new level; upgrading another one changes only
                // the stored item.
                GameActivity.changeCharacter(character.getItemID(), character.getItemLvl());
            }
            // Notify Google Play Games Api
            if(PlayGamesUtils.isLastCharInLocation(character)) {
                // When the upgraded character passes isLastCharInLocation, the achievement set
                // check runs first, then the database decides whether the next location unlocks.
                PlayGamesUtils.checkSetUnlock(activity);
                DBHelper.checkNextLocationUnlock(activity);
            }
            if(character.getItemID() == UtilsValues.LAST_CHAR_ID) {
                // Only upgrades of the last character id can finish the game; checkGameFinished
                // reads the saved levels, which include the update written above.
                checkGameFinished(activity);
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy new rod
    public static void buyNewRod(Activity activity, BuyItem rod) {
        Game currentGame = GameActivity.getCurrentGame();
        // Rod prices follow the character scheme with BuyItem.ROD: level 0 for a fresh purchase.
        long price = UtilsValues.countNextLevelPrice(rod.getItemID()+1, 0, BuyItem.ROD);
        if(currentGame.getCoins() >= price) {
            // buy new rod
            buyNewItem(activity, currentGame, price);
            // save rod in database
            rod.setIsBought(true);
            // After the rod is saved, a Treasure sharing the rod's id is written with true, the
            // step that unlocks the matching treasure.
            DBHelper.updateRod(activity, rod);
            // unlock correct treasure
            DBHelper.updateTreasure(activity, new Treasure(rod.getItemID(), true));
            // change rod to current
            GameActivity.changeRod(rod.getItemID(), rod.getItemLvl());
            // Notify Google Play Games Api
            if(PlayGamesUtils.isLastRodInLocation(rod)) {
                // As with characters, the rod achievement is reported only for the last rod of a
                // location.
                PlayGamesUtils.unlockRodAchievement(activity, rod.getItemID());
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy rod upgrade
    public static void buyRodUpgrade(Activity activity, BuyItem rod) {
        Game currentGame = GameActivity.getCurrentGame();
        // Upgrade price for the next level: rod id 1 at level 5 costs countNextLevelPrice(2, 6,
        // ROD).
        long price = UtilsValues.countNextLevelPrice(rod.getItemID()+1,
                rod.getItemLvl()+1, BuyItem.ROD);
        if(currentGame.getCoins() >= price) {
            // buy upgrade
            buyNewItem(activity, currentGame, price);
            // save lvl in rod
            rod.setItemLvl(rod.getItemLvl()+1);
            // The level was raised just before, so this save and the threshold check below both
            // use the new level.
            DBHelper.updateRod(activity, rod);
            // unlock next rod, if this is prev rod
            if(rod.getItemLvl() == UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS) {
                // Fires once, on the upgrade that lands exactly on LEVEL_WHEN_NEXT_ITEM_UNLOCKS,
                // to unlock the following rod.
                DBHelper.unlockNextRod(activity, rod);
            }
            // if it is a selected rod, update current game
            if(GameActivity.getCurrentGame().getCharacter().getRod() == rod.getItemID()) {
                // Compared against getRod() of the current game's character object; only the
                // equipped rod is refreshed with the new level.
                GameActivity.changeRod(rod.getItemID(), rod.getItemLvl());
            }
            // Notify Google Play Games Api
            if(PlayGamesUtils.isLastRodInLocation(rod)) {
                // Same order as for characters: achievement set check, then the next-location
                // check in the database.
                PlayGamesUtils.checkSetUnlock(activity);
                DBHelper.checkNextLocationUnlock(activity);
            }
            if(rod.getItemID() == UtilsValues.LAST_ROD_ID) {
                // Only the last rod's upgrades can trigger the end-of-game check.
                checkGameFinished(activity);
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy new boat
    public static void buyNewBoat(Context c, BuyItem boat) {
        // Takes a plain Context, but showCustomToast casts it to Activity, so the failing and
        // over-capacity paths still need an Activity.
        Game currentGame = GameActivity.getCurrentGame();
        long price = UtilsValues.countNextLevelPrice(boat.getItemID()+1, 0, BuyItem.BOAT);
        if(currentGame.getCoins() >= price) {
            // buy new boat
            buyNewItem(c, currentGame, price);
            // save boat in database
            boat.setIsBought(true);
            DBHelper.updateBoat(c, boat);
            // Capacity is checked against coins already reduced by buyNewItem, since currentGame
            // is the same object it changed. If a boat with capacity 1000 is bought and 1500 coins
            // remain, it is stored as bought but not equipped, and the player gets a toast
            // instead.
            if(UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl()) >= currentGame.getCoins()) {
                // change boat to current
                GameActivity.changeBoat(boat.getItemID(), boat.getItemLvl());
            } else {
                // boat can't carry all coins
                showCustomToast(c, c.getString(R.string.boat_cant_carry_coins), 2000);
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(c, c.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    // buy boat upgrade
    public static void buyBoatUpgrade(Activity activity, BuyItem boat) {
        Game currentGame = GameActivity.getCurrentGame();
        long price = UtilsValues.countNextLevelPrice(boat.getItemID()+1,
                boat.getItemLvl()+1, BuyItem.BOAT);
        if(currentGame.getCoins() >= price) {
            // buy upgrade
            buyNewItem(activity, currentGame, price);
            // save lvl in boat
            boat.setItemLvl(boat.getItemLvl()+1);
            // The level was raised in memory first, so the saved boat and the checks below use the
            // new level.
            DBHelper.updateBoat(activity, boat);
            // unlock next boat, if this is prev boat
            if(boat.getItemLvl() == UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS) {
                // The next boat unlocks once, on the upgrade that reaches
                // LEVEL_WHEN_NEXT_ITEM_UNLOCKS.
                DBHelper.unlockNextBoat(activity, boat);
            }
            // if it is a selected boat, update current game
            if(UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl()) >= currentGame.getCoins() &&
                    GameActivity.getCurrentGame().getCharacter().getBoat() == boat.getItemID()) {
                // Runs only when this is the selected boat and its new capacity covers the coins
                // left after paying; otherwise the stored level rises but changeBoat is not
                // called.
                GameActivity.changeBoat(boat.getItemID(), boat.getItemLvl());
            }
            // Notify Google Play Games Api
            if(PlayGamesUtils.isLastBoatInLocation(boat)) {
                // Same order as for characters and rods: achievement set check, then the
                // next-location check.
                PlayGamesUtils.checkSetUnlock(activity);
                DBHelper.checkNextLocationUnlock(activity);
            }
            if(boat.getItemID() == UtilsValues.LAST_BOAT_ID) {
                // Only the last boat's upgrades can trigger the end-of-game check.
                checkGameFinished(activity);
            }
        } else {
            // play error sound
            MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
            // not enough coins toast
            showCustomToast(activity, activity.getString(R.string.toast_not_enough_coins), 2000);
        }
    }

    /**
     * The game counts as finished only when the last character, rod and boat, read fresh from the
     * database, all sit exactly at their max levels; if any is below max, nothing is shown. Each
     * upgrade method calls this after its own save, so the item just upgraded counts at its new
     * level.
     */
    private static void checkGameFinished(Activity activity) {
        BuyItem lastChar = DBHelper.getChar(activity, UtilsValues.LAST_CHAR_ID);
        BuyItem lastRod = DBHelper.getRod(activity, UtilsValues.LAST_ROD_ID);
        BuyItem lastBoat = DBHelper.getBoat(activity, UtilsValues.LAST_BOAT_ID);
        if(lastChar.getItemLvl() == BuyItem.CHAR_MAX_LVL && lastRod.getItemLvl() == BuyItem.ROD_MAX_LVL
                && lastBoat.getItemLvl() == BuyItem.BOAT_MAX_LVL) {
            showGameFinishedDialog(activity);
        }
    }

    /**
     * Moves the treasure image to -translation, then after FISHING_ANIM_LENGTH_PART ms to
     * +translation. translationY is absolute, so with a 40 px dimen the view goes 0, then -40,
     * then +40, an 80 px second leg ending below its start; nothing here hides it again.
     */
    static void animateTreasures(final ImageView imageViewTreasures, final Context c) {
        final int translation = c.getResources().getDimensionPixelSize(R.dimen.tr_anim_translation);
        imageViewTreasures.setVisibility(View.VISIBLE);
        imageViewTreasures.animate()
                .translationY(-translation)
                .setDuration(UtilsValues.FISHING_ANIM_LENGTH_PART);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageViewTreasures.animate()
                        .translationY(translation)
                        .setDuration(UtilsValues.FISHING_ANIM_LENGTH_PART);
            }
        }, UtilsValues.FISHING_ANIM_LENGTH_PART);
    }

    // shows toast with correct information about why boat is locked
    public static void showCorrectLockedBoatMessage(Context c, BuyItem boat) {
        // The previous boat is loaded before the checks, even when the first branch wins.
        BuyItem prevBoat = DBHelper.getBoat(c, boat.getItemID()-1);
        // Tests whether the boat's one-based position lies beyond the current location's share: if
        // BOATS_PER_LOC were 3 at location 0, ids 0 to 2 pass and id 3 gives 4 > 3, so the player
        // is told to buy a location. Otherwise an unlocked previous boat leads to the upgrade
        // message, and anything else to the plain locked message.
        if(boat.getItemID()+1 > (GameActivity.getCurrentGame().getLocation()+1)*UtilsValues.BOATS_PER_LOC) {
            // new boat, but previous location is locked
            showCustomToast(c, c.getString(R.string.boat_locked_buy_location), 2000);
        } else if(prevBoat.isUnlocked()) {
            // new boat, current location is not fully unlocked (upgrade previous boat)
            showCustomToast(c, c.getString(R.string.boat_locked_upgrade_to_level_10), 2000);
        } else {
            // normal message about boat locked
            showCustomToast(c, c.getString(R.string.boat_locked), 2000);
        }
    }

    // shows toast with correct information about why rod is locked
    public static void showCorrectLockedRodMessage(Context c, BuyItem rod) {
        BuyItem prevRod = DBHelper.getRod(c, rod.getItemID()-1);
        // Same three-way choice as for boats, using RODS_PER_LOC and the previous rod's unlocked
        // state.
        if(rod.getItemID()+1 > (GameActivity.getCurrentGame().getLocation()+1)*UtilsValues.RODS_PER_LOC) {
            // new rod, but previous location is locked
            showCustomToast(c, c.getString(R.string.rod_locked_buy_location), 2000);
        } else if(prevRod.isUnlocked()) {
            // new rod, current location is not fully unlocked (upgrade previous rod)
            showCustomToast(c, c.getString(R.string.rod_locked_upgrade_to_level_10), 2000);
        } else {
            // normal message about rod locked
            showCustomToast(c, c.getString(R.string.rod_locked), 2000);
        }
    }

    // shows toast with correct information about why character is locked
    public static void showCorrectLockedCharMessage(Context c, BuyItem character) {
        BuyItem prevChar = DBHelper.getChar(c, character.getItemID()-1);
        // Same three-way choice as for boats, using CHARS_PER_LOC and the previous character's
        // unlocked state.
        if(character.getItemID()+1 > (GameActivity.getCurrentGame().getLocation()+1)*UtilsValues.CHARS_PER_LOC) {
            // new character, but previous location is locked
            showCustomToast(c, c.getString(R.string.char_locked_buy_location), 2000);
        } else if(prevChar.isUnlocked()) {
            // new character, current location is not fully unlocked (upgrade previous character)
            showCustomToast(c, c.getString(R.string.char_locked_upgrade_to_level_10), 2000);
        } else {
            // normal message about character locked
            showCustomToast(c, c.getString(R.string.character_locked), 2000);
        }
    }

    // show unlocked achievement dialog
    static void showUnlockAchievementDialog(int imageRes, int stringRes, Activity activity) {
        // Builds a non-cancelable achievement dialog whose whole content view dismisses it on tap,
        // so back presses and outside touches don't close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with no parent, so the root's layout params are ignored; the window size set
        // below takes over.
        View mainView = activity.getLayoutInflater().inflate(R.layout.dialog_achievements, null);

        final ImageView imageViewAch = (ImageView) mainView.findViewById(R.id.imageViewAchievements);
        TextView textViewAch = (TextView) mainView.findViewById(R.id.textViewAchievements);

        imageViewAch.setImageResource(imageRes);
        textViewAch.setText(stringRes);

        builder.setView(mainView);
        builder.setCancelable(false);
        // The dialog is created before the click listener so the listener can capture it to
        // dismiss.
        final AlertDialog achievements = builder.create();

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // close dialog
                achievements.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Window attributes are copied before show and applied only after it, with the width taken
        // from a dimen and the height set to wrap content.
        lp.copyFrom(achievements.getWindow().getAttributes());
        lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_achievement_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background leaves only the inflated layout visible.
        achievements.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show dialog
        try {
            // If showing throws BadTokenException because the activity window can't host the
            // dialog, the exception is printed and the size attributes are never applied.
            showDialogInImmersiveMode(achievements, activity);
            achievements.getWindow().setAttributes(lp);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    // show reset game dialog (confirm)
    public static void showResetGameDialog(final Context c) {
        // Cancelable, unlike the achievement and game-finished dialogs, so back or outside taps
        // close it as well as the No image.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        View mainView = ((Activity)c).getLayoutInflater().inflate(R.layout.dialog_reset_game, null);

        final ImageView imageViewYes = (ImageView) mainView.findViewById(R.id.imageViewYes);
        ImageView imageViewNo = (ImageView) mainView.findViewById(R.id.imageViewNo);

        imageViewYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // Yes plays a sound and hands the progress reset to DBHelper with the dialog's
                // context.
                DBHelper.resetGameProgress(c);
            }
        });

        builder.setView(mainView);
        builder.setCancelable(true);
        // Created after the Yes listener but before the No listener, which needs this reference to
        // dismiss it.
        final AlertDialog resetGameDialog = builder.create();

        imageViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // close dialog
                resetGameDialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(resetGameDialog.getWindow().getAttributes());
        // Width comes from its own dimen; height wraps the content.
        lp.width = c.getResources().getDimensionPixelSize(R.dimen.dialog_reset_game_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        resetGameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show dialog
        try {
            // Same failure handling as the achievement dialog: on BadTokenException the size is
            // not applied.
            showDialogInImmersiveMode(resetGameDialog, c);
            resetGameDialog.getWindow().setAttributes(lp);

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    // show dialog in immersive mode
    static void showDialogInImmersiveMode(AlertDialog dialog, Context context) {
        // Set the dialog to not focusable.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // show the dialog
        dialog.show();

        // Set the dialog to immersive
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                ((Activity)context).getWindow().getDecorView().getSystemUiVisibility());

        // Clear the not focusable flag from the window
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    // init close button return to main menu by clicking the "x" button
    public static void initCloseButton(View mainView, final Context c) {
        // init close button
        ImageView imageViewClose = (ImageView) mainView.findViewById(R.id.imageViewClose);
        // Closing goes through setCurrentMenu with MENU_HIDDEN, which also makes the clicker
        // clickable again and pushes the score.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // close menus, return to game
                setCurrentMenu(c, UtilsValues.MENU_HIDDEN);
            }
        });
    }

    // init info button
    public static void initInfoButton(View rootView, final Context c, final byte menu) {
        // The menu byte is captured at setup, so each screen's info button opens the tutorial for
        // the menu it was initialised with.
        ImageView imageViewInfo = (ImageView) rootView.findViewById(R.id.imageViewInfo);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show tutorial for this menu
                TutorialUtils.showMenuTutorialDialog(c, menu);
            }
        });
    }

    // show game finished dialog
    static void showGameFinishedDialog(Context c) {
        // Shown from checkGameFinished; not cancelable, so the OK image is what dismisses it here.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        View mainView = ((Activity)c).getLayoutInflater().inflate(R.layout.dialog_game_finished, null);

        final ImageView imageViewOk = (ImageView) mainView.findViewById(R.id.imageViewOk);

        builder.setView(mainView);
        builder.setCancelable(false);
        final AlertDialog gameFinishedDialog = builder.create();

        imageViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play sound
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                // close dialog
                gameFinishedDialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(gameFinishedDialog.getWindow().getAttributes());
        // Unlike the other dialogs, both width and height wrap the content.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        gameFinishedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show dialog
        try {
            // A BadTokenException here is printed and leaves the dialog without the size
            // attributes.
            showDialogInImmersiveMode(gameFinishedDialog, c);
            gameFinishedDialog.getWindow().setAttributes(lp);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

}
