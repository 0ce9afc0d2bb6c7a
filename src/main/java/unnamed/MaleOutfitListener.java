/*
 * Handles taps on the men's outfit list. An open item is logged, becomes the only outfit
 * selection, and is decoded from the assets and drawn over the photo. A locked item is logged and
 * sends the user to a purchase screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.EditActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Men's outfit list of the edit screen (kind 9). Item 0 removes the outfit; another item is drawn
 * over the photo (ivOutfitImg) and shows the outfit erase card. A locked item opens the purchase
 * screen chosen by the remote flag, with request code 0.
 */
public final class MaleOutfitListener implements ItemSelectionListener {
    public final EditActivity activity;
    public final int kind;

    public MaleOutfitListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClothSelected(int position) {
        EditActivity activity = this.activity;
        Analytics.logItemEvent("male_cloth_selected", position, "EditScreen", "item_select", "male_cloth", "male_cloth");
        activity.maleIndex = position;
        // Only one outfit group keeps a selection.
        activity.femaleIndex = -1;
        activity.childrenIndex = -1;
        // Position 0 is the no-outfit entry; clearing the drawable and hiding the card undoes any
        // earlier choice.
        if (position == 0) {
            activity.binding.icon19.setImageDrawable(null);
            activity.binding.cardBottom.setVisibility(View.GONE);
            return;
        }
        // decodeOutfit returns null on a read error, and that null is passed on to
        // applyClothBitmap unchanged.
        EditActivity.applyClothBitmap(activity, decodeOutfit(activity, activity.maleOutfits[position]));
        activity.binding.cardBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemSelected(int position) {
        Analytics.logItemEvent("male_cloth_selected", position, "EditScreen", "item_select", "male_cloth", "male_cloth");
        openPurchaseScreen(activity);
    }

    /** Reads an outfit image from the assets, at most 1440 px a side; null when it cannot be read. */
    public static Bitmap decodeOutfit(EditActivity activity, String assetPath) {
        // try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = activity.getAssets().open(assetPath)) {
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1440) {
                // Example: a 2880 x 1920 image gets scale 0.5 and becomes 1440 x 960, while a 1440
                // x 1000 image is kept, since only a side over 1440 triggers scaling.
                float scale = 1440f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            return bitmap;
        } catch (IOException e) {
            Log.e("EditActivity", "Outfit load failed: " + assetPath, e);
            return null;
        }
    }

    /** Opens the purchase screen the remote flag picks, with request code 0 (outfit locks refresh on return). */
    public static void openPurchaseScreen(EditActivity activity) {
        // Both screens are opened with request code 0, so the edit screen's result handling sees
        // the same code whichever screen was chosen.
        if (AdHelper2.remoteConfig.isEnabled("enable_subscription_screen")) {
            activity.startActivityForResult(new Intent(activity, SubscriptionActivity.class), 0);
        } else {
            activity.startActivityForResult(new Intent(activity, InAppPurchase.class), 0);
        }
    }
}
