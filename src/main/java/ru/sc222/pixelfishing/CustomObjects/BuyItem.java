/*
 * Describes one shop entry: the item's ID, its unlocked and bought flags, and its current level.
 * The entry can check whether that level has reached the cap for a character, rod or boat, where
 * the kind is one of the byte constants below.
 */
package ru.sc222.pixelfishing.CustomObjects;

public class BuyItem {
    /**
     * Holds four factors, one for each of the four type constants CHAR, ROD, BOAT and LOCATION
     * (indices 0 to 3).
     */
    public static final double[] PRICE_MULTIPLIER = {1.15, 0.70, 0.65, 1.7};

    public static final byte CHAR_MAX_LVL = 10;
    public static final byte ROD_MAX_LVL = 15;
    public static final byte BOAT_MAX_LVL = 16;

    public static final byte CHAR = 0;
    public static final byte ROD = 1;
    public static final byte BOAT = 2;
    public static final byte LOCATION = 3;

    private int itemID;
    private boolean isUnlocked;
    private boolean isBought;
    private int itemLvl;

    public BuyItem(int itemID, boolean isUnlocked, boolean isBought, int itemLvl) {
        this.itemID = itemID;
        this.isUnlocked = isUnlocked;
        this.isBought = isBought;
        this.itemLvl = itemLvl;
    }

    public int getItemLvl() {
        return itemLvl;
    }

    public void setItemLvl(int itemLvl) {
        this.itemLvl = itemLvl;
    }

    public int getItemID() {
        return itemID;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setIsBought(boolean isBought) {
        this.isBought = isBought;
    }

    /**
     * Returns true once the level reaches or passes the cap for the given type. For example, a ROD
     * at level 15 or higher gives true and one at level 14 gives false; LOCATION and any unknown
     * type always give false.
     */
    public boolean isLvlMaxed(int type){
        boolean result = true;
        switch (type) {
            case CHAR:
                if (this.getItemLvl() < CHAR_MAX_LVL) {
                    result = false;
                }
                break;
            case ROD:
                if (this.getItemLvl() < ROD_MAX_LVL) {
                    result = false;
                }
                break;
            case BOAT:
                if (this.getItemLvl() < BOAT_MAX_LVL) {
                    result = false;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

}
