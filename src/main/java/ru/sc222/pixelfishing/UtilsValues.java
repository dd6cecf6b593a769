/*
 * Central static holder for the fishing game's tuning constants, resource-id tables indexed by
 * zero-based item or location id, balance formulas and the default SharedPreferences used as the
 * save file. Price, capacity and coins-per-catch formulas all read the private base tables, and
 * countNextLevelPrice and countLocationPrice reuse the boat capacity curve as their price base.
 * Large numbers are shortened using the suffix string table. The ad bonus cooldown is one stored
 * timestamp: saveTimeWhenAdsRestored writes it, and areAdsRestored and adsAreRestoring read it
 * back.
 */
package ru.sc222.pixelfishing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;

public class UtilsValues {

    static final byte FISHING_ANIM_LENGTH_PART = 80;
    /**
     * The full animation length is exactly twice FISHING_ANIM_LENGTH_PART.
     */
    static final int FISHING_ANIM_LENGTH = 160;

    //Количество элементов в каждом списке
    public static final byte RODS_PER_LOC = 3;
    /**
     * Three items per location across three locations gives nine items per category, which matches
     * the nine-entry resource arrays below.
     */
    public static final byte CHARS_PER_LOC = 3;
    public static final byte BOATS_PER_LOC = 3;

    // Длина бонусного рывка
    private static final int ADS_BONUS_LENGTH_1_CHR = 15000;  // миллисекунд
    /**
     * A bonus lasts 15000 ms for each step of character id (counted from one) plus 1000 ms per
     * character level; see bonusLengthMilliSeconds.
     */
    private static final int ADS_BONUS_LENGTH_1_LVL = 1000;  // миллисекунд

    //Время восстановления бонусного рывка: 4 минуты
    private static final int ADS_BONUS_RESTORE_TIME = 240000;  // миллисекунд

    public static final float LEVEL_WHEN_NEXT_ITEM_UNLOCKS = 10f;  //после выкачивания сколько лвл очередной item апнится
    static final byte SET_UNLOCK_LEVEL = 5;
    /**
     * Nine entries per category means the last zero-based index is 8 for characters, rods and
     * boats alike.
     */
    public static final byte LAST_CHAR_ID = 8;
    public static final byte LAST_ROD_ID = 8;
    /**
     * Passed as the item level in countLocationPrice; countNextLevelPrice lowers it to 10 before
     * using it on the capacity curve.
     */
    private static final byte LOC_PRICE_LVL_VAL = 11;
    public static final byte LAST_BOAT_ID = 8;
    static final byte ADS_SCORE_MULTIPLIER = 2; //Умножение получаемых коинов после просмотра рекламы

    //Shop Type
    public static final byte SHOP_ROD = 2;
    /**
     * The shop type bytes are separate from the bottom menu bytes below, so a value such as 2
     * means rod in one set and character in the other.
     */
    public static final byte SHOP_CHAR = 1;
    public static final byte SHOP_BOAT = 3;

    //Bottom Menu Type
    public static final byte MENU_TREASURES = 1;
    public static final byte MENU_CHARACTER = 2;
    public static final byte MENU_SHOP = 3;
    public static final byte MENU_MAP = 4;
    public static final byte MENU_INFO = 5;
    public static final byte MENU_SETTINGS = 6;
    public static final byte MENU_HIDDEN = 100;

    //Данные Локаций
    public static final int[] locationBg = {R.drawable.loc_1_river, R.drawable.loc_2_mountain_lake, R.drawable.loc_3_ocean};
    public static final int[] locationPreviewBg = {R.drawable.loc_1_river_preview, R.drawable.loc_2_mountain_lake_preview, R.drawable.loc_3_ocean_preview};
    public static final int[] locationName = {R.string.loc_1_river, R.string.loc_2_mountain_lake, R.string.loc_3_ocean};
    public static final int[] locationPreviewTextColor = {R.color.loc_1_river_txt_color, R.color.loc_2_mountain_lake_txt_color, R.color.loc_3_ocean_txt_color};
    public static final int[] locationPreviewTextPriceColor = {R.color.loc_1_river_txt_price_color, R.color.loc_2_mountain_lake_txt_price_color, R.color.loc_3_ocean_txt_price_color};

