package unnamed;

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
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.mivefen.maskeditor.eraser.EraseScreenActivity;
import com.mivefen.maskeditor.views.AutoEraseAnimationView;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.a.I;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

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

public final class DispatchRunnable3 implements Runnable {
    public final int type;

    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable3(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public DispatchRunnable3(Object obj, SaveSheetBinding binding, String text, int i) {
        this.type = i;
        this.first = obj;
        this.third = binding;
        this.second = text;
    }

    private void loadEmojiFont() {
        EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
        AppUtils appUtils = (AppUtils) this.second;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        try {
            FontProviderEntry provider = Analytics.getProvider(fontLoader.fontRequest);
            if (provider == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiProviderImpl emojiProviderImpl = (EmojiProviderImpl) (ResultCallback2) provider.loader;
            synchronized (emojiProviderImpl.lock) {
                emojiProviderImpl.executor = threadPoolExecutor;
            }
            ((ResultCallback2) provider.loader).onResult(new ResultListener(appUtils, threadPoolExecutor));
        } catch (Throwable th) {
            appUtils.onError(th);
            threadPoolExecutor.shutdown();
        }
    }

    private void updateSheetUi() {
        SaveDialogHelper saver = (SaveDialogHelper) this.first;
        SaveSheetBinding bindingRef = (SaveSheetBinding) this.third;
        String filePath = (String) this.second;
        HostActivity currentActivity = saver.activity;
        try {
            if (!currentActivity.isFinishing() && bindingRef != null) {
                TextView textView = bindingRef.pathText;
                if (textView != null) {
                    if (filePath != null) {
                        textView.setText(filePath);
                    }
                    bindingRef.qualityText.setText(currentActivity.getResources().getString(NPFog.d(2137554573)) + " " + Math.min(saver.quality, 100) + "%");
                }
            }
        } catch (Exception e) {
            Log.e("SaveDialogHelper", "Error updating bottom sheet UI: " + e.getMessage());
        } finally {
            saver.isUpdatingSheet = false;
        }
    }

    private void verifySubPurchase() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.first;
        PurchaseResult purchaseResult = (PurchaseResult) this.second;
        PurchaseRecord purchase = (PurchaseRecord) this.third;
        if (purchaseResult.responseCode == 0) {
            PrefsManager.getInstance().setPremium(true);
            purchase.getProductIds();
            String productId;
            String purchaseType;
            String plan;
            if (!purchase.getProductIds().isEmpty()) {
                productId = (String) purchase.getProductIds().get(0);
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
            ArrayList arrayList = subscriptionActivity.subscriptionDetails;
            int size = arrayList.size();
            String currency = "USD";
            double amount = 0.0d;
            String price = "";
            for (int i3 = 0; i3 < size; i3++) {
                ProductInfo billingProductDetails = (ProductInfo) arrayList.get(i3);
                String detailsId = billingProductDetails.productId;
                List offers = billingProductDetails.offers;
                if (detailsId.equals(productId) && offers != null && !offers.isEmpty()) {
                    price = ((PricingPhase) ((SubscriptionOffer) offers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
                    amount = PurchaseTracker.parsePrice(price);
                    currency = ((PricingPhase) ((SubscriptionOffer) offers.get(0)).pricingPhases.phaseList.get(0)).currencyCode;
                }
            }
            ArrayList arrayList2 = subscriptionActivity.inAppDetails;
            int size2 = arrayList2.size();
            for (int i4 = 0; i4 < size2; i4++) {
                ProductInfo billingProductDetails2 = (ProductInfo) arrayList2.get(i4);
                if (billingProductDetails2.productId.equals(productId) && billingProductDetails2.getOneTimeOffer() != null) {
                    price = billingProductDetails2.getOneTimeOffer().formattedPrice;
                    amount = PurchaseTracker.parsePrice(price);
                    currency = billingProductDetails2.getOneTimeOffer().currencyCode;
                }
            }
            Log.e("TAG", "verifySubPurchase: " + price);
            Analytics.logPurchase(productId, plan, purchaseType, price, "SubscriptionScreen");
            subscriptionActivity.purchaseTracker.trackPurchase(currency, purchaseType, productId, plan, amount);
            SubscriptionActivity.isPremium = Boolean.TRUE;
            subscriptionActivity.dismissLoading();
        } else {
            subscriptionActivity.dismissLoading();
        }
    }

    private void completeTask() {
        TaskCallable taskCallable = (TaskCallable) this.first;
        Executor executor = (Executor) this.second;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
        try {
            ((Task) taskCallable.call()).continueWith(executor, new ContinuationAdapter(taskCompletionSource, 2));
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }

    @Override
    public void run() {
        int i = this.type;
        String filePath = null;
        Object result = null;
        switch (i) {
            case 0: {
                AnnotationActivity annotationActivity = (AnnotationActivity) this.first;
                Bitmap bitmap2 = (Bitmap) this.second;
                SaveSheetBinding bindingRef = (SaveSheetBinding) this.third;
                if (!annotationActivity.saveFormat.equals("png")) {
                    filePath = annotationActivity.saveToFile(AnnotationActivity.compressBitmap(bitmap2, annotationActivity.saveFormat, annotationActivity.quality));
                    result = filePath;
                }
                annotationActivity.handler.post(new DispatchRunnable3(annotationActivity, bindingRef, filePath, 1));
                return;
            }
            case 1: {
                AnnotationActivity annotationActivity2 = (AnnotationActivity) this.first;
                SaveSheetBinding binding = (SaveSheetBinding) this.third;
                String filePath2 = (String) this.second;
                try {
                    if (!annotationActivity2.isFinishing() && binding != null) {
                        TextView textView = binding.pathText;
                        if (textView != null) {
                            if (filePath2 != null) {
                                textView.setText(filePath2);
                            }
                            binding.qualityText.setText(annotationActivity2.getResources().getString(R.string.Quality) + " " + Math.min(annotationActivity2.quality, 100) + "%");
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.e("EditActivity", "Error updating bottom sheet UI: " + e.getMessage());
                    return;
                } finally {
                    annotationActivity2.isUpdatingSheet = false;
                }
            }
            case 2: {
                EventDispatcher dispatcher = (EventDispatcher) this.first;
                Object obj = this.second;
                EventMetadata metadata = (EventMetadata) this.third;
                if (!dispatcher.isCancelled) {
                    dispatcher.listener.onEvent(obj, metadata);
                }
                return;
            }
            case 3: {
                BalloonPopup balloon = (BalloonPopup) this.first;
                View mainAnchor = (View) this.second;
                BalloonPlacementSpec position = (BalloonPlacementSpec) this.third;
                Integer zero = 0;
                PopupWindow overlayWindow = balloon.overlayWindow;
                PopupWindow bodyWindow = balloon.bodyWindow;
                BalloonBodyViews views = balloon.binding;
                BalloonOptions builder = balloon.builder;
                Boolean shown = balloon.canShowBalloon(mainAnchor) ? Boolean.TRUE : null;
                if (shown == null) {
                    return;
                }
                int balloonAnimStyle = builder.balloonAnimationStyle;
                int rtlFactor = builder.rtlFactor;
                balloon.isShowing = true;
                long duration = builder.autoDismissDuration;
                if (duration != -1L) {
                    ((Handler) ((Lazy) balloon.handlerLazy).getValue()).postDelayed((DismissRunnable) ((Lazy) balloon.autoDismissLazy).getValue(), duration);
                }
                VectorTextView textView2 = (VectorTextView) views.balloonText;
                RadiusLayout radiusLayout = (RadiusLayout) views.balloonCard;
                balloon.measureTextWidth(textView2, radiusLayout);
                ((FrameLayout) views.balloonRoot).measure(0, 0);
                bodyWindow.setWidth(balloon.getMeasuredWidth());
                bodyWindow.setHeight(balloon.getMeasuredHeight());
                ((VectorTextView) views.balloonText).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                ImageView imageView = (ImageView) views.arrowImage;
                int arrowSize = builder.arrowSize;
                imageView.setLayoutParams(new FrameLayout.LayoutParams(arrowSize, arrowSize));
                imageView.setAlpha(builder.arrowAlpha);
                imageView.setPadding(0, 0, 0, 0);
                int arrowColor = builder.arrowColor;
                if (arrowColor != Integer.MIN_VALUE) {
                    imageView.setImageTintList(ColorStateList.valueOf(arrowColor));
                } else {
                    imageView.setImageTintList(ColorStateList.valueOf(builder.backgroundColor));
                }
                imageView.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                radiusLayout.post(new DispatchRunnable3(balloon, mainAnchor, imageView, 4));
                balloon.updateArrowLayout();
                if (builder.overlayAnimationStyle == Integer.MIN_VALUE) {
                    OverlayAnimation overlayAnimation = builder.overlayAnimation;
                    switch (BalloonWhenMappings.$SwitchMap$unnamed$ArrowDirection[overlayAnimation.ordinal()]) {
                        case 1:
                            overlayWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                            break;
                        default:
                            overlayWindow.setAnimationStyle(R.style.Balloon_Normal_Anim);
                            break;
                    }
                } else {
                    overlayWindow.setAnimationStyle(balloonAnimStyle);
                }
                List overlayAnchors = position.subAnchors;
                BalloonOverlayViews overlayViews = balloon.overlayBinding;
                if (builder.isVisibleOverlay) {
                    if (overlayAnchors.isEmpty()) {
                        ((BalloonAnchorOverlayView) overlayViews.overlayView).setAnchorView(mainAnchor);
                    } else {
                        ((BalloonAnchorOverlayView) overlayViews.overlayView).setAnchorViewList(CollectionUtils.plusElement((Collection) overlayAnchors, mainAnchor));
                    }
                    overlayWindow.showAtLocation(mainAnchor, builder.overlayGravity, 0, 0);
                }
                if (balloonAnimStyle == Integer.MIN_VALUE) {
                    int ordinal = builder.balloonAnimation.ordinal();
                    if (ordinal == 0) {
                        bodyWindow.setAnimationStyle(R.style.Balloon_None_Anim);
                    } else if (ordinal == 1) {
                        bodyWindow.setAnimationStyle(R.style.Balloon_Elastic_Anim);
                    } else if (ordinal == 2) {
                        bodyWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                    } else if (ordinal == 3) {
                        View contentView = bodyWindow.getContentView();
                        long delay = builder.circularDuration;
                        contentView.setVisibility(4);
                        contentView.post(new CircularRevealRunnable(contentView, delay));
                        bodyWindow.setAnimationStyle(R.style.Balloon_Normal_Dispose_Anim);
                    } else if (ordinal == 4) {
                        bodyWindow.setAnimationStyle(R.style.Balloon_Overshoot_Anim);
                    }
                } else {
                    bodyWindow.setAnimationStyle(balloonAnimStyle);
                }
                ((FrameLayout) views.balloonContent).post(new BalloonTask(balloon, 0));
                PlacementMode placementType = position.placementType;
                BalloonAlignment gravity = position.align;
                View anchor = position.anchor;
                int ordinal2 = placementType.ordinal();
                ValuePair coordinate;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            throw new NoMatchingBranchException();
                        }
                        int i6 = MathHelper.roundToInt(anchor.getMeasuredWidth() * 0.5f);
                        int i7 = MathHelper.roundToInt(anchor.getMeasuredHeight() * 0.5f);
                        int i8 = MathHelper.roundToInt(balloon.getMeasuredWidth() * 0.5f);
                        int i9 = MathHelper.roundToInt(balloon.getMeasuredHeight() * 0.5f);
                        int ordinal3 = gravity.ordinal();
                        if (ordinal3 == 0) {
                            coordinate = new ValuePair(Integer.valueOf((i6 - balloon.getMeasuredWidth()) * rtlFactor), Integer.valueOf((-i9) - i7));
                        } else if (ordinal3 == 1) {
                            coordinate = new ValuePair(Integer.valueOf(i6 * rtlFactor), Integer.valueOf((-i9) - i7));
                        } else if (ordinal3 == 2) {
                            coordinate = new ValuePair(Integer.valueOf((i6 - i8) * rtlFactor), Integer.valueOf(-(balloon.getMeasuredHeight() + i7)));
                        } else if (ordinal3 == 3) {
                            coordinate = new ValuePair(Integer.valueOf((i6 - i8) * rtlFactor), Integer.valueOf(-i7));
                        } else {
                            throw new NoMatchingBranchException();
                        }
                    } else {
                        coordinate = new ValuePair(zero, zero);
                    }
                } else {
                    int i10 = MathHelper.roundToInt(anchor.getMeasuredWidth() * 0.5f);
                    int i11 = MathHelper.roundToInt(anchor.getMeasuredHeight() * 0.5f);
                    int i12 = MathHelper.roundToInt(balloon.getMeasuredWidth() * 0.5f);
                    int i13 = MathHelper.roundToInt(balloon.getMeasuredHeight() * 0.5f);
                    int ordinal4 = gravity.ordinal();
                    if (ordinal4 == 0) {
                        coordinate = new ValuePair(Integer.valueOf((-balloon.getMeasuredWidth()) * rtlFactor), Integer.valueOf(-(i13 + i11)));
                    } else if (ordinal4 == 1) {
                        coordinate = new ValuePair(Integer.valueOf(anchor.getMeasuredWidth() * rtlFactor), Integer.valueOf(-(i13 + i11)));
                    } else if (ordinal4 == 2) {
                        coordinate = new ValuePair(Integer.valueOf((i10 - i12) * rtlFactor), Integer.valueOf(-(anchor.getMeasuredHeight() + balloon.getMeasuredHeight())));
                    } else if (ordinal4 == 3) {
                        coordinate = new ValuePair(Integer.valueOf((i10 - i12) * rtlFactor), zero);
                    } else {
                        throw new NoMatchingBranchException();
                    }
                }
                bodyWindow.showAsDropDown(mainAnchor, ((Number) coordinate.first).intValue(), ((Number) coordinate.second).intValue());
                return;
            }
            case 4: {
                BalloonPopup balloon2 = (BalloonPopup) this.first;
                View anchor2 = (View) this.second;
                View arrowView = (ImageView) this.third;
                BalloonOptions builder2 = balloon2.builder;
                if (builder2.arrowPositionRules != ArrowRule.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    anchor2.getGlobalVisibleRect(rect);
                    int[] location = {0, 0};
                    balloon2.bodyWindow.getContentView().getLocationOnScreen(location);
                    ArrowDirection current = builder2.arrowOrientation;
                    ArrowDirection top = ArrowDirection.TOP;
                    if (current == top && location[1] < rect.bottom) {
                        builder2.arrowOrientation = ArrowDirection.BOTTOM;
                    } else if (current == ArrowDirection.BOTTOM && location[1] > rect.top) {
                        builder2.arrowOrientation = top;
                    }
                    ArrowDirection horizontal = builder2.arrowOrientation;
                    ArrowDirection start = ArrowDirection.START;
                    if (horizontal == start && location[0] < rect.right) {
                        builder2.arrowOrientation = ArrowDirection.END;
                    } else if (horizontal == ArrowDirection.END && location[0] > rect.left) {
                        builder2.arrowOrientation = start;
                    }
                    balloon2.updateArrowLayout();
                }
                BalloonBodyViews views2 = balloon2.binding;
                View triangleView = (ImageView) views2.arrowImage;
                View bodyView = (RadiusLayout) views2.balloonCard;
                ArrowDirection align2 = builder2.arrowOrientation;
                boolean isRtl = builder2.isRtlLayout;
                // In RTL layouts START and END swap sides
                if (isRtl) {
                    int ordinal5 = align2.ordinal();
                    if (ordinal5 == 2) {
                        align2 = ArrowDirection.END;
                    } else if (ordinal5 == 3) {
                        align2 = ArrowDirection.START;
                    }
                }
                int ordinal6 = align2.ordinal();
                if (ordinal6 == 0) {
                    triangleView.setRotation(180.0f);
                    triangleView.setX(balloon2.getArrowX(anchor2));
                    triangleView.setY(bodyView.getY() + bodyView.getHeight() - 1);
                    ViewElevationCompat.setElevation(triangleView, 0.0f);
                    triangleView.getX();
                    bodyView.getHeight();
                    triangleView.setForeground(null);
                } else if (ordinal6 == 1) {
                    triangleView.setRotation(0.0f);
                    triangleView.setX(balloon2.getArrowX(anchor2));
                    triangleView.setY(bodyView.getY() - builder2.arrowSize + 1);
                    triangleView.getX();
                    triangleView.setForeground(null);
                } else if (ordinal6 == 2) {
                    triangleView.setRotation(-90.0f);
                    triangleView.setX(bodyView.getX() - builder2.arrowSize + 1);
                    triangleView.setY(balloon2.getArrowY(anchor2));
                    triangleView.getY();
                    triangleView.setForeground(null);
                } else if (ordinal6 == 3) {
                    triangleView.setRotation(90.0f);
                    triangleView.setX(bodyView.getX() + bodyView.getWidth() - 1);
                    triangleView.setY(balloon2.getArrowY(anchor2));
                    bodyView.getWidth();
                    triangleView.getY();
                    triangleView.setForeground(null);
                }
                arrowView.setVisibility(builder2.isVisibleArrow ? 0 : 8);
                return;
            }
            case 5: {
                PersonalizationForwarder forwarder = (PersonalizationForwarder) this.first;
                String str = (String) this.second;
                ConfigContainer configContainer = (ConfigContainer) this.third;
                PersonalizationState state = forwarder.state;
                AnalyticsConnector connector = (AnalyticsConnector) ((InstanceProvider) state.analyticsProvider).get();
                if (connector == null || configContainer.personalizationMetadata.length() < 1 || configContainer.configValues.length() < 1) {
                    return;
                }
                JSONObject armObject = configContainer.personalizationMetadata.optJSONObject(str);
                if (armObject == null) {
                    return;
                }
                String phenotypeId = armObject.optString("choiceId");
                if (phenotypeId.isEmpty()) {
                    return;
                }
                Map assignments = (Map) state.armAssignments;
                synchronized (assignments) {
                    // Skip arms whose assignment was already reported
                    if (phenotypeId.equals(((Map) state.armAssignments).get(str))) {
                        return;
                    }
                    ((Map) state.armAssignments).put(str, phenotypeId);
                }
                Bundle armBundle = BundleHelper.bundleOf("arm_key", str);
                armBundle.putString("arm_value", configContainer.configValues.optString(str));
                armBundle.putString("personalization_id", armObject.optString("personalizationId"));
                armBundle.putInt("arm_index", armObject.optInt("armIndex", -1));
                armBundle.putString("group", armObject.optString("group"));
                AnalyticsConnectorImpl connectorImpl = (AnalyticsConnectorImpl) connector;
                connectorImpl.logEvent("fp", "personalization_assignment", armBundle);
                Bundle bundle = new Bundle();
                bundle.putString("_fpid", phenotypeId);
                connectorImpl.logEvent("fp", "_fpc", bundle);
                return;
            }
            case 6: {
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.first;
                View view = (View) this.second;
                androidx.fragment.app.e animationInfo = (androidx.fragment.app.d) this.third;
                controller.a.endViewTransition(view);
                animationInfo.a();
                return;
            }
            case 7: {
                EditActivity editActivity = (EditActivity) this.first;
                Bitmap bitmap3 = (Bitmap) this.second;
                SaveSheetBinding bindingRef2 = (SaveSheetBinding) this.third;
                if (!editActivity.saveFormat.equals("png")) {
                    filePath = editActivity.saveToFile(EditActivity.compressBitmap(bitmap3, editActivity.saveFormat, editActivity.quality));
                    result = filePath;
                }
                editActivity.handler.post(new DispatchRunnable3(editActivity, bindingRef2, filePath, 8));
                return;
            }
            case 8: {
                EditActivity editActivity2 = (EditActivity) this.first;
                SaveSheetBinding binding2 = (SaveSheetBinding) this.third;
                String filePath3 = (String) this.second;
                try {
                    if (!editActivity2.isFinishing() && binding2 != null) {
                        TextView textView3 = binding2.pathText;
                        if (textView3 != null) {
                            if (filePath3 != null) {
                                textView3.setText(filePath3);
                            }
                            binding2.qualityText.setText(editActivity2.getResources().getString(R.string.Quality) + " " + Math.min(editActivity2.quality, 100) + "%");
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Log.e("EditActivity", "Error updating bottom sheet UI: " + e2.getMessage());
                    return;
                } finally {
                    editActivity2.isUpdatingSheet = false;
                }
            }
            case 9:
                loadEmojiFont();
                return;
            case 10: {
                IntentProcessor intentProcessor = (IntentProcessor) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    intentProcessor.process(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            }
            case 11: {
                int[] indices = (int[]) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                EraseScreenActivity eraseScreenActivity = (EraseScreenActivity) this.third;
                for (int index : indices) {
                    if (index >= 0 && index < arrayList.size()) {
                        Object obj2 = arrayList.get(index);
                        String str2 = (String) obj2;
                        if (((Bitmap) BitmapCache.getCache().get(str2)) == null) {
                            BitmapCache.loadIntoCache(eraseScreenActivity, str2);
                        }
                    }
                }
                return;
            }
            case 12: {
                EraseScreenActivity eraseScreenActivity2 = (EraseScreenActivity) this.first;
                ExportResult exportResult = (ExportResult) this.second;
                File file = (File) this.third;
                if (!eraseScreenActivity2.isFinishing() && !eraseScreenActivity2.isDestroyed()) {
                    View view2 = eraseScreenActivity2.progressBar;
                    view2.setVisibility(8);
                    eraseScreenActivity2.setControlsEnabled(true);
                    if (exportResult.success) {
                        Intent dataAndType = new Intent().setData(Uri.fromFile(file));
                        eraseScreenActivity2.setResult(-1, dataAndType);
                        eraseScreenActivity2.finish();
                        return;
                    }
                    Analytics.logError("Export failed or filed to store image", "EraseScreen");
                    Toast.makeText(eraseScreenActivity2, R.string.bgrm_export_failed, 0).show();
                    return;
                }
                return;
            }
            case 13: {
                EraseScreenActivity eraseScreenActivity3 = (EraseScreenActivity) this.first;
                Bitmap bitmap4 = (Bitmap) this.second;
                Bitmap bitmap5 = (Bitmap) this.third;
                AutoEraseAnimationView autoEraseAnimationView = eraseScreenActivity3.autoEraseAnimationView;
                autoEraseAnimationView.sourceBitmap = bitmap4;
                autoEraseAnimationView.resultBitmap = bitmap5;
                autoEraseAnimationView.hasBitmaps = true;
                autoEraseAnimationView.requestLayout();
                autoEraseAnimationView.invalidate();
                AutoEraseAnimationView autoEraseAnimationView2 = eraseScreenActivity3.autoEraseAnimationView;
                autoEraseAnimationView2.setDuration(1500);
                View view3 = eraseScreenActivity3.lottieView;
                view3.setVisibility(0);
                LottieAnimationView lottieAnimationView = eraseScreenActivity3.lottieView;
                lottieAnimationView.e();
                return;
            }
            case 14: {
                ClientState clientState = (ClientState) this.first;
                List list2 = (List) this.second;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.third;
                SyncCoordinator syncEngine = (SyncCoordinator) clientState.syncEngine;
                syncEngine.assertCallable("writeMutations");
                LocalStore localStore = syncEngine.localStore;
                WriteTimestamp writeTimestamp = new WriteTimestamp(new Date());
                HashSet hashSet = new HashSet();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    hashSet.add(((Mutation) it.next()).key);
                }
                LocalWriteResult writeResult = (LocalWriteResult) localStore.persistence.runTransaction("Locally write mutations", new WriteMutationsAction(localStore, hashSet, list2, writeTimestamp));
                int batchId = writeResult.batchId;
                HashMap hashMap = syncEngine.pendingWriteCallbacks;
                Map map = (Map) hashMap.get(syncEngine.currentUser);
                if (map == null) {
                    map = new HashMap();
                    hashMap.put(syncEngine.currentUser, map);
                }
                map.put(Integer.valueOf(batchId), taskCompletionSource2);
                syncEngine.emitNewSnapshots(writeResult.changes, null);
                syncEngine.remoteStore.fillWritePipeline();
                return;
            }
            case 15:
                I.a((Application) this.first, (ClarityConfig) this.second, (com.microsoft.clarity.k.d) this.third);
                return;
            case 16: {
                InAppPurchase inAppPurchase = (InAppPurchase) this.first;
                PurchaseResult purchaseResult = (PurchaseResult) this.second;
                PurchaseRecord purchase = (PurchaseRecord) this.third;
                String plan = "year_pro";
                if (purchaseResult.responseCode == 0) {
                    PrefsManager.getInstance().setPremium(true);
                    String productId = "unknown";
                    String currency = "USD";
                    purchase.getProductIds();
                    String purchaseType;
                    if (!purchase.getProductIds().isEmpty()) {
                        productId = (String) purchase.getProductIds().get(0);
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
                    ArrayList arrayList2 = inAppPurchase.subscriptionDetails;
                    int size2 = arrayList2.size();
                    double amount = 0.0d;
                    for (int i21 = 0; i21 < size2; i21++) {
                        ProductInfo billingProductDetails3 = (ProductInfo) arrayList2.get(i21);
                        String detailsId = billingProductDetails3.productId;
                        List offers = billingProductDetails3.offers;
                        if (detailsId.equals(productId) && offers != null && !offers.isEmpty()) {
                            price = ((PricingPhase) ((SubscriptionOffer) offers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
                            amount = PurchaseTracker.parsePrice(price);
                            currency = ((PricingPhase) ((SubscriptionOffer) offers.get(0)).pricingPhases.phaseList.get(0)).currencyCode;
                        }
                    }
                    ArrayList arrayList3 = inAppPurchase.inAppDetails;
                    int size3 = arrayList3.size();
                    for (int i22 = 0; i22 < size3; i22++) {
                        ProductInfo billingProductDetails4 = (ProductInfo) arrayList3.get(i22);
                        if (billingProductDetails4.productId.equals(productId) && billingProductDetails4.getOneTimeOffer() != null) {
                            price = billingProductDetails4.getOneTimeOffer().formattedPrice;
                            amount = PurchaseTracker.parsePrice(price);
                            currency = billingProductDetails4.getOneTimeOffer().currencyCode;
                        }
                    }
                    Log.e("TAG", "verifySubPurchase: " + price);
                    Analytics.logPurchase(productId, plan, purchaseType, price, "InAppPurchaseScreen");
                    inAppPurchase.purchaseTracker.trackPurchase(currency, purchaseType, productId, plan, amount);
                    InAppPurchase.isPremium = Boolean.TRUE;
                    inAppPurchase.loadingDialog.dismiss();
                } else {
                    inAppPurchase.loadingDialog.dismiss();
                }
                return;
            }
            case 17: {
                BillingClientWrapperV2 wrapper = (BillingClientWrapperV2) this.first;
                BillingQuery query = (BillingQuery) this.second;
                Runnable runnable = (Runnable) this.third;
                if (!InstrumentationLogger.isDisabled(BillingClientWrapperV2.class)) {
                    try {
                        Class listenerClass = wrapper.purchasesListenerClass;
                        Object listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new BillingInvocationHandler(wrapper, query, runnable));
                        Class cls = wrapper.billingClientClass;
                        Method method = wrapper.queryMethod;
                        if (!InstrumentationLogger.isDisabled(wrapper)) {
                            try {
                                result = wrapper.billingClient;
                            } catch (Throwable th2) {
                                InstrumentationLogger.handleThrowable(wrapper, th2);
                            }
                        }
                        ReflectionHelper.invokeMethod(cls, method, result, query.productType, listenerProxy);
                    } catch (Throwable th3) {
                        InstrumentationLogger.handleThrowable(BillingClientWrapperV2.class, th3);
                    }
                }
                return;
            }
            case 18: {
                BillingClientWrapperV5 wrapper2 = (BillingClientWrapperV5) this.first;
                BillingQuery query2 = (BillingQuery) this.second;
                Runnable runnable2 = (Runnable) this.third;
                if (!InstrumentationLogger.isDisabled(BillingClientWrapperV5.class)) {
                    try {
                        Class listenerClass2 = wrapper2.listenerClass;
                        Object listenerProxy2 = Proxy.newProxyInstance(listenerClass2.getClassLoader(), new Class[]{listenerClass2}, new ProxyInvocationHandler(wrapper2, new Object[]{query2, runnable2}, 1));
                        Class cls2 = wrapper2.billingClientClass;
                        Method method2 = wrapper2.queryMethod;
                        Object billingClient;
                        if (!InstrumentationLogger.isDisabled(wrapper2)) {
                            try {
                                billingClient = wrapper2.billingClient;
                            } catch (Throwable th4) {
                                InstrumentationLogger.handleThrowable(wrapper2, th4);
                                billingClient = null;
                            }
                        } else {
                            billingClient = null;
                        }
                        Class builderClass = wrapper2.paramsBuilderClass;
                        if (!InstrumentationLogger.isDisabled(wrapper2)) {
                            try {
                                Object paramsBuilder = ReflectionHelper.invokeMethod(wrapper2.paramsClass, wrapper2.newBuilderMethod, null);
                                Object typedBuilder = ReflectionHelper.invokeMethod(builderClass, wrapper2.setProductTypeMethod, paramsBuilder, query2.productType);
                                result = ReflectionHelper.invokeMethod(builderClass, wrapper2.buildMethod, typedBuilder);
                            } catch (Throwable th5) {
                                InstrumentationLogger.handleThrowable(wrapper2, th5);
                            }
                        }
                        ReflectionHelper.invokeMethod(cls2, method2, billingClient, result, listenerProxy2);
                    } catch (Throwable th6) {
                        InstrumentationLogger.handleThrowable(BillingClientWrapperV5.class, th6);
                    }
                }
                return;
            }
            case 19: {
                LocalStore localStore2 = (LocalStore) this.first;
                QueryRegistration registration = (QueryRegistration) this.second;
                QueryTarget queryTarget = (QueryTarget) this.third;
                TargetIdGenerator idGenerator = localStore2.targetIdGenerator;
                int targetId = idGenerator.nextId;
                idGenerator.nextId = targetId + 2;
                registration.targetId = targetId;
                TargetRecord targetRecord = new TargetRecord(queryTarget, targetId, localStore2.persistence.getTargetCache().getLastRemoteSnapshotVersion(), QueryPurpose.LISTEN);
                registration.targetData = targetRecord;
                localStore2.targetRegistry.register(targetRecord);
                return;
            }
            case 20: {
                SaveDialogHelper saver2 = (SaveDialogHelper) this.first;
                Bitmap bitmap6 = (Bitmap) this.second;
                SaveSheetBinding bindingRef3 = (SaveSheetBinding) this.third;
                if (!saver2.saveFormat.equals("png")) {
                    filePath = SaveDialogHelper.saveToFile(SaveDialogHelper.compressBitmap(bitmap6, saver2.saveFormat, saver2.quality));
                    result = filePath;
                }
                saver2.handler.post(new DispatchRunnable3(saver2, bindingRef3, filePath, 21));
                return;
            }
            case 21:
                updateSheetUi();
                return;
            case 22: {
                SessionLogManager batchHandler = (SessionLogManager) this.first;
                batchHandler.appendEvents((ArrayList) this.second, (JSONObject) this.third);
                return;
            }
            case 23:
                SessionManager.b((SessionManager) this.first, (Context) this.second, (PerfSessionInfo) this.third);
                return;
            case 24:
                verifySubPurchase();
                return;
            case 25: {
                MetricTransport transport = (MetricTransport) this.first;
                GaugeMetric value = (GaugeMetric) this.second;
                AppProcessState processState = (AppProcessState) this.third;
                PerfMetricBuilder metricBuilder = PerfMetric.newBuilder();
                metricBuilder.setGaugeMetric(value);
                transport.dispatchMetric(metricBuilder, processState);
                return;
            }
            case 26: {
                MetricTransport transport2 = (MetricTransport) this.first;
                TraceMetric value2 = (TraceMetric) this.second;
                AppProcessState processState2 = (AppProcessState) this.third;
                PerfMetricBuilder metricBuilder2 = PerfMetric.newBuilder();
                metricBuilder2.setTraceMetric(value2);
                transport2.dispatchMetric(metricBuilder2, processState2);
                return;
            }
            case 27: {
                MetricTransport transport3 = (MetricTransport) this.first;
                NetworkRequestMetric value3 = (NetworkRequestMetric) this.second;
                AppProcessState processState3 = (AppProcessState) this.third;
                PerfMetricBuilder metricBuilder3 = PerfMetric.newBuilder();
                metricBuilder3.setNetworkRequestMetric(value3);
                transport3.dispatchMetric(metricBuilder3, processState3);
                return;
            }
            case 28:
                completeTask();
                return;
            default:
                com.microsoft.clarity.g.b0.a((CallbackEntry) this.first, (CallbackEvent) this.second, (CallbackEntry) this.third);
                return;
        }
    }
}
