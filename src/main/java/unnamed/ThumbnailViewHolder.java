/*
 * RecyclerView view holder with a public ImageView field for the item's thumbnail.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * ViewHolder ของ RecyclerView ที่เก็บ ImageView หนึ่งตัว
 */
public final class ThumbnailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    /**
     * ImageView ของรายการ
     */
    public ImageView thumbnail;

    /**
     * @param itemView View ของรายการ
     */
    public ThumbnailViewHolder(final View itemView)
    {
        // Only the item view is passed on, and thumbnail is not set here, so it starts as null.
        super(itemView);
    }
}
