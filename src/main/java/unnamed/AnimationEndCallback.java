/*
 * Runnable whose integer type code picks one of several deferred UI actions to run against a
 * target given at construction. Each branch casts the target to the class it expects, so a code
 * paired with the wrong kind of target fails with ClassCastException when run. The handled codes
 * refresh a photo list, redraw an adapter, re-request window insets, route from a splash or share
 * screen to the next activity, auto-scroll a plan carousel or advance a before/after view. Every
 * other code returns without doing anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.inapppurchase.activity.SubscriptionActivity;
import app.jt.passportphotomaker.SharePrintPhotoActivity;
import app.jt.passportphotomaker.activities.IntroActivity;
import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.MyPhotosActivity;
import app.jt.passportphotomaker.activities.PhotoGuideActivity;
import app.jt.passportphotomaker.activities.SignActivity;
import app.jt.passportphotomaker.activities.SplashActivity;
import app.jt.passportphotomaker.activities.StartActivity;


import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AnimationEndCallback implements Runnable {
    /**
     * Selects the branch in run; codes with no case body, and any code outside the switch, are
     * no-ops.
     */
    public final int type;
    public final Object target;

    public AnimationEndCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                MyPhotosActivity myPhotosActivity = (MyPhotosActivity) this.target;
                // The saved-photo list is built on whichever thread runs this callback; only the
                // hand-off to the activity is posted to its UI thread through runOnUiThread.
                ArrayList listSavedPhotos = MyPhotosActivity.listSavedPhotos();
                myPhotosActivity.runOnUiThread(new UiDispatcher(10, myPhotosActivity, listSavedPhotos));
                return;
            }
            case 3: {
                return;
            }
            case 4:
                return;
            case 5: {
                PassportSizeAdapter adapter = (PassportSizeAdapter) this.target;
                // Any exception from the refresh is printed and swallowed, so a failed redraw
                // never propagates out of run.
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                RelativeLayout relativeLayout = ((PhotoGuideActivity) this.target).binding.relativeLayout;
                WeakHashMap weakHashMap = ViewCompatStore.views;
                // Asks the framework to dispatch window insets to the guide layout again, so
                // insets listeners on it run again.
                ViewCompat.requestApplyInsets(relativeLayout);
                return;
            }
            case 7: {
                return;
            }
            case 8:
                return;
            case 9: {
                return;
            }
            case 10:
                return;
            case 11: {
                return;
            }
            case 12: {
                SharePrintPhotoActivity sharePrintPhotoActivity = (SharePrintPhotoActivity) this.target;
                int instanceCount = SharePrintPhotoActivity.instanceCount;
                // The share-screen upsell opens only when all six conditions hold: the activity is
                // not finishing, AppState.suppressPrompt is off, the key_rate_status preference is
                // true (default false, so a missing key blocks it), promptShown is false, remote
                // config enables show_subscription_share, and the user is not subscribed.
                if (!sharePrintPhotoActivity.isFinishing() && !AppState.suppressPrompt
                        && PrefsManager.getInstance().prefs.getBoolean("key_rate_status", false)
                        && !sharePrintPhotoActivity.promptShown
                        && RemoteConfigManager.getInstance().getBoolean("show_subscription_share")
                        && !PrefsManager.getInstance().isSubscribed()) {
                    // The enable_subscription_screen remote flag picks between
                    // SubscriptionActivity and the InAppPurchase screen; either is started on top
                    // of the share activity, which is not finished.
                    if (RemoteConfigManager.getInstance().getBoolean("enable_subscription_screen")) {
                        sharePrintPhotoActivity.startActivity(new Intent(sharePrintPhotoActivity, SubscriptionActivity.class));
                    } else {
                        sharePrintPhotoActivity.startActivity(new Intent(sharePrintPhotoActivity, InAppPurchase.class));
                    }
                }
                return;
            }
            case 13:
                return;
            case 14: {
                return;
            }
            case 15: {
                RelativeLayout relativeLayout2 = ((SignActivity) this.target).binding.rootLayout;
                WeakHashMap weakHashMap2 = ViewCompatStore.views;
                ViewCompat.requestApplyInsets(relativeLayout2);
                return;
            }
            case 16: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                int startCount = SplashActivity.startCount;
                String introCompletedKey = "intro_completed";
                // Nothing is launched if the splash is already finishing, so a late callback
                // cannot open a second screen.
                if (!splashActivity.isFinishing()) {
                    boolean introCompleted = PrefsManager.getInstance().prefs.getBoolean(introCompletedKey, false);
                    String splashKey = "IS_splash";
                    // Routing example: on a fresh install intro_completed defaults to false, so
                    // IntroActivity opens; once it is true, an absent IS_LANGUAGES_SCREEN_SHOW
                    // defaults to 1 and LanguageActivity opens; only a stored value other than 1
                    // reaches StartActivity.
                    if (!introCompleted) {
                        splashActivity.startActivity(new Intent(splashActivity, IntroActivity.class));
                    } else if (PrefsManager.getInstance().prefs.getInt("IS_LANGUAGES_SCREEN_SHOW", 1) == 1) {
                        splashActivity.startActivity(new Intent(splashActivity, LanguageActivity.class));
                    } else {
                        splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
                        // IS_splash is set to true only on the StartActivity route, not after
                        // routing to the intro or language screens.
                        PrefsWriter.putBoolean(PrefsManager.getInstance().prefs, splashKey, true);
                    }
                    // The splash is finished on every route it takes, so back navigation does not
                    // return to it.
                    splashActivity.finish();
                }
                return;
            }
            case 17: {
                PlanViewHolder3 viewHolder = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback = viewHolder.listener;
                if (productsCallback != null) {
                    int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION when the holder
                    // is no longer bound, so this check keeps a stale holder from asking to scroll
                    // to -1; cases 18 and 19 repeat the same logic.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        productsCallback.autoScrollPage(bindingAdapterPosition);
                    }
                }
                return;
            }
            case 18: {
                PlanViewHolder3 viewHolder2 = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback2 = viewHolder2.listener;
                if (productsCallback2 != null) {
                    int bindingAdapterPosition2 = viewHolder2.getBindingAdapterPosition();
                    if (bindingAdapterPosition2 != RecyclerView.NO_POSITION) {
                        productsCallback2.autoScrollPage(bindingAdapterPosition2);
                    }
                }
                return;
            }
            case 19: {
                PlanViewHolder3 viewHolder3 = (PlanViewHolder3) this.target;
                ProductsCallback productsCallback3 = viewHolder3.listener;
                if (productsCallback3 != null) {
                    int bindingAdapterPosition3 = viewHolder3.getBindingAdapterPosition();
                    if (bindingAdapterPosition3 != RecyclerView.NO_POSITION) {
                        productsCallback3.autoScrollPage(bindingAdapterPosition3);
                    }
                }
                return;
            }
            case 20:
                return;
            case 21: {
                BeforeAfterPersonView beforeAfterPersonView = (BeforeAfterPersonView) this.target;
                // selectPerson(1) runs only when there is more than one thumbnail, the animation
                // has started and getHandler is non-null, which for a View means it is still
                // attached to a window; a detached view is left alone.
                if (beforeAfterPersonView.thumbnailCount > 1 && beforeAfterPersonView.animationStarted && beforeAfterPersonView.getHandler() != null) {
                    beforeAfterPersonView.selectPerson(1);
                }
                return;
            }
            case 22: {
                BeforeAfterPersonView beforeAfterPersonView2 = (BeforeAfterPersonView) this.target;
                // The completion listener fires only if one was set and the view is still
                // attached, the same detachment guard as case 21.
                if (beforeAfterPersonView2.onThirdAnimationCompleteListener != null && beforeAfterPersonView2.getHandler() != null) {
                    beforeAfterPersonView2.onThirdAnimationCompleteListener.run();
                }
                return;
            }
            case 23: {
                return;
            }
            case 24: {
                return;
            }
            case 25: {
                return;
            }
            case 26: {
                return;
            }
            case 27:
                return;
            case 28: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
