/*
 * Builds the treasures menu, a table with one row per treasure loaded from the database plus a
 * coming-soon row once the last treasure is unlocked. Each row shows the treasure's picture and
 * text when unlocked, or a lock with hidden text otherwise. onCreateView stores the context and
 * the table in fields before addTreasures runs, because both row builders inflate into and append
 * to that table.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ru.sc222.pixelfishing.CustomObjects.Treasure;
import ru.sc222.pixelfishing.Database.DBHelper;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

public class TreasuresFragment extends Fragment {
    private Context context;
    /**
     * Shared target for addTreasure and addComingSoonItem; it is set in onCreateView and must be
     * assigned before any row is added.
     */
    private TableLayout tableLayoutItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        //Main ROOTVIEW
        View rootView = inflater.inflate(R.layout.fragment_treasures, container,
                false);

        //View Initialization
        tableLayoutItems = (TableLayout) rootView.findViewById(R.id.tableItems);

        //Adding Treasures Views
        addTreasures();

        //Buttons Initialization
        Utils.initCloseButton(rootView, context);
        Utils.initInfoButton(rootView, context, UtilsValues.MENU_TREASURES);

        return rootView;
    }

    private void addTreasures() {
        // Expects at least one treasure, since the last element is read after the loop to decide
        // on the coming-soon row. Rows are appended in list order.
        ArrayList<Treasure> treasures = DBHelper.getTreasures(context);
        
        for (int i = 0; i < treasures.size(); i++) {
            addTreasure(treasures.get(i));
        }

        //Add a coming soon item once the last treasure is unlocked
        if (treasures.get(treasures.size() - 1).isUnlocked())
            addComingSoonItem();
    }

    private void addTreasure(Treasure treasure) {
        // Used only for unlocked treasures, where it indexes the image, title and info arrays in
        // UtilsValues and must be a valid index into each.
        int itemID = treasure.getItemID();

        //Item Root View
        TableRow layoutItem = (TableRow) LayoutInflater
                .from(context).inflate(R.layout.treasure_menu_item, tableLayoutItems, false);

        //Item Views initialization
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        //Setting content
        if (treasure.isUnlocked()) {
            imageViewItem.setImageResource(UtilsValues.treasure[itemID]);
            textViewItemTitle.setText(UtilsValues.treasureTitle[itemID]);
            textViewItemInfo.setText(UtilsValues.treasureInfo[itemID]);
        } else {
            // Locked rows show nothing treasure-specific: a generic lock image and shared hidden
            // title and info strings.
            imageViewItem.setImageResource(R.drawable.ic_lock);
            textViewItemTitle.setText(R.string.title_hidden);
            textViewItemInfo.setText(R.string.info_hidden);
        }

        //Add the view to TableLayout
        tableLayoutItems.addView(layoutItem);

    }

    private void addComingSoonItem() {
        //Item Root View
        TableRow layoutItem = (TableRow) LayoutInflater
                .from(context).inflate(R.layout.treasure_menu_item, tableLayoutItems, false);

        //Item Views initialization
        ImageView imageViewItem = (ImageView) layoutItem.findViewById(R.id.imageViewItem);
        TextView textViewItemTitle = (TextView) layoutItem.findViewById(R.id.textViewItemTitle);
        TextView textViewItemInfo = (TextView) layoutItem.findViewById(R.id.textViewItemInfo);

        //Setting content
        imageViewItem.setImageResource(R.drawable.inventory_coming_soon);
        textViewItemTitle.setText(R.string.item_coming_soon);
        textViewItemInfo.setText(R.string.info_hidden);
        // Removes any compound drawables, and their padding, that the row layout gives the info
        // text, leaving only the hidden-info string beside the coming-soon image.
        textViewItemInfo.setCompoundDrawables(null, null, null, null);
        textViewItemInfo.setCompoundDrawablePadding(0);
        //Add the view to TableLayout
        tableLayoutItems.addView(layoutItem);
    }


}
