/*
 * Binds each path to a cell with Glide and the selection mark. On each bind it also picks the
 * cell's tap handler from the current state: selecting while selectionMode or the listener's
 * pickMode is on, opening otherwise. A long press turns selectionMode on and rebinds every cell,
 * so every tap after that selects. selectedItems and pendingSelection are both checked when a cell
 * is marked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.jt.passportphotomaker.R;

/**
 * The MyPhotos grid adapter. photos holds absolute file paths. A tap opens PhotoViewActivity
 * (ClickDispatcher kind 0) unless selection is active; with combine enabled a long press starts
 * selection mode, and then taps toggle photos (SizeItemClickListener kind 0), which reports them
 * to the listener (MyPhotosActivity). In pick mode taps select from the start.
 */
public final class PhotoSelection extends RecyclerView.Adapter<PhotoViewHolder> {
    public final Context context;
    public final ArrayList photos;
    /** Paths selected in this adapter. */
    public final ArrayList selectedItems = new ArrayList();
    /** Paths handed over as already selected (the activity's selection when the list is built). */
    public ArrayList pendingSelection = new ArrayList();
    public boolean selectionMode;
    public long lastClickTime;
    public SelectionListener listener;

    public PhotoSelection(Context context, ArrayList photos, SelectionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        String path = (String) photos.get(position);
        Glide.with(context).load(new File(path)).into(holder.photoView);
        bindSelection(holder, path);
        // pickMode can only be true when the listener is a MyPhotosActivity; any other listener
        // counts as not picking.
        boolean pickMode = listener instanceof app.jt.passportphotomaker.activities.MyPhotosActivity
                && ((app.jt.passportphotomaker.activities.MyPhotosActivity) listener).pickMode;
        if (selectionMode || pickMode) {
            holder.itemView.setOnClickListener(new SizeItemClickListener(this, path, position, holder, 0));
        } else {
            holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 0));
        }
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed. This happens when the
            // enable_combine_image remote flag is off or selection has already started.
            if (!AdHelper2.remoteConfig.isEnabled("enable_combine_image") || selectionMode) {
                return false;
            }
            // The mode is set first and the pressed photo is then toggled as the first pick.
            // notifyDataSetChanged then rebinds every cell, so each one gets the selecting tap
            // handler.
            selectionMode = true;
            new SizeItemClickListener(this, path, position, holder, 0).onClick(v);
            notifyDataSetChanged();
            return true;
        });
    }

    /** Shows the mark on a selected photo and hides it otherwise. */
    public void bindSelection(PhotoViewHolder holder, String path) {
        // A path counts as selected when it is in either list, and a null pendingSelection is
        // skipped. A selected cell also dims to 0.6 alpha.
        boolean selected = selectedItems.contains(path) || (pendingSelection != null && pendingSelection.contains(path));
        holder.checkView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.photoView.setAlpha(selected ? 0.6f : 1.0f);
    }
}
