/*
 * Finds the fourteen views of the custom-size dialog once, through mapBindings and idToLayoutMap,
 * and hands eleven of them to CustomSizeDialogBinding as typed fields. The layout has no variables
 * or observed fields, so the only state is pendingBindings. invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, each under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

/**
 * Binding for the dialog_custom_size layout. It has no variables and only tracks whether a rebind
 * is pending.
 */
public final class DialogCustomSizeBindingImpl extends CustomSizeDialogBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root layout, so
     * the ids use slots 1 to 14.
     */
    public static final SparseIntArray idToLayoutMap = new SparseIntArray();
    /**
     * Any nonzero value means bindings are pending. The constructor sets it to 1.
     */
    public long pendingBindings = -1L;

    public DialogCustomSizeBindingImpl(View view) {
        // 15 slots hold the root plus the 14 ids in idToLayoutMap, so adding an id here requires
        // raising this count too.
        this(view, mapBindings(null, view, 15, null, idToLayoutMap));
    }

    // the bindings are mapped before the base constructor runs
    private DialogCustomSizeBindingImpl(View view, Object[] objArr) {
        // The slot numbers here follow idToLayoutMap: slot 2 is btnNext, so objArr[2] must be an
        // ImageView, while slot 9 (cm) must be a CardView.
        super(null, view, 0, (ImageView) objArr[2], (CardView) objArr[9], (EditText) objArr[5], (EditText) objArr[4],
                (ImageView) objArr[14], (ImageView) objArr[10], (ImageView) objArr[8], (ImageView) objArr[12],
                (CardView) objArr[11], (CardView) objArr[7], (CardView) objArr[13]);
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        ImageView btnNext = (ImageView) objArr[2];
        CardView cm = (CardView) objArr[9];
        EditText edtHeight = (EditText) objArr[5];
        EditText edtWidth = (EditText) objArr[4];
        ImageView imgRadio = (ImageView) objArr[14];
        ImageView imgRadio1 = (ImageView) objArr[10];
        ImageView imgRadio2 = (ImageView) objArr[8];
        ImageView imgRadio3 = (ImageView) objArr[12];
        CardView in = (CardView) objArr[11];
        // Slots 1, 3 and 6 (toolbar, llWidthHeight, txtSelect) are not passed to the base class;
        // their casts here only check the layout's view types.
        LinearLayout llWidthHeight = (LinearLayout) objArr[3];
        CardView mm = (CardView) objArr[7];
        CardView px = (CardView) objArr[13];
        LinearLayout toolbar = (LinearLayout) objArr[1];
        TextView txtSelect = (TextView) objArr[6];
        ((RelativeLayout) objArr[0]).setTag("layout/dialog_custom_size_0");
        // setRootTag stores this binding on the root view, so it can be looked up again from that
        // view.
        setRootTag(view);
        // Every method shown here reads and writes pendingBindings under this object's lock.
        synchronized (this) {
            this.pendingBindings = 1;
        }
        // invalidateAll sets the flag to 1 again and requests a rebind, so a new binding starts
        // out pending.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to bind, so executing only clears the pending flag.
        synchronized (this) {
            // Once cleared, hasPendingBindings returns false until invalidateAll runs again.
            this.pendingBindings = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingBindings != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // The field initialiser runs before this block in textual order, so the map exists when it
        // is filled, and both finish before any constructor can call mapBindings.
        idToLayoutMap.put(R.id.toolbar, 1);
        idToLayoutMap.put(R.id.btnNext, 2);
        idToLayoutMap.put(R.id.llWidthHeight, 3);
        idToLayoutMap.put(R.id.edtWidth, 4);
        idToLayoutMap.put(R.id.edtHeight, 5);
        idToLayoutMap.put(R.id.txt_select, 6);
        idToLayoutMap.put(R.id.mm, 7);
        idToLayoutMap.put(R.id.img_radio2, 8);
        idToLayoutMap.put(R.id.cm, 9);
        idToLayoutMap.put(R.id.img_radio1, 10);
        idToLayoutMap.put(R.id.in, 11);
        idToLayoutMap.put(R.id.img_radio3, 12);
        idToLayoutMap.put(R.id.px, 13);
        idToLayoutMap.put(R.id.img_radio, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBindings = 1L;
        }
        // The flag is set before requestRebind, so a rebind it triggers sees bindings pending.
        requestRebind();
    }
}
