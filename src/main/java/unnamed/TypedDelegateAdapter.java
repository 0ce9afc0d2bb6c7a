/*
 * Acts as one multipurpose listener. Its integer kind picks the role it plays, and its target
 * field holds the object that role works on, so each callback casts target to the type its role
 * expects: activity, Bundle, AtomicLong or provider client. The int constructor creates a fresh
 * container for some kinds, the Context/Uri constructor opens a content provider client for later
 * queries and release, and the two-argument constructor takes an existing target. Callbacks from
 * billing, permission requests, progress, item selection and activity results forward to private
 * helpers that update activities, log analytics or start purchase screens.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.SignActivity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import np.NPFog;

public class TypedDelegateAdapter implements BillingClientStateListener, ActivityTracker.Callback, ItemSelectionListener, ProgressListener, PermissionRequestErrorListener {

    /**
     * Role selector fixed at construction: onActivityResult checks for 20, the int constructor
     * handles 2, 12 and 19, and the Context/Uri constructor sets 11.
     */
    public final int kind;
    /**
     * Shared by every role; its runtime type must match the role, since each method casts it and a
     * mismatch throws ClassCastException.
     */
    public Object target;

    public TypedDelegateAdapter(int kind) {
        super();
        this.kind = kind;
        // Only kinds 2, 12 and 19 get a new container here; every other kind leaves target null.
        switch (kind) {
            case 1:
                break;
            case 2:
                // Starts at zero; increment adds one atomically.
                target = new AtomicLong(0L);
                break;
            case 12:
                target = new HashMap();
                break;
            case 19:
                target = new ArrayDeque();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Log error
        Log.e("verifyPurchase", "onBillingServiceDisconnected: ");
    }

    /**
     * Response code 0 is the billing library's OK code; any other code is ignored.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Handle result
        if (billingResult.getResponseCode() == 0) {
            // Log error
            Log.e("verifyPurchase", "onBillingSetupFinished: ");

            // Invoke logic
        }
    }

    @Override
    public void onItemSelected(int position) {
        openPurchaseScreen(position);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Update something
        postProgress(progress);
    }

    @Override
    public void onError(DexterError error) {
        // Show the permission error
        showPermissionError();
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onActivityResult(ActivityResult intentResult) {
        // Unpack result
        switch (kind) {
            // Gallery picks go to SelectPhotoActivity, with target cast to that activity.
            case 20:
                SelectPhotoActivity.handleGalleryResult((SelectPhotoActivity) target, intentResult);
                return;
            default:
                // Every other kind treats target as the SignActivity that asked for a signature
                // image.
                SignActivity activity = (SignActivity) target;
                ActivityResult result = intentResult;
                // A cancelled or failed pick closes the screen and shows a short toast.
                if (result.resultCode != Activity.RESULT_OK) {
                    activity.finish();
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554656)), Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent data = result.data;
                    // A successful result with no data intent is ignored.
                    if (data != null) {
                        try {
                            // Obtain result
                            Uri uri = data.getData();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first pass reads only the image dimensions into options without
                            // allocating pixels, so the sample size can be chosen before the full
                            // decode.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);

                            // The sample size comes from the bounds the first pass stored in
                            // options; the flag must then be cleared, or the second decode would
                            // again return no bitmap.
                            options.inSampleSize = SignActivity.calculateSampleSize(options);
                            options.inJustDecodeBounds = false;
                            // Each step reopens the URI because the previous decode has consumed
                            // its stream.
                            Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);
                            ExifInterface exif = new ExifInterface(activity.getContentResolver().openInputStream(uri));
                            // Orientation falls back to 0 when the image has no EXIF orientation
                            // tag.
                            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                            bitmap = SignActivity.rotateBitmap(bitmap, rotation);

                            activity.binding.signatureImage.setImageBitmap(bitmap);
                        } catch (IOException exception) {
                            // Unreadable or missing content ends in an error toast instead of a
                            // crash.
                            exception.printStackTrace();
                            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554564)), Toast.LENGTH_SHORT).show();
                        } catch (OutOfMemoryError exception2) {
                            // Log error
                            exception2.printStackTrace();
                            // Images that still exhaust memory after sampling are caught as well,
                            // so the activity stays open and shows a toast.
                            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554531)), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Provider role: kind 11 with an unstable client for the URI's authority; close must be called
     * to release it.
     */
    public TypedDelegateAdapter(Context context, Uri uri) {
        kind = 11;
        ContentResolver contentResolver = context.getContentResolver();
        // The platform returns null when no provider matches, and both close and queryProvider
        // allow for that.
        target = contentResolver.acquireUnstableContentProviderClient(uri);
    }

    /**
     * For roles whose target already exists, such as an activity or a Bundle; no container is
     * created for any kind.
     */
    public TypedDelegateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always returns false, so callers see the event as unhandled.
     */
    public boolean onExtraEvent(int what, int i, Bundle bundle) {
        // Nothing to do here
        return false;
    }

    /**
     * Only meaningful in the provider role; any other non-null target type makes the cast fail.
     */
    public void close() {
        // Release
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * The analytics setters write into the target Bundle under fixed keys; a repeated call
     * overwrites the earlier value.
     */
    public void setScreenName(String name) {
        ((Bundle) target).putString("screen_name", name);
    }

    /**
     * The Integer is unboxed, so a null index throws NullPointerException.
     */
    public void setIndex(Integer index) {
        ((Bundle) target).putInt("index", index);
    }

    public void setInteractionType(String name) {
        ((Bundle) target).putString("interaction_type", name);
    }

    public void setSelectionName(String name) {
        ((Bundle) target).putString("selection_name", name);
    }

    public void setSelectionType(String name) {
        ((Bundle) target).putString("selection_type", name);
    }

    /**
     * Runs the selection "query = ?" with selectionArgs bound to the placeholder, and passes no
     * sort order and no cancellation signal; the caller must close the returned cursor.
     */
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        // Returns null both when no client was acquired and when the remote call fails, so callers
        // must check for null.
        if (client == null) {
            return null;
        }

        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onClothSelected(int clothId) {
        selectKidsCloth(clothId);
    }

    /**
     * Thread-safe counter step for the kind 2 role.
     */
    public void increment() {
        incrementCounter();
    }

    // Internal methods

    private void showPermissionError() {
        // Permission request errors from Dexter show a fixed toast using FeedbackActivity's
        // resources.
        Toast.makeText(((FeedbackActivity) target).getApplicationContext(), ((FeedbackActivity) target).getResources().getString(NPFog.d(2137554432)), Toast.LENGTH_SHORT).show();
    }

    private void selectKidsCloth(int position) {
        Analytics.logItemEvent("kids_cloth_selected", position, "EditScreen", "item_select", "kids_cloth", "kids_cloth");
        EditActivity editActivityFront = (EditActivity) target;
        // Choosing a kids' outfit sets the male and female indexes to -1, so only one category
        // stays selected.
        editActivityFront.childrenIndex = position;
        editActivityFront.maleIndex = -1;
        editActivityFront.femaleIndex = -1;

        // Handle position
        if (position == 0) {
            // Position 0 removes the outfit overlay and hides the bottom controls.
            editActivityFront.binding.icon19.setImageDrawable(null);
            editActivityFront.binding.cardBottom.setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            // Adds to preview
            EditActivity.applyClothBitmap(editActivityFront, MaleOutfitListener.decodeOutfit(editActivityFront, editActivityFront.childrenOutfits[position]));
            // Positions 1 and 2 are applied for every user, and the controls are shown after the
            // outfit.
            editActivityFront.binding.cardBottom.setVisibility(View.VISIBLE);
        } else {
            // Positions 3 and above are applied only for premium users; otherwise the indexes
            // still change, but the preview and controls stay as they were.
            if (PrefsManager.getInstance().isPremium()) {
                // Show the cloth controls
                editActivityFront.binding.cardBottom.setVisibility(View.VISIBLE);

                // Update image
                EditActivity.applyClothBitmap(editActivityFront, MaleOutfitListener.decodeOutfit(editActivityFront, editActivityFront.childrenOutfits[position]));
            }
        }
    }

    /**
     * Hands the value to DispatchRunnable2 on EraseActivity's UI thread, where views can be
     * touched.
     */
    private void postProgress(int progress) {
        // Forward the progress on the UI thread
        ((EraseActivity) target).runOnUiThread(new DispatchRunnable2(this, progress, 1));
    }

    private void incrementCounter() {
        ((AtomicLong) target).getAndAdd(1L);
    }

    // Logs the selection and opens the purchase screen
    private void openPurchaseScreen(int position) {
        // Target must be an EditActivity; it is held as a BaseActivity only to start the next
        // screen.
        BaseActivity activity = (EditActivity) target;
        Analytics.logItemEvent("kids_cloth_selected", position, "EditScreen", "item_select", "kids_cloth", "kids_cloth");
        // The remote config flag opens SubscriptionActivity when true and InAppPurchase otherwise;
        // both start with request code 0.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            activity.startActivityForResult(new Intent(activity, SubscriptionActivity.class), 0);
        } else {
            activity.startActivityForResult(new Intent(activity, InAppPurchase.class), 0);
        }
    }
}
