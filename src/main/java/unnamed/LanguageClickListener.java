/*
 * Handles one control on the language screen, with its role fixed by the index given at
 * construction. Index 0 logs a back event and closes the activity. Indices 1 to 7 mark one
 * language image as selected, store its code in the activity and call trackLanguageSelected,
 * without applying the language yet. Any other index is the done action: it bumps two preference
 * counters and applies the stored language code. It then opens StartActivity or NewSettingActivity
 * depending on AppUtils.enabled and finishes the activity together with those below it sharing its
 * affinity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.LanguageActivity;
import app.jt.passportphotomaker.activities.NewSettingActivity;
import app.jt.passportphotomaker.activities.StartActivity;

public final class LanguageClickListener implements View.OnClickListener {

  /**
   * Mapping for the selection cases: 1 en, 2 hi, 3 fr, 4 pt, 5 es, 6 fa, 7 ms.
   */
  public final  int index;
  public final  LanguageActivity activity;

  public LanguageClickListener(LanguageActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        Analytics.logNavigation(
            "back_pressed",
            "back",
            "LanguageScreen",
            "button_click"
        );

        activity.finish();
        return;
      case 1:
        // resetLanguageIcons runs before the tapped image is marked, so the reset cannot undo the
        // new mark.
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivEnglish
        );

        activity.languageCode = "en";
        activity.trackLanguageSelected();
        return;
      case 2:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivHindi
        );

        activity.languageCode = "hi";
        activity.trackLanguageSelected();
        return;
      case 3:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivFrench
        );

        activity.languageCode = "fr";
        activity.trackLanguageSelected();
        return;
      case 4:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivPortuguese
        );

        activity.languageCode = "pt";
        activity.trackLanguageSelected();
        return;
      case 5:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivSpanish
        );

        activity.languageCode = "es";
        activity.trackLanguageSelected();
        return;
      case 6:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivPersian
        );

        activity.languageCode = "fa";
        activity.trackLanguageSelected();
        return;
      case 7:
        activity.resetLanguageIcons();
        ImageLoader.setImage(activity,
            R.drawable.ic_sel_language,
            activity.binding.ivMalay
        );

        activity.languageCode = "ms";
        activity.trackLanguageSelected();
        return;
      default:
        Analytics.logNavigation(
            "done_button",
            "done",
            "LanguageScreen",
            "button_click"
        );

        // Each counter is read, incremented and written back with apply: IS_LANGUAGES_SCREEN_SHOW
        // defaults to 1, so the first done stores 2, while IS_ANIMATION defaults to 0, so the
        // first done stores 1.
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.prefs.edit().putInt(
                "IS_LANGUAGES_SCREEN_SHOW",
                PrefsManager.getInstance().prefs.getInt("IS_LANGUAGES_SCREEN_SHOW", 1) + 1
            )
            .apply();

        prefs = PrefsManager.getInstance();

        prefs.prefs.edit().putInt(
                "IS_ANIMATION",
                PrefsManager.getInstance().prefs.getInt("IS_ANIMATION", 0) + 1
            )
            .apply();

        // The code applied is whatever languageCode holds at this moment, set by the last language
        // tap or by the activity itself.
        AppUtils.setAppLanguage(activity, activity.languageCode);

        if (AppUtils.enabled) {
          activity.startActivity(new Intent(activity, StartActivity.class));
        } else {
          activity.startActivity(new Intent(activity, NewSettingActivity.class));
        }

        // finishAffinity closes this activity and those beneath it in the task with the same
        // affinity, so back does not return to this screen.
        activity.finishAffinity();
    }
  }
}