    //Данные Персонажей
    public static final int[] character = {R.drawable.char_1_savage_white_1, R.drawable.char_2_savage_black_1, R.drawable.char_3_savage_angry_1,
            R.drawable.char_4_blue_man_1, R.drawable.char_5_girl_1, R.drawable.char_6_yellow_man_1, R.drawable.char_7_chef_1,
            R.drawable.char_8_blocky_1, R.drawable.char_9_soldier_1};
    public static final int[] characterTitle = {R.string.char_1_name, R.string.char_2_name, R.string.char_3_name,
            R.string.char_4_name, R.string.char_5_name, R.string.char_6_name, R.string.char_7_name, R.string.char_8_name,
            R.string.char_9_name};
    public static final int[] characterInfo = {R.string.char_1_info, R.string.char_2_info, R.string.char_3_info,
            R.string.char_4_info, R.string.char_5_info, R.string.char_6_info, R.string.char_7_info, R.string.char_8_info,
            R.string.char_9_info};

    //Данные Удочек
    public static final int[] rod = {R.drawable.rod_1_stick_1, R.drawable.rod_2_long_stick_1, R.drawable.rod_3_bamboo_1,
            R.drawable.rod_4_stone_rod_1, R.drawable.rod_5_iron_rod_1, R.drawable.rod_6_carbon_1,
            R.drawable.rod_7_professional_1, R.drawable.rod_8_golden_1, R.drawable.rod_9_diamond_1};
    public static final int[] rodTitle = {R.string.rod_1_stick_title, R.string.rod_2_long_stick_title, R.string.rod_3_bamboo_title,
            R.string.rod_4_stone_title, R.string.rod_5_iron_title, R.string.rod_6_carbon_title,
            R.string.rod_7_professional_title, R.string.rod_8_golden_title, R.string.rod_9_diamond_title};
    public static final int[] rodInfo = {R.string.rod_1_stick_info, R.string.rod_2_long_stick_info, R.string.rod_3_bamboo_info,
            R.string.rod_4_stone_info, R.string.rod_5_iron_info, R.string.rod_6_carbon_info,
            R.string.rod_7_professional_info, R.string.rod_8_golden_info, R.string.rod_9_diamond_info};

    //Данные корабликов
    public static final int[] boat = {R.drawable.boat_1_log, R.drawable.boat_2_raft, R.drawable.boat_3_wooden,
            R.drawable.boat_4_inflatable, R.drawable.boat_5_safe,
            R.drawable.boat_6_motor, R.drawable.boat_7_army, R.drawable.boat_8_cabin,
            R.drawable.boat_9_cruiser};
    /**
     * Only the last three boats have their own background drawable; the first six share
     * boat_no_bg, so this array still keeps nine entries to line up with boat ids.
     */
    public static final int[] boatBg = {R.drawable.boat_no_bg, R.drawable.boat_no_bg, R.drawable.boat_no_bg,
            R.drawable.boat_no_bg, R.drawable.boat_no_bg,
            R.drawable.boat_no_bg, R.drawable.boat_7_army_bg, R.drawable.boat_8_cabin_bg,
            R.drawable.boat_9_cruiser_bg};
    public static final int[] boatTitle = {R.string.boat_1_log_title, R.string.boat_2_raft_title, R.string.boat_3_wooden_title,
            R.string.boat_4_inflatable_title, R.string.boat_5_safe_title,
            R.string.boat_6_motor_title, R.string.boat_7_army_title, R.string.boat_8_cabin_title,
            R.string.boat_9_cruiser_title};
    public static final int[] boatInfo = {R.string.boat_1_log_info, R.string.boat_2_raft_info, R.string.boat_3_wooden_info,
            R.string.boat_4_inflatable_info, R.string.boat_5_safe_info,
            R.string.boat_6_motor_info, R.string.boat_7_army_info, R.string.boat_8_cabin_info,
            R.string.boat_9_cruiser_info};

