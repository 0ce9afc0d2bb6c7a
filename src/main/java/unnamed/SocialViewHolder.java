/*
 * Thin holder whose only state is a binding field that the constructor leaves null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a social-media size row of the size list (PassportSizesAdapter).
 */
public final class SocialViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor. Assign it before binding.
     */
    public ItemSocialBinding binding;

    public SocialViewHolder(View view) {
        super(view);
    }
}
