/*
 * Handles clicks on the FAQ screen, with one instance per control chosen by the index passed in.
 * Index 0 logs a back navigation and closes the activity. Indexes 1 to 4 toggle the matching
 * answer, and any other index toggles the fifth. Each toggle logs the question as selected or
 * unselected and calls the activity's resetImages. When opening, it also sets that question's
 * arrow icon and shows its answer.
 */
package unnamed;

import android.view.View;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.activities.FAQActivity;

public final class FaqClickListener implements View.OnClickListener {

    /**
     * Chooses the branch: 0 is back, 1 to 4 are those questions, and every other value drives the
     * fifth question.
     */
    public final int no;
    public final FAQActivity activity;

    public FaqClickListener(FAQActivity activity, int no) {
        this.no = no;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // For example, with no = 3 and answerThree hidden, a tap logs "3" as "selected", calls
        // resetImages, then sets arrowThree and shows answerThree. A second tap finds the answer
        // visible, so it only logs "unselected" and calls resetImages.
        switch (no) {
            case 0:
                Analytics.logNavigation("back_pressed", "back", "FaqScreen", "button_click");
                activity.finish();
                break;
            case 1:
                if (activity.binding.answerOne.getVisibility() == View.VISIBLE) {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "1", "faq_question", "unselected", "FaqScreen");
                    // No branch hides an answer itself, so collapsing the open answer depends
                    // entirely on resetImages.
                    activity.resetImages();
                } else {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "1", "faq_question", "selected", "FaqScreen");
                    // resetImages runs before the arrow and answer are set, so the opening that
                    // follows is applied after whatever it resets.
                    activity.resetImages();
                    activity.binding.arrowOne.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_answer_open));
                    activity.binding.answerOne.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (activity.binding.answerTwo.getVisibility() == View.VISIBLE) {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "2", "faq_question", "unselected", "FaqScreen");
                    activity.resetImages();
                } else {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "2", "faq_question", "selected", "FaqScreen");
                    activity.resetImages();
                    activity.binding.arrowTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_answer_open));
                    activity.binding.answerTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (activity.binding.answerThree.getVisibility() == View.VISIBLE) {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "3", "faq_question", "unselected", "FaqScreen");
                    activity.resetImages();
                } else {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "3", "faq_question", "selected", "FaqScreen");
                    activity.resetImages();
                    activity.binding.arrowThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_answer_open));
                    activity.binding.answerThree.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (activity.binding.answerFour.getVisibility() == View.VISIBLE) {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "4", "faq_question", "unselected", "FaqScreen");
                    activity.resetImages();
                } else {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "4", "faq_question", "selected", "FaqScreen");
                    activity.resetImages();
                    activity.binding.arrowFour.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_answer_open));
                    activity.binding.answerFour.setVisibility(View.VISIBLE);
                }
                break;
            // Any index outside 0 to 4, including negatives, lands here.
            default:
                if (activity.binding.answerFive.getVisibility() == View.VISIBLE) {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "5", "faq_question", "unselected", "FaqScreen");
                    activity.resetImages();
                } else {
                    Analytics.logItemSelect("faq_question_selected", "faq_question", "5", "faq_question", "selected", "FaqScreen");
                    activity.resetImages();
                    activity.binding.arrowFive.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_answer_open));
                    activity.binding.answerFive.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
