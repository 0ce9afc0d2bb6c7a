/*
 * Packs up to three objects with an integer code and, when run, casts the objects to the types
 * that code expects and does one small task for the editing, erase, save-dialog and purchase
 * screens. The file-size codes 0, 7 and 20 work in pairs: they estimate the compressed size of a
 * bitmap, then post a new instance with code 1, 8 or 21 to the owner's handler, and that instance
 * writes the size and quality labels and clears the owner's busy flag. The purchase codes 24 and
 * 16 turn a billing result into a premium flag, analytics events and a closed loading dialog. The
 * caller must fill the three slots with exactly the types its code casts to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.EditActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.mivefen.maskeditor.views.AutoEraseAnimationView;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import np.NPFog;

import org.json.JSONObject;

/**
 * One class serves many unrelated tasks; the type code, not the class, decides what each slot
 * holds and what run does.
 */
public final class DispatchRunnable3 implements Runnable {
    /**
     * Chooses the switch branch in run; codes with no matching case fall to default.
     */
    public final int type;

    /**
     * The three slots are untyped; each branch of run casts them to its own types, so the same
     * slot can be an activity in one case and an index array in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the slots in parameter order: obj goes to first, obj2 to second, obj3 to third.
     */
    public DispatchRunnable3(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Unlike the general constructor, this one swaps the last two slots: the binding goes to third
     * and the text to second. The UI-update branches (1, 8, 21) read them in that order. Java
     * picks this overload whenever the second argument's static type is EditScreenBinding, as in
     * the posts from cases 0, 7 and 20.
     */
    public DispatchRunnable3(Object obj, EditScreenBinding binding, String text, int i) {
        this.type = i;
        this.first = obj;
        this.third = binding;
        this.second = text;
    }

    /**
     * UI half of the save-dialog size estimate, run for code 21 after case 20 has computed the
     * text.
     */
    private void updateSheetUi() {
        SaveDialogController saver = (SaveDialogController) this.first;
        EditScreenBinding bindingRef = (EditScreenBinding) this.third;
        String filePath = (String) this.second;
        BaseActivity currentActivity = saver.activity;
        try {
            // Skips every view update once the activity is finishing or the binding is null, but
            // the finally block still clears the busy flag.
            if (!currentActivity.isFinishing() && bindingRef != null) {
                TextView textView = bindingRef.fileSizeText;
                if (textView != null) {
                    // A null text means case 20 saw PNG output and computed no size, so the old
                    // size text stays while the quality label below is still refreshed.
                    if (filePath != null) {
                        textView.setText(filePath);
                    }
                    // Clamps the shown quality at 100: a quality of 85 shows "85%", while 150
                    // shows "100%".
                    bindingRef.qualityLabel.setText(currentActivity.getResources().getString(NPFog.d(2137554573)) + " " + Math.min(saver.quality, 100) + "%");
                }
            }
        } catch (Exception e) {
            Log.e("SaveDialogHelper", "Error updating bottom sheet UI: " + e.getMessage());
        } finally {
            // Runs on every path, including early exits and exceptions, so a failed UI update
            // never leaves the dialog marked as still saving.
            saver.saving = false;
        }
    }

    /**
     * Handles a finished purchase on the subscription screen: slots hold the activity, the
     * BillingResult and the Purchase.
     */
    private void verifySubPurchase() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.first;
        BillingResult purchaseResult = (BillingResult) this.second;
        Purchase purchase = (Purchase) this.third;
        // Response code 0 is the billing library's OK code; any other code only closes the loading
        // dialog and records nothing.
        if (purchaseResult.getResponseCode() == 0) {
            // Premium is granted before any price lookup, so a product missing from the loaded
            // lists still unlocks premium and is only logged with an empty price.
            PrefsManager.getInstance().setPremium(true);
            purchase.getProducts();
            String productId;
            String purchaseType;
            String plan;
            // Only the first product id is used. Known ids map to fixed labels; any other id, and
            // a purchase with no products, falls back to "subscription" for both type and plan.
            if (!purchase.getProducts().isEmpty()) {
                productId = (String) purchase.getProducts().get(0);
                if (productId.equals("lifetime_pro")) {
                    Log.e("TAG", "verifySubPurchase: lifetime");
                    purchaseType = "lifetime purchase";
                    plan = "lifetime";
                } else if (productId.equals("month_pro")) {
                    Log.e("TAG", "verifySubPurchase: monthly");
                    purchaseType = "monthly subscription";
                    plan = "month_pro";
                } else if (!productId.equals("year_pro")) {
                    purchaseType = "subscription";
                    plan = "subscription";
                } else {
                    Log.e("TAG", "verifySubPurchase: yearly");
                    purchaseType = "yearly subscription";
                    plan = "year_pro";
                }
            } else {
                productId = "unknown";
                purchaseType = "subscription";
                plan = "subscription";
            }
            // Looks up the bought product's price among the loaded subscriptions. Without a match
            // the defaults stay: price "", amount 0.0, currency "USD".
            ArrayList arrayList = subscriptionActivity.subsProducts;
            int size = arrayList.size();
            String currency = "USD";
            double amount = 0.0d;
            String price = "";
            for (int i3 = 0; i3 < size; i3++) {
                ProductDetails billingProductDetails = (ProductDetails) arrayList.get(i3);
                String detailsId = billingProductDetails.getProductId();
                List offers = billingProductDetails.getSubscriptionOfferDetails();
                // The loop does not stop at the first match, so a later entry with the same id
                // overwrites the values. Only the first pricing phase of the first offer is read.
                if (detailsId.equals(productId) && offers != null && !offers.isEmpty()) {
                    price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                    amount = PurchaseTracker.parsePrice(price);
                    currency = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                }
            }
            // The one-time products are scanned after the subscriptions, so if an id appears in
            // both lists the one-time price wins.
            ArrayList arrayList2 = subscriptionActivity.inAppProducts;
            int size2 = arrayList2.size();
            for (int i4 = 0; i4 < size2; i4++) {
                ProductDetails billingProductDetails2 = (ProductDetails) arrayList2.get(i4);
                if (billingProductDetails2.getProductId().equals(productId) && billingProductDetails2.getOneTimePurchaseOfferDetails() != null) {
                    price = billingProductDetails2.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    amount = PurchaseTracker.parsePrice(price);
                    currency = billingProductDetails2.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                }
            }
            Log.e("TAG", "verifySubPurchase: " + price);
            Analytics.logPurchase(productId, plan, purchaseType, price, "SubscriptionScreen");
            subscriptionActivity.analyticsHelper.trackPurchase(currency, purchaseType, productId, plan, amount);
            // Static flag set after a successful purchase; it is left unchanged when the purchase
            // fails.
            SubscriptionActivity.finishOnBack = Boolean.TRUE;
            subscriptionActivity.dismissLoadingDialog();
        } else {
            // The failure path only hides the dialog; the premium flag is not touched.
            subscriptionActivity.dismissLoadingDialog();
        }
    }

