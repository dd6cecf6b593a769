/*
 * Builds a read-only card for the current loadout's character, rod and boat, filling each section
 * from the Game returned by GameActivity.getCurrentGame(). Each section uses the loadout index to
 * pick an image, title and info text from parallel UtilsValues arrays. It then shows the item
 * level and a derived figure: bonus duration in seconds, coins per click, or boat capacity. The
 * close and info buttons are wired through Utils.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.sc222.pixelfishing.CustomObjects.Game;
import ru.sc222.pixelfishing.GameActivity;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

public class CharacterFragment  extends Fragment {

    private Context c;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, though onCreateView still
        // rebuilds the views each time.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity serves as the Context for string lookups and for the Utils button setup
        // below.
        c = getActivity();
        View mainView = inflater.inflate(R.layout.fragment_character, container, false);

        ImageView imageViewCharacter = (ImageView) mainView.findViewById(R.id.imageViewCharacter);
        TextView textViewCharTitle = (TextView) mainView.findViewById(R.id.textViewCharacterTitle);
        TextView textViewCharLvl = (TextView) mainView.findViewById(R.id.textViewCharacterLvl);
        TextView textViewCharInfo = (TextView) mainView.findViewById(R.id.textViewCharacterInfo);
        TextView textViewCharBonus = (TextView) mainView.findViewById(R.id.textViewCharBonus);


        ImageView imageViewRod = (ImageView) mainView.findViewById(R.id.imageViewRod);
        TextView textViewRodTitle = (TextView) mainView.findViewById(R.id.textViewRodTitle);
        TextView textViewRodLvl = (TextView) mainView.findViewById(R.id.textViewRodLvl);
        TextView textViewRodInfo = (TextView) mainView.findViewById(R.id.textViewRodInfo);
        TextView textViewRodBonus = (TextView) mainView.findViewById(R.id.textViewRodBonus);

        ImageView imageViewBoat = (ImageView) mainView.findViewById(R.id.imageViewBoat);
        ImageView imageViewBoatBg = (ImageView) mainView.findViewById(R.id.imageViewBoatBg);
        TextView textViewBoatTitle = (TextView) mainView.findViewById(R.id.textViewBoatTitle);
        TextView textViewBoatLvl = (TextView) mainView.findViewById(R.id.textViewBoatLvl);
        TextView textViewBoatInfo = (TextView) mainView.findViewById(R.id.textViewBoatInfo);
        TextView textViewBoatBonus = (TextView) mainView.findViewById(R.id.textViewBoatBonus);

        // Reads the game state once per view creation, so the card shows a snapshot that does not
        // refresh while it stays open.
        Game currGame = GameActivity.getCurrentGame();
        ru.sc222.pixelfishing.CustomObjects.Character chr = currGame.getCharacter();

        // The same index selects matching entries in character, characterTitle and characterInfo,
        // so those arrays must stay the same length and in the same order.
        int character = chr.getCharacter();
        imageViewCharacter.setImageResource(UtilsValues.character[character]);
        textViewCharTitle.setText(c.getString(UtilsValues.characterTitle[character]));
        textViewCharLvl.setText(String.format("%s %d", getString(R.string.item_level), chr.getCharLvl()));
        textViewCharInfo.setText(UtilsValues.characterInfo[character]);
        // bonusLength returns milliseconds, and integer division truncates to whole seconds: 4500
        // shows as 4.
        textViewCharBonus.setText(String.format("%s %s", UtilsValues.largeNumShort(currGame.bonusLength() / 1000, c), getString(R.string.sec)));

        int rod = chr.getRod();
        imageViewRod.setImageResource(UtilsValues.rod[rod]);
        textViewRodTitle.setText(c.getString(UtilsValues.rodTitle[rod]));
        textViewRodLvl.setText(String.format("%s %d", getString(R.string.item_level), chr.getRodLvl()));
        textViewRodInfo.setText(UtilsValues.rodInfo[rod]);
        // Receives the raw rod index and level; Game.coinsPerClick instead passes the index plus
        // one to countItemCPC.
        textViewRodBonus.setText(UtilsValues.correctCPCtoString(rod, chr.getRodLvl(), c));

        // The boat index chooses both the foreground image and a separate background image.
        int boat = chr.getBoat();
        imageViewBoat.setImageResource(UtilsValues.boat[boat]);
        imageViewBoatBg.setImageResource(UtilsValues.boatBg[boat]);
        textViewBoatTitle.setText(c.getString(UtilsValues.boatTitle[boat]));
        textViewBoatLvl.setText(String.format("%s %d", getString(R.string.item_level), chr.getBoatLvl()));
        textViewBoatInfo.setText(UtilsValues.boatInfo[boat]);
        textViewBoatBonus.setText(String.format("%s %s", UtilsValues.largeNumShort(currGame.boatCapacity(), c), getString(R.string.storage)));


        Utils.initCloseButton(mainView, c);
        // MENU_CHARACTER tells the info button which menu it belongs to.
        Utils.initInfoButton(mainView, c, UtilsValues.MENU_CHARACTER);

        return mainView;
    }

}
