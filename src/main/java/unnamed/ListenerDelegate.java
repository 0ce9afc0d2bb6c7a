/*
 * Acts as one callback object for many unrelated listener interfaces, with the int type code
 * chosen at construction and the untyped target field deciding which role it plays. Each method
 * casts target to the class it expects, such as an edit, erase, sign, feedback or photo-selection
 * activity, a content provider client or a list. A caller must therefore pair a constructor only
 * with the methods that match its target. The save path runs from onImageSaved through analytics
 * and quota counters to a share screen. The erase animation runs from onUpdate through
 * onEraseStart and postToUi.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.ShareActivity;
import app.jt.passportphotomaker.activities.SignActivity;
import app.jt.passportphotomaker.activities.StartActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import np.NPFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListenerDelegate implements SaveCallback, ConnectionListener, LinePositionListener, PermissionRequestErrorListener, OnFailureListener {
   /**
    * Role code set by each constructor; onError and toString branch on it, e.g. 10 picks the
    * feedback screen's toast and any other value the photo-selection screen's.
    */
   public final int type;
   /**
    * Holds whatever object the chosen role works on; every instance method that reads it casts it
    * without a type check, so a mismatched target fails with ClassCastException at call time.
    */
   public Object target;
   public static ListenerDelegate sharedInstance;
   /**
    * Only records the code; target stays null until it is assigned through the public field.
    */
   public ListenerDelegate(int kind, boolean flag) {
      this.type = kind;
   }

   public ListenerDelegate(BalloonAnchorOverlayView owner, BalloonAnchorOverlayView overlayView) {
      this.type = 2;
      this.target = overlayView;
   }

   /**
    * Acquires an unstable client, which queryProvider uses and close releases; the acquire call
    * returns null when no provider matches the uri, a case both of those methods check.
    */
   public ListenerDelegate(Context context, Uri uri) {
      this.type = 11;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public ListenerDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.type = 13;

   }
   /**
    * Code 17 stores a LinkedHashSet so insertion order is kept; every other code gets an empty
    * HashMap.
    */
   public ListenerDelegate(int kind) {
      this.type = kind;
      switch (kind) {
         case 17:
            this.target = new LinkedHashSet();
            return;
         default:
            this.target = new HashMap();
            return;
      }
   }

   public ListenerDelegate(Object target, int kind) {
      this.type = kind;
      this.target = target;
   }

   /**
    * Copies the adapter's map before wrapping it, so later changes to the adapter's map do not
    * show through and callers cannot change this one; the adapter's target must be a HashMap or
    * the cast throws.
    */
   public ListenerDelegate(TypedDelegateAdapter adapter) {
      type = 12;
      target = Collections.unmodifiableMap(new HashMap((HashMap) adapter.target));
   }

   /**
    * Uses the preferences file named after the package, opened in private mode (0).
    */
   public ListenerDelegate(Context context) {
      this.type = 4;
      this.target = context.getSharedPreferences(context.getPackageName(), 0);
   }

   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }

   /**
    * Puts every bundle entry under parameters and the event name under name, e.g. a bundle {a=1}
    * with name x gives {"name":"x","parameters":{"a":1}}; a JSONException from put propagates to
    * the caller.
    */
   public static String buildEventPayload(Bundle bundle, final String s) throws JSONException {
      final JSONObject jsonObject = new JSONObject();
      final JSONObject jsonObject2 = new JSONObject();
      for (final String s2 : bundle.keySet()) {
         jsonObject2.put(s2, bundle.get(s2));
      }
      jsonObject.put("name", (Object)s);
      jsonObject.put("parameters", (Object)jsonObject2);
      return jsonObject.toString();
   }

   @Override
   public void onImageSaved(String imagePath, String sizeName, String countryCode, int dpi, long sizeTimestamp) {
      // Requires target to be the EditActivity; the values below are read from its current
      // controls before the screen changes.
      final EditActivity this1 = (EditActivity)this.target;


      String backgroundName = EditActivity.colorHex(this1, this1.binding.linearLayout12); // Extract the background name
      String filterName = EditActivity.colorHex(this1, this1.binding.linearLayout37); // Extract the filter name
      String printId = String.valueOf(this1.beautyLevel);
      // Float adjustments are truncated to int for logging, e.g. 12.7 becomes 12, while the share
      // intent below passes the raw sharpness float.
      String brightnessValue = String.valueOf((int) this1.editImageView.getCurrentBrightness());
      String whiteBalanceValue = String.valueOf((int) this1.editImageView.getCurrentHighlight());
      String contrastValue = String.valueOf((int) this1.editImageView.getCurrentContrast());
      String saturationValue = String.valueOf((int) this1.editImageView.getCurrentSaturation());
      String redColorValue = String.valueOf((int) this1.editImageView.getCurrentShadow());
      String sharpnessValue = String.valueOf((int) this1.editImageView.getCurrentSharpness());
      String whiteTransactorOpacity = String.valueOf(this1.effectLevel);
      String brightnessAdjustmentValue = EditActivity.outfitLabel(this1);

      // The size label is ratioX and ratioY joined by x, then a space and the unit.
      Analytics.logEditSaveSuccess(
              this1.ratioX + "x" + this1.ratioY + " " + this1.unit,  // size
              this1.countryName,  // country
              dpi,  // DPI
              countryCode,
              AppUtils.formatSize(sizeTimestamp),
              backgroundName,
              filterName,
              printId,
              brightnessValue,
              whiteBalanceValue,
              contrastValue,
              saturationValue,
              redColorValue,
              sharpnessValue,
              whiteTransactorOpacity,
              brightnessAdjustmentValue);

      FirestoreQuotaHelper.incrementSaveCount(this1);
      // The custom-save counter is bumped when either the preference singleton or the MyPref file
      // marks the size as custom, compared ignoring case; the MyPref lookup falls back to
      // Passport_Visa when the key is absent.
      if ("customSize".equalsIgnoreCase(PrefsManager.getInstance().getSizeType()) || "Custom Size".equalsIgnoreCase(this1.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("SIZE_TYPE", "Passport_Visa"))) {
         FirestoreQuotaHelper.incrementCustomSaveCount(this1);
      }

      AppUtils.refreshGallery(this1, imagePath);

// Create image model for sharing
      this1.imageModel = new ImageModel(
              sizeName,
              imagePath,
              sizeTimestamp,
              countryCode,
              System.currentTimeMillis()
      );

      Intent shareIntent = new Intent((Context)this1, ShareActivity.class);
      shareIntent.putExtra("imageModal", this1.imageModel);
      shareIntent.putExtra("ratioX", this1.ratioX);
      shareIntent.putExtra("ratioY", this1.ratioY);
      shareIntent.putExtra("setUnit", this1.unit);
      shareIntent.putExtra("CountryName", this1.countryName);
      shareIntent.putExtra("dpi", dpi);
      shareIntent.putExtra("width", this1.outputWidth);
      shareIntent.putExtra("height", this1.outputHeight);
      shareIntent.putExtra("sharpnessValue", this1.editImageView.getCurrentSharpness());

      // The same layout is hidden in showEditErrorAndReset, so it is cleared on both the success
      // and the error path.
      this1.binding.relativeLayout11.setVisibility(android.view.View.GONE);
      // Premium users, or a disabled remote flag, go straight to the share screen; otherwise the
      // intent is wrapped in a MultiTaskRunnable with code 22 and handed to the interstitial
      // helper.
      if (AdHelper2.remoteConfig.isEnabled("edit_save_inter") && !PrefsManager.getInstance().isPremium()) {
         AdHelper2 helper = AdHelper2.getInstance();
         helper.showInterstitialThen(this1, new MultiTaskRunnable(22, this, shareIntent));
      } else {
         this1.startActivity(shareIntent);
      }

   }
   @Override
   public void onConnected(Bundle p0) {
   }

   @Override
   public void onConnectionSuspended(final int n) {
   }

   @Override
   public void onFailure(Exception e) {
   }

   /**
    * The scan line near the top of the bounds starts the erase, near the bottom the UI task is
    * posted; the 1f tolerance catches the line although the animated float may miss the bound.
    */
   @Override
   public void onUpdate(float lineY, RectF bounds, boolean animatingPos, boolean removeBackgroundPos) {
      // E.g. with bounds.top at 100, lineY 100.4 triggers onEraseStart, while 101.2 triggers
      // neither branch.
      if (Math.abs(lineY - bounds.top) < 1f) {
         onEraseStart();
      } else if (Math.abs(lineY - bounds.bottom) < 1f) {
         postToUi();
      }
   }

   public void postToUi() {
      // Requires an EraseActivity target; task code 1 is the UI step posted when the line reaches
      // the bottom.
      final EraseActivity eraseActivity = (EraseActivity)target;
      eraseActivity.runOnUiThread(new EraseUiTask(this, 1));
   }

   public void restoreRecentSize() {
      final EditActivity edit = (EditActivity)target;
      // Only when the enable_recent_size flag is on, stores the current size and then adds an
      // entry built from the preference singleton; unset keys fall back to defaults such as 2x2in,
      // in, 2.0 ratios and Common.
      if (AdHelper2.remoteConfig.isEnabled("enable_recent_size")) {
         edit.saveRecentSize();
         edit.recentSizeStore.addRecentSize(PrefsManager.getInstance().getSizeType(), PrefsManager.getInstance().prefs.getString("ImagePath", "ic_common.webp"), PrefsManager.getInstance().prefs.getString("CountryName", edit.getResources().getString(NPFog.d(2137554843))), PrefsManager.getInstance().prefs.getString("SizeName", "2x2in"), PrefsManager.getInstance().prefs.getString("UnitTypes", "in"), PrefsManager.getInstance().prefs.getFloat("RatioXTypes", 2.0f), PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 2.0f), PrefsManager.getInstance().prefs.getFloat("CircleSize", 0.0f), PrefsManager.getInstance().prefs.getString("countryCode", "Common"));
      }
   }
   @Override
   public void showEditErrorAndReset() {
      EditActivity activity = (EditActivity) target;
      Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554453)), Toast.LENGTH_SHORT).show();
      activity.binding.relativeLayout11.setVisibility(android.view.View.GONE);
   }

   @Override
   public void onError(DexterError dexterError) {
      switch (type) {
         case 10: {
            FeedbackActivity activity = (FeedbackActivity) target;
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554432)), Toast.LENGTH_SHORT).show();
            break;
         }
         default: {
            SelectPhotoActivity activity = (SelectPhotoActivity) target;
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554432)), Toast.LENGTH_SHORT).show();
            break;
         }
      }
   }

   /**
    * Releases the client acquired by the Context and Uri constructor; a null client, where no
    * provider was found, is skipped.
    */
   public void close() {
      ContentProviderClient provider = (ContentProviderClient) target;
      if (provider != null) {
         provider.close();
      }
   }

   /**
    * Expects target to be an ArrayList, given through the Object and int constructor or the field;
    * any other type throws ClassCastException.
    */
   public List getItems() {
      return (ArrayList)this.target;
   }

   public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
      ContentProviderClient provider = (ContentProviderClient) target;
      Cursor cursor;
      if (provider == null) {
         cursor = null;
      } else {
         try {
            // The selection is fixed as query = ?, so selectionArgs is expected to hold one value;
            // sort order and cancellation signal are null.
            cursor = provider.query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            cursor = null;
         }
      }
      return cursor;
   }

   public void onSignSaved(Object o) {
      SignActivity activity = (SignActivity) this.target;
      activity.binding.progressBar.setVisibility(View.GONE);
      Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554570)), Toast.LENGTH_SHORT).show();
      // CLEAR_TOP with SINGLE_TOP returns to an existing StartActivity and removes the screens
      // above it instead of stacking a new copy.
      activity.startActivity(new Intent(activity, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
   }

   public void onEraseStart(){
      EraseActivity eraseActivity = (EraseActivity)target;
      // Stores the shared bitmap on the activity and gives the same bitmap to the erase view with
      // a 1500 duration; task code 0 then runs on the UI thread.
      eraseActivity.savedBitmap = AppState.currentBitmap;
      Log.e("TAG", "onLineAtTop: createImageTransactor" );
      eraseActivity.autoEraseView.setBitmaps(null, AppState.currentBitmap, true);
      eraseActivity.autoEraseView.setDuration(1500);
      eraseActivity.runOnUiThread(new EraseUiTask(this, 0));
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 16:
         default:
            return super.toString();
      }
   }
}