    @Override
    public void run() {
        int i = this.type;
        String filePath = null;
        Object result = null;
        switch (i) {
            // Size estimate for the annotation screen. Slots: activity, bitmap, binding.
            case 0: {
                AnnotationActivity annotationActivity = (AnnotationActivity) this.first;
                Bitmap bitmap2 = (Bitmap) this.second;
                EditScreenBinding bindingRef = (EditScreenBinding) this.third;
                // PNG output gets no size estimate and filePath stays null. For other formats the
                // bitmap is compressed at the chosen quality and the byte count is formatted.
                if (!annotationActivity.outputFormat.equals("png")) {
                    filePath = annotationActivity.formatFileSize(AnnotationActivity.compressedSize(bitmap2, annotationActivity.outputFormat, annotationActivity.jpegQuality));
                    result = filePath;
                }
                // The view update is posted to the activity's handler with code 1, using the
                // swapped-slot constructor so the binding lands in third.
                annotationActivity.uiHandler.post(new DispatchRunnable3(annotationActivity, bindingRef, filePath, 1));
                return;
            }
            // Second half of case 0: writes the size text and quality label, then clears the save
            // flag.
            case 1: {
                AnnotationActivity annotationActivity2 = (AnnotationActivity) this.first;
                EditScreenBinding binding = (EditScreenBinding) this.third;
                String filePath2 = (String) this.second;
                try {
                    // A finishing activity or null binding skips the view work, yet finally still
                    // resets the flag.
                    if (!annotationActivity2.isFinishing() && binding != null) {
                        TextView textView = binding.fileSizeText;
                        if (textView != null) {
                            if (filePath2 != null) {
                                textView.setText(filePath2);
                            }
                            // Quality is capped at 100 for display, the same way as in
                            // updateSheetUi.
                            binding.qualityLabel.setText(annotationActivity2.getResources().getString(R.string.Quality) + " " + Math.min(annotationActivity2.jpegQuality, 100) + "%");
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.e("EditActivity", "Error updating bottom sheet UI: " + e.getMessage());
                    return;
                } finally {
                    // The finally block runs even after the return inside try, so isSaveRunning is
                    // cleared on success, skip and exception alike.
                    annotationActivity2.isSaveRunning = false;
                }
            }
            case 2:
                // body removed: Firestore listener internals, absent from the class path
                return;
            case 3:
                // body removed: Balloon library internals (its own show step, private in the real library); its decompiled helpers are absent
                return;
            case 4:
                // body removed: Balloon library internals (its own arrow step, private in the real library); its decompiled helpers are absent
                return;
            case 5:
                // body removed: Remote Config personalization internals, absent from the class path
                return;
            case 6:
                // body removed: androidx.fragment internals under obfuscated names, absent
                return;
            // Same estimate as case 0, but for the edit screen, using its save format and save
            // quality.
            case 7: {
                EditActivity editActivity = (EditActivity) this.first;
                Bitmap bitmap3 = (Bitmap) this.second;
                EditScreenBinding bindingRef2 = (EditScreenBinding) this.third;
                if (!editActivity.saveFormat.equals("png")) {
                    filePath = editActivity.formatFileSize(EditActivity.estimateFileSize(bitmap3, editActivity.saveFormat, editActivity.saveQuality));
                    result = filePath;
                }
                // Posts code 8 with the binding in third and the possibly null size text in
                // second.
                editActivity.uiHandler.post(new DispatchRunnable3(editActivity, bindingRef2, filePath, 8));
                return;
            }
            // UI half for the edit screen; mirrors case 1, but uses saveQuality for the label and
            // isSaving for the flag.
            case 8: {
                EditActivity editActivity2 = (EditActivity) this.first;
                EditScreenBinding binding2 = (EditScreenBinding) this.third;
                String filePath3 = (String) this.second;
                try {
                    if (!editActivity2.isFinishing() && binding2 != null) {
                        TextView textView3 = binding2.fileSizeText;
                        if (textView3 != null) {
                            if (filePath3 != null) {
                                textView3.setText(filePath3);
                            }
                            binding2.qualityLabel.setText(editActivity2.getResources().getString(R.string.Quality) + " " + Math.min(editActivity2.saveQuality, 100) + "%");
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Log.e("EditActivity", "Error updating bottom sheet UI: " + e2.getMessage());
                    return;
                } finally {
                    // Always resets isSaving so the edit screen can start another save even if the
                    // label update threw.
                    editActivity2.isSaving = false;
                }
            }
            case 9:
                // body removed: EmojiCompat font loader internals, absent from the class path
                return;
            case 10:
                // body removed: Firebase Messaging intent-service internals, absent from the class path
                return;
            // Preloads erase-screen images into the bitmap cache. Slots: int[] of positions, list
            // of path strings, activity.
            case 11: {
                int[] indices = (int[]) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.third;
                for (int index : indices) {
                    // Out-of-range positions are skipped without error: with three paths and
                    // indices {-1, 0, 5}, only index 0 is considered.
                    if (index >= 0 && index < arrayList.size()) {
                        Object obj2 = arrayList.get(index);
                        String str2 = (String) obj2;
                        // Loads only on a cache miss, so a repeated index or an already cached
                        // path costs just a lookup.
                        if (BitmapCache.getCache().get(str2) == null) {
                            BitmapCache.loadIntoCache(eraseScreenActivity, str2);
                        }
                    }
                }
                return;
            }
            // Finishes an erase-screen export. Slots: activity, export result, output file.
            case 12: {
                EraseScreenActivity eraseScreenActivity2 = (EraseScreenActivity) this.first;
                ExportResult exportResult = (ExportResult) this.second;
                File file = (File) this.third;
                // Once the activity is finishing or destroyed nothing is done: the progress bar
                // stays up and controls stay disabled, since the screen is going away.
                if (!eraseScreenActivity2.isFinishing() && !eraseScreenActivity2.isDestroyed()) {
                    View view2 = eraseScreenActivity2.progressBar;
                    view2.setVisibility(View.GONE);
                    eraseScreenActivity2.setControlsEnabled(true);
                    // On success the file's URI is returned as the activity result with RESULT_OK,
                    // and the screen closes.
                    if (exportResult.success) {
                        Intent dataAndType = new Intent().setData(Uri.fromFile(file));
                        eraseScreenActivity2.setResult(Activity.RESULT_OK, dataAndType);
                        eraseScreenActivity2.finish();
                        return;
                    }
                    // On failure the screen stays open with its controls enabled again, and the
                    // user sees a short toast.
                    Analytics.logAppError("Export failed or filed to store image", "EraseScreen");
                    Toast.makeText(eraseScreenActivity2, R.string.bgrm_export_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            // Starts the auto-erase preview. Slots: activity, the base bitmap and the overlay
            // bitmap.
            case 13: {
                EraseScreenActivity eraseScreenActivity3 = (EraseScreenActivity) this.first;
                Bitmap bitmap4 = (Bitmap) this.second;
                Bitmap bitmap5 = (Bitmap) this.third;
                AutoEraseAnimationView autoEraseAnimationView = eraseScreenActivity3.animationView;
                // The bitmaps are assigned straight to the view's fields, so the layout request
                // and invalidate below are needed to re-measure and redraw with them.
                autoEraseAnimationView.bitmap = bitmap4;
                autoEraseAnimationView.overlayBitmap = bitmap5;
                autoEraseAnimationView.requestLayout();
                autoEraseAnimationView.invalidate();
                AutoEraseAnimationView autoEraseAnimationView2 = eraseScreenActivity3.animationView;
                // Sets the preview duration to 1500 before the Lottie animation is shown and
                // started.
                autoEraseAnimationView2.setDuration(1500);
                View view3 = eraseScreenActivity3.lottieView;
                view3.setVisibility(View.VISIBLE);
                LottieAnimationView lottieAnimationView = eraseScreenActivity3.lottieView;
                lottieAnimationView.playAnimation();
                return;
            }
            case 14:
                // body removed: Firestore internals, absent from the class path
                return;
            case 15:
                // body removed: Microsoft Clarity internals, absent from the class path
                return;
            // Same purchase handling as verifySubPurchase, but for the InAppPurchase screen and
            // its product lists.
            case 16: {
                InAppPurchase inAppPurchase = (InAppPurchase) this.first;
                BillingResult purchaseResult = (BillingResult) this.second;
                Purchase purchase = (Purchase) this.third;
                // Starts as "year_pro" because the year_pro branch below assigns only the purchase
                // type; every other branch sets plan itself.
                String plan = "year_pro";
                if (purchaseResult.getResponseCode() == 0) {
                    PrefsManager.getInstance().setPremium(true);
                    // Stays "unknown" when the purchase lists no products, and is then used in the
                    // analytics calls.
                    String productId = "unknown";
                    String currency = "USD";
                    purchase.getProducts();
                    String purchaseType;
                    if (!purchase.getProducts().isEmpty()) {
                        productId = (String) purchase.getProducts().get(0);
                        if (productId.equals("lifetime_pro")) {
                            plan = "lifetime";
                            purchaseType = "lifetime purchase";
                            Log.e("TAG", "verifySubPurchase: lifetime");
                        } else if (productId.equals("month_pro")) {
                            purchaseType = "monthly subscription";
                            Log.e("TAG", "verifySubPurchase: monthly");
                            plan = "month_pro";
                        } else if (!productId.equals("year_pro")) {
                            purchaseType = "subscription";
                            plan = "subscription";
                        } else {
                            purchaseType = "yearly subscription";
                            Log.e("TAG", "verifySubPurchase: yearly");
                        }
                    } else {
                        purchaseType = "subscription";
                        plan = "subscription";
                    }
                    String price = "";
                    // As in verifySubPurchase, the last match wins and the one-time list is
                    // checked second, so its price overrides a subscription match.
                    ArrayList arrayList2 = inAppPurchase.subscriptionList;
                    int size2 = arrayList2.size();
                    double amount = 0.0d;
                    for (int i21 = 0; i21 < size2; i21++) {
                        ProductDetails billingProductDetails3 = (ProductDetails) arrayList2.get(i21);
                        String detailsId = billingProductDetails3.getProductId();
                        List offers = billingProductDetails3.getSubscriptionOfferDetails();
                        if (detailsId.equals(productId) && offers != null && !offers.isEmpty()) {
                            price = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                            amount = PurchaseTracker.parsePrice(price);
                            currency = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                        }
                    }
                    ArrayList arrayList3 = inAppPurchase.inAppList;
                    int size3 = arrayList3.size();
                    for (int i22 = 0; i22 < size3; i22++) {
                        ProductDetails billingProductDetails4 = (ProductDetails) arrayList3.get(i22);
                        if (billingProductDetails4.getProductId().equals(productId) && billingProductDetails4.getOneTimePurchaseOfferDetails() != null) {
                            price = billingProductDetails4.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            amount = PurchaseTracker.parsePrice(price);
                            currency = billingProductDetails4.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        }
                    }
                    Log.e("TAG", "verifySubPurchase: " + price);
                    // Tagged with this screen's name so its purchases can be told apart from those
                    // made on the subscription screen.
                    Analytics.logPurchase(productId, plan, purchaseType, price, "InAppPurchaseScreen");
                    inAppPurchase.analyticsHelper.trackPurchase(currency, purchaseType, productId, plan, amount);
                    // Success flag read elsewhere through the class; the failure branch leaves it
                    // unset.
                    InAppPurchase.purchaseSuccess = Boolean.TRUE;
                    inAppPurchase.loadingDialog.dismiss();
                } else {
                    // Failure only closes the dialog; no premium flag or analytics.
                    inAppPurchase.loadingDialog.dismiss();
                }
                return;
            }
            case 17:
                // body removed: Facebook SDK billing-logger internals, absent from the class path
                return;
            case 18:
                // body removed: Facebook SDK billing-logger internals, absent from the class path
                return;
            case 19:
                // body removed: Firestore internals, absent from the class path
                return;
            // Size estimate for the save dialog; unlike cases 0 and 7, it uses the controller's
            // static size helpers.
            case 20: {
                SaveDialogController saver2 = (SaveDialogController) this.first;
                Bitmap bitmap6 = (Bitmap) this.second;
                EditScreenBinding bindingRef3 = (EditScreenBinding) this.third;
                // PNG skips the estimate, leaving filePath null so updateSheetUi keeps the
                // previous size text.
                if (!saver2.format.equals("png")) {
                    filePath = SaveDialogController.formatFileSize(SaveDialogController.compressedSize(bitmap6, saver2.format, saver2.quality));
                    result = filePath;
                }
                // Posts code 21 to the controller's main handler, which runs updateSheetUi with
                // the controller, the text and the binding.
                saver2.mainHandler.post(new DispatchRunnable3(saver2, bindingRef3, filePath, 21));
                return;
            }
            // Delegates so the try/finally that clears the saving flag stays in one place.
            case 21:
                updateSheetUi();
                return;
            // Passes the event list and JSON object straight to the session log manager, which
            // adds them to its batch.
            case 22: {
                SessionLogManager batchHandler = (SessionLogManager) this.first;
                batchHandler.appendEvents((ArrayList) this.second, (JSONObject) this.third);
                return;
            }
            case 23:
                // body removed: Firebase Performance internals, absent from the class path
                return;
            // The subscription screen's purchase result is handled in verifySubPurchase, which
            // reads the activity, BillingResult and Purchase from the three slots.
            case 24:
                verifySubPurchase();
                return;
            case 25:
                // body removed: Firebase Performance internals, absent from the class path
                return;
            case 26:
                // body removed: Firebase Performance internals, absent from the class path
                return;
            case 27:
                // body removed: Firebase Performance internals, absent from the class path
                return;
            case 28:
                // body removed: Crashlytics task internals, absent from the class path
                return;
            default:
                // body removed: Microsoft Clarity internals, absent from the class path
                return;
        }
    }
}
