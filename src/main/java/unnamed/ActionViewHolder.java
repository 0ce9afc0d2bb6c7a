/*
 * Holds the icon of one camera or gallery row in the feedback image list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the camera and gallery rows of the feedback image list (MultiTypeListAdapter type 2,
 * view types 0 and 1): the icon, looked up by the adapter after construction.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the adapter sets it after constructing the holder.
     */
    public ImageView imageView;

    public ActionViewHolder(View view) {
        super(view);
    }
}
