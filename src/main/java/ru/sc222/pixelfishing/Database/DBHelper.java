/*
 * Keeps the fishing game's saved progress in one SQLite database: a single game row with coins,
 * location, the character's chosen character, rod and boat values and their levels, plus one table
 * each for locations, characters, rods, boats and treasures. On first open, onCreate builds the
 * six tables and seeds them, with item 0 of each kind unlocked and bought (treasure 0 only
 * unlocked, as treasures have no bought flag). Each public static method makes its own helper,
 * reads through a cursor or writes through ContentValues, and closes the database before
 * returning, so callers pass only a Context and model objects. The unlock methods chain these
 * getters and updaters to open the next item, the next set or the next location as items are
 * bought and levelled. resetGameProgress deletes the file so the next open reseeds it.
 */
package ru.sc222.pixelfishing.Database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.CustomObjects.Treasure;
import ru.sc222.pixelfishing.GameActivity;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

/**
 * Serves both as the SQLiteOpenHelper that creates the schema and as a static facade; because the
 * constructor is private, instances only exist inside this class's own static methods.
 */
@SuppressWarnings("WeakerAccess")
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Passed to the superclass; Android calls onUpgrade when the stored database carries a lower
     * version than this number.
     */
    private static final int DB_VERSION = 1;
    /**
     * Public so resetGameProgress can delete the file by this name; a different name would open a
     * new, freshly seeded file and leave the old one unread.
     */
    public static final String DB_NAME = "PIXEL_FISHING_DB";
    /**
     * @see Game
     */
    private static final String TABLE_GAMES = "GAMES";
    /**
     * Each item table holds one row per item id and is searched by its own *_ID column, not by ID.
     */
    private static final String TABLE_CHARACTERS = "CHARACTERS";
    private static final String TABLE_LOCATIONS = "LOCATIONS";
    private static final String TABLE_RODS = "RODS";
    private static final String TABLE_BOATS = "BOATS";
    private static final String TABLE_TREASURES = "TREASURES";

    /**
     * Autoincrement primary key in every table; only GAMES is looked up by it.
     */
    private static final String COLUMN_ID = "ID";
    /**
     * @see Game
     */
    private static final String COLUMN_GAME_COINS = "COINS";
    private static final String COLUMN_GAME_LOCATION = "LOCATION";
    /**
     * @see ru.sc222.pixelfishing.CustomObjects.Character
     */
    private static final String COLUMN_GAME_CHAR_CHAR = "CHARACTER";
    /**
     * Hold the values of Character.getRod and Character.getBoat for the game row.
     */
    private static final String COLUMN_GAME_CHAR_ROD = "CHAR_ROD";
    private static final String COLUMN_GAME_CHAR_BOAT = "CHAR_BOAT";
    /**
     * The three level column names are reused: in GAMES they hold the Character's levels, while in
     * CHARACTERS, RODS and BOATS each holds that item's own level.
     */
    private static final String COLUMN_CHAR_LVL = "CHAR_LVL";
    private static final String COLUMN_ROD_LVL = "ROD_LVL";
    private static final String COLUMN_BOAT_LVL = "BOAT_LVL";
    /**
     * @see BuyItem
     */
    private static final String COLUMN_CHAR_ID = "CHAR_ID";
    private static final String COLUMN_LOC_ID = "LOC_ID";
    private static final String COLUMN_ROD_ID = "ROD_ID";
    private static final String COLUMN_BOAT_ID = "BOAT_ID";
    /**
     * IS_UNLOCKED appears in all five item tables and IS_BOUGHT in all but TREASURES; both are
     * TEXT holding the strings "true" or "false".
     */
    private static final String COLUMN_IS_UNLOCKED = "IS_UNLOCKED";
    private static final String COLUMN_IS_BOUGHT = "IS_BOUGHT";
    /**
     * @see Treasure
     */
    private static final String COLUMN_TREASURE_ID = "TREASURE_ID";


    //region Constructors
    private DBHelper(Context context) {
        // конструктор суперкласса
        super(context, DB_NAME, null, DB_VERSION);
    }
    //endregion Constructors

    //region onCreate
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Coins are BIGINT and read back with getLong, so values past the int range survive a
        // round trip.
        db.execSQL("CREATE TABLE " + TABLE_GAMES + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_GAME_COINS + " BIGINT,"
                + COLUMN_GAME_LOCATION + " INTEGER,"
                + COLUMN_GAME_CHAR_CHAR + " INTEGER,"
                + COLUMN_GAME_CHAR_ROD + " INTEGER,"
                + COLUMN_GAME_CHAR_BOAT + " INTEGER,"
                + COLUMN_CHAR_LVL + " INTEGER,"
                + COLUMN_ROD_LVL + " INTEGER,"
                + COLUMN_BOAT_LVL + " INTEGER);");

        // LOCATIONS has no level column, so location readers always build BuyItems with level 0.
        db.execSQL("CREATE TABLE " + TABLE_LOCATIONS + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_LOC_ID + " INTEGER,"
                + COLUMN_IS_UNLOCKED + " TEXT,"
                + COLUMN_IS_BOUGHT + " TEXT);");

        db.execSQL("CREATE TABLE " + TABLE_CHARACTERS + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_CHAR_ID + " INTEGER,"
                + COLUMN_IS_UNLOCKED + " TEXT,"
                + COLUMN_IS_BOUGHT + " TEXT,"
                + COLUMN_CHAR_LVL + " INTEGER);");

        db.execSQL("CREATE TABLE " + TABLE_RODS + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_ROD_ID + " INTEGER,"
                + COLUMN_IS_UNLOCKED + " TEXT,"
                + COLUMN_IS_BOUGHT + " TEXT,"
                + COLUMN_ROD_LVL + " INTEGER);");

        db.execSQL("CREATE TABLE " + TABLE_BOATS + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_BOAT_ID + " INTEGER,"
                + COLUMN_IS_UNLOCKED + " TEXT,"
                + COLUMN_IS_BOUGHT + " TEXT,"
                + COLUMN_BOAT_LVL + " INTEGER);");

        // Treasures keep only an id and the unlocked flag.
        db.execSQL("CREATE TABLE " + TABLE_TREASURES + " ( "
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_TREASURE_ID + " INTEGER,"
                + COLUMN_IS_UNLOCKED + " TEXT);");


        // The id given here is never written, because createGameAndCharacter leaves COLUMN_ID out;
        // SQLite gives the first row of the new table ID 1.
        Game newGame = new Game(0,
                0,
                0,
                new ru.sc222.pixelfishing.CustomObjects.Character(0, 0, 0, 0, 0, 0));

        Log.e("db", "DB:ONCREATE DB");
        // All seeding uses the db handed to onCreate, which SQLiteOpenHelper runs inside one
        // transaction with the table creation, so a failure in any insert rolls the whole creation
        // back.
        createGameAndCharacter(db, newGame);
        createLocations(db);
        createCharacters(db);
        createRods(db);
        createBoats(db);
        createTreasures(db);
    }

    /**
     * Inserts the single game row with SQLite choosing ID. The same column mapping appears again
     * in updateGameAndCharacter and getGame, so a new field must be added in all three and in the
     * CREATE TABLE.
     */
    private void createGameAndCharacter(SQLiteDatabase db, Game game) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_GAME_COINS, game.getCoins());
        contentValues.put(COLUMN_GAME_LOCATION, game.getLocation());
        ru.sc222.pixelfishing.CustomObjects.Character character = game.getCharacter();
        contentValues.put(COLUMN_GAME_CHAR_CHAR, character.getCharacter());
        contentValues.put(COLUMN_GAME_CHAR_ROD, character.getRod());
        contentValues.put(COLUMN_GAME_CHAR_BOAT, character.getBoat());
        contentValues.put(COLUMN_CHAR_LVL, character.getCharLvl());
        contentValues.put(COLUMN_ROD_LVL, character.getRodLvl());
        contentValues.put(COLUMN_BOAT_LVL, character.getBoatLvl());

        db.insert(TABLE_GAMES, null, contentValues);
        contentValues.clear();
    }

    private void createLocations(SQLiteDatabase db) {
        // Locations 0 to 2; only 0 starts unlocked and bought, and checkNextLocationUnlock is what
        // opens 1 and 2 in this class.
        createLocation(db, new BuyItem(0, true, true, 0));
        createLocation(db, new BuyItem(1, false, false, 0));
        createLocation(db, new BuyItem(2, false, false, 0));
    }

    private void createCharacters(SQLiteDatabase db) {
        // Character ids 0 to 8 with every level 0; unlockNextChar, unlockNewItems and
        // checkNextLocationUnlock find rows by these ids, so the id ranges must match the
        // per-location counts they use.
        createCharacter(db, new BuyItem(0, true, true, 0));
        createCharacter(db, new BuyItem(1, false, false, 0));
        createCharacter(db, new BuyItem(2, false, false, 0));
        createCharacter(db, new BuyItem(3, false, false, 0));
        createCharacter(db, new BuyItem(4, false, false, 0));
        createCharacter(db, new BuyItem(5, false, false, 0));
        createCharacter(db, new BuyItem(6, false, false, 0));
        createCharacter(db, new BuyItem(7, false, false, 0));
        createCharacter(db, new BuyItem(8, false, false, 0));
    }

    private void createRods(SQLiteDatabase db) {
        // Rod ids 0 to 8, seeded the same way as characters.
        createRod(db, new BuyItem(0, true, true, 0));
        createRod(db, new BuyItem(1, false, false, 0));
        createRod(db, new BuyItem(2, false, false, 0));
        createRod(db, new BuyItem(3, false, false, 0));
        createRod(db, new BuyItem(4, false, false, 0));
        createRod(db, new BuyItem(5, false, false, 0));
        createRod(db, new BuyItem(6, false, false, 0));
        createRod(db, new BuyItem(7, false, false, 0));
        createRod(db, new BuyItem(8, false, false, 0));
    }

    private void createBoats(SQLiteDatabase db) {
        // Boat ids 0 to 8, seeded the same way as characters.
        createBoat(db, new BuyItem(0, true, true, 0));
        createBoat(db, new BuyItem(1, false, false, 0));
        createBoat(db, new BuyItem(2, false, false, 0));
        createBoat(db, new BuyItem(3, false, false, 0));
        createBoat(db, new BuyItem(4, false, false, 0));
        createBoat(db, new BuyItem(5, false, false, 0));
        createBoat(db, new BuyItem(6, false, false, 0));
        createBoat(db, new BuyItem(7, false, false, 0));
        createBoat(db, new BuyItem(8, false, false, 0));
    }

    private void createTreasures(SQLiteDatabase db) {
        // Treasure ids 0 to 8; only treasure 0 starts unlocked.
        createTreasure(db, new Treasure(0, true));
        createTreasure(db, new Treasure(1, false));
        createTreasure(db, new Treasure(2, false));
        createTreasure(db, new Treasure(3, false));
        createTreasure(db, new Treasure(4, false));
        createTreasure(db, new Treasure(5, false));
        createTreasure(db, new Treasure(6, false));
        createTreasure(db, new Treasure(7, false));
        createTreasure(db, new Treasure(8, false));
    }

    private void createLocation(SQLiteDatabase db, BuyItem location) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_LOC_ID, location.getItemID());
        // Booleans are written as text via Boolean.toString; readers turn them back with
        // Boolean.parseBoolean, which gives true only for "true" in any letter case and false for
        // anything else, null included.
        contentValues.put(COLUMN_IS_UNLOCKED, Boolean.toString(location.isUnlocked()));
        contentValues.put(COLUMN_IS_BOUGHT, Boolean.toString(location.isBought()));

        db.insert(TABLE_LOCATIONS, null, contentValues);
        contentValues.clear();
    }

    private void createCharacter(SQLiteDatabase db, BuyItem character) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_CHAR_ID, character.getItemID());
        contentValues.put(COLUMN_IS_UNLOCKED, Boolean.toString(character.isUnlocked()));
        contentValues.put(COLUMN_IS_BOUGHT, Boolean.toString(character.isBought()));
        // Level is seeded from the BuyItem, 0 for every seeded row.
        contentValues.put(COLUMN_CHAR_LVL, character.getItemLvl());

        db.insert(TABLE_CHARACTERS, null, contentValues);
        contentValues.clear();
    }

    private void createRod(SQLiteDatabase db, BuyItem rod) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ROD_ID, rod.getItemID());
        contentValues.put(COLUMN_IS_UNLOCKED, Boolean.toString(rod.isUnlocked()));
        contentValues.put(COLUMN_IS_BOUGHT, Boolean.toString(rod.isBought()));
        contentValues.put(COLUMN_ROD_LVL, rod.getItemLvl());

        db.insert(TABLE_RODS, null, contentValues);
        contentValues.clear();
    }

    private void createBoat(SQLiteDatabase db, BuyItem boat) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_BOAT_ID, boat.getItemID());
        contentValues.put(COLUMN_IS_UNLOCKED, Boolean.toString(boat.isUnlocked()));
        contentValues.put(COLUMN_IS_BOUGHT, Boolean.toString(boat.isBought()));
        contentValues.put(COLUMN_BOAT_LVL, boat.getItemLvl());

        db.insert(TABLE_BOATS, null, contentValues);
        contentValues.clear();
    }

    private void createTreasure(SQLiteDatabase db, Treasure treasure) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_TREASURE_ID, treasure.getItemID());
        contentValues.put(COLUMN_IS_UNLOCKED, Boolean.toString(treasure.isUnlocked()));

        db.insert(TABLE_TREASURES, null, contentValues);
        contentValues.clear();
    }

    //endregion onCreate

    // region Treasures
    public static ArrayList<Treasure> getTreasures(Context context) {
        // Collects every treasure row in the order the query returns them; an empty table gives an
        // empty list because moveToFirst is false and the loop is skipped.
        ArrayList<Treasure> treasures = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_TREASURES, null, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            // Column indexes are looked up once, before the loop, since they are the same for
            // every row.
            int treasureIdColIndex = cursor.getColumnIndex(COLUMN_TREASURE_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);

            do {
                int treasureID = cursor.getInt(treasureIdColIndex);
                boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));

                Treasure treasure = new Treasure(treasureID, isUnlocked);
                treasures.add(treasure);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return treasures;
    }

    /**
     * Writes only the unlocked flag to the row whose TREASURE_ID equals the treasure's id; the
     * count returned by update is not used, so an id with no row changes nothing.
     */
    public static void updateTreasure(Context context, Treasure treasure) {

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.COLUMN_IS_UNLOCKED, Boolean.toString(treasure.isUnlocked()));
        sqLiteDatabase.update(DBHelper.TABLE_TREASURES, contentValues, DBHelper.COLUMN_TREASURE_ID +
                " = " + treasure.getItemID(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }
    //endregion

    //region Games
    public static void updateGameAndCharacter(Context context, Game game) {
        // Overwrites every stored column of the game row whose primary key ID equals game.getId(),
        // unlike the item updates that match their own item id column.
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_GAME_COINS, game.getCoins());
        contentValues.put(COLUMN_GAME_LOCATION, game.getLocation());
        ru.sc222.pixelfishing.CustomObjects.Character character = game.getCharacter();
        contentValues.put(COLUMN_GAME_CHAR_CHAR, character.getCharacter());
        contentValues.put(COLUMN_GAME_CHAR_ROD, character.getRod());
        contentValues.put(COLUMN_GAME_CHAR_BOAT, character.getBoat());
        contentValues.put(COLUMN_CHAR_LVL, character.getCharLvl());
        contentValues.put(COLUMN_ROD_LVL, character.getRodLvl());
        contentValues.put(COLUMN_BOAT_LVL, character.getBoatLvl());
        sqLiteDatabase.update(DBHelper.TABLE_GAMES, contentValues, DBHelper.COLUMN_ID + " = " +
                game.getId(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }

    /**
     * Reads one game by primary key and returns null when no row has that ID, so callers must
     * check before use; otherwise builds the Game and its Character from the row's columns.
     */
    public static Game getGame(Context context, int id) {
        Game game;

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        // The id goes in as a bound selection argument rather than being concatenated into the
        // clause.
        Cursor cursor = sqLiteDatabase.query(DBHelper.TABLE_GAMES, null, COLUMN_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        if (cursor.moveToFirst()) {
            int idColIndex = cursor.getColumnIndex(DBHelper.COLUMN_ID);
            int coinsColIndex = cursor.getColumnIndex(DBHelper.COLUMN_GAME_COINS);
            int locationColIndex = cursor.getColumnIndex(DBHelper.COLUMN_GAME_LOCATION);
            int charColIndex = cursor.getColumnIndex(DBHelper.COLUMN_GAME_CHAR_CHAR);
            int rodColIndex = cursor.getColumnIndex(DBHelper.COLUMN_GAME_CHAR_ROD);
            int boatColIndex = cursor.getColumnIndex(DBHelper.COLUMN_GAME_CHAR_BOAT);
            int charLvlColIndex = cursor.getColumnIndex(DBHelper.COLUMN_CHAR_LVL);
            int rodLvlColIndex = cursor.getColumnIndex(DBHelper.COLUMN_ROD_LVL);
            int boatLvlColIndex = cursor.getColumnIndex(DBHelper.COLUMN_BOAT_LVL);

            long gameID = cursor.getLong(idColIndex);
            long coins = cursor.getLong(coinsColIndex);
            int location = cursor.getInt(locationColIndex);
            int character = cursor.getInt(charColIndex);
            int rod = cursor.getInt(rodColIndex);
            int boat = cursor.getInt(boatColIndex);
            int charLvl = cursor.getInt(charLvlColIndex);
            int rodLvl = cursor.getInt(rodLvlColIndex);
            int boatLvl = cursor.getInt(boatLvlColIndex);

            // Cursor and database are closed on both branches before the result is built, since
            // the values are already copied into locals.
            cursor.close();
            sqLiteDatabase.close();

            game = new Game(gameID,
                    coins,
                    location,
                    new ru.sc222.pixelfishing.CustomObjects.Character(character,
                            rod,
                            boat,
                            charLvl,
                            rodLvl,
                            boatLvl));
        } else {
            cursor.close();
            sqLiteDatabase.close();

            game = null;
        }

        return game;
    }

    //endregion

    //region BuyItems
    //region get items
    public static ArrayList<BuyItem> getLocations(Context context) {
        // Locations carry no level, so each BuyItem is built with level 0.
        ArrayList<BuyItem> locations = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_LOCATIONS, null, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int locIdColIndex = cursor.getColumnIndex(COLUMN_LOC_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);

            do {
                int locId = cursor.getInt(locIdColIndex);
                boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
                boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));

                BuyItem tempBuyItem = new BuyItem(locId, isUnlocked, isBought, 0);
                locations.add(tempBuyItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return locations;
    }

    /**
     * Looks up by LOC_ID and reads only the first match. When nothing matches it returns a
     * placeholder that is locked, not bought, with id 0 and level 0, never null.
     */
    public static BuyItem getLocation(Context context, long id) {

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_LOCATIONS, null, DBHelper.COLUMN_LOC_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        BuyItem location;

        if (cursor.moveToFirst()) {
            int locIdColIndex = cursor.getColumnIndex(COLUMN_LOC_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);

            int locId = cursor.getInt(locIdColIndex);
            boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
            boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));

            cursor.close();
            db.close();

            location = new BuyItem(locId, isUnlocked, isBought, 0);
        } else {
            cursor.close();
            db.close();

            location = new BuyItem(0, false, false, 0);
        }

        return location;
    }

    /**
     * Same lookup as getLocation against CHARACTERS by CHAR_ID, with the level read from CHAR_LVL;
     * a missing id gives the same id-0, locked, unbought, level-0 placeholder.
     */
    public static BuyItem getChar(Context context, long id) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_CHARACTERS, null, DBHelper.COLUMN_CHAR_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        BuyItem character;

        if (cursor.moveToFirst()) {
            int charIdColIndex = cursor.getColumnIndex(COLUMN_CHAR_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int charLvlColIndex = cursor.getColumnIndex(COLUMN_CHAR_LVL);

            int charId = cursor.getInt(charIdColIndex);
            boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
            boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
            int charLvl = cursor.getInt(charLvlColIndex);

            cursor.close();
            db.close();

            character = new BuyItem(charId, isUnlocked, isBought, charLvl);
        } else {
            cursor.close();
            db.close();

            character = new BuyItem(0, false, false, 0);
        }

        return character;
    }

    /**
     * Same as getChar, against RODS by ROD_ID with ROD_LVL as the level.
     */
    public static BuyItem getRod(Context context, long id) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_RODS, null, DBHelper.COLUMN_ROD_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        BuyItem rod;

        if (cursor.moveToFirst()) {
            int rodIdColIndex = cursor.getColumnIndex(COLUMN_ROD_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int rodLvlColIndex = cursor.getColumnIndex(COLUMN_ROD_LVL);

            int rodId = cursor.getInt(rodIdColIndex);
            boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
            boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
            int rodLvl = cursor.getInt(rodLvlColIndex);

            cursor.close();
            db.close();

            rod = new BuyItem(rodId, isUnlocked, isBought, rodLvl);
        } else {
            cursor.close();
            db.close();

            rod = new BuyItem(0, false, false, 0);
        }

        return rod;
    }

    /**
     * Same as getChar, against BOATS by BOAT_ID with BOAT_LVL as the level.
     */
    public static BuyItem getBoat(Context context, long id) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_BOATS, null, DBHelper.COLUMN_BOAT_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);

        BuyItem boat;

        if (cursor.moveToFirst()) {
            int boatIdColIndex = cursor.getColumnIndex(COLUMN_BOAT_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int boatLvlColIndex = cursor.getColumnIndex(COLUMN_BOAT_LVL);

            int boatId = cursor.getInt(boatIdColIndex);
            boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
            boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
            int boatLvl = cursor.getInt(boatLvlColIndex);

            cursor.close();
            db.close();

            boat = new BuyItem(boatId, isUnlocked, isBought, boatLvl);
        } else {
            cursor.close();
            db.close();

            boat = new BuyItem(0, false, false, 0);
        }

        return boat;
    }

    /**
     * Lists every character row with its flags and level; an empty table yields an empty list.
     */
    public static ArrayList<BuyItem> getCharacters(Context context) {
        ArrayList<BuyItem> characters = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_CHARACTERS, null, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int charIdColIndex = cursor.getColumnIndex(COLUMN_CHAR_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int charLvlColIndex = cursor.getColumnIndex(COLUMN_CHAR_LVL);

            do {
                int charId = cursor.getInt(charIdColIndex);
                boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
                boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
                int charLvl = cursor.getInt(charLvlColIndex);

                BuyItem tempBuyItem = new BuyItem(charId, isUnlocked, isBought, charLvl);
                characters.add(tempBuyItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return characters;
    }

    /**
     * Lists every rod row like getCharacters, using the rod columns.
     */
    public static ArrayList<BuyItem> getRods(Context context) {
        ArrayList<BuyItem> rods = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_RODS, null, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int rodIdColIndex = cursor.getColumnIndex(COLUMN_ROD_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int rodLvlColIndex = cursor.getColumnIndex(COLUMN_ROD_LVL);

            do {
                int rodId = cursor.getInt(rodIdColIndex);
                boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
                boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
                int rodLvl = cursor.getInt(rodLvlColIndex);

                BuyItem tempBuyItem = new BuyItem(rodId, isUnlocked, isBought, rodLvl);
                rods.add(tempBuyItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return rods;
    }

    /**
     * Lists every boat row like getCharacters, using the boat columns.
     */
    public static ArrayList<BuyItem> getBoats(Context context) {
        ArrayList<BuyItem> boats = new ArrayList<>();

        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query(DBHelper.TABLE_BOATS, null, null, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            int boatIdColIndex = cursor.getColumnIndex(COLUMN_BOAT_ID);
            int isUnlockedColIndex = cursor.getColumnIndex(COLUMN_IS_UNLOCKED);
            int isBoughtColIndex = cursor.getColumnIndex(COLUMN_IS_BOUGHT);
            int boatLvlColIndex = cursor.getColumnIndex(COLUMN_BOAT_LVL);

            do {
                int boatId = cursor.getInt(boatIdColIndex);
                boolean isUnlocked = Boolean.parseBoolean(cursor.getString(isUnlockedColIndex));
                boolean isBought = Boolean.parseBoolean(cursor.getString(isBoughtColIndex));
                int boatLvl = cursor.getInt(boatLvlColIndex);

                BuyItem tempBuyItem = new BuyItem(boatId, isUnlocked, isBought, boatLvl);
                boats.add(tempBuyItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return boats;
    }
    //endregion get items

    //region update items
    public static void updateLocation(Context context, BuyItem location) {
        // Writes the two flags to the row with matching LOC_ID; the id itself is only used to
        // select the row.
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.COLUMN_IS_UNLOCKED, Boolean.toString(location.isUnlocked()));
        contentValues.put(DBHelper.COLUMN_IS_BOUGHT, Boolean.toString(location.isBought()));
        sqLiteDatabase.update(DBHelper.TABLE_LOCATIONS, contentValues, DBHelper.COLUMN_LOC_ID +
                " = " + location.getItemID(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }

    /**
     * Writes both flags and the level to the row whose CHAR_ID matches; updateRod and updateBoat
     * do the same for their tables.
     */
    public static void updateCharacter(Context context, BuyItem character) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.COLUMN_IS_UNLOCKED, Boolean.toString(character.isUnlocked()));
        contentValues.put(DBHelper.COLUMN_IS_BOUGHT, Boolean.toString(character.isBought()));
        contentValues.put(DBHelper.COLUMN_CHAR_LVL, character.getItemLvl());
        sqLiteDatabase.update(DBHelper.TABLE_CHARACTERS, contentValues, DBHelper.COLUMN_CHAR_ID +
                " = " + character.getItemID(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }

    public static void updateRod(Context context, BuyItem rod) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.COLUMN_IS_UNLOCKED, Boolean.toString(rod.isUnlocked()));
        contentValues.put(DBHelper.COLUMN_IS_BOUGHT, Boolean.toString(rod.isBought()));
        contentValues.put(DBHelper.COLUMN_ROD_LVL, rod.getItemLvl());
        sqLiteDatabase.update(DBHelper.TABLE_RODS, contentValues, DBHelper.COLUMN_ROD_ID +
                " = " + rod.getItemID(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }

    public static void updateBoat(Context context, BuyItem boat) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DBHelper.COLUMN_IS_UNLOCKED, Boolean.toString(boat.isUnlocked()));
        contentValues.put(DBHelper.COLUMN_IS_BOUGHT, Boolean.toString(boat.isBought()));
        contentValues.put(DBHelper.COLUMN_BOAT_LVL, boat.getItemLvl());
        sqLiteDatabase.update(DBHelper.TABLE_BOATS, contentValues, DBHelper.COLUMN_BOAT_ID +
                " = " + boat.getItemID(), null);
        contentValues.clear();

        sqLiteDatabase.close();
    }
    //endregion update items

    //region unlock things
    public static void unlockNextChar(Context c, BuyItem character) {

        // Unlocks the next character only when it lies in the same location set and exists.
        // Example, if CHARS_PER_LOC were 3: id 1 gives next id 2, and 2 % 3 is not 0, so character
        // 2 unlocks; id 2 gives 3, and 3 % 3 is 0, the start of the next set, so nothing changes
        // here and unlockNewItems covers that item. The second test stops at the length of
        // UtilsValues.character.
        if ((character.getItemID() + 1) % UtilsValues.CHARS_PER_LOC != 0 && (character.getItemID() + 1) != UtilsValues.character.length) {
            // The row is read first so its bought flag and level are written back unchanged along
            // with the new unlocked flag.
            BuyItem nextChar = getChar(c, character.getItemID() + 1);
            nextChar.setIsUnlocked(true);
            updateCharacter(c, nextChar);
        }
    }

    public static void unlockNextRod(Context c, BuyItem rod) {

        // Same set-boundary and end-of-list tests as unlockNextChar, using RODS_PER_LOC and
        // UtilsValues.rod.
        if ((rod.getItemID() + 1) % UtilsValues.RODS_PER_LOC != 0 && (rod.getItemID() + 1) != UtilsValues.rod.length) {
            BuyItem nextRod = getRod(c, rod.getItemID() + 1);
            nextRod.setIsUnlocked(true);
            updateRod(c, nextRod);
        }
    }

    public static void unlockNextBoat(Context c, BuyItem boat) {

        // Same tests as unlockNextChar, using BOATS_PER_LOC and UtilsValues.boat.
        if ((boat.getItemID() + 1) % UtilsValues.BOATS_PER_LOC != 0 && (boat.getItemID() + 1) != UtilsValues.boat.length) {
            BuyItem nextBoat = getBoat(c, boat.getItemID() + 1);
            nextBoat.setIsUnlocked(true);
            updateBoat(c, nextBoat);
        }
    }

    //разлочивает новый сет
    public static void unlockNewItems(Context c, BuyItem location) {
        // кароч если последний сет не равен количеству сетов
        //то мы разлочиваем каракатицу, удочку и лодку
        if (location.getItemID() != UtilsValues.locationName.length) {
            // Location id times the per-location count is the first item of that location's set;
            // for example, with 3 per location, location 2 opens character, rod and boat 6. Each
            // is read, flagged unlocked and written back, keeping its bought flag and level.
            int nextCharId = location.getItemID() * UtilsValues.CHARS_PER_LOC;
            BuyItem nextChar = getChar(c, nextCharId);
            nextChar.setIsUnlocked(true);
            updateCharacter(c, nextChar);

            int nextRodId = location.getItemID() * UtilsValues.RODS_PER_LOC;
            BuyItem nextRod = getRod(c, nextRodId);
            nextRod.setIsUnlocked(true);
            updateRod(c, nextRod);

            int nextBoatId = location.getItemID() * UtilsValues.BOATS_PER_LOC;
            BuyItem nextBoat = getBoat(c, nextBoatId);
            nextBoat.setIsUnlocked(true);
            updateBoat(c, nextBoat);
        }
    }

    //проверяет все ли шмотки были откачаны
    public static void checkNextLocationUnlock(Context c) {
        // Takes the set of the highest bought location and checks its last character, rod and
        // boat.
        int lastBoughtLocationId = getLastBoughtLocationId(c);

        // When lastBought + 1 reaches the length of UtilsValues.locationName there is no further
        // location, so nothing is read or changed.
        if ((lastBoughtLocationId + 1) != UtilsValues.locationName.length) {
            // (id + 1) times the per-location count, minus 1, is the last item of the current set;
            // for example, lastBought 0 with 3 per location gives item 2, and lastBought 1 gives
            // item 5.
            BuyItem lastLocChar = getChar(c, ((lastBoughtLocationId + 1) * UtilsValues.CHARS_PER_LOC) - 1);
            BuyItem lastLocRod = getRod(c, ((lastBoughtLocationId + 1) * UtilsValues.RODS_PER_LOC) - 1);
            BuyItem lastLocBoat = getBoat(c, ((lastBoughtLocationId + 1) * UtilsValues.BOATS_PER_LOC) - 1);

            // All six conditions must hold: the three last items bought and each at least at
            // LEVEL_WHEN_NEXT_ITEM_UNLOCKS.
            if (lastLocChar.isBought() &&
                    lastLocRod.isBought() &&
                    lastLocBoat.isBought() &&
                    (lastLocChar.getItemLvl() >= UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS) &&
                    (lastLocRod.getItemLvl() >= UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS) &&
                    (lastLocBoat.getItemLvl() >= UtilsValues.LEVEL_WHEN_NEXT_ITEM_UNLOCKS)) {
                // Only the unlocked flag is set on the next location; its bought flag keeps its
                // stored value.
                BuyItem nextLoc = getLocation(c, lastBoughtLocationId + 1);
                nextLoc.setIsUnlocked(true);
                updateLocation(c, nextLoc);

                // The message comes from a string resource, so c must be able to resolve
                // resources; the duration is passed to Utils.showCustomToast as given.
                Utils.showCustomToast(c, c.getString(R.string.toast_new_location), 2000);
            }
        }
    }

    /**
     * Scans all locations and keeps the id of the last bought row in cursor order. It returns 0
     * when none is bought, the same result as when only location 0 is bought.
     */
    public static int getLastBoughtLocationId(Context c) {
        ArrayList<BuyItem> locations = getLocations(c);
        int lastBoughtLocationId = 0;

        for (int i = 0; i < locations.size(); i++) {
            BuyItem tempLoc = locations.get(i);
            if (tempLoc.isBought()) {
                lastBoughtLocationId = tempLoc.getItemID();
            }
        }

        return lastBoughtLocationId;
    }
    //endregion unlock things
    //endregion BuyItems

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; no table is altered or dropped, so a raised DB_VERSION keeps the existing
        // schema and rows.
        Log.e("lol", "database is upgrading WTF ");
    }


    /**
     * Deletes the database file first, then replaces the in-memory current game with an all-zero
     * Game and clears the achievement flags. Recreating the activity comes last, so on reload the
     * next getReadableDatabase finds no file and onCreate reseeds. c must be an Activity, or the
     * casts throw ClassCastException.
     */
    public static void resetGameProgress(Context c) {
        c.deleteDatabase(DB_NAME);
        GameActivity.setCurrentGame(new Game(0,
                0,
                0,
                new ru.sc222.pixelfishing.CustomObjects.Character(0,
                        0,
                        0,
                        0,
                        0,
                        0)));

        resetSavedAchievementsPreferences((Activity) c);
        ((Activity) c).recreate();
    }

    /**
     * Clears the rod, character and set flags for indices 0, 1 and 2, and the location flag only
     * for 1 and 2.
     */
    public static void resetSavedAchievementsPreferences(Activity activity) {
        UtilsValues.saveRodUnlocked(activity, 0, false);
        UtilsValues.saveCharUnlocked(activity, 0, false);
        UtilsValues.saveSetUnlocked(activity, 0, false);

        UtilsValues.saveRodUnlocked(activity, 1, false);
        UtilsValues.saveCharUnlocked(activity, 1, false);
        UtilsValues.saveSetUnlocked(activity, 1, false);
        UtilsValues.saveLocationUnlocked(activity, 1, false);

        UtilsValues.saveRodUnlocked(activity, 2, false);
        UtilsValues.saveCharUnlocked(activity, 2, false);
        UtilsValues.saveSetUnlocked(activity, 2, false);
        UtilsValues.saveLocationUnlocked(activity, 2, false);
    }


}
