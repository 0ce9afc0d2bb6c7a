/*
 * Holds typed references to a card layout's image, card container and list, stored once by the
 * constructor for direct access. It passes no binding component and no observable fields to
 * ViewDataBinding.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    /**
     * Argument order is image, card, list, unlike the field order.
     */
    public CardListBinding(View view, ImageView imageView, CardView cardView, RecyclerView recyclerView) {
        super(null, view, 0);
        this.imageView = imageView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }
}