    //Данные сокровищ
    public static final int[] treasure = {R.drawable.tr_1_fish_skeleton, R.drawable.tr_2_sprat, R.drawable.tr_3_golden_fish,
            R.drawable.tr_4_herring, R.drawable.tr_5_bass, R.drawable.tr_6_blue_fish, R.drawable.tr_7_sea_bass,
            R.drawable.tr_8_seahorse, R.drawable.tr_9_jellyfish};
    public static final int[] treasureTitle = {R.string.tr_1_fish_skelet_title, R.string.tr_2_sprat_title, R.string.tr_3_golden_sprat_title,
            R.string.tr_4_herring_title, R.string.tr_5_bass_title, R.string.tr_6_blue_fish_title,
            R.string.tr_7_sea_bass_title, R.string.tr_8_seahorse_title, R.string.tr_9_jellyfish_title};
    public static final int[] treasureInfo = {R.string.tr_1_fish_skelet_info, R.string.tr_2_sprat_info, R.string.tr_3_golden_sprat_info,
            R.string.tr_4_herring_info, R.string.tr_5_bass_info, R.string.tr_6_blue_fish_info,
            R.string.tr_7_sea_bass_info, R.string.tr_8_seahorse_info, R.string.tr_9_jellyfish_info};

    //Анимации волн, персонажей и удочек
    static final int[] waveAnim = {R.drawable.wave_river_anim, R.drawable.wave_lake_anim,
            R.drawable.wave_ocean_anim};
    static final int[] characterAnim = {R.drawable.char_1_savage_white_anim, R.drawable.char_2_savage_black_anim,
            R.drawable.char_3_savage_angry_anim, R.drawable.char_4_blue_man_anim, R.drawable.char_5_girl_anim,
            R.drawable.char_6_yellow_man_anim, R.drawable.char_7_chef_anim, R.drawable.char_8_blocky_anim,
            R.drawable.char_9_soldier_anim};
    static final int[] rodAnim = {R.drawable.rod_1_stick_anim, R.drawable.rod_2_long_stick_anim,
            R.drawable.rod_3_bamboo_anim, R.drawable.rod_4_stone_anim, R.drawable.rod_5_iron_anim,
            R.drawable.rod_6_carbon_anim, R.drawable.rod_7_professional_anim, R.drawable.rod_8_golden_anim,
            R.drawable.rod_9_diamond_anim};

    /**
     * Base coins per catch, read by countItemCPC. Index 0 is zero, and correctCPCtoString adds one
     * to the rod id, so rod 0 starts at 1 coin and rod 8 at 167500.
     */
    private static final long[] countCPC = new long[] {0, 1, 4, 18, 110, 450, 1850, 9750, 41000, 167500};

    //Нижнее изменение Paddings для Treasures
    static int[] trPaddingBottom = {R.dimen.tr_skeleton_padding, R.dimen.tr_sprat_padding, R.dimen.tr_sprat_padding,
            R.dimen.tr_herring_padding, R.dimen.tr_default_padding, R.dimen.tr_default_padding,
            R.dimen.tr_default_padding, R.dimen.tr_default_padding, R.dimen.tr_default_padding,
            R.dimen.tr_default_padding};

    /**
     * Base boat capacity at level 0, indexed by zero-based boat id. It also serves as the price
     * base for countNextLevelPrice.
     */
    private static long[] countCapacity = new long[] {100, 550, 3000, 32000, 160000, 800000, 8550000,
            42500000, 207000000};

    /**
     * Suffixes from thousand upward. largeNumShort reads index 0 for thousands, while the coin and
     * CPS formatters start at index 1 because they only shorten values from one million.
     */
    private static int[] largeNumShortSuffix = {R.string.thousand_short, R.string.million_short,
            R.string.billion_short, R.string.trillion_short, R.string.quadrillion_short,
            R.string.quintillion_short};

    public static int bonusLengthSeconds(int charId, int charLvl) {
        // Both terms are whole thousands of milliseconds, so the division is exact. Example: char
        // 0 at level 5 gives 5000 + 15000 = 20000 ms, which is 20 s.
        int result = ((ADS_BONUS_LENGTH_1_LVL * charLvl) + (ADS_BONUS_LENGTH_1_CHR * (charId + 1)));
        return result / 1000;
    }

    public static int bonusLengthMilliSeconds(int charId, int charLvl) {
        return ((ADS_BONUS_LENGTH_1_LVL * charLvl) + (ADS_BONUS_LENGTH_1_CHR * (charId + 1)));
    }

    /**
     * Capacity grows 17% per level and is truncated to a long. Example: boat 1 at level 2 gives
     * 550 * 1.3689 = 752.9, which becomes 752. Level 0 returns the exact table value.
     */
    public static long boatCapacity(int boatId, int boatLvl) {
        if (boatLvl == 0) {
            return countCapacity[boatId];
        } else {
            double growth = 1.17;
            double multiplier = Math.pow(growth, boatLvl);
            return (long)(countCapacity[boatId] * multiplier);
        }
    }

