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

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.activities.EditActivity;
import app.jt.passportphotomaker.activities.EraseActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.activities.SelectPhotoActivity;
import app.jt.passportphotomaker.activities.SignActivity;

import com.google.android.gms.internal.ads.zzbgv;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzcei;
import com.google.android.gms.internal.ads.zzgps;
import com.google.android.gms.internal.ads.zzgpt;
import com.google.android.gms.internal.play_billing.zzca;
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

/**
 * One adapter type serves many roles; kind picks the role and decides what target holds, so each
 * method casts target to the type its caller put there. Calling a method that belongs to another
 * kind fails with a ClassCastException.
 */
public class TypedDelegateAdapter implements BillingSetupListener, ResultCallback, DisconnectListener, ItemPresenter, ItemSelectionListener, ProgressListener, PermissionRequestErrorListener, StatusListener, AdapterFactory, OptionsFactory, Invoker, ExtraEventHandler, MenuActionListener, UriResolver, CounterTarget, zzgpt {

    public final int kind;
    public Object target;

    public TypedDelegateAdapter(int kind) {
        super();
        this.kind = kind;
        // Only kinds 2, 12, 15 and 19 get their own target here; kind 1 leaves target null, and
        // every other kind gets a node provider built around this adapter.
        switch (kind) {
            case 1:
                break;
            case 2:
                target = new AtomicLong(0L);
                break;
            case 12:
                target = new HashMap();
                break;
            case 15:
                target = new TimeWindow(500L);
                break;
            case 19:
                target = new ArrayDeque();
                break;
            default:
                // API 26 and later get the provider subclass for that level; older devices get the
                // base one.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                }
                else {
                    target = new NodeProviderBase(this);
                }
                break;
        }
    }

    @Override
    public void onServiceDisconnected() {
        // Log error
        Log.e("verifyPurchase", "onBillingServiceDisconnected: ");
    }

