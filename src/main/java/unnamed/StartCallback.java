/*
 * One Runnable class serves several home screen jobs, chosen by type. Types 0 and 1 build data on
 * a background thread, then hop to the UI thread through runOnUiThread and check that the activity
 * is still alive before touching views. Types 2, 3 and 5 act at once on whatever thread runs them.
 */
package unnamed;

import app.jt.passportphotomaker.activities.StartActivity;
import app.jt.passportphotomaker.modalclass.PassportVisaModel;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * The home screen's posted and executor tasks; type picks the task.
 * 0: load the recent sizes off the main thread, then show them; 1: build the most-popular strip;
 * 2: billing client ready, refresh the premium-dependent views; 3: clear the back-press flag;
 * 5: ask for the window insets again once the layout is attached.
 */
public final class StartCallback implements Runnable {
    public final StartActivity activity;
    public final int type;

    public StartCallback(StartActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        final StartActivity activity = this.activity;
        switch (type) {
            case 0: {
                // Runs on the executor: the store is read here and the list is handed to the UI
                // thread.
                final ArrayList<PassportVisaModel> recent = new ArrayList<>(new RecentSizeStore(activity).getRecentSizes());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have finished while the store was read; updating then
                        // would touch a dead screen, so the result is dropped.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.updateRecentSizes(recent);
                        }
                    }
                });
                return;
            }
            case 1: {
                // Runs on the executor: the passport sizes are copied into the list the strip
                // shows, and the adapter is attached on the UI thread.
                final ArrayList<PassportVisaModel> popular = new ArrayList<>();
                for (PassportSizeItem item : AppUtils.createPassportSizes(activity)) {
                    // Each passport size becomes a model of category "passport" carrying its id,
                    // image, country, label, unit, ratios, circle flag, reward flag and country
                    // code.
                    popular.add(new PassportVisaModel(item.id, "passport", item.imageName, item.countryName, item.label, item.unit, item.ratioX, item.ratioY, item.sizeCircle, item.rewardAds, item.countryCode));
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // A new adapter is built each time this runs, and darkMode is copied to it
                        // before setAdapter so the first bind already uses it.
                        activity.popularAdapter = new MostPopularHolder(activity, popular, activity);
                        activity.popularAdapter.darkMode = activity.darkMode;
                        activity.binding.rvMostPopular.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        activity.binding.rvMostPopular.setAdapter(activity.popularAdapter);
                        activity.updateFeaturedVisibility();
                    }
                });
                return;
            }
            case 2:
                // The billing client is connected and the purchase state may have changed.
                StartActivity.refreshAdapters(activity);
                return;
            case 3:
                // Clearing the flag makes the next back press count as the first one again.
                activity.backPressedOnce = false;
                return;
            case 5:
                activity.binding.mainLayout.requestApplyInsets();
                return;
            // Type 4 and any other value do nothing.
            default:
        }
    }
}