    /**
     * itemId is one-based here, because the capacity lookup uses itemId - 1. The level is lowered
     * by one unless it is already 0, so levels 0 and 1 both price from the base capacity. The
     * result is that capacity times the multiplier for the given type, truncated.
     */
    public static long countNextLevelPrice(int itemId, int itemLvl, byte type) {
        double priceMultiplier = BuyItem.PRICE_MULTIPLIER[type];
        if (itemLvl != 0) {
            itemLvl--;
        }
        return (long)(boatCapacity(itemId - 1, itemLvl) * priceMultiplier);
    }

    /**
     * rodId indexes countCPC directly. Each level adds 28% of the base. Example: index 2 (base 4)
     * at level 5 gives 4 * (1 + 1.4) = 9.6.
     */
    public static double countItemCPC(int rodId, int rodLvl) {
        long baseCPC = countCPC[rodId];
        return baseCPC * (1f + 0.28f * rodLvl);
    }

    public static long countLocationPrice(int locId) {
        // A location id times three gives the one-based item id whose capacity sets the price.
        // Example: location 1 gives item 3, which reads countCapacity[2] = 3000 at level 10, about
        // 14421 before the location multiplier is applied.
        int locToBoatId = locId * BOATS_PER_LOC;
        return countNextLevelPrice(locToBoatId, LOC_PRICE_LVL_VAL, BuyItem.LOCATION);
    }

    public static String largeNumCoinsCounter(long count, Context c) {
        // Values below one million are shown exactly. Larger values are grouped by powers of 1000
        // starting at millions. Example: 2,500,000 has log10 of about 6.4, so suffixID is 0, the
        // value is 2.5e6 / 1e6 = 2.50 and the suffix is million_short. String.format follows the
        // default locale, so the decimal separator can be a comma.
        if (count < 1_000_000) {
            return String.valueOf(count);
        } else {
            double logValue = (Math.log10(count) - 6D) / 3D;
            int suffixID = (int)logValue;
            double value = count / Math.pow(1000D, suffixID + 2D);
            return  String.format("%.2f %s", value, c.getString(largeNumShortSuffix[suffixID + 1]));
        }
    }

    /**
     * Same grouping as largeNumCoinsCounter, but for fractional rates. Below one million, whole
     * numbers print without decimals and other values print with two.
     */
    static String largeNumCPS(double count, Context c) {
        if (count < 1_000_000) {
            if (count == (long)count) {
                return  String.valueOf((long)count);
            } else {
                return  String.format("%.2f", count);
            }
        } else {
            double logValue = (Math.log10(count) - 6D) / 3D;
            int suffixID = (int)logValue;
            double value = count / Math.pow(1000D, suffixID + 2D);
            return  String.format("%.2f %s", value, c.getString(largeNumShortSuffix[suffixID + 1]));
        }
    }

    /**
     * Shortens from one thousand up with one decimal place. Example: 12,345 has log10 of about
     * 4.09, so suffixID is 0, the value is 12.345 / 1 and prints as 12.3 with thousand_short.
     * Smaller values print as integers when whole, otherwise with one decimal.
     */
    public static String largeNumShort(double count, Context c) {
        if (count < 1000D) {
            if (count == (long)count) {
                return String.valueOf((long)count);
            } else {
                return  String.format("%.1f", count);
            }
        } else {
            double logValue = (Math.log10(count) - 3D) / 3D;
            int suffixID = (int)logValue;
            double value = count / Math.pow(1000D, suffixID + 1D);
            return String.format("%.1f %s", value, c.getString(largeNumShortSuffix[suffixID]));
        }
    }

    static String adsAreRestoring(Context c) {
        // Remaining cooldown in whole seconds, formatted as mm:ss. Example: 95000 ms left gives 95
        // s, which prints as 01:35 on a new line after the label.
        long timeToRestore = (timeWhenAdsRestored(c) - System.currentTimeMillis()) / 1000; //Seconds
        long minutes = timeToRestore / 60;
        long seconds = timeToRestore % 60;
        String timeString = String.format("%02d", minutes) + ":"
                + String.format("%02d", seconds);

        return c.getString(R.string.bonus_restore_time) + "\n" + timeString;
    }

