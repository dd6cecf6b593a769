/*
 * Holds a treasure's ID and a fixed unlocked flag; nothing in the class changes it after
 * construction.
 */
package ru.sc222.pixelfishing.CustomObjects;

public class Treasure {
    private int itemID;
    private boolean isUnlocked;

    public Treasure(int itemID, boolean isUnlocked) {
        this.itemID = itemID;
        this.isUnlocked = isUnlocked;
    }

    public int getItemID() {
        return itemID;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

}
