/*
 * Builds the map menu, a scrolling list with one card per location loaded from the database plus a
 * "coming soon" card once the last location is bought. Each card shows one of three states:
 * locked, unlocked with a price, or owned. onCreateView stores the activity as context before
 * addLocations runs, because every card builder inflates views and reads resources through that
 * field. addLocations tells each card whether the location before it is unlocked; only the click
 * handler uses this, to pick its hint text. Clicking a card shows a hint, starts a purchase or
 * switches the game to that location.
 */
package ru.sc222.pixelfishing.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.sc222.pixelfishing.CustomObjects.BuyItem;
import ru.sc222.pixelfishing.Database.DBHelper;
import ru.sc222.pixelfishing.GameActivity;
import ru.sc222.pixelfishing.MusicUtils;
import ru.sc222.pixelfishing.R;
import ru.sc222.pixelfishing.Utils;
import ru.sc222.pixelfishing.UtilsValues;

public class MapFragment extends Fragment {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is kept across configuration changes, but onCreateView still runs for each
        // new view hierarchy, so context is refreshed there.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be set before addLocations, which inflates cards and reads colours through this
        // field; the click handler also casts it to Activity.
        context = getActivity();
        //Main ROOTVIEW
        View rootView = inflater.inflate(R.layout.fragment_map, container,
                false);

        //View Initialization
        TextView textViewMenuTitle = (TextView) rootView.findViewById(R.id.textViewMenuTitle);
        LinearLayout linearLayoutScroll = (LinearLayout) rootView.findViewById(R.id.linearLayoutScroll);

        //Adding Location Views
        textViewMenuTitle.setText(R.string.menu_header_map);
        addLocations(linearLayoutScroll);

        //Buttons Initialization
        Utils.initCloseButton(rootView, context);
        Utils.initInfoButton(rootView, context, UtilsValues.MENU_MAP);

