/*
 * Holds the player's current loadout as three selection indices (character, rod, boat), each with
 * its own level; Game and CharacterFragment pass these pairs into UtilsValues lookups and tables.
 */
package ru.sc222.pixelfishing.CustomObjects;

public class Character {
    /**
     * These are indices rather than objects: CharacterFragment uses them directly to index the
     * UtilsValues image, title and info arrays.
     */
    private int character;
    private int rod;
    private int boat;

    /**
     * Each level pairs with the index above it when UtilsValues derives bonus length, coins per
     * click or boat capacity.
     */
    private int charLvl;
    private int rodLvl;
    private int boatLvl;

    public Character(int character, int rod, int boat, int charLvl, int rodLvl, int boatLvl) {
        this.character = character;
        this.rod = rod;
        this.boat = boat;
        this.charLvl = charLvl;
        this.rodLvl = rodLvl;
        this.boatLvl = boatLvl;
    }


    public int getCharLvl() {
        return charLvl;
    }

    public void setCharLvl(int charLvl) {
        this.charLvl = charLvl;
    }

    public int getRodLvl() {
        return rodLvl;
    }

    public void setRodLvl(int rodLvl) {
        this.rodLvl = rodLvl;
    }

    public int getBoatLvl() {
        return boatLvl;
    }

    public void setBoatLvl(int boatLvl) {
        this.boatLvl = boatLvl;
    }

    public int getCharacter() {
        return character;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public int getRod() {
        return rod;
    }

    public void setRod(int rod) {
        this.rod = rod;
    }

    public int getBoat() {
        return boat;
    }

    public void setBoat(int boat) {
        this.boat = boat;
    }
}
