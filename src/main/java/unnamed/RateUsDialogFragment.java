/*
 * Shows a bottom-sheet dialog with five stars. The user picks a rating, then the done button opens
 * the Play Store listing for five stars or the feedback screen for fewer; pressing done with no
 * rating shakes the star row. The arguments supply the screen name used in each analytics event
 * and whether to finish the host activity after feedback. A handler pulses the stars from view
 * creation until the first click or until the view is destroyed. Each close path records its
 * source in closeSource, which onDismiss logs and then resets.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.FeedbackActivity;

import np.NPFog;

public class RateUsDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public ImageView star1, star2, star3, star4, star5;
    public ImageView closeButton, selectedStar;
    public TextView ratingTitle, actionTitle;
    public LinearLayout doneLayout;

    /**
     * Stars in order, index 0 being one star; refreshStars lights the first rating entries.
     */
    public final ImageView[] stars = new ImageView[5];

    public Handler handler;
    /**
     * blinkTask and stopTask are the pulse runnables in modes 0 and 1, posted on handler; any
     * click removes both.
     */
    public StarPulseRunnable blinkTask;

    public ViewGroup rateContainer;

    /**
     * Chosen star count: 0 until a star is tapped, 1 to 5 after that.
     */
    public int rating;

    public StarPulseRunnable stopTask;
    /**
     * Read from EXIT_KEY. When true, the feedback path finishes the host activity instead of
     * dismissing the dialog.
     */
    public boolean exitOnFinish;
    public boolean animating = false;
    public String screenName;
    /**
     * Which control closed the dialog. onDismiss logs it and resets it, so a dismiss with no
     * recorded control logs unspecified.
     */
    public String closeSource = "unspecified";

    public RateUsDialogFragment() {
    }

    /**
     * Sets the star's image for its state. A selected star grows to 1.2x over 200 ms and a
     * follow-up runnable runs at the end; an unselected star snaps back to scale 1.
     */
    public static void setStarState(RateUsDialogFragment dialog, ImageView star, boolean selected) {
        // Running and pending animations are cancelled first so the new state doesn't mix with a
        // half-finished pulse.
        star.animate().cancel();
        star.clearAnimation();

        if (selected) {
            star.setImageResource(R.drawable.ic_rate_select);
        } else {
            star.setImageResource(R.drawable.ic_rate_unselect);
        }

        if (selected) {
            star.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(200)
                    .withEndAction(new DeferredStartRunnable(star, 8))
                    .start();
        } else {
            star.setScaleX(1f);
            star.setScaleY(1f);
        }
    }


    /**
     * Logs rate_stars_selected only when analytics reports that event as ready; the star count
     * goes in as the int parameter value.
     */
    public void logRating(Integer value) {
        String selectionName = "rate_stars";
        if (Analytics.isAnalyticsReady("rate_stars_selected")) {
            EventParamsBuilder event = EventBuilders.newItemEvent();
            Bundle params = (Bundle) event.params;
            event.setScreenName(screenName);
            event.setInteractionType("select");
            event.setSelectionName(selectionName);
            event.setSelectionType("rate_stars");
            params.putString("source", "rate_us_dialog");
            params.putInt("value", value);
            AnalyticsLogger.logEvent(Analytics.analytics, "rate_stars_selected", params, "rate_stars_selected", params);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click stops the pulse for good by clearing animating and removing both runnables
        // before the click is handled.
        if (handler != null) {
            animating = false;
            handler.removeCallbacks(blinkTask);
            handler.removeCallbacks(stopTask);
        }
        // Close and done are handled first; star taps skip this block and reach the chain below.
        if (v.getId() == R.id.ivClose) {
            closeSource = "close_button";
            Analytics.logEventFull("close_button", "close", screenName, "button_click", "rate_us_dialog");
            dismiss();
        } else if (v.getId() == R.id.llRateUsDone) {
            // Five stars opens the store listing and marks the app as rated in both preference
            // stores, then dismisses.
            if (rating == 5) {
                closeSource = "submit_button";
                Analytics.logIntValueButton(rating, "submit_button", "submit", screenName, "rate_us_dialog");
                // If the fragment is no longer attached, the launch and the preference writes are
                // skipped and only dismiss runs.
                if (getActivity() != null && isAdded()) {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.jt.passportphotomaker")));
                    PrefsManager.getInstance().prefs.edit().putBoolean("key_rate_status", true).apply();

                    SharedPreferences.Editor editor = getActivity().getApplicationContext()
                            .getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                            .edit();
                    editor.putBoolean("IS_RATE_US", true);
                    // commit writes synchronously, unlike the apply call on the other store.
                    editor.commit();

                }
                dismiss();
            } else if (rating > 0) {
                closeSource = "feedback_button";
                Analytics.logIntValueButton(rating, "feedback_button", "feedback", screenName, "rate_us_dialog");
                if (getActivity() != null && isAdded()) {
                    getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    PrefsManager.getInstance().prefs.edit().putBoolean("key_rate_status", true).apply();

                    SharedPreferences.Editor editor = getActivity().getApplicationContext()
                            .getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                            .edit();
                    editor.putBoolean("IS_RATE_US", true);
                    editor.commit();

                    if (exitOnFinish) {
                        getActivity().finish();
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else {
                // Rating 0 means no star has been chosen, so the star row shakes and the dialog
                // stays open.
                if (getActivity() != null && isAdded()) {
                    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    rateContainer.startAnimation(shake);
                }
            }
        }

        // The close and done ids match no star, so those clicks end at the final return and never
        // call refreshStars.
        if (v.getId() == R.id.ivStar1) {
            rating = 1;
            selectedStar.setImageResource(R.drawable.ic_rate_1);
            // Ratings 1 to 4 share title_rate_1; only 5 uses title_rate_2.
            ratingTitle.setText(R.string.title_rate_1);
            logRating(rating);
        } else if (v.getId() == R.id.ivStar2) {
            rating = 2;
            selectedStar.setImageResource(R.drawable.ic_rate_2);
            ratingTitle.setText(R.string.title_rate_1);
            logRating(rating);
        } else if (v.getId() == R.id.ivStar3) {
            rating = 3;
            selectedStar.setImageResource(R.drawable.ic_rate_3);
            ratingTitle.setText(R.string.title_rate_1);
            logRating(rating);
        } else if (v.getId() == R.id.ivStar4) {
            rating = 4;
            ratingTitle.setText(R.string.title_rate_1);
            selectedStar.setImageResource(R.drawable.ic_rate_4);
            logRating(rating);
        } else if (v.getId() == R.id.ivStar5) {
            rating = 5;
            ratingTitle.setText(R.string.title_rate_2);
            selectedStar.setImageResource(R.drawable.ic_rate_5);
            logRating(rating);
        } else {
            return;
        }

        // Reached only after a star tap.
        refreshStars();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialog);
        // Without arguments the dialog stays open after feedback and logs an empty screen name.
        if (getArguments() != null) {
            exitOnFinish = getArguments().getBoolean("EXIT_KEY");
            screenName = getArguments().getString("SCREEN_NAME_KEY");
        } else {
            exitOnFinish = false;
            screenName = "";
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window background is made transparent only when the dialog already has a window.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.bottom_sheet_rate_us_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animating = false;
        if (handler != null) {
            // Clearing every callback stops the pulse from touching views that no longer exist.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    @Nullable
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built with the theme set in onCreate, so it uses MyBottomSheetDialog.
        return new OutsideTouchDialog(this, requireContext(), getTheme());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The event is logged before super so it still sees the source set by the closing click.
        Analytics.logInteraction("rate_us_dialog_dismiss", screenName, "dialog_dismiss", closeSource);
        closeSource = "unspecified";
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts unrated, so done stays hidden until a star is tapped.
        rating = 0;
        Analytics.logScreenInteraction("rate_us_dialog_shown", screenName, "dialog_shown");
        closeButton = view.findViewById(NPFog.d(2138144761));
        actionTitle = view.findViewById(NPFog.d(2138143531));
        ratingTitle = view.findViewById(NPFog.d(2138143644));
        doneLayout = view.findViewById(NPFog.d(2138144063));
        rateContainer = view.findViewById(NPFog.d(2138143918));
        closeButton.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        // Hidden until refreshStars shows it after the first star tap.
        doneLayout.setVisibility(View.GONE);

        selectedStar = view.findViewById(NPFog.d(2138144714));
        star1 = view.findViewById(NPFog.d(2138143842));
        star2 = view.findViewById(NPFog.d(2138143843));
        star3 = view.findViewById(NPFog.d(2138143868));
        star4 = view.findViewById(NPFog.d(2138143869));
        star5 = view.findViewById(NPFog.d(2138143870));
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        // The array order must match the star number, because refreshStars lights the indices
        // below rating.
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;
        handler = new Handler();
        blinkTask = new StarPulseRunnable(this, 0);
        stopTask = new StarPulseRunnable(this, 1);
        animating = true;
        // The pulse starts at once and ends on the first click or in onDestroyView.
        handler.post(blinkTask);
    }

    /**
     * Redraws every star for the current rating and resets any pulse scale; for example, rating 3
     * lights indices 0 to 2 and dims 3 and 4. The action text reads feedback below 5 and submit at
     * 5, and the done button is shown.
     */
    public void refreshStars() {
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_rate_select);
            } else {
                stars[i].setImageResource(R.drawable.ic_rate_unselect);
            }
            stars[i].animate().cancel();
            stars[i].clearAnimation();
            stars[i].setScaleX(1f);
            stars[i].setScaleY(1f);
        }
        if (rating < 5) {
            actionTitle.setText(R.string.rating_dialog_feedback_title);
        } else {
            actionTitle.setText(R.string.rating_dialog_submit);
        }
        doneLayout.setVisibility(View.VISIBLE);
    }
}
