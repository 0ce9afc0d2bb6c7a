/*
 * Finds the photo and check views by id once per inflated cell, so PhotoSelection's binds only
 * load the image and set the mark's visibility and alpha.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

/**
 * One cell of the MyPhotos grid: the photo and its selection mark.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photoView;
    public final ImageView checkView;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        photoView = itemView.findViewById(R.id.ivPhoto);
        checkView = itemView.findViewById(R.id.ivCheck);
    }
}
