/*
 * Shows each MostCommonModal as a RecyclerView row with its ratio description and visa text, and
 * passes a tapped row's adapter position to the listener given at construction. The list is kept
 * by reference, so later changes to it appear only after the adapter is notified.
 */
package com.yalantis.ucrop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.modal.MostCommonModal;

import java.util.List;

public class MostCommonItemAdapter extends RecyclerView.Adapter<MostCommonItemAdapter.ViewHolder> {

    private List<MostCommonModal> mostCommonList;
    Context context;

    public interface MostCommonItemListener {
        void onMostCommonItemClick(int position);
    }
    protected MostCommonItemListener mostCommonListener;


    public MostCommonItemAdapter(Context context, List<MostCommonModal> mostCommonList, MostCommonItemListener mostCommonListener) {
        this.context = context;
        this.mostCommonList = mostCommonList;
        this.mostCommonListener = mostCommonListener;
    }
    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so that list must not be null.
        return mostCommonList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCountryName, tvSize;
        RelativeLayout llSizeItem;

        public ViewHolder(View view) {
            super(view);

            tvCountryName = view.findViewById(R.id.tvCountryName);
            tvSize = view.findViewById(R.id.tvSize);
            llSizeItem = view.findViewById(R.id.llSizeItem);

            // The listener is set once per holder rather than on every bind, so the position is
            // read when the tap happens.
            llSizeItem.setOnClickListener(vv -> {
                handleItemClick(vv);
            });

        }

        private void handleItemClick(View vv) {
            // getAdapterPosition can return -1 while the row is being removed, and the listener
            // receives that value unchanged.
            mostCommonListener.onMostCommonItemClick(getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvCountryName.setText(mostCommonList.get(position).getRatioDescription());
        holder.tvSize.setText(mostCommonList.get(position).getVisa());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_most_common_size, parent, false);
        return new ViewHolder(v);
    }

}
