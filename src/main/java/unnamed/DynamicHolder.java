/*
 * Gathers many unrelated callbacks in one class: each instance holds an int kind and an Object
 * target, and every interface method casts target to the type it needs. The constructor that built
 * an instance therefore fixes which methods can work on it, and calling any other method fails
 * with a ClassCastException. The groups include forwarding of ad-frame view calls, unsigned reads
 * and skips over an InputStream, the edit screen's color picker, delayed menu tasks, job-scheduler
 * id allocation, a settings fetch with caching, and webview-initialization result handling. Only
 * the constructor and createLayoutManager branch on kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import np.NPFog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both Continuation and SuccessContinuation are implemented, so two then methods exist: then(Task)
 * runs a stored Callable, while then(Object) performs the settings request.
 */
public class DynamicHolder implements AdComponentViewParentApi, SizeSelectionCallback, ColorPickListener, MenuActionListener2, ServiceChecker, Continuation, ByteReader, SelectionListener, LinePositionListener2, ValueSupplier, ValueConverter, ViewCommand, ChildBoundsCallback, ErrorSupplier, PermissionRequestErrorListener, SuccessContinuation, ResultListener, zzgzl {
   /**
    * Static, so one instance is shared by every holder; the default constructor branch uses it
    * when the reflective factory lookup fails.
    */
   public static final GeneratedInfoFactory sharedInstance = new GeneratedInfoFactory(1);
   /**
    * Final and set once by each constructor; createLayoutManager reads it again to choose what
    * target holds.
    */
   public final int kind;
   /**
    * Public and not final: the (int, boolean) constructor leaves it null, so a caller must assign
    * it before calling any method.
    */
   public Object target;

   /**
    * Kind 15 wraps a TypedDelegateAdapter and kind 29 a ConcurrentHashMap; every other kind,
    * including 24, 25 and 10, gets a CompositeInfoFactory here.
    */
   public DynamicHolder(int second) {
      this.kind = second;
      switch (second) {
         case 15:
            this.target = new TypedDelegateAdapter(15);
            break;
         case 29:
            this.target = new ConcurrentHashMap();
            new AtomicInteger(0);
            break;
         default:
            InfoFactory proto1;
            try {
               // getInstance is static, hence invoke(null); any failure, such as the class being
               // absent, is caught so the composite still gets a second factory.
               proto1 = (InfoFactory)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception e) {
               proto1 = sharedInstance;
            }

            // The generated factory comes first in the array and the looked-up or shared one
            // second.
            InfoFactory[] factories = new InfoFactory[]{GeneratedInfoFactory.INSTANCE, proto1};
            CompositeInfoFactory supplier = new CompositeInfoFactory();
            supplier.factories = factories;
            Charset charset = ProtoCharsets.CHARSET;
            this.target = supplier;
      }
   }

   /**
    * The boolean is ignored; it only gives this constructor a signature distinct from (Object,
    * int).
    */
   public DynamicHolder(int kind, boolean _unused) {
      this.kind = kind;
   }

