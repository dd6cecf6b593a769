/*
 * Shows the shop screen, which lists characters, rods or boats as table rows, one category at a
 * time. The three header images show the current game's equipped items and also act as tabs:
 * clicking one rebuilds the table from DBHelper and scrolls to the equipped item. Each row's look
 * comes from a BuyItem's unlocked, bought, level and maxed flags. Tapping a row equips its item,
 * and tapping its price buys or upgrades it. After a purchase, the affected rows are reloaded from
 * the database in place and the header is refreshed, while currentTab and isComingSoonItemAdded
 * keep the table and its trailing placeholder row in step.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.Database.DBHelper;
import ru.sc222.pixelfishing.GameActivity;
import ru.sc222.pixelfishing.MusicUtils;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

/**
 * The fragment itself is the click listener for the four header images. Each row's handlers are
 * anonymous listeners created while that row is built or redrawn.
 */
public class ShopFragment extends Fragment implements View.OnClickListener{

    /**
     * The host activity as a Context, assigned in onCreateView. It is used to inflate rows, to
     * load strings and resources, and for every DBHelper query.
     */
    private Context c;
    /**
     * The same host activity object as c, kept under the Activity type for the purchase helpers
     * that take one.
     */
    private Activity activity;
    /**
     * The scroll container of the item table. scrollToCurrentItem centres the equipped row inside
     * it.
     */
    private NestedScrollView shopScrollView;
    /**
     * Holds one TableRow per item of the shown category, each with its view id set to its item id,
     * plus an optional trailing placeholder row.
     */
    private TableLayout tableLayoutItems;
    /**
     * The header images. imageViewCurrBoat and imageViewCurrBoatBg both open the boat tab.
     */
    private ImageView imageViewCurrChar;
    private ImageView imageViewCurrRod;
    private ImageView imageViewCurrBoat;
    private ImageView imageViewCurrBoatBg;
    /**
     * The header bonus texts, rewritten by setCurrItems.
     */
    private TextView textViewCharCurrBonus;
    private TextView textViewRodCurrBonus;
    private TextView textViewBoatCurrBonus;
    /**
     * The category shown in the table. It starts at characters because onCreateView builds the
     * character list. onClick updates it only after the new list is built, and getTabCurrentItemId
     * reads it to decide which equipped item to scroll to.
     */
    private int currentTab = UtilsValues.SHOP_CHAR;
    /**
     * Prevents a second placeholder row. It must be reset to false before any rebuild of the
     * table, because removeAllViews drops the old placeholder but leaves this flag set.
     */
    private boolean isComingSoonItemAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this Fragment instance, and with it fields such as currentTab, across
        // configuration changes. The views are still recreated through onCreateView.
        setRetainInstance(true);
    }

    /**
     * Refreshes the three header images and bonus texts from GameActivity's current game. It
     * writes to header views, so it can only run after onCreateView has looked them up.
     */
    public void setCurrItems() {
        final Game currGame = GameActivity.getCurrentGame();
        ru.sc222.pixelfishing.CustomObjects.Character currChar = currGame.getCharacter();
        // The equipped ids index straight into UtilsValues resource arrays, so each id must lie
        // within its matching array. The boat id picks both the boat image and its background.
        imageViewCurrChar.setImageResource(UtilsValues.character[currChar.getCharacter()]);
        imageViewCurrRod.setImageResource(UtilsValues.rod[currChar.getRod()]);
        imageViewCurrBoat.setImageResource(UtilsValues.boat[currChar.getBoat()]);
        imageViewCurrBoatBg.setImageResource(UtilsValues.boatBg[currChar.getBoat()]);
        // Character bonus: bonusLength() is divided by 1000, shortened with largeNumShort, and
        // followed directly by the short seconds suffix with no space.
        textViewCharCurrBonus.setText(String.format("%s%s",
                UtilsValues.largeNumShort(currGame.bonusLength() / 1000, c),
                getString(R.string.sec_short)));
        // Rod bonus: the rod id plus one and the rod level go to countItemCPC, and the shortened
        // result is shown with a leading plus sign.
        textViewRodCurrBonus.setText(String.format("+%s",
                UtilsValues.largeNumShort(
                        UtilsValues.countItemCPC(currChar.getRod() + 1, currChar.getRodLvl()), c)));
        // Boat bonus: the current boat capacity, shortened, with no suffix.
        textViewBoatCurrBonus.setText(UtilsValues.largeNumShort(currGame.boatCapacity(), c));
    }

    /**
     * Scrolls so the equipped item's row is centred. The row is found by item id, which works
     * because every row's view id is set to its item id.
     */
    private void scrollToCurrentItem() {
        int currentItemId = getTabCurrentItemId();
        final View viewToScroll = tableLayoutItems.findViewById(currentItemId);
        // The scroll is deferred with a Handler post rather than run at once, because the rows
        // just added have not yet been laid out when this method returns.
        new Handler().post((new Runnable() {
            @Override
            public void run() {
                int vTop = viewToScroll.getTop();
                int vBottom = viewToScroll.getBottom();
                int sHeight = shopScrollView.getHeight();
                // The offset puts the row's midpoint at the viewport's midpoint. For example, a
                // row with top 400 and bottom 600 in a viewport of height 500 gives (400 + 600 -
                // 500) / 2 = 250. The visible band is then 250 to 750, centred on 500.
                shopScrollView.scrollTo(0, (vTop + vBottom - sHeight) / 2);
            }
        }));
    }

    /**
     * Maps currentTab to the id of the equipped item in that category, which is also the view id
     * of the row to look for.
     */
    private int getTabCurrentItemId() {
        int itemId;
        switch (currentTab) {
            case UtilsValues.SHOP_CHAR:
                itemId = GameActivity.getCurrentGame().getCharacter().getCharacter();
                break;
            case UtilsValues.SHOP_ROD:
                itemId = GameActivity.getCurrentGame().getCharacter().getRod();
                break;
            case UtilsValues.SHOP_BOAT:
                itemId = GameActivity.getCurrentGame().getCharacter().getBoat();
                break;
            default:
                // An unknown tab falls back to id 0.
                itemId = 0;
        }
        return itemId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // c and activity are the same object. Both must be set before setCurrItems and the row
        // builders run, since those methods read them.
        c = getActivity();
        activity = getActivity();
        final View rootView = inflater.inflate(R.layout.fragment_shop, container, false);

        shopScrollView = (NestedScrollView) rootView.findViewById(R.id.shopScrollView);

        imageViewCurrChar = (ImageView) rootView.findViewById(R.id.imageViewCurrChar);
        imageViewCurrRod = (ImageView) rootView.findViewById(R.id.imageViewCurrRod);
        imageViewCurrBoat = (ImageView) rootView.findViewById(R.id.imageViewCurrBoat);
        imageViewCurrBoatBg = (ImageView) rootView.findViewById(R.id.imageViewCurrBoatBg);

        textViewCharCurrBonus = (TextView) rootView.findViewById(R.id.textViewCharCurrBonus);
        textViewRodCurrBonus = (TextView) rootView.findViewById(R.id.textViewRodCurrBonus);
        textViewBoatCurrBonus = (TextView) rootView.findViewById(R.id.textViewBoatCurrBonus);
        // Called only after the text and image views above are found, since it writes to them.
        setCurrItems();

        // All four header images route to onClick, and the two boat images share one tab.
        imageViewCurrChar.setOnClickListener(this);
        imageViewCurrRod.setOnClickListener(this);
        imageViewCurrBoat.setOnClickListener(this);
        imageViewCurrBoatBg.setOnClickListener(this);

        tableLayoutItems = (TableLayout) rootView.findViewById(R.id.tableItems);

        // The first table build is always the character list, matching the initial currentTab. It
        // must come before scrollToCurrentItem, which needs the rows to be in the table.
        addCharacters();
        scrollToCurrentItem();

        // Shared helpers wire the close and info buttons of the inflated layout, and the info
        // button is told this is the shop menu.
        Utils.initCloseButton(rootView, c);
        Utils.initInfoButton(rootView, c, UtilsValues.MENU_SHOP);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each case does work only when its category isn't already shown. Tapping the active tab
        // gives no sound and no rebuild.
        switch (v.getId()) {
            case R.id.imageViewCurrChar:
                if (currentTab != UtilsValues.SHOP_CHAR) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    // The flag is cleared before the rebuild so the placeholder can be added
                    // again. currentTab is set after the rebuild, and the scroll comes last
                    // because it reads currentTab and needs the new rows.
                    isComingSoonItemAdded = false;
                    addCharacters();
                    currentTab = UtilsValues.SHOP_CHAR;
                    scrollToCurrentItem();
                }
                break;

            case R.id.imageViewCurrRod:
                if (currentTab != UtilsValues.SHOP_ROD) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    isComingSoonItemAdded = false;
                    addRods();
                    currentTab = UtilsValues.SHOP_ROD;
                    scrollToCurrentItem();
                }
                break;

            case R.id.imageViewCurrBoat:
            // The boat image and its background act as one button.
            case R.id.imageViewCurrBoatBg:
                if (currentTab != UtilsValues.SHOP_BOAT) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    isComingSoonItemAdded = false;
                    addBoats();
                    currentTab = UtilsValues.SHOP_BOAT;
                    scrollToCurrentItem();
                }
                break;
        }
    }

    /**
     * Rebuilds the table with every character DBHelper returns, in its order. It marks the
     * character tab as pressed and resets the other two tabs to the normal button background.
     */
    private void addCharacters() {
        tableLayoutItems.removeAllViews();
        imageViewCurrRod.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrBoat.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrChar.setBackgroundResource(R.drawable.inventory_pressed);
        ArrayList<BuyItem> characters = DBHelper.getCharacters(c);
        for (int i = 0; i < characters.size(); i++) {
            addChar(characters.get(i));
        }
        // The last entry is read directly, so DBHelper must return at least one character. The
        // placeholder row appears only once the last listed character is bought; with three
        // characters, only when the third is owned.
        if (characters.get(characters.size() - 1).isBought()) addComingSoonItem();
    }

    /**
     * The same rebuild as addCharacters, for rods, with the rod tab marked as pressed. DBHelper
     * must return at least one rod.
     */
    private void addRods() {
        tableLayoutItems.removeAllViews();
        imageViewCurrChar.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrBoat.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrRod.setBackgroundResource(R.drawable.inventory_pressed);
        ArrayList<BuyItem> rods = DBHelper.getRods(c);
        for (int i = 0; i < rods.size(); i++) {
            addRod(rods.get(i));
        }
        if (rods.get(rods.size() - 1).isBought()) addComingSoonItem();
    }

    /**
     * The same rebuild for boats, with the boat tab marked as pressed. DBHelper must return at
     * least one boat.
     */
    private void addBoats() {
        tableLayoutItems.removeAllViews();
        imageViewCurrChar.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrRod.setBackgroundResource(R.drawable.button_inventory);
        imageViewCurrBoat.setBackgroundResource(R.drawable.inventory_pressed);
        ArrayList<BuyItem> boats = DBHelper.getBoats(c);
        for (int i = 0; i < boats.size(); i++) {
            addBoat(boats.get(i));
        }
        if (boats.get(boats.size() - 1).isBought()) addComingSoonItem();
    }

    /**
     * Inflates one character row from a BuyItem and appends it. A freshly inflated row only needs
     * the states that differ from its layout; updateChar redraws existing rows and must also undo
     * them.
     */
    private void addChar(final BuyItem character) {
        final int itemID = character.getItemID();
        final int itemLvl = character.getItemLvl();
        // The bonusLengthSeconds result for this id and stored level, printed as an integer
        // followed by the seconds word.
        int characterBonusLength = UtilsValues.bonusLengthSeconds(itemID, itemLvl);
        TableRow layoutItem = (TableRow) LayoutInflater.from(c).inflate(R.layout.shop_char_menu_item,
                tableLayoutItems, false);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        // Locked items hide their image, title, info, price and level. Unlocked items show them,
        // with the price for the stored level, which the bought branch below may replace.
        if (character.isUnlocked()) {
            imageViewItem.setImageResource(UtilsValues.character[itemID]);
            textViewItemTitle.setText(UtilsValues.characterTitle[itemID]);
            textViewItemInfo.setText(String.format("%d %s", characterBonusLength,
                    getString(R.string.sec)));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.CHAR), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            // Removes the icon beside the info text, so the hidden text stands alone.
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // An owned item at level 3 that is not maxed ends up showing the price computed for level
        // 4 with the upgrade icon, replacing the level-3 price written above. A maxed item shows
        // its level with the max marker and no price.
        if (character.isBought()) {
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (character.isLvlMaxed(BuyItem.CHAR)) {
                textViewItemLevel.append(getString(R.string.lvl_max));
                textViewItemPrice.setVisibility(View.GONE);
            } else {
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.CHAR), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            // For an item that is not owned, the price stays at the stored level with a coin icon,
            // and no level line is shown.
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        // These listeners capture the BuyItem as loaded now. updateChar replaces them with
        // listeners bound to a freshly read item, so later clicks see the current flags and level.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An owned item is equipped: GameActivity switches the character at the item's
                // level, then the header and this row are redrawn. A row tap on an unlocked item
                // that is not owned does nothing; buying goes through the price.
                if (character.isUnlocked() && character.isBought()) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    GameActivity.changeCharacter(character.getItemID(), character.getItemLvl());
                    setCurrItems();
                    updateChar(character.getItemID());
                }
                // A locked item plays the error sound and shows a lock message chosen for this
                // character.
                if (!character.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedCharMessage(c, character);
                }
            }
        });

        // The price text is the buy and upgrade button. Once a maxed item's price is hidden, it
        // can no longer be tapped.
        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a purchase, the helper gets the Activity, and then the header and this row
                // are redrawn from the database.
                if (character.isUnlocked() && !character.isBought()) {
                    Utils.buyNewCharacter(activity, character);
                    setCurrItems();
                    updateChar(character.getItemID());
                } else if (character.isBought()) {
                    Utils.buyCharacterUpgrade(activity, character);
                    updateChar(character.getItemID());
                    // After an upgrade, the row of the next character id is reloaded too, so it
                    // shows whatever the database now holds for it. The last character id has no
                    // next row, so the placeholder is offered instead, and its flag keeps it from
                    // appearing twice.
                    if (itemID != UtilsValues.LAST_CHAR_ID){
                        updateChar(character.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    // The header is redrawn only when the upgraded character is the equipped one,
                    // since only then do its bonus texts change.
                    if (GameActivity.getCurrentGame().getCharacter().getCharacter() == character.getItemID())
                        setCurrItems();
                }
            }
        });

        // The view id is the lookup key for scrollToCurrentItem and updateChar, so item ids must
        // be unique within a category.
        layoutItem.setId(character.getItemID());
        tableLayoutItems.addView(layoutItem);
    }

    /**
     * Rereads one character from DBHelper, redraws its existing row in place and rebinds both
     * listeners to the new BuyItem. Unlike addChar, it restores every property the locked branch
     * may have changed, since the row may be going from locked to unlocked.
     */
    private void updateChar(final int id) {
        final BuyItem character = DBHelper.getChar(c, id);
        final int itemID = character.getItemID();
        final int itemLvl = character.getItemLvl();
        final int bonusLength = UtilsValues.bonusLengthSeconds(itemID, itemLvl);
        // Looks the row up by id in the current table. Rows of every category use the same id
        // range, so this must run only while characters are listed.
        final TableRow layoutItem = (TableRow) tableLayoutItems.findViewById(id);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        if (character.isUnlocked()) {
            // Brings back the price and the info icon that a locked row had hidden or cleared.
            textViewItemPrice.setVisibility(View.VISIBLE);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(
                    c.getResources().getDrawable(R.drawable.ic_ads_bonus_small),
                    null, null, null);
            imageViewItem.setImageResource(UtilsValues.character[itemID]);
            textViewItemTitle.setText(UtilsValues.characterTitle[itemID]);
            textViewItemInfo.setText(String.format("%d %s", bonusLength, getString(R.string.sec)));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.CHAR), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (character.isBought()) {
            // The level line may have been hidden while the item was not owned, so it is shown
            // again here.
            textViewItemLevel.setVisibility(View.VISIBLE);
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (character.isLvlMaxed(BuyItem.CHAR)) {
                textViewItemLevel.append(getString(R.string.lvl_max));
                textViewItemPrice.setVisibility(View.GONE);
            } else {
                // The price is made visible again in case an earlier state had hidden it.
                textViewItemPrice.setVisibility(View.VISIBLE);
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.CHAR), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        // Behaves like the row handler in addChar, but is bound to the freshly read item.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (character.isUnlocked() && character.isBought()) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    GameActivity.changeCharacter(character.getItemID(), character.getItemLvl());
                    setCurrItems();
                    updateChar(character.getItemID());
                }
                if (!character.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedCharMessage(c, character);
                }
            }
        });

        // The same purchase flow as in addChar. Here itemID is the id just reread, so the last-id
        // check matches the database.
        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (character.isUnlocked() && !character.isBought()) {
                    Utils.buyNewCharacter(activity, character);
                    setCurrItems();
                    updateChar(character.getItemID());
                } else if (character.isBought()) {
                    Utils.buyCharacterUpgrade(activity, character);
                    updateChar(character.getItemID());
                    if (itemID != UtilsValues.LAST_CHAR_ID){
                        updateChar(character.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    if (GameActivity.getCurrentGame().getCharacter().getCharacter() == character.getItemID())
                        setCurrItems();
                }
            }
        });
    }

    /**
     * Builds one rod row. It follows addChar, except that the info line shows correctCPCtoString
     * for the rod's id and level instead of a bonus length.
     */
    private void addRod(final BuyItem rod) {
        final int itemID = rod.getItemID();
        final int itemLvl = rod.getItemLvl();
        TableRow layoutItem = (TableRow) LayoutInflater.from(c).inflate(R.layout.shop_rod_menu_item,
                tableLayoutItems, false);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        if (rod.isUnlocked()) {
            // The rod id indexes the rod image and title arrays, so it must lie within them.
            imageViewItem.setImageResource(UtilsValues.rod[itemID]);
            textViewItemTitle.setText(UtilsValues.rodTitle[itemID]);
            textViewItemInfo.setText(UtilsValues.correctCPCtoString(itemID, itemLvl, c));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.ROD), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Owned rods show their level. Maxed rods drop the price and add the max marker; others
        // show the price for the next level with the upgrade icon.
        if (rod.isBought()) {
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (rod.isLvlMaxed(BuyItem.ROD)) {
                textViewItemPrice.setVisibility(View.GONE);
                textViewItemLevel.append(getString(R.string.lvl_max));
            } else {
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.ROD), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        // Tapping an owned rod equips it through GameActivity at its level and redraws the header
        // and row. Tapping a locked rod shows a rod-specific lock message.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rod.isUnlocked() && rod.isBought()) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    GameActivity.changeRod(rod.getItemID(), rod.getItemLvl());
                    setCurrItems();
                    updateRod(rod.getItemID());
                }
                if (!rod.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedRodMessage(c, rod);
                }
            }
        });

        // Buys or upgrades the rod. An upgrade also reloads the next rod's row, or adds the
        // placeholder after LAST_ROD_ID.
        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rod.isUnlocked() && !rod.isBought()) {
                    Utils.buyNewRod(activity, rod);
                    setCurrItems();
                    updateRod(rod.getItemID());
                } else if (rod.isBought()) {
                    Utils.buyRodUpgrade(activity, rod);
                    updateRod(rod.getItemID());
                    if (itemID != UtilsValues.LAST_ROD_ID){
                        updateRod(rod.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    // The header is redrawn only if this rod is the equipped one.
                    if (GameActivity.getCurrentGame().getCharacter().getRod() == rod.getItemID())
                        setCurrItems();
                }
            }
        });

        // The rod id becomes the row's view id.
        layoutItem.setId(rod.getItemID());
        tableLayoutItems.addView(layoutItem);
    }

    /**
     * Redraws an existing rod row from the database and rebinds its listeners, restoring
     * visibility and the info icon the same way updateChar does. Rod rows must be the ones in the
     * table.
     */
    private void updateRod(final int id) {
        final BuyItem rod = DBHelper.getRod(c, id);
        final int itemID = rod.getItemID();
        final int itemLvl = rod.getItemLvl();
        TableRow layoutItem = (TableRow) tableLayoutItems.findViewById(id);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        if (rod.isUnlocked()) {
            textViewItemPrice.setVisibility(View.VISIBLE);
            // Rods use the small coin icon beside their info text.
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(
                    c.getResources().getDrawable(R.drawable.ic_coin_small),
                    null, null, null);
            imageViewItem.setImageResource(UtilsValues.rod[itemID]);
            textViewItemTitle.setText(UtilsValues.rodTitle[itemID]);
            textViewItemInfo.setText(UtilsValues.correctCPCtoString(itemID, itemLvl, c));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.ROD), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The level line is shown again, since it was hidden while the rod was not owned.
        if (rod.isBought()) {
            textViewItemLevel.setVisibility(View.VISIBLE);
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (rod.isLvlMaxed(BuyItem.ROD)) {
                textViewItemPrice.setVisibility(View.GONE);
                textViewItemLevel.append(getString(R.string.lvl_max));
            } else {
                textViewItemPrice.setVisibility(View.VISIBLE);
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.ROD), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        // Row handler bound to the freshly read rod.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rod.isUnlocked() && rod.isBought()) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                    GameActivity.changeRod(rod.getItemID(), rod.getItemLvl());
                    setCurrItems();
                    updateRod(rod.getItemID());
                }
                if (!rod.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedRodMessage(c, rod);
                }
            }
        });

        // The purchase flow bound to the freshly read rod.
        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rod.isUnlocked() && !rod.isBought()) {
                    Utils.buyNewRod(activity, rod);
                    setCurrItems();
                    updateRod(rod.getItemID());
                } else if (rod.isBought()) {
                    Utils.buyRodUpgrade(activity, rod);
                    updateRod(rod.getItemID());
                    if (itemID != UtilsValues.LAST_ROD_ID){
                        updateRod(rod.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    if (GameActivity.getCurrentGame().getCharacter().getRod() == rod.getItemID())
                        setCurrItems();
                }
            }
        });
    }

    /**
     * Builds one boat row, which has an extra background image. Its info line shows
     * UtilsValues.boatCapacity for the boat's id and stored level.
     */
    private void addBoat(final BuyItem boat) {
        final int itemID = boat.getItemID();
        final int itemLvl = boat.getItemLvl();
        final long boatCapacity = UtilsValues.boatCapacity(itemID, itemLvl);
        TableRow layoutItem = (TableRow) LayoutInflater.from(c).inflate(R.layout.shop_boat_menu_item,
                tableLayoutItems, false);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        ImageView imageViewItemBg = (ImageView) layoutItem.findViewById(R.id.imageViewItemBg);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        // Unlocked boats show their image, background, title, capacity with the storage word, and
        // the price at the stored level.
        if (boat.isUnlocked()) {
            imageViewItem.setImageResource(UtilsValues.boat[itemID]);
            imageViewItemBg.setImageResource(UtilsValues.boatBg[itemID]);
            textViewItemTitle.setText(UtilsValues.boatTitle[itemID]);
            textViewItemInfo.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(boatCapacity, c), getString(R.string.storage)));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.BOAT), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            // Locked boats also swap the background for a plain one.
            imageViewItemBg.setImageResource(R.drawable.boat_no_bg);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Owned boats show their level. Maxed boats drop the price; others show the next-level
        // price with the upgrade icon.
        if (boat.isBought()) {
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (boat.isLvlMaxed(BuyItem.BOAT)) {
                textViewItemPrice.setVisibility(View.GONE);
                textViewItemLevel.append(getString(R.string.lvl_max));
            } else {
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.BOAT), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boat.isUnlocked() && boat.isBought()) {
                    // Equipping a boat is refused when its capacity is below the player's current
                    // coins. A capacity of 500 with 800 coins plays the error sound and shows a
                    // toast. A capacity of 800 with 800 coins is accepted, because the check is
                    // greater-or-equal.
                    if (UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl())
                            >= GameActivity.getCurrentGame().getCoins()) {
                        MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                        GameActivity.changeBoat(boat.getItemID(), boat.getItemLvl());
                        setCurrItems();
                    } else {
                        MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                        Utils.showCustomToast(c, c.getString(R.string.boat_cant_carry_coins), 2000);
                    }
                    // The row is redrawn whether or not the switch was accepted.
                    updateBoat(boat.getItemID());
                }
                // Locked boats show a boat-specific lock message.
                if (!boat.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedBoatMessage(c, boat);
                }
            }
        });

        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boat.isUnlocked() && !boat.isBought()) {
                    // This helper receives the Context rather than the Activity. The header is
                    // redrawn only when the new boat's capacity covers the current coins, the same
                    // test used when equipping.
                    Utils.buyNewBoat(c, boat);
                    if (UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl())
                            >= GameActivity.getCurrentGame().getCoins())
                        setCurrItems();
                    updateBoat(boat.getItemID());
                } else if (boat.isBought()) {
                    Utils.buyBoatUpgrade(activity, boat);
                    updateBoat(boat.getItemID());
                    // An upgrade reloads the next boat row, or offers the placeholder after
                    // LAST_BOAT_ID.
                    if (itemID != UtilsValues.LAST_BOAT_ID){
                        updateBoat(boat.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    // The header is redrawn only if this boat is the equipped one.
                    if (GameActivity.getCurrentGame().getCharacter().getBoat() == boat.getItemID())
                        setCurrItems();
                }
            }
        });

        // The boat id becomes the row's view id.
        layoutItem.setId(boat.getItemID());
        tableLayoutItems.addView(layoutItem);
    }

    /**
     * Redraws an existing boat row and rebinds its listeners. It restores the price, level, info
     * icon and real background when the boat becomes unlocked.
     */
    private void updateBoat(final int id) {
        final BuyItem boat = DBHelper.getBoat(c, id);
        final int itemID = boat.getItemID();
        final int itemLvl = boat.getItemLvl();
        final long boatCapacity = UtilsValues.boatCapacity(itemID, itemLvl);
        TableRow layoutItem = (TableRow) tableLayoutItems.findViewById(id);
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        ImageView imageViewItemBg = (ImageView) layoutItem.findViewById(R.id.imageViewItemBg);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemLevel = (TextView) layoutItem.findViewById(R.id.textViewItemLvl);
        TextView textViewItemPrice = (TextView) layoutItem.findViewById(R.id.textViewItemPrice);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        if (boat.isUnlocked()) {
            textViewItemPrice.setVisibility(View.VISIBLE);
            // Boats use this storage icon beside their info text.
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(
                    c.getResources().getDrawable(R.drawable.ic_storage_small_last),
                    null, null, null);
            imageViewItem.setImageResource(UtilsValues.boat[itemID]);
            // The real background replaces the plain one set while the boat was locked.
            imageViewItemBg.setImageResource(UtilsValues.boatBg[itemID]);
            textViewItemTitle.setText(UtilsValues.boatTitle[itemID]);
            textViewItemInfo.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(boatCapacity, c), getString(R.string.storage)));
            textViewItemPrice.setText(String.format("%s %s",
                    UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                            itemLvl, BuyItem.BOAT), c),
                    c.getResources().getString(R.string.coins)));
        } else {
            imageViewItem.setImageResource(R.drawable.ic_lock);
            imageViewItemBg.setImageResource(R.drawable.boat_no_bg);
            textViewItemPrice.setVisibility(View.GONE);
            textViewItemLevel.setVisibility(View.GONE);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
            textViewItemInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The level line is shown again for a boat that was previously not owned.
        if (boat.isBought()) {
            textViewItemLevel.setVisibility(View.VISIBLE);
            textViewItemLevel.setText(String.format("%s %d", getString(R.string.item_level), itemLvl));
            if (boat.isLvlMaxed(BuyItem.BOAT)) {
                textViewItemPrice.setVisibility(View.GONE);
                textViewItemLevel.append(getString(R.string.lvl_max));
            } else {
                textViewItemPrice.setVisibility(View.VISIBLE);
                textViewItemPrice.setText(String.format("%s %s",
                        UtilsValues.largeNumShort(UtilsValues.countNextLevelPrice(itemID + 1,
                                itemLvl + 1, BuyItem.BOAT), c),
                        c.getResources().getString(R.string.coins)));
                textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.ic_upgrade),
                        null, null, null);
            }
        } else {
            textViewItemPrice.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_coin),
                    null, null, null);
            textViewItemLevel.setVisibility(View.GONE);
        }

        // Row handler bound to the freshly read boat.
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boat.isUnlocked() && boat.isBought()) {
                    // The same capacity-versus-coins test as in addBoat.
                    if (UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl())
                            >= GameActivity.getCurrentGame().getCoins()) {
                        MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.LOUDER_VOL);
                        GameActivity.changeBoat(boat.getItemID(), boat.getItemLvl());
                        setCurrItems();
                    } else {
                        MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                        Utils.showCustomToast(c, c.getString(R.string.boat_cant_carry_coins), 2000);
                    }
                    updateBoat(boat.getItemID());
                }
                if (!boat.isUnlocked()) {
                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.LOUDER_VOL);
                    Utils.showCorrectLockedBoatMessage(c, boat);
                }
            }
        });

        // The purchase flow bound to the freshly read boat.
        textViewItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boat.isUnlocked() && !boat.isBought()) {
                    Utils.buyNewBoat(c, boat);
                    if (UtilsValues.boatCapacity(boat.getItemID(), boat.getItemLvl())
                            >= GameActivity.getCurrentGame().getCoins())
                        setCurrItems();
                    updateBoat(boat.getItemID());
                } else if (boat.isBought()) {
                    Utils.buyBoatUpgrade(activity, boat);
                    updateBoat(boat.getItemID());
                    // Reloads the next boat row, or adds the placeholder at the last boat id.
                    if (itemID != UtilsValues.LAST_BOAT_ID){
                        updateBoat(boat.getItemID() + 1);
                    } else {
                        addComingSoonItem();
                    }
                    if (GameActivity.getCurrentGame().getCharacter().getBoat() == boat.getItemID())
                        setCurrItems();
                }
            }
        });
    }

    /**
     * Appends the placeholder row at most once per table build. It goes after the item rows,
     * because the add methods call it only after every item row is in place or during a later
     * purchase.
     */
    private void addComingSoonItem() {
        if (!isComingSoonItemAdded) {
            TableRow layoutItem = (TableRow) LayoutInflater.from(c)
                    .inflate(R.layout.shop_coming_soon_menu_item, tableLayoutItems, false);
            tableLayoutItems.addView(layoutItem);
        }
        // The flag is set even when the row was already there. Only the tab switches in onClick
        // clear it.
        isComingSoonItemAdded = true;
    }
}
