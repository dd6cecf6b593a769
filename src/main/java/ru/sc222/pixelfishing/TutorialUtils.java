/*
 * Runs a first-launch guided tour over the main screen and shows short help dialogs for single
 * menus. checkFirstRun builds one GuideView per highlighted control, keeps all but the first in
 * static fields, and shows the first. The shared listener reacts to each dismissal by showing the
 * guide for the next control: character, treasures, coins, ads, shop, stats, location, then info.
 * Dismissing the info guide saves the tutorial as completed and starts a silent Play Games
 * sign-in. showMenuTutorialDialog works on its own and picks its texts by menu type.
 */
package ru.sc222.pixelfishing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

class TutorialUtils {

    /**
     * Built by checkFirstRun and read later by guideListener, so they must be assigned before the
     * first guide is dismissed.
     */
    private static GuideView.Builder treasuresGuide = null;
    private static GuideView.Builder coinsGuide = null;
    private static GuideView.Builder adsGuide = null;
    private static GuideView.Builder shopGuide = null;
    private static GuideView.Builder statsGuide = null;
    private static GuideView.Builder locationGuide = null;
    private static GuideView.Builder infoGuide = null;
    /**
     * Context of the screen running the tour, kept for the last step's preference save and
     * sign-in.
     */
    private static Context mContext;

