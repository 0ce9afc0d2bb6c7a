/*
 * Dispatches onTextChanged by kind and casts target to the matching activity; the before and after
 * hooks do nothing. Any kind other than 0 or 1 takes the default branch, so an unexpected value is
 * treated as the size list and needs a PassportSizesActivity target.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.AnnotationActivity;
import app.jt.passportphotomaker.activities.FeedbackActivity;
import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

/**
 * Text watcher for three screens: 0 previews the annotation text as it is typed, 1 refreshes the
 * feedback submit button, 2 filters the size list by the search text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                AnnotationActivity activity = (AnnotationActivity) target;
                // An empty field falls back to the hint strip, as when the screen opens without text.
                if (s.toString().isEmpty()) {
                    // The hint text is drawn through the same footer preview that is used for
                    // typed text.
                    activity.previewFooterText(activity.getResources().getString(R.string.type_something));
                    // The clear button is shown only while there is text to clear.
                    activity.binding.clearTextButton.setVisibility(View.GONE);
                } else {
                    // When the activity already holds overlay text, the typed text previews as
                    // overlay; otherwise it previews as footer.
                    if (activity.annotationText != null)
                        activity.previewOverlayText(s.toString());
                    else
                        activity.previewFooterText(s.toString());
                    activity.binding.clearTextButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1:
                ((FeedbackActivity) target).updateSubmitState();
                break;
            default: {
                PassportSizesActivity activity = (PassportSizesActivity) target;
                // The raw text, untrimmed and possibly empty, is stored on the activity before the
                // same text goes to the adapter's filter.
                activity.lastSearchText = s.toString();
                activity.adapter.getFilter().filter(s);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