    @Override
    public void onSetupResult(ResultKey billingResult) {
        // Handle result
        if (billingResult.responseCode == 0) {
            // Log error
            Log.e("verifyPurchase", "onBillingSetupFinished: ");

            // Invoke logic
            ((BillingHelper) target).onBillingReady();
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
    public boolean onMenuItemClicked(OptionsMenu menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public ServiceAdapter createAdapter(BillingInitParams params) {
        // Only kind 14 wraps its Context directly; every other kind falls back to delegating
        // through this adapter.
        switch (kind) {
            case 14:
                return new ContextAdapter((Context) target, 0);
        }

        // Fall back to the delegating adapter
        return new DelegatingAdapter(this);
    }

    @Override
    public Object buildOptions() {
        // Build the options from the stored providers
        NonBlockingBlock options = (NonBlockingBlock) target;
        return new ImageOptions((ValueProvider) options.loadFailProvider, (ValueProvider) options.loadingProvider, (ValueProvider) options.substitutionProvider, (ValueProvider) options.vignetteProvider, (LazyValue) options.borderProvider, (LazyValue) options.clipProvider, (RecentSizeStore) options.sizeStore);
    }

    @Override
    public Object invokeWith(CallArgument iObject) {
        // Obtain function
        LambdaBase function = (LambdaBase) target;

        // Return value
        return ((SingleArgFunction) function).invoke(iObject);
    }

    @Override
    public void onMenuDismissed(OptionsMenu menu) {
        // Handle dismissal
        dispatchMenuClosed(menu);
    }

    @Override
    public void zza(zzgps event) {
        OverlayHandler handler = (OverlayHandler) target;
        handler.getClass();
        // The token is stored only when the event has one and the flag is off, so an empty token
        // never overwrites a stored one.
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbgv flag = zzbhe.zzmV;
            if (!((Boolean) ConfigHolder.instance.flags.zzd(flag)).booleanValue()) {
                handler.overlayToken = event.zzb();
            }
        }
        // The open, click, close and failure events are sent on the executor with three as the
        // last argument; 8157 clears the overlay state instead, and unknown codes are dropped.
        switch (event.zza()) {
            case 8152:
                HashMap openedParams = new HashMap();
                zzcei.zzf.execute(new OverlayEventTask(handler, "onLMDOverlayOpened", openedParams, 3));
                return;
            case 8153:
                HashMap clickedParams = new HashMap();
                zzcei.zzf.execute(new OverlayEventTask(handler, "onLMDOverlayClicked", clickedParams, 3));
                return;
            case 8155:
                HashMap closeParams = new HashMap();
                zzcei.zzf.execute(new OverlayEventTask(handler, "onLMDOverlayClose", closeParams, 3));
                return;
            case 8157:
                handler.overlayToken = null;
                handler.overlayData = null;
                handler.overlayActive = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap errorParams = new HashMap();
                // All three failure codes share one callback, so the code is passed along as a
                // string to tell them apart.
                errorParams.put("error", String.valueOf(event.zza()));
                zzcei.zzf.execute(new OverlayEventTask(handler, "onLMDOverlayFailedToOpen", errorParams, 3));
                return;
            default:
                return;
        }
    }

    @Override
    public UriResult resolve(Uri uri) {
        // Return resolved provider
        return new ContentUriResult((ContentResolver) target, uri, 1);
    }

    public NodeInfo getChild(int index) {
        return null;
    }

    public NodeInfo getTab(int index) {
        return null;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        // Handle insets
        BaseBottomSheetDialog bsdf = (BaseBottomSheetDialog) target;
        // The old inset callback is removed first so that a repeated inset pass does not leave
        // stale callbacks on the behavior.
        if (BaseBottomSheetDialog.getInsetListener(bsdf) != null) {
            // Remove the previous inset listener
            BaseBottomSheetDialog.getBehavior(bsdf).W.remove(BaseBottomSheetDialog.getInsetListener(bsdf));
        }

        // Set inset listener
        BaseBottomSheetDialog.setInsetListener(bsdf, new InsetCallback(BaseBottomSheetDialog.getContext(bsdf), insets));

        // Add inset listener
        BaseBottomSheetDialog.getInsetListener(bsdf).attachToWindow(bsdf.getWindow());
        BottomSheetBehavior behavior = BaseBottomSheetDialog.getBehavior(bsdf);
        InsetCallback callback = BaseBottomSheetDialog.getInsetListener(bsdf);

        // Add listener

        ArrayList arrayList = behavior.W;
        // The contains check keeps the callback from being added twice when the same one is
        // already registered.
        if (!arrayList.contains(callback)) {
            arrayList.add(callback);
        }

        // Return inset
        return insets;
    }

    @Override
    public void onResult(Object intentResult) {
        // Unpack result
        switch (kind) {
            case 20:
                SelectPhotoActivity.handleGalleryResult((SelectPhotoActivity) target, (ActivityResult) intentResult);
                return;
            default:
                SignActivity activity = (SignActivity) target;
                ActivityResult result = (ActivityResult) intentResult;
                // On cancel or failure the activity is finished before the toast is shown.
                if (result.resultCode != Activity.RESULT_OK) {
                    activity.finish();
                    Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554656)), Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent data = result.data;
                    if (data != null) {
                        try {
                            // Obtain result
                            Uri uri = data.getData();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first pass reads only the image bounds, so the sample size can
                            // be chosen before the full bitmap is decoded.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);

                            options.inSampleSize = SignActivity.calculateSampleSize(options);
                            options.inJustDecodeBounds = false;
                            // Each pass opens a new stream because a decoded stream cannot be read
                            // again; the EXIF read needs a third stream.
                            Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri), null, options);
                            ExifReader exif = new ExifReader(activity.getContentResolver().openInputStream(uri));
                            // Zero is the rotation used when the EXIF data gives none.
                            int rotation = exif.readRotation(0);
                            bitmap = SignActivity.rotateBitmap(bitmap, rotation);

                            activity.binding.signatureImage.setImageBitmap(bitmap);
                        } catch (IOException exception) {
                            exception.printStackTrace();
                            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554564)), Toast.LENGTH_SHORT).show();
                        } catch (OutOfMemoryError exception2) {
                            // Log error
                            exception2.printStackTrace();
                            Toast.makeText(activity, activity.getResources().getString(NPFog.d(2137554531)), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
        }
    }

    public TypedDelegateAdapter(Context context, Uri uri) {
        kind = 11;
        ContentResolver contentResolver = context.getContentResolver();
        // The client can be null when no provider matches the uri; close and queryProvider both
        // check for that.
        target = contentResolver.acquireUnstableContentProviderClient(uri);
    }

    public TypedDelegateAdapter(SingleArgFunction function) {
        kind = 18;
        target = (LambdaBase) function;
    }

    public TypedDelegateAdapter(BillingPayloadHolder holder) {
        kind = 17;
        target = (zzca) holder.payload;
    }

    public TypedDelegateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each balanced piece is added to a stack of ropes kept in order of size, with the smallest on
     * top. A piece that is not balanced is split into its halves, which are added in turn.
     */
    public void addRope(ByteSequence data) {
        // Add data if it is balanced
        if (data.isBalanced()) {
            int size = data.size();
            // The binary search finds the largest table entry that is not above size. A miss
            // returns minus the insertion point minus one, so the index step below turns it into
            // the entry just before that point.
            int j = Arrays.binarySearch(RopeSequence.minLengthTable, size);
            if (j < 0) {
                j = -(j + 1) - 1;
            }

            int minLength = RopeSequence.minLengthForDepth(j + 1);

            // Check if we can combine the new data with its left neighbour
            final ArrayDeque<ByteSequence> stack = (ArrayDeque<ByteSequence>) target;
            // When the top of the stack is too short for the new piece's depth, smaller ropes are
            // merged first, so the stack stays sorted by size.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                int minLength2 = RopeSequence.minLengthForDepth(j);
                ByteSequence newLeft = stack.pop();
                // Each older rope is joined on the left, which keeps the bytes in their original
                // order.
                while (!stack.isEmpty() && stack.peek().size() < minLength2) {
                    ByteSequence left = stack.pop();
                    newLeft = new RopeSequence(left, newLeft);
                }

                // Concatenate the new ropes
                RopeSequence newTree = new RopeSequence(newLeft, data);
                // The merged tree keeps absorbing ropes below it until the next one is at least
                // the minimum length for one depth above the tree's own.
                while (!stack.isEmpty()) {
                    int treeLength = newTree.totalLength;
                    int depthBin = Arrays.binarySearch(RopeSequence.minLengthTable, treeLength);
                    if (depthBin < 0) {
                        depthBin = -(depthBin + 1) - 1;
                    }
                    depthBin++;
                    minLength = RopeSequence.minLengthForDepth(depthBin);
                    if (stack.peek().size() >= minLength) {
                        break;
                    }
                    newTree = new RopeSequence(stack.pop(), newTree);
                }

                // Add the new data to the deque
                stack.push(newTree);
            }
            else {
                // Push a new entry
                stack.push(data);
            }
        }
        else if (data instanceof RopeSequence) {
            RopeSequence data2 = (RopeSequence) data;
            addRope(data2.left);
            addRope(data2.right);
        }
        else {
            // Only balanced sequences and RopeSequence can be split here; any other type cannot be
            // handled.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + data.getClass());
        }
    }

    public boolean onExtraEvent(int what, int i, Bundle bundle) {
        // Nothing to do here
        return false;
    }

    @Override
    public void close() {
        // Release
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    public void setScreenName(String name) {
        ((Bundle) target).putString("screen_name", name);
    }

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

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }

        try {
            // The selection always asks for a single "query = ?" match, so selectionArgs must hold
            // exactly one value.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and returned as null, the same result as having no
            // client.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public boolean hasPendingPayload() {
        ServiceState pendingPayloadQueue = (ServiceState) target;
        // This is true only when no app id is set and the logger reports level 3 as loggable.
        if (TextUtils.isEmpty(pendingPayloadQueue.appId)) {
            ServiceLogger logger = pendingPayloadQueue.logger;
            ServiceState.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClothSelected(int clothId) {
        selectKidsCloth(clothId);
    }

    @Override
    public void increment() {
        incrementCounter();
    }

    // Internal methods

    private void showPermissionError() {
        Toast.makeText(((FeedbackActivity) target).getApplicationContext(), ((FeedbackActivity) target).getResources().getString(NPFog.d(2137554432)), Toast.LENGTH_SHORT).show();
    }

    private void selectKidsCloth(int position) {
        Analytics.logSelection("kids_cloth_selected", position, "EditScreen", "item_select", "kids_cloth", "kids_cloth");
        EditActivity editActivityFront = (EditActivity) target;
        editActivityFront.kidsClothIndex = position;
        // Choosing a kids item clears the man and woman choices, so only one outfit set is active
        // at a time.
        editActivityFront.manClothIndex = -1;
        editActivityFront.womanClothIndex = -1;

        // Handle position
        if (position == 0) {
            editActivityFront.binding.clothImage.setImageDrawable(null);
            editActivityFront.binding.clothControls.setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            // Adds to preview
            EditActivity.applyClothBitmap(editActivityFront, PathDataUtils.decodeScaled(editActivityFront, new int[]{1440, 1440}, editActivityFront.kidsClothImages[position]));
            editActivityFront.binding.clothControls.setVisibility(View.VISIBLE);
        } else {
            if (PrefsManager.getInstance().isPremium()) {
                // Show the cloth controls
                editActivityFront.binding.clothControls.setVisibility(View.VISIBLE);

                // Update image
                EditActivity.applyClothBitmap(editActivityFront, PathDataUtils.decodeScaled(editActivityFront, new int[]{1440, 1440}, editActivityFront.kidsClothImages[position]));
            }
        }
    }

    private void postProgress(int progress) {
        // Forward the progress on the UI thread
        ((EraseActivity) target).runOnUiThread(new DispatchRunnable2(this, progress, 1));
    }

    private void incrementCounter() {
        ((AtomicLong) target).getAndAdd(1L);
    }

    @Override
    public Object get() {
        Context context = (Context) ((ValueHolder) target).value;
        ModelSource model = new ModelSource(15);
        PackerSource packer = new PackerSource(15);
        return new RecentSizeStore(13, context, model, packer, false);
    }

    // Logs the selection and opens the purchase screen
    private void openPurchaseScreen(int position) {
        BaseActivity activity = (EditActivity) target;
        Analytics.logSelection("kids_cloth_selected", position, "EditScreen", "item_select", "kids_cloth", "kids_cloth");
        // The remote config flag decides which purchase screen opens; both are started with
        // request code 0.
        if (AdHelper2.remoteConfig.getBoolean("enable_subscription_screen")) {
            activity.startActivityForResult(new Intent(activity, SubscriptionActivity.class), 0);
        } else {
            activity.startActivityForResult(new Intent(activity, InAppPurchase.class), 0);
        }
    }

    private void dispatchMenuClosed(OptionsMenu menuBuilder) {
        Toolbar toolbar = (Toolbar) target;
        OverflowPresenter actionMenuPresenter = toolbar.b.u;
        // Menu providers are asked to prepare the menu only when the overflow is not showing.
        if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowShowing()) {
            for (MenuProviderItem item : (CopyOnWriteArrayList<MenuProviderItem>) toolbar.H.b) {
                ((MenuProviderEntry) item).owner.prepareMenu(menuBuilder);
            }
        }

        // Handle dismissal
        BillingReadyCallback callback = toolbar.P;
        if (callback != null) {
            callback.onMenuDismissed(menuBuilder);
        }
    }
}
