/*
 * Fills the saved photos grid by loading each stored file path into a cell's image view with
 * Glide. The adapter keeps the list it is given without copying it, so the item count always
 * follows that list's current size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.jt.passportphotomaker.R;

/**
 * The grid of MyCreationActivity: one thumbnail per saved photo path. The old screen only shows
 * them; a cell has no action.
 */
public final class MyCreationAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    public final Context context;
    public final List paths;

    public MyCreationAdapter(Context context, List paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent; RecyclerView adds them itself.
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The raw list is cast per element, so any entry that is not a String throws
        // ClassCastException here when its cell is bound.
        Glide.with(context).load(new File((String) paths.get(position))).into(holder.photoView);
    }
}
