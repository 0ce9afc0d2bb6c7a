/*
 * Handles the search action item's expand and collapse events; expanding is always allowed.
 * Collapsing logs the current category, removes the toolbar's navigation icon and click handler,
 * reports a back event, and resets the category and the banner flag.
 */
package unnamed;

import android.view.MenuItem;

import app.jt.passportphotomaker.activities.PassportSizesActivity;

public final class SearchCollapseListener implements
            MenuItem.OnActionExpandListener {

        public final PassportSizesActivity activity;
        public SearchCollapseListener(PassportSizesActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem p1) {
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem p1) {

            StringBuilder builder = new StringBuilder("onMenuItemActionCollapse: SearchView collapsed  ");
            LogHelper.appendAndLog(builder, activity.selectedCategory, "TAG");
            activity.binding.toolbar.setNavigationIcon(null);
            activity.binding.toolbar.setNavigationOnClickListener(null);
            // The category is logged and reported here before it is cleared two lines below, so
            // the order must stay as it is.
            Analytics.logSearch("back_pressed", "back", "PassportSizesScreen", "button_click", activity.selectedCategory);
            activity.selectedCategory = "";
            activity.isBannerShown = false;

            return true;
        }

    }