    /********************************************************************
     * Вся сохранка здесь
     ********************************************************************/

    //Прошёл ли игрок туториал
    static boolean isTutorialCompleted(Context c) {
        // Every save flag lives in the default SharedPreferences. apply() updates memory at once
        // and writes to disk in the background.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        return sPref.getBoolean("isTutorialCompleted", false);
    }

    static void saveIsTutorialCompleted(Context c, boolean isTutorialCompleted) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        sPref.edit().putBoolean("isTutorialCompleted", isTutorialCompleted).apply();
    }

    //Включена ли музыка
    public static boolean isMusicOn(Context c) {
        // Music defaults to on until the player saves a choice.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        return sPref.getBoolean("isMusicOn", true);
    }

    public static void saveIsMusicOn(Context c, boolean isMusicOn) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        sPref.edit().putBoolean("isMusicOn", isMusicOn).apply();
    }

    static boolean areAdsRestored(Context c) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        // The deadline defaults to 0 when it was never saved, so ads count as available before the
        // first bonus.
        if (System.currentTimeMillis() >= sPref.getLong("timeWhenAdsRestored", 0)) {
            return true;
        } else {
            return false;
        }
    }

    private static long timeWhenAdsRestored(Context c) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        return sPref.getLong("timeWhenAdsRestored", 0);
    }

    static void saveTimeWhenAdsRestored(Context c) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(c);
        // The cooldown is stored as an absolute wall-clock deadline, four minutes from now, so it
        // survives restarts. Calling this again pushes the deadline forward.
        long restoreAt = System.currentTimeMillis() + ADS_BONUS_RESTORE_TIME;
        sPref.edit().putLong("timeWhenAdsRestored", restoreAt).apply();
    }

    public static String correctCPCtoString(int rodId, int rodLvl, Context c) {
        // The rod id is zero-based, so one is added to skip the zero entry of countCPC. The
        // singular word is used only for exactly 1, for example rod 0 at level 0. Rod 0 at level 1
        // gives 1.28, which prints as "+1.3" with the plural word.
        double CPC = countItemCPC(rodId + 1, rodLvl);
        String ending;

        if (CPC == 1) {
            ending = c.getString(R.string.coin);
        } else {
            ending = c.getString(R.string.coins);
        }

        return  String.format("+%s %s", largeNumShort(CPC, c), ending);
    }

    //Какие из удочек разблокированы
    static boolean isRodUnlocked(Activity activity, int locId) {
        // Each category uses its own key prefix followed by the id, for example isRodUnlocked2, so
        // ids never collide across categories. A missing key reads as locked.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return sPref.getBoolean("isRodUnlocked" + locId, false);
    }

    public static void saveRodUnlocked(Activity activity, int locId, boolean isUnlocked) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        sPref.edit().putBoolean("isRodUnlocked" + locId, isUnlocked).apply();
    }

    //Какие из персонажей разблокированы
    static boolean isCharUnlocked(Activity activity, int locId) {
        // Same key scheme as the rod flags, with the isCharUnlocked prefix and a default of false.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return sPref.getBoolean("isCharUnlocked" + locId, false);
    }

    public static void saveCharUnlocked(Activity activity, int locId, boolean isUnlocked) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        sPref.edit().putBoolean("isCharUnlocked" + locId, isUnlocked).apply();
    }

    //Какие наборы разблокированы
    static boolean isSetUnlocked(Activity activity, int locId) {
        // Set flags follow the same prefix-plus-id scheme and also default to locked.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return sPref.getBoolean("isSetUnlocked" + locId, false);
    }

    public static void saveSetUnlocked(Activity activity, int locId, boolean isUnlocked) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        sPref.edit().putBoolean("isSetUnlocked" + locId, isUnlocked).apply();
    }

    //Какие из локаций разблокированы
    static boolean isLocationUnlocked(Activity activity, int locId) {
        // Location flags use the same scheme, so a location counts as locked until
        // saveLocationUnlocked stores true for its id.
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        return sPref.getBoolean("isLocationUnlocked" + locId, false);
    }

    public static void saveLocationUnlocked(Activity activity, int locId, boolean isUnlocked) {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
        sPref.edit().putBoolean("isLocationUnlocked" + locId, isUnlocked).apply();
    }



}
