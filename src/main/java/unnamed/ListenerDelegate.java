package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many unrelated callback roles; the int type picks the role and target holds the
 * object that role works on, so each method casts target to the type its role expects and fails
 * with ClassCastException if called on a delegate built for another role.
 */
public final class ListenerDelegate implements WebMessageListenerBoundaryInterface, SessionSource, SaveCallback, ConnectionListener, ClientEventLogger, BreadcrumbRegistry, AnalyticsEventListener, LinePositionListener2, PermissionRequestErrorListener, FileEncoder, FragmentTreeNode, ProviderQuery, MenuItemClickListener, LoaderFactory, UriResolver, WebViewProviderSource, ValueObserver, OnFailureListener, InstanceConstructor {
   public final int type;
   public Object target;
   public static ListenerDelegate sharedInstance;
   /**
    * The flag is ignored; only the kind is stored and target stays null until a role sets it.
    */
   public ListenerDelegate(int kind, boolean flag) {
      this.type = kind;
   }

   public ListenerDelegate(BalloonAnchorOverlayView owner, BalloonAnchorOverlayView overlayView) {
      this.type = 2;
      this.target = overlayView;
   }

   /**
    * The client is unstable, so a provider crash does not kill this process; it may be null, which
    * close and queryProvider both allow for.
    */
   public ListenerDelegate(Context context, Uri uri) {
      this.type = 11;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public ListenerDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.type = 13;
      // On API 25 and above the platform input-content type is wrapped; older releases get a plain
      // holder of the same three values.
      if (Build.VERSION.SDK_INT >= 25) {
         this.target = new InputContentInfoWrapper(contentUri, description, linkUri);
      } else {
         this.target = new RecentSizeStore(28, contentUri, description, linkUri, false);
      }

   }
   public ListenerDelegate(int kind) {
      this.type = kind;
      // Kind 17 keeps insertion order and drops duplicates for routes; every other kind starts
      // with an empty HashMap.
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

   public ListenerDelegate(TypedDelegateAdapter adapter) {
      type = 12;
      // Copies the adapter's map before wrapping it, so later changes to the adapter do not show
      // through this read-only view.
      target = Collections.unmodifiableMap(new HashMap((HashMap) adapter.target));
   }

   public ListenerDelegate(Context context) {
      this.type = 4;
      // Preferences file is named after the package and opened in private mode.
      this.target = context.getSharedPreferences(context.getPackageName(), 0);
   }

   @Override
   public String[] getSupportedFeatures() {
      return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
   }
   @Override
   public boolean isReady() {
      ArrayList items = (ArrayList)this.target;
      // Ready only when there is exactly one keyframe and it is static; an empty list gives false
      // instead of throwing.
      return items.size() == 1 && ((KeyframeItem)items.get(0)).isStatic();
   }

   /**
    * Produces {"name": s, "parameters": {...}} with one entry per bundle key; an empty bundle
    * gives an empty parameters object.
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

   public static ListenerDelegate fromString(final String s) {
      ConsentState value;
      // Only a single-character string maps to a stored state; null, empty or longer input falls
      // back to UNINITIALIZED.
      if (!TextUtils.isEmpty((CharSequence)s) && s.length() <= 1) {
         value = ConsentStates.fromChar(s.charAt(0));
      }
      else {
         value = ConsentState.UNINITIALIZED;
      }
      return new ListenerDelegate(value, 27);
   }
   @Override
   public void attachDialogView(Object fr) {
      final LifecycleSource view = (LifecycleSource) fr;
      final androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment) target;
      // Only dialog-style fragments with a view get their view moved into the dialog; a view
      // already in a parent cannot be reparented and is rejected.
      if(view != null && f.mShowsDialog){
         final View v = f.requireView();
         if(v.getParent() != null){
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
         }
         if(f.mDialog != null){
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
               Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + f.mDialog);
            }
            f.mDialog.setContentView(v);
         }
      }
   }
   @Override
   public void onImageSaved(String imagePath, String sizeName, String countryCode, int dpi, long sizeTimestamp) {
      final EditActivity this1 = (EditActivity)this.target;


      String backgroundName = EditActivity.selectedLabel(this1, this1.binding.backgroundGroup); // Extract the background name
      String filterName = EditActivity.selectedLabel(this1, this1.binding.filterGroup); // Extract the filter name
      String printId = String.valueOf(this1.printId);
      String brightnessValue = String.valueOf((int) this1.brightness);
      String whiteBalanceValue = String.valueOf((int) this1.whiteBalance);
      String contrastValue = String.valueOf((int) this1.contrast);
      String saturationValue = String.valueOf((int) this1.saturation);
      String redColorValue = String.valueOf((int) this1.redColor);
      String sharpnessValue = String.valueOf((int) this1.sharpness);
      String whiteTransactorOpacity = String.valueOf(this1.whiteTransactorOpacity);
      String brightnessAdjustmentValue = EditActivity.brightnessAdjustment(this1);

      SaveAnalytics.logImageSaved(
              this1.ratioX + "x" + this1.ratioY + " " + this1.unit,  // size
              this1.countryName,  // country
              dpi,  // DPI
              countryCode,
              Formats.formatTime(sizeTimestamp),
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

      SaveTracker.recordSave(this1);
      // Either the shared manager or the legacy "MyPref" store marking a custom size counts, so
      // both spellings of the size type are accepted.
      if ("customSize".equalsIgnoreCase(PrefsManager.getInstance().getSizeType()) || "Custom Size".equalsIgnoreCase(this1.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("SIZE_TYPE", "Passport_Visa"))) {
         SaveTracker.recordCustomSizeSave(this1);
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
      shareIntent.putExtra("width", this1.width);
      shareIntent.putExtra("height", this1.height);
      shareIntent.putExtra("sharpnessValue", this1.sharpness);

      // The dialog is closed before any interstitial, so it is not left on screen behind the ad or
      // the share screen.
      this1.loadingDialog.dismiss();
      // Premium users never see the interstitial; otherwise the share screen opens only after the
      // ad via the runnable.
      if (AdHelper2.remoteConfig.isEnabled("edit_save_inter") && !PrefsManager.getInstance().isPremium()) {
         AdHelper2 helper = AdHelper2.getInstance();
         helper.showInterstitialThen(this1, new MultiTaskRunnable(22, this, shareIntent));
      } else {
         this1.startActivity(shareIntent);
      }

   }
   @Override
   public void onConnected(Bundle p0) {
      ((ConnectionHandler)target).onConnected();
   }

   @Override
   public void onConnectionSuspended(final int n) {
      ((ConnectionHandler)target).onConnectionSuspended(n);
   }

   @Override
   public void onEvent(String s, final Bundle bundle) {
      final BreadcrumbSink handler = (BreadcrumbSink) target;
      if(handler != null){
         try {
            final String json = buildEventPayload(bundle, s);
            // The "$A$:" prefix tags the breadcrumb as an analytics event; the timestamp is
            // milliseconds since the crash core started.
            s = "$A$:";
            final String string = s + json;
            final CrashCore core = handler.core;
            final long n2 = System.currentTimeMillis() - core.startTime;
            final CrashController controller = core.controller;
            controller.worker.submit(new BreadcrumbWriteTask(controller, n2, string));
            return;
         }
         catch (final JSONException ex) {
            // Serialization failure drops the event; no breadcrumb is written.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
            return;
         }
      }
      return;
   }

   @Override
   public void onFailure(Exception e) {
      if(e instanceof RefreshException){
         final TagLogger logger = TokenRefreshScheduler.logger;
         logger.verbose("Failure to refresh token; scheduling refresh after failure");
         final TokenRefreshScheduler refresher = (TokenRefreshScheduler) ((RefresherRef) target).refresher;
         // Retry backoff doubles 30, 60, 120, 240, 480 and stays at 960 seconds; any other value,
         // including the first failure, restarts at 30.
         switch ((int) refresher.retrySeconds) {
            case 240: {
               refresher.retrySeconds = 480L;
               break;
            }
            case 480: {
               refresher.retrySeconds = 960L;
               break;
            }
            case 960: {
               refresher.retrySeconds = 960L;
               break;
            }
            case 120: {
               refresher.retrySeconds = 240L;
               break;
            }
            case 60: {
               refresher.retrySeconds = 120L;
               break;
            }
            case 30: {
               refresher.retrySeconds = 60L;
               break;
            }
            default: {
               refresher.retrySeconds = 30L;
               break;
            }
         }
         // Example: a 60 second retry sets the next refresh to now plus 60000 ms, and the same
         // delay is posted to the handler.
         final long n = (long) (refresher.retrySeconds * 1000L + System.currentTimeMillis());
         refresher.nextRefreshMillis = n;
         logger.verbose(MathUtils.concat(n, "Scheduling refresh for "));
         refresher.handler.postDelayed(refresher.refreshTask, (long)(refresher.retrySeconds * 1000L));
      }
   }
   @Override
   public boolean onMenuItemClick(final MenuItem menuItem) {
      return ((ToolbarController)target).windowCallback.onMenuItemSelected(0, menuItem);
   }

   @Override
   public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler invocationHandler2) {
      final WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface)BoundaryProxies.castTo(WebMessageBoundaryInterface.class, invocationHandler);
      final InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
      final MessagePortHolder[] array = new MessagePortHolder[ports.length];
      // Each raw port handler is wrapped so the listener receives typed ports in the same order.
      for (int i = 0; i < ports.length; ++i) {
         final InvocationHandler invocationHandler3 = ports[i];
         final MessagePortHolder obj = new MessagePortHolder(23);
         obj.port = (WebMessagePortBoundaryInterface)BoundaryProxies.castTo(WebMessagePortBoundaryInterface.class, invocationHandler3);
         array[i] = obj;
      }
      Object o;
      // With payload support, type 0 is a string and type 1 an array buffer; any other type yields
      // null and the message is dropped without calling the listener.
      if (WebViewFeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
         final WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface)BoundaryProxies.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
         final int type = webMessagePayloadBoundaryInterface.getType();
         if (type != 0) {
            if (type != 1) {
               o = null;
            }
            else {
               final byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
               o = new WebMessageData(asArrayBuffer);
            }
         }
         else {
            final String asString = webMessagePayloadBoundaryInterface.getAsString();
            o = new WebMessageData(asString);
         }
      }
      else {
         // Without payload support only string data is available.
         final String data = webMessageBoundaryInterface.getData();
         o = new WebMessageData(data);
      }

      if (o != null) {
         final JsReplyProxyBoundaryInterface obj2 = (JsReplyProxyBoundaryInterface)BoundaryProxies.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
         ((WebMessageListener)target).onPostMessage(webView, (WebMessageData)o, uri, b, (ReplyProxy)obj2.getOrCreatePeer(new PeerFactory(obj2, 3)));
      }
   }

   @Override
   public void postToUi() {
      final EraseActivity eraseActivity = (EraseActivity)target;
      eraseActivity.runOnUiThread(new EraseUiTask(this, 1));
   }

   @Override
   public void restoreRecentSize() {
      final EditActivity edit = (EditActivity)target;
      if (AdHelper2.remoteConfig.isEnabled("enable_recent_size")) {
         edit.updateSizeSelection();
         edit.recentSizeHelper.addRecentSize(PrefsManager.getInstance().getSizeType(), PrefsManager.getInstance().prefs.getString("ImagePath", "ic_common.webp"), PrefsManager.getInstance().prefs.getString("CountryName", edit.getResources().getString(NPFog.d(2137554843))), PrefsManager.getInstance().prefs.getString("SizeName", "2x2in"), PrefsManager.getInstance().prefs.getString("UnitTypes", "in"), PrefsManager.getInstance().prefs.getFloat("RatioXTypes", 2.0f), PrefsManager.getInstance().prefs.getFloat("RatioYTypes", 2.0f), PrefsManager.getInstance().prefs.getFloat("CircleSize", 0.0f), PrefsManager.getInstance().prefs.getString("countryCode", "Common"));
      }
   }
   @Override
   public void logErrorEvent(final String s, final String s2, final Bundle bundle) {
      final MeasurementLogger logger = (MeasurementLogger)target;
      final MeasurementHost host = (MeasurementHost)logger.host;
      // A non-empty origin is rejected; only the client-side path with no origin may log errors.
      if (!TextUtils.isEmpty((CharSequence)s)) {
         host.getClass();
         throw new IllegalStateException("Unexpected call on client side");
      }
      host.clock.getClass();
      // Errors are always logged as the "_err" event with origin "auto" at the current wall-clock
      // time.
      logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
   }

   @Override
   public String[] getWebViewFeatures() {
      return ((WebViewProviderFactoryBoundaryInterface)this.target).getSupportedFeatures();
   }

   @Override
   public void registerBreadcrumbHandler(BreadcrumbSink handler) {
      // Replaces any earlier sink; onEvent drops events while no sink is registered.
      this.target = handler;
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
      }
   }

   @Override
   public void showEditErrorAndReset() {
      EditActivity activity = (EditActivity) target;
      Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554453)), 0).show();
      activity.loadingDialog.dismiss();
   }

   @Override
   public void onError(DexterError dexterError) {
      // Kind 10 belongs to the feedback screen; every other kind assumes the photo picker.
      switch (type) {
         case 10: {
            FeedbackActivity activity = (FeedbackActivity) target;
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554432)), 0).show();
            break;
         }
         default: {
            SelectPhotoActivity activity = (SelectPhotoActivity) target;
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554432)), 0).show();
            break;
         }
      }
   }

   @Override
   public ValueAnimation getSession() {
      ArrayList items = (ArrayList)this.target;
      // A static first keyframe gives a static animation over all items, otherwise a keyframe
      // animation; an empty list throws.
      return (ValueAnimation)(((KeyframeItem)items.get(0)).isStatic() ? new StaticAnimation(1, items) : new KeyframeAnimation(items));
   }

   @Override
   public ProfileStoreBoundaryInterface getProfileStore() {
      return (ProfileStoreBoundaryInterface)BoundaryProxies.castTo(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getProfileStore());
   }

   @Override
   public WebViewProviderBoundaryInterface createWebView(WebView webView) {
      return (WebViewProviderBoundaryInterface)BoundaryProxies.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).createWebView(webView));
   }

   @Override
   public StaticsBoundaryInterface getStatics() {
      return (StaticsBoundaryInterface)BoundaryProxies.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getStatics());
   }

   @Override
   public void close() {
      ContentProviderClient provider = (ContentProviderClient) target;
      if (provider != null) {
         provider.close();
      }
   }

   @Override
   public List getItems() {
      return (ArrayList)this.target;
   }

   @Override
   public DataLoader createDecoder(BillingInitParams params) {
      return new UriDataLoader(this);
   }

   @Override
   public boolean encodeStreamToFile(Object data, File file, EncodeOptions options) {
      InputStream input = (InputStream)data;
      BytePool pool = (BytePool)this.target;
      // The 64 KiB buffer is borrowed from the pool and returned in finally whether or not the
      // copy succeeds.
      byte[] buffer = (byte[])pool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;
      try {
         output = new FileOutputStream(file);
         int read;
         while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }
         // Closing inside try makes a failing flush count as failure; the second close in finally
         // is then a no-op.
         output.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if(output != null){
            try {
               output.close();
            } catch (IOException e) {
            }
         }
         pool.put(buffer);
      }
      return success;
   }

   @Override
   public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
      ContentProviderClient provider = (ContentProviderClient) target;
      Cursor cursor;
      if (provider == null) {
         cursor = null;
      } else {
         try {
            // Passes selectionArgs for the "query = ?" placeholder; a missing client or a remote
            // failure returns null rather than throwing.
            cursor = provider.query(uri, projection, "query = ?", selectionArgs, null, null);
         } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            cursor = null;
         }
      }
      return cursor;
   }

   @Override
   public UriResult resolve(Uri uri) {
      return new UriFetcher(1, uri, (ContentResolver)this.target);
   }

   public void onSignSaved(Object o) {
      SignActivity activity = (SignActivity) this.target;
      activity.binding.progressOverlay.setVisibility(View.GONE);
      Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554570)), 0).show();
      // Clear-top with single-top returns to the existing start screen instead of stacking a new
      // one.
      activity.startActivity(new Intent(activity, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
   }

   @Override
   public Object createInstance(){
      Constructor constructor= (Constructor)this.target;
      try {
         return constructor.newInstance((Object[])null);
      } catch (InstantiationException e) {
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e);
      } catch (InvocationTargetException e2) {
         // The cause is unwrapped so the constructor's own exception is reported, not the
         // reflection wrapper.
         throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e2.getCause());
      } catch (IllegalAccessException e3) {
         throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
      }

   }

   @Override
   public void onEraseStart(){
      EraseActivity eraseActivity = (EraseActivity)target;
      // The current bitmap is kept before auto-erase starts so it can be restored later.
      eraseActivity.savedBitmap = AppState.bitmap;
      Log.e("TAG", "onLineAtTop: createImageTransactor" );
      eraseActivity.autoEraseView.start(null, AppState.bitmap, true);
      eraseActivity.autoEraseView.setDuration(1500);
      eraseActivity.runOnUiThread(new EraseUiTask(this, 0));
   }

   /**
    * Synchronized because the route set is a plain LinkedHashSet; a null route is rejected before
    * removal.
    */
   public synchronized void removeRoute(ConnectionRoute route) {
      Checks.checkNotNull(route, "route");
      ((LinkedHashSet)this.target).remove(route);
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 16:
            // Only kind 16 adds the request fragment to the text.
            return super.toString() + "{fragment=" + (RequestFragment)this.target + "}";
         default:
            return super.toString();
      }
   }
   public String toJson(Object src) {
      StringWriter writer = new StringWriter();

      try {
         JsonEncoderContext jsonWriter = new JsonEncoderContext(writer, ((JsonEncoderConfig) target).objectEncoders, ((JsonEncoderConfig) target).valueEncoders, ((JsonEncoderConfig) target).fallbackEncoder, ((JsonEncoderConfig) target).ignoreNullValues);
         jsonWriter.add(src);
         jsonWriter.finish();
         jsonWriter.writer.flush();
      } catch (IOException e) {
         /* ignore */
      }

      return writer.toString();
   }
}
