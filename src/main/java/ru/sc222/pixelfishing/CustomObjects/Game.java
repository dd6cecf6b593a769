/*
 * Holds one session's state: coins, location, click-rate values, a score coefficient and the
 * Character loadout. Derived figures such as coins per click, bonus length and boat capacity are
 * computed fresh on each call from the loadout through UtilsValues. outputCoinsAmount writes the
 * coins-over-capacity line into a TextView, using a colour that reflects whether the boat is full
 * or an ad bonus is running.
 */
package ru.sc222.pixelfishing.CustomObjects;

import android.content.Context;
import android.widget.TextView;

import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.UtilsValues;

public class Game {
    private Character character;
    private int location;
    /**
     * Both click-rate fields are only stored and returned here; callers set them through setCPS
     * and setCPSCalculate.
     */
    private double clicksPerSec;
    private double clickPerSecCalculate;
    private long coins;
    private long id;

    /**
     * Starts at 1 in the constructor, and only setScoreCoefficient changes it afterwards.
     */
    private int scoreCoefficient;

    /**
     * Caps the starting coins at the current boat capacity: with a capacity of 500, passing 800
     * coins stores 500. setCoins applies no such cap.
     */
    public Game(long id, long coins, int location, Character character) {
        long tempCapacity = UtilsValues.boatCapacity(character.getBoat(), character.getBoatLvl());
        if (coins > tempCapacity) {
            this.coins = tempCapacity;
        } else {
            this.coins = coins;
        }
        this.id = id;
        this.location = location;
        this.character = character;
        this.scoreCoefficient = 1;
    }

    public long getId() {
        return id;
    }

    public int getScoreCoefficient() {
        return scoreCoefficient;
    }

    public void setScoreCoefficient(int scoreCoefficient) {
        this.scoreCoefficient = scoreCoefficient;
    }

    /**
     * Passes the rod index plus one to countItemCPC, along with the rod level.
     */
    public double coinsPerClick() {
        return UtilsValues.countItemCPC(character.getRod() + 1, character.getRodLvl());
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public Character getCharacter() {
        return character;
    }

    public void setCharacter(Character character) {
        this.character = character;
    }


    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public double getCPS() {
        return clicksPerSec;
    }

    public void setCPS(double clicksPerSec) {
        this.clicksPerSec = clicksPerSec;
    }

    public double getCPSCalculate() {
        return clickPerSecCalculate;
    }

    public void setCPSCalculate(double clickPerSecCalculate) {
        this.clickPerSecCalculate = clickPerSecCalculate;
    }

    public int bonusLength() {
        return UtilsValues.bonusLengthMilliSeconds(character.getCharacter(), character.getCharLvl());
    }

    public long boatCapacity() {
        return UtilsValues.boatCapacity(character.getBoat(), character.getBoatLvl());
    }

    /**
     * Produces "coins/capacity" followed by the localized word for coins, with both numbers
     * shortened by largeNumCoinsCounter.
     */
    private String coinsToString(Context c) {
        return String.format("%s/%s %s",
                UtilsValues.largeNumCoinsCounter(this.getCoins(), c),
                UtilsValues.largeNumCoinsCounter(this.boatCapacity(), c),
                c.getString(R.string.coins));
    }

    /**
     * The full-boat check comes first, so a full boat shows red with a "! " prefix even while the
     * ad bonus runs. Only a boat below capacity gets the bonus or normal colour.
     */
    public void outputCoinsAmount(boolean isAdsBonusRunning, TextView textViewCoinsAmount, Context c) {
        String output = "";
        if (coins >= this.boatCapacity()) {
            textViewCoinsAmount.setTextColor(c.getResources().getColor(R.color.red_alert));
            output += "! ";
        } else {
            if (isAdsBonusRunning) {
                textViewCoinsAmount.setTextColor(c.getResources().getColor(R.color.bonus_active_color));
            } else {
                textViewCoinsAmount.setTextColor(c.getResources().getColor(R.color.menu_light_text_color));
            }
        }
        output += coinsToString(c);
        textViewCoinsAmount.setText(output);
    }
}