        return rootView;
    }

    /**
     * Expects a non-empty list from the database, since the last element is read without a check
     * after the loop to decide on the coming-soon card.
     */
    private void addLocations(LinearLayout linearLayoutScroll) {
        ArrayList<BuyItem> locations = DBHelper.getLocations(context);
        // The first location has no predecessor, so it is treated as following an unlocked one.
        // Example: with flags unlocked, unlocked, locked, locked, card three gets true and card
        // four gets false.
        boolean isPreviousLocUnlocked = true;


        for (int i = 0; i < locations.size(); i++) {
            if (i != 0)
                isPreviousLocUnlocked = locations.get(i - 1).isUnlocked();
            addLocation(linearLayoutScroll, isPreviousLocUnlocked, locations.get(i));
        }

        //Add a coming soon item once the last location is bought
        if (locations.get(locations.size() - 1).isBought())
            addComingSoonLocation(linearLayoutScroll);
    }

    /**
     * Reuses the location card layout with a plain background colour and the coming-soon label,
     * and hides both the lock and price panels so only the label shows.
     */
    private void addComingSoonLocation(LinearLayout linearLayoutScroll) {
        //Location Item Root View
        FrameLayout layoutMapItem = (FrameLayout) LayoutInflater
                .from(context).inflate(R.layout.map_menu_item,
                        linearLayoutScroll, false);

        //Item Views initialization
        ImageView imageViewLocationBG = (ImageView) layoutMapItem.findViewById(R.id.imageViewLocationPreviewBG);
        TextView textViewLocationName = (TextView) layoutMapItem.findViewById(R.id.textViewLocationName);
        LinearLayout linearLayoutLocked = (LinearLayout) layoutMapItem.findViewById(R.id.linearLayoutLocked);
        LinearLayout linearLayoutUnLocked = (LinearLayout) layoutMapItem.findViewById(R.id.linearLayoutUnLocked);

        //Settings visibility and text
        imageViewLocationBG.setBackgroundColor(context.getResources().getColor(R.color.main_menu_bg_color));
        textViewLocationName.setTextColor(context.getResources().getColor(R.color.menu_light_text_color));
        textViewLocationName.setText(R.string.item_coming_soon);
        // The name view gets new params that fill its parent, with a bottom margin of
        // location_bottom_spacing.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.location_bottom_spacing));
        textViewLocationName.setLayoutParams(params);
        linearLayoutLocked.setVisibility(View.GONE);
        linearLayoutUnLocked.setVisibility(View.GONE);

        //Add the view to linearlayout
        linearLayoutScroll.addView(layoutMapItem);
    }

    private void addLocation(LinearLayout linearLayoutScroll, final boolean isPreviousLocUnlocked, final BuyItem location) {
        // The item ID indexes the background, text colour, name and price colour arrays in
        // UtilsValues, so it must be a valid index into each.
        final int locationID = location.getItemID();

        //Location Item Root View
        FrameLayout layoutMapItem = (FrameLayout) LayoutInflater
                .from(context).inflate(R.layout.map_menu_item,
                        linearLayoutScroll, false);

        //Item Views initialization
        ImageView imageViewLocationBG = (ImageView) layoutMapItem.findViewById(R.id.imageViewLocationPreviewBG);
        TextView textViewLocationName = (TextView) layoutMapItem.findViewById(R.id.textViewLocationName);
        LinearLayout linearLayoutLocked = (LinearLayout) layoutMapItem.findViewById(R.id.linearLayoutLocked);
        LinearLayout linearLayoutUnLocked = (LinearLayout) layoutMapItem.findViewById(R.id.linearLayoutUnLocked);
        TextView textViewPrice = (TextView) layoutMapItem.findViewById(R.id.textViewPrice);

        //Setting content
            imageViewLocationBG.setImageResource(UtilsValues.locationPreviewBg[locationID]);
            textViewLocationName.setTextColor(context.getResources().getColor(UtilsValues.locationPreviewTextColor[locationID]));
            textViewLocationName.setText(UtilsValues.locationName[locationID]);

        //Choosing view to display
        if (location.isUnlocked() && location.isBought()) {
            linearLayoutLocked.setVisibility(View.GONE);
            linearLayoutUnLocked.setVisibility(View.GONE);
        }
        if (!location.isUnlocked()) {
            linearLayoutUnLocked.setVisibility(View.GONE);
            linearLayoutLocked.setVisibility(View.VISIBLE);
        }
        if (location.isUnlocked() && !location.isBought()) {
            linearLayoutLocked.setVisibility(View.GONE);
            linearLayoutUnLocked.setVisibility(View.VISIBLE);
            textViewPrice.setTextColor(context.getResources().getColor(UtilsValues.locationPreviewTextPriceColor[locationID]));
            textViewPrice.setText(String.valueOf(UtilsValues.countLocationPrice(locationID)));
        }

        //Onclick listener
        layoutMapItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are read from the captured BuyItem at click time, not copied when the
                // card was built.
                if (!location.isUnlocked()) {
                    try {
                        // Exceptions from the unlock check are printed and swallowed, so the error
                        // sound and toast below still run whatever the check did.
                        DBHelper.checkNextLocationUnlock(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MusicUtils.playSound(MusicUtils.SOUND_ERROR, MusicUtils.DEFAULT_VOL);
                    // If the previous location is unlocked, the player is told to buy all
                    // upgrades; otherwise they are told to buy the previous location first.
                    if (isPreviousLocUnlocked)
                        Utils.showCustomToast(context, getString(R.string.buy_all_upgrades_to_unlock_location), 2000);
                    else
                        Utils.showCustomToast(context, getString(R.string.buy_prev_loc_to_unlock_location), 2000);
                }

                if (location.isUnlocked() && !location.isBought()) {
                    Utils.buyNewLocation((Activity) context, location);
                }

                if (location.isUnlocked() && location.isBought()) {
                    MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                    // The cast holds because context comes from getActivity in onCreateView.
                    GameActivity.changeLocation((Activity) context, location.getItemID());
                }
            }
        });

        //Add the view to linearlayout
        linearLayoutScroll.addView(layoutMapItem);

    }
}