   public DynamicHolder(View view) {
      this.kind = 24;
      // From API 30 the newer insets controller is used, and its view field is also assigned
      // explicitly after construction.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsControllerImpl30 controller = new InsetsControllerImpl30(view, 20);
         controller.view = view;
         this.target = controller;
      } else {
         this.target = new InsetsControllerImpl(view, 20);
      }
   }

   public DynamicHolder(TextView textView) {
      this.kind = 10;
      this.target = new TextHelper(textView);
   }

   public DynamicHolder(PoolThreadFactory threadFactory) {
      this.kind = 25;
      // No core threads, no upper bound and a SynchronousQueue: each task is handed straight to an
      // idle thread or starts a new one, and idle threads end after 60 seconds.
      this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
   }

   /**
    * General form used when the caller already has the target; the kind passed must match the
    * methods that will be called.
    */
   public DynamicHolder(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Returns normally only for an empty list; otherwise it throws the exception that ErrorHelper
    * builds from the iterator at its first element. A null list fails on iterator().
    */
   public static void assertEmpty(List list) {
      Iterator iterator = list.iterator();
      if (iterator.hasNext()) {
         throw ErrorHelper.unexpectedElement(iterator);
      }
   }

   @Override
   public void deliverResult(Object result) {
      // target must be a CallbackOwner; when its callback is null the result is dropped without
      // error.
      ResultSink callback = (ResultSink)((CallbackOwner)this.target).callback;
      if (callback != null) {
         callback.onResult(result);
      }
   }

   @Override
   public void addView(View view) {
      // This and the other ad-frame methods below forward to the matching static accessor on
      // AdComponentFrameLayout, with target as the frame.
      AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.target, view);
   }

   @Override
   public void addView(View view, int index) {
      AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.target, view, index);
   }

   @Override
   public void addView(View view, int width, int height) {
      AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.target, view, width, height);
   }

   @Override
   public void addView(View view, int index, ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.target, view, index, params);
   }

   @Override
   public void addView(View view, ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.target, view, params);
   }

   @Override
   public int getLeftInset(View view) {
      // Left edge minus inset minus margin: with left 100, insets.left 8 and leftMargin 12 the
      // result is 80. Layout params that are not InsetLayoutParams throw.
      InsetLayoutParams params = (InsetLayoutParams)view.getLayoutParams();
      return view.getLeft() - ((InsetLayoutParams)view.getLayoutParams()).insets.left - params.leftMargin;
   }

   @Override
   public void bringChildToFront(View view) {
      AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.target, view);
   }

   /**
    * Removes only the callbacks posted with this menu as token, which cancels a delayed task that
    * onMenuItemChanged scheduled for it.
    */
   @Override
   public void onMenuItemSelected(MenuHolder menu, MenuItem item) {
      ((LayoutObserverHolder)this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public boolean advancePage(View view) {
      ViewPager2 pager = (ViewPager2)view;
      BillingInitParams holder = (BillingInitParams)this.target;
      // The next index comes from the pager passed in, but it is applied to the secondary pager
      // held in target; with current item 2 the value passed is 3.
      int nextItem = pager.getCurrentItem() + 1;
      ViewPager2 targetPager = (ViewPager2)holder.secondary;
      // The call happens only when the secondary pager's s flag is set; true is returned either
      // way.
      if (targetPager.s) {
         targetPager.c(nextItem, true);
      }

      return true;
   }

   /**
    * Posts EraseUiTask variant 1 to the erase activity's UI thread.
    */
   @Override
   public void scheduleErase() {
      ((EraseActivity)this.target).runOnUiThread(new EraseUiTask(this, 1));
   }

   @Override
   public int getItemCount() {
      return ((androidx.recyclerview.widget.e)this.target).E();
   }

   @Override
   public void onSelected(int position) {
   }

   @Override
   public Object get() {
      ProvidedObject value = (ProvidedObject)((BillingInitParams)this.target).primary;
      // The primary value goes through Checks.checkNotNull before it is returned.
      Checks.checkNotNull(value);
      return value;
   }

   @Override
   public int getUInt16() throws IOException {
      // Big-endian: Java evaluates the left operand first, so the first byte is the high one;
      // bytes 0x12 then 0x34 give 0x1234, which is 4660. End of stream on either read throws.
      return this.getUInt8() << 8 | this.getUInt8();
   }

   @Override
   public short getUInt8() throws IOException {
      int value = ((InputStream)this.target).read();
      // read() yields 0 to 255 or -1, so the returned short always stays within 0 to 255.
      if (value != -1) {
         return (short)value;
      } else {
         throw new StreamEndException();
      }
   }

   @Override
   public void onRemoved(int position) {
   }

   @Override
   public ModelLoader createLayoutManager(BillingInitParams factory) {
      // Kind 15 matches the first constructor's adapter target; any other kind must hold a
      // Resources object. The factory argument is not used.
      switch (this.kind) {
         case 15:
            return new AdapterModelLoader((TypedDelegateAdapter)this.target);
         default:
            return new ResourceModelLoader((Resources)this.target, LoaderDefaults.INSTANCE);
      }
   }

   /**
    * Position 0 opens the custom picker sheet; positions 1 to size minus 1 select a premium
    * swatch; any other position only reaches the logging at the end.
    */
   @Override
   public void showColorPicker(final int position) {
      EditActivity activity = (EditActivity)this.target;
      ArrayList colors = activity.premiumColors;
      // -1 is opaque white, kept whenever the preview background is not a ColorDrawable.
      int baseColor = -1;
      if (position == 0) {
         // Returning here stops a second sheet from being stacked over one that is already
         // visible.
         if (activity.colorPickerDialog != null && activity.colorPickerDialog.isShowing()) {
            return;
         }

         LayoutInflater inflater = LayoutInflater.from(activity);
         final int containerId = NPFog.d(2138144462);
         View sheetView = inflater.inflate(R.layout.bottom_sheet_color_picker, null, false);
         activity.colorPickerDialog = new BaseBottomSheetDialog(activity, R.style.MyBottomSheetDialog);
         activity.colorPickerDialog.setContentView(sheetView);
         // Touching outside does not close the sheet, but back still cancels it.
         activity.colorPickerDialog.setCanceledOnTouchOutside(false);
         activity.colorPickerDialog.setCancelable(true);
         activity.colorPickerDialog.setOnShowListener(new EditShowListener(activity, 0));
         View container = activity.colorPickerDialog.findViewById(containerId);
         // The container's current padding is recorded and handed to the insets listener; a
         // missing container skips inset handling.
         if (container != null) {
            int paddingLeft = container.getPaddingLeft();
            int paddingTop = container.getPaddingTop();
            int paddingRight = container.getPaddingRight();
            int paddingBottom = container.getPaddingBottom();
            PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingLeft, paddingTop, paddingRight, paddingBottom, 1);
            WeakHashMap viewMap = ViewCompatState.viewMap;
            InsetsCompat.applyInsetsListener(container, insetsListener);
         }

         if (activity.colorPickerDialog.getWindow() != null) {
            activity.colorPickerDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
         }

         ColorPickerView pickerView = (ColorPickerView)sheetView.findViewById(NPFog.d(2138144460));
         AlphaSlideBar alphaBar = (AlphaSlideBar)sheetView.findViewById(NPFog.d(2138144369));
         BrightnessSlideBar brightnessBar = (BrightnessSlideBar)sheetView.findViewById(NPFog.d(2138144447));
         RelativeLayout cancelButton = (RelativeLayout)sheetView.findViewById(NPFog.d(2138143599));
         RelativeLayout applyButton = (RelativeLayout)sheetView.findViewById(NPFog.d(2138143590));
         alphaBar.setSelectorDrawableRes(R.drawable.color_slider_thumb);
         brightnessBar.setSelectorDrawableRes(R.drawable.color_slider_thumb);
         int borderColor = ColorResources.getColor(activity, R.color.premium_color_picker_slider_border);
         alphaBar.setBorderColor(borderColor);
         brightnessBar.setBorderColor(borderColor);
         alphaBar.setBorderSize(3);
         brightnessBar.setBorderSize(3);
         // Posting defers the slider setup until the bars have been attached and laid out.
         alphaBar.post(new ViewPostTask(20, activity, alphaBar));
         brightnessBar.post(new ViewPostTask(20, activity, brightnessBar));
         pickerView.i = alphaBar;
         alphaBar.b = pickerView;
         alphaBar.d();
         // Each bar takes the picker's preference name only when the picker has one.
         if (pickerView.getPreferenceName() != null) {
            alphaBar.setPreferenceName(pickerView.getPreferenceName());
         }

         pickerView.j = brightnessBar;
         brightnessBar.b = pickerView;
         brightnessBar.d();
         if (pickerView.getPreferenceName() != null) {
            brightnessBar.setPreferenceName(pickerView.getPreferenceName());
         }

         // Reads the border preview on the border tab and the background preview otherwise; any
         // exception is logged and the white default is kept.
         try {
            if (activity.isBorderTab && activity.binding.borderPreview.getBackground() instanceof ColorDrawable) {
               baseColor = ((ColorDrawable)activity.binding.borderPreview.getBackground()).getColor();
            } else if (!activity.isBorderTab && activity.binding.backgroundPreview.getBackground() instanceof ColorDrawable) {
               baseColor = ((ColorDrawable)activity.binding.backgroundPreview.getBackground()).getColor();
            }
         } catch (Exception e) {
            Log.e("EditActivity", "getCurrentPickerBaseColor fallback", e);
         }

         // One-element array passed to both listeners, so a value stored in it by one is visible
         // to the other.
         int[] selectedColor = new int[]{baseColor};
         pickerView.setInitialColor(selectedColor[0]);
         pickerView.setColorListener(new PickedColorListener(selectedColor));
         cancelButton.setOnClickListener(new EditClickListener(activity, 5));
         applyButton.setOnClickListener(new ColorApplyListener(activity, position, 0, selectedColor));
         activity.colorPickerDialog.setOnDismissListener(new EditDismissListener(activity, 0));
         activity.colorPickerDialog.show();
         return;
      } else if (position >= 0 && position < colors.size()) {
         // Choosing a premium swatch resets the regular position for the active tab to -1, so only
         // one kind of selection is marked.
         if (activity.isBorderTab) {
            activity.isPremiumBorderColor = true;
            activity.premiumBorderColorPosition = position;
            activity.borderColorPosition = -1;
            Analytics.logEvent("border_premium_color_selected", position, "EditScreen", "item_select", ((ColorItem)colors.get(position)).colorCode, "border_premium_color");
         } else {
            activity.isPremiumBGColor = true;
            activity.premiumBgColorPosition = position;
            activity.bgColorPosition = -1;
            Analytics.logEvent("background_premium_color_selected", position, "EditScreen", "item_select", ((ColorItem)colors.get(position)).colorCode, "background_background_color");
         }

         // Users who are neither premium nor purchasers see the prompt at most once, guarded by
         // premiumPromptShown.
         if (!PhotoSettings.getInstance().isPremium() && !PhotoSettings.getInstance().isPurchased()) {
            if ((activity.isPremiumBGColor || activity.isPremiumBorderColor) && !activity.premiumPromptShown) {
               activity.premiumPrompt.show();
               activity.premiumPromptShown = true;
            }
         } else {
            Log.e("TAG", "purchased");
         }

         if (activity.isBorderTab) {
            // Color.parseColor throws IllegalArgumentException if the stored color code cannot be
            // parsed.
            activity.binding.borderPreview.setBackgroundColor(Color.parseColor(((ColorItem)colors.get(position)).colorCode));
         } else {
            activity.binding.backgroundPreview.setBackgroundColor(Color.parseColor(((ColorItem)colors.get(position)).colorCode));
         }
      }

      // Reached for every position other than 0, whether or not it was in range.
      StringBuilder message = new StringBuilder("premium_isPremiumBorderColor = ");
      message.append(activity.isPremiumBorderColor);
      Log.e("color", message.toString());
      message = new StringBuilder("premium_isPremiumBGColor = ");
      message.append(activity.isPremiumBGColor);
      Log.e("color", message.toString());
   }

   @Override
   public int getScrollRange() {
      androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e)this.target;
      return layoutManager.n - layoutManager.F();
   }

   @Override
   public void onMenuItemChanged(MenuHolder menu, CollapsibleActionView item) {
      // A null token clears every pending callback on the handler, so only the task posted at the
      // end survives.
      LayoutObserverHolder holder = (LayoutObserverHolder)this.target;
      Handler handler = holder.handler;
      handler.removeCallbacksAndMessages(null);
      List entries = holder.entries;
      int size = entries.size();
      int index = 0;

      int nextIndex;
      while (true) {
         nextIndex = -1;
         if (index >= size) {
            // -1 marks that no entry holds this menu; then nothing is posted.
            index = -1;
            break;
         }

         if (menu == ((MenuEntry)entries.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         // The entry after the match is scheduled: with 3 entries a match at 1 gives entry 2, and
         // a match at 2 gives null.
         index += 1;
         if (index < entries.size()) {
            nextIndex = index;
         }

         MenuEntry nextEntry;
         if (nextIndex == -1) {
            nextEntry = null;
         } else {
            nextEntry = (MenuEntry)entries.get(nextIndex);
         }

         // Runs 200 ms later, tagged with the menu so it can be cancelled.
         handler.postAtTime(new DelayedMenuTask(this, nextEntry, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
      }
   }

   @Override
   public void onScaled(int position, float offset) {
   }

   /**
    * Locks on the class, so allocations are serialized across all holder instances sharing the
    * database.
    */
   public int nextJobSchedulerId(int maxId) {
      int result;
      synchronized (DynamicHolder.class) {
         WorkDatabase database = (WorkDatabase)this.target;
         database.c();
         int current;
         try {
            // A missing stored value counts as 0.
            Long stored = database.j().r("next_job_scheduler_id");
            result = 0;
            if (stored != null) {
               current = stored.intValue();
            } else {
               current = 0;
            }

            // Wraps to 0 at Integer.MAX_VALUE instead of overflowing to a negative id.
            int next = current == Integer.MAX_VALUE ? 0 : current + 1;
            database.j().y(new PreferenceEntry("next_job_scheduler_id", next));
            database.h();
         } finally {
            // The closing call in finally runs whether or not the write throws.
            database.f();
         }

         // An id outside 0..maxId restarts the sequence and yields 0.
         if (current >= 0 && current <= maxId) {
            // With maxId 100 and a stored 101, 102 is written, then overwritten by 1 and 0 is
            // returned; the next call returns 1.
            result = current;
         } else {
            ((WorkDatabase)this.target).j().y(new PreferenceEntry("next_job_scheduler_id", 1));
         }
      }

      return result;
   }

   @Override
   public void onAttachedToWindow() {
      AdComponentFrameLayout.access$201((AdComponentFrameLayout)this.target);
   }

   @Override
   public void onDetachedFromWindow() {
      AdComponentFrameLayout.access$301((AdComponentFrameLayout)this.target);
   }

   @Override
   public void onError(DexterError error) {
      SelectPhotoActivity activity = (SelectPhotoActivity)this.target;
      // The DexterError is not inspected; a short toast (duration 0) shows a fixed string resource
      // on the application context.
      Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(NPFog.d(2137554432)), 0).show();
   }

   @Override
   public void onMeasure(int widthSpec, int heightSpec) {
      AdComponentFrameLayout.access$101((AdComponentFrameLayout)this.target, widthSpec, heightSpec);
   }

   @Override
   public void onVisibilityChanged(View view, int visibility) {
      AdComponentFrameLayout.access$701((AdComponentFrameLayout)this.target, view, visibility);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      AdComponentFrameLayout.access$601((AdComponentFrameLayout)this.target, hasFocus);
   }

   @Override
   public View getChildViewAt(int index) {
      return ((androidx.recyclerview.widget.e)this.target).u(index);
   }

   @Override
   public int getRightInset(View view) {
      InsetLayoutParams params = (InsetLayoutParams)view.getLayoutParams();
      // Mirror of the left case: with right 300, insets.right 8 and rightMargin 12 the result is
      // 320.
      return view.getRight() + ((InsetLayoutParams)view.getLayoutParams()).insets.right + params.rightMargin;
   }

   @Override
   public Object failWithMessage() {
      // Always throws, using target as the message, so no value is ever returned.
      throw new LookupException((String)this.target);
   }

   @Override
   public int read(byte[] buffer, int length) throws IOException {
      int total = 0;

      int count;
      // Each read fills the buffer from offset total onward; a length of 0 skips the loop and
      // returns 0 without reading.
      for(int lastCount = 0; total < length; total += count) {
         count = ((InputStream)this.target).read(buffer, total, length - total);
         lastCount = count;
         if (count == -1) {
            lastCount = count;
            break;
         }
      }

      // Only a read that hits end before any byte throws; with length 10, reads of 6 then -1
      // return 6.
      if (total == 0 && lastCount == -1) {
         throw new StreamEndException();
      } else {
         return total;
      }
   }

   @Override
   public void onLineAtTop() {
      int mode = EraseActivity.mode;
      Log.e("EraseActivity", "onLineAtTop: createImageTransactor");
      EraseActivity activity = (EraseActivity)this.target;
      // Starts the animation on the target image with AppState.current, sets 1500 ms, then posts
      // EraseUiTask variant 0 to the UI thread.
      activity.animationView.start(activity.targetImage, AppState.current, true);
      activity.animationView.setDuration(1500);
      activity.runOnUiThread(new EraseUiTask(this, 0));
   }

   @Override
   public void setLayoutParams(ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$001((AdComponentFrameLayout)this.target, params);
   }

   @Override
   public void setMeasuredDimension(int width, int height) {
      AdComponentFrameLayout.access$401((AdComponentFrameLayout)this.target, width, height);
   }

   @Override
   public long skip(long count) throws IOException {
      InputStream stream = (InputStream)this.target;
      // A negative count skips nothing and returns 0.
      if (count < 0L) {
         return 0L;
      } else {
         long skipped;
         long remaining;
         for(remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            // InputStream.skip may return 0 before the end, so one read() probes: -1 stops the
            // loop, otherwise that byte counts as skipped.
            if (skipped <= 0L) {
               if (stream.read() == -1) {
                  break;
               }

               skipped = 1L;
            }
         }

         // Reports the bytes actually passed: skip(10) on a 4-byte stream returns 4.
         return count - remaining;
      }
   }

   /**
    * The incoming value is ignored; the returned task is always completed with null, whether the
    * fetch succeeded or not.
    */
   @Override
   public Task then(Object result) throws JSONException {
      Void ignored = (Void)result;
      SettingsController controller = (SettingsController)this.target;
      SettingsRequester requester = (SettingsRequester)controller.requester;
      SettingsRequest request = (SettingsRequest)controller.request;
      String url = requester.url;
      FileWriter writer = null;
      JSONObject settingsJson;
      try {
         HashMap queryParams = SettingsRequester.buildQueryParams(request);
         HttpRequest httpRequest = new HttpRequest(queryParams, url);
         httpRequest.header("User-Agent", "Crashlytics Android SDK/19.0.2");
         httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
         SettingsRequester.applyHeaders(httpRequest, request);
         String requestMessage = "Requesting settings from " + url;
         // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE; each message is built but logged only
         // when that level is enabled for the tag.
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", requestMessage, null);
         }

         String paramsMessage = "Settings query params were: " + queryParams;
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", paramsMessage, null);
         }

         settingsJson = requester.parseResponse(httpRequest.execute());
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Settings request failed.", e);
         settingsJson = null;
      }

      if (settingsJson != null) {
         AppSettings settings = ((SettingsParser)controller.parser).parse(settingsJson);
         SettingsCache cache = (SettingsCache)controller.cache;
         long expiresAt = settings.expiresAt;
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
         }

         try {
            // expires_at is added to the JSON before writing, so the cached file carries the
            // parsed expiry; write failures are logged and the settings are still applied.
            settingsJson.put("expires_at", expiresAt);
            writer = new FileWriter((File)cache.file);
            writer.write(settingsJson.toString());
            writer.flush();
         } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
         } finally {
            CloseUtils.closeQuietly(writer, "Failed to close settings writer.");
         }

         SettingsController.logSettings("Loaded settings: ", settingsJson);
         String instanceId = request.instanceId;
         // The request's instance id is stored so later runs can compare against it.
         SharedPreferences.Editor editor = ((Context)controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
         editor.putString("existing_instance_identifier", instanceId);
         editor.apply();
         ((AtomicReference)controller.settings).set(settings);
         ((TaskCompletionSource)((AtomicReference)controller.settingsTask).get()).trySetResult(settings);
      }

      return Tasks.forResult(null);
   }

   @Override
   public Object then(Task task) throws Exception {
      return ((Callable)this.target).call();
   }

   /**
    * Failure path: reports the error, sends an sgf event with the reason and current attempt
    * count, then may retry.
    */
   @Override
   public void zza(Throwable error) {
      WebViewGlobals.INSTANCE.errorReporter.zzg(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
      SignalCollector collector = (SignalCollector)this.target;
      Pair[] params = new Pair[]{new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(collector.attemptCount.get()))};
      SignalEvents.send(collector.eventContext, "sgf", params);
      int level = Logger2.level;
      Logger2.error("Failed to initialize webview for loading SDKCore. ", error);
      zzbgv retryEnabledFlag = zzbhe.zzlg;
      ConfigHolder config = ConfigHolder.INSTANCE;
      // Retries only when the flag is on and no success has been recorded; getAndIncrement returns
      // the old count, so with a maximum of 3 retries follow counts 0, 1 and 2, and the counter
      // still grows when no retry follows.
      if ((Boolean)config.flags.zzd(retryEnabledFlag) && !collector.initialized.get()) {
         int attempt = collector.attemptCount.getAndIncrement();
         zzbgv maxRetriesFlag = zzbhe.zzlh;
         if (attempt < ((Integer)config.flags.zzd(maxRetriesFlag)).intValue()) {
            collector.retryInitialization();
         }
      }
   }

   /**
    * The SdkCore result is not used beyond the cast.
    */
   @Override
   public void zzb(Object result) {
      SdkCore sdkCore = (SdkCore)result;
      int level = Logger2.level;
      Logger2.debug("Initialized webview successfully for SDKCore.");
      zzbgv retryEnabledFlag = zzbhe.zzlg;
      // Only with the flag on does success send an sgs event and set initialized, which stops
      // later failure callbacks from retrying.
      if ((Boolean)ConfigHolder.INSTANCE.flags.zzd(retryEnabledFlag)) {
         SignalCollector collector = (SignalCollector)this.target;
         Pair[] params = new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(collector.attemptCount.get()))};
         SignalEvents.send(collector.eventContext, "sgs", params);
         collector.initialized.set(true);
      }
   }
}
