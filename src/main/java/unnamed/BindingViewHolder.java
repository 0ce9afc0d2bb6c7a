/*
 * RecyclerView holder whose public binding field starts null until a caller assigns it.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PaperSizeListBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
