/*
 * Holds the two image views of one attached-image row; the constructor only passes the row view
 * up, so imageView and removeButton stay null until the adapter sets them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an attached image row of the feedback list (MultiTypeListAdapter type 2): the picture
 * and its remove button, both looked up by the adapter after construction.
 */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView removeButton;

    public ImageHolder(View view) {
        super(view);
    }
}
