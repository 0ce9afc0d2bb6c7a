/*
 * On every full adapter change, swaps between the size list and the no-result view according to
 * the adapter's current row count.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.selectsize.PassportSizesActivity;

/**
 * Watches the size list while searching: when the filter leaves no row the "no result" view shows
 * in place of the list.
 */
public final class ListChangeObserver extends RecyclerView.AdapterDataObserver {
    public final PassportSizesActivity activity;
    public final int kind;

    public ListChangeObserver(PassportSizesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        // Only onChanged is overridden, so range notifications such as notifyItemRemoved do not
        // toggle the views.
        boolean empty = activity.adapter.getItemCount() == 0;
        activity.binding.llSearchNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.binding.rvSizes.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
