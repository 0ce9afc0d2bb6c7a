/*
 * Runnable carrying an int job code plus two untyped slots that run() casts for the chosen job;
 * only code 10 does work, and any other code returns at once. For 10, target must be a
 * MyPhotosActivity and value an ArrayList of photo paths, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.jt.passportphotomaker.activities.MyPhotosActivity;

/**
 * Work posted to the UI thread; type picks the job and target/value hold what it needs.
 * 10: MyPhotos binds a freshly listed set of photo paths (value) to its grid.
 */
public final class UiDispatcher implements Runnable {
    public final int type;
    public final Object target;
    public final Object value;

    public UiDispatcher(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (type) {
            case 10: {
                MyPhotosActivity activity = (MyPhotosActivity) target;
                ArrayList photos = (ArrayList) value;
                // The first load builds the adapter with the activity's current selection; later
                // loads refresh the list in place.
                if (activity.adapter == null) {
                    PhotoSelection adapter = new PhotoSelection(activity, photos, activity);
                    // The selection is copied into a new list, so later changes to
                    // activity.selectedImages do not alter the adapter's pending selection.
                    adapter.pendingSelection = new ArrayList(activity.selectedImages);
                    activity.adapter = adapter;
                    // The grid shows three photos per row.
                    activity.photoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    activity.photoRecyclerView.setAdapter(adapter);
                } else {
                    // Clearing and refilling keeps the same list object the adapter holds, and
                    // notifyDataSetChanged rebinds every row.
                    activity.adapter.photos.clear();
                    activity.adapter.photos.addAll(photos);
                    activity.adapter.notifyDataSetChanged();
                }
                // Runs after both branches so the combine controls match the new list.
                activity.updateCombineUi();
                return;
            }
            default:
                return;
        }
    }
}
