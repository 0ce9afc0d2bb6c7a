/*
 * Binds the delete dialog layout, finding its root RelativeLayout, card and button row by id when
 * the binding is built. The constructor sets state to 1, which marks bindings as pending until
 * executeBindings clears it to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

public final class DeleteDialogBinding extends cw {


    public static final SparseIntArray buttonIds = new SparseIntArray();
    public long state = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.state = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.state != 0) {
                return true;
            }else{
                return false;
            }
        }
    }

    static {
        // Slots 1 and 2 match the bindings indices cast to CardView and LinearLayout below, and
        // slot 0 holds the root, so mapBindings is asked for 3 slots.
        buttonIds.put(R.id.btnYes, 1);
        buttonIds.put(R.id.llNoContinue, 2);
    }

    public DeleteDialogBinding(View view) {
        this(view, BindingMapper.mapBindings(view, 3, buttonIds));
    }

    private DeleteDialogBinding(View view, Object[] bindings) {
        super(view, (CardView) bindings[1], (LinearLayout) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag("layout/dialog_delete_0");
        this.setRootTag(view);
        synchronized (this) {
            this.state = 1;
        }
        requestRebind();
    }
}