    private static GuideView.GuideListener guideListener = new GuideView.GuideListener() {
        @Override
        public void onDismiss(View view) {
            // Switches on the id of the view the dismissed guide pointed at and shows the guide
            // for the next control; each step builds a fresh GuideView from the stored builder.
            switch (view.getId()) {
                case R.id.buttonTreasures:
                    coinsGuide.build().show();
                    break;
                case R.id.textViewCoinsAmount:
                    adsGuide.build().show();
                    break;
                case R.id.buttonAds:
                    shopGuide.build().show();
                    break;
                case R.id.buttonShop:
                    statsGuide.build().show();
                    break;
                case R.id.buttonCharacter:
                    locationGuide.build().show();
                    break;
                case R.id.buttonMap:
                    infoGuide.build().show();
                    break;
                // Last step: marks the tutorial as done, so checkFirstRun skips the tour from then
                // on, and then signs in.
                case R.id.buttonInfo:
                    UtilsValues.saveIsTutorialCompleted(mContext, true);
                    PlayGamesUtils.signInSilently(mContext);
                    break;
                // First guide of the tour, shown directly by checkFirstRun; dismissing it starts
                // the chain.
                case R.id.tutorialCharView:
                    treasuresGuide.build().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs only while the saved completion flag is unset. The context must be an Activity whose
     * layout holds all eight target views.
     */
    static void checkFirstRun(final Context context) {
        if (!UtilsValues.isTutorialCompleted(context)) {
            mContext = context;
            GuideView.DismissType anywhere = GuideView.DismissType.anywhere;
            GuideView.DismissType target = GuideView.DismissType.targetView;

            final View charView = ((Activity) context).findViewById(R.id.tutorialCharView);
            final View treasuresView = ((Activity) context).findViewById(R.id.buttonTreasures);
            final View coinsView = ((Activity) context).findViewById(R.id.textViewCoinsAmount);
            final View adsView = ((Activity) context).findViewById(R.id.buttonAds);
            final View shopView = ((Activity) context).findViewById(R.id.buttonShop);
            final View statsView = ((Activity) context).findViewById(R.id.buttonCharacter);
            final View locationView = ((Activity) context).findViewById(R.id.buttonMap);
            final View infoView = ((Activity) context).findViewById(R.id.buttonInfo);

            // Only this first guide uses the targetView dismiss type; every later guide uses
            // anywhere.
            GuideView.Builder charGuide = guideViewFocusOnObject(context, charView,
                    context.getString(R.string.tut_char), context.getString(R.string.tut_char_info), target);

            treasuresGuide = guideViewFocusOnObject(context, treasuresView,
                    context.getString(R.string.tut_treasures), context.getString(R.string.tut_treasures_info), anywhere);

            coinsGuide = guideViewFocusOnObject(context, coinsView,
                    context.getString(R.string.tut_coins), context.getString(R.string.tut_coins_info), anywhere);

            adsGuide = guideViewFocusOnObject(context, adsView,
                    context.getString(R.string.tut_ads), context.getString(R.string.tut_ads_info), anywhere);

            shopGuide = guideViewFocusOnObject(context, shopView,
                    context.getString(R.string.tut_shop), context.getString(R.string.tut_shops_info), anywhere);

            statsGuide = guideViewFocusOnObject(context, statsView,
                    context.getString(R.string.tut_stats), context.getString(R.string.tut_stats_info), anywhere);

            locationGuide = guideViewFocusOnObject(context, locationView,
                    context.getString(R.string.tut_location), context.getString(R.string.tut_location_info), anywhere);

            infoGuide = guideViewFocusOnObject(context, infoView,
                    context.getString(R.string.tut_info), context.getString(R.string.tut_info_info), anywhere);

            // Shown last, after every builder the listener needs has been assigned.
            charGuide.build().show();
        }
    }

    /**
     * Loads the font from assets on each call and applies it to both title and body. Every guide
     * shares guideListener, which drives the sequence.
     */
    private static GuideView.Builder guideViewFocusOnObject(Context context, View view, String title,
                                                            String info, GuideView.DismissType dismissType) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");

        return new GuideView.Builder(context).setTargetView(view)
                .setTitle(title)
                .setContentText(info)
                .setTitleTypeFace(typeface)
                .setContentTypeFace(typeface)
                .setDismissType(dismissType)
                .setGuideListener(guideListener);
    }

    /**
     * descrType selects one of four menu help texts and the body alignment; other values leave
     * header and body blank.
     */
    static void showMenuTutorialDialog(final Context c, byte descrType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        View mainView = ((Activity) c).getLayoutInflater().inflate(R.layout.dialog_menu_tutorial, null);
        TextView textViewHeader = mainView.findViewById(R.id.textViewHeader);
        TextView textViewInfo = mainView.findViewById(R.id.textViewInfo);

        String header = "", info = "";

        switch (descrType) {
            case UtilsValues.MENU_MAP:
                header = c.getString(R.string.tut_location);
                info = c.getString(R.string.tut_location_info_menu);
                textViewInfo.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case UtilsValues.MENU_CHARACTER:
                header = c.getString(R.string.tut_stats);
                info = c.getString(R.string.tut_stats_info);
                textViewInfo.setGravity(Gravity.CENTER);
                break;
            case UtilsValues.MENU_TREASURES:
                header = c.getString(R.string.tut_treasures);
                info = c.getString(R.string.tut_treasures_info_menu);
                textViewInfo.setGravity(Gravity.CENTER);
                break;
            case UtilsValues.MENU_SHOP:
                header = c.getString(R.string.tut_shop_menu);
                info = c.getString(R.string.tut_shop_info_menu);
                textViewInfo.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            default:
        }

        textViewHeader.setText(header);
        textViewInfo.setText(info);
        ImageView imageViewOk = mainView.findViewById(R.id.imageViewOk);

        builder.setView(mainView);
        builder.setCancelable(true);
        final AlertDialog tutorialDialog = builder.create();

        imageViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK image plays the select sound (only when sound is on) before closing;
                // setCancelable also lets the back key close the dialog.
                MusicUtils.playSound(MusicUtils.SOUND_SELECT, MusicUtils.DEFAULT_VOL);
                tutorialDialog.dismiss();
            }
        });

        // Copies the window's current attributes, sets width and height to wrap the content, and
        // applies them after the dialog is shown.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(tutorialDialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // A transparent window background leaves only the inflated layout visible.
        tutorialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // BadTokenException is thrown when the activity's window can no longer host a dialog; here
        // it is logged instead of propagating.
        try {
            Utils.showDialogInImmersiveMode(tutorialDialog, c);
            tutorialDialog.getWindow().setAttributes(lp);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
