/*
 * Binds the views of the combine-photos screen. The static table gives each view id a slot number,
 * the public constructor has mapBindings fill a 25-slot array from the root view, and the private
 * constructor casts selected slots into the base class's fields. The layout declares no binding
 * variables, so setVariable accepts none and executeBindings only clears the dirty flags.
 * dirtyFlags is read and written under the object's lock, so a rebind request and a bind pass on
 * different threads see one value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

public final class ActivityCombinePhotosBinding extends CombinePhotosBinding {
    /**
     * Slot numbers run from 1 to 24 because slot 0 holds the root view, which is cast to
     * RelativeLayout and tagged below; that is why mapBindings is asked for 25 entries.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings pass sets
     * it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tbCombine, 1);
        viewIds.put(R.id.llToolbar, 2);
        viewIds.put(R.id.ivCombineBack, 3);
        viewIds.put(R.id.ivRotated, 4);
        viewIds.put(R.id.cardPageSelect, 5);
        viewIds.put(R.id.txtPaperName, 6);
        viewIds.put(R.id.txtPaperSize, 7);
        viewIds.put(R.id.backPaperSelection, 8);
        viewIds.put(R.id.llPrint, 9);
        viewIds.put(R.id.ivCombineView, 10);
        viewIds.put(R.id.llSpaceInfo, 11);
        viewIds.put(R.id.llBottom, 12);
        viewIds.put(R.id.llSpacing, 13);
        viewIds.put(R.id.llRemoveSpace, 14);
        viewIds.put(R.id.tvSpacing, 15);
        viewIds.put(R.id.tvCount, 16);
        viewIds.put(R.id.llAddSpace, 17);
        viewIds.put(R.id.ivImgUndo, 18);
        viewIds.put(R.id.cardAddPhoto, 19);
        viewIds.put(R.id.ivAddImg, 20);
        viewIds.put(R.id.rvCombineImg, 21);
        viewIds.put(R.id.cardPrint, 22);
        viewIds.put(R.id.tvPrintSave, 23);
        viewIds.put(R.id.progress, 24);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ActivityCombinePhotosBinding(View root) {
        this(root, mapBindings(null, root, 25, null, viewIds));
    }

    private ActivityCombinePhotosBinding(View root, Object[] bindings) {
        super(null, root, 0, (LinearLayout) bindings[19], (LinearLayout) bindings[5], (CardView) bindings[22],
                (ImageView) bindings[3], (ImageView) bindings[10], (LinearLayout) bindings[18],
                (ImageView) bindings[4], (LinearLayout) bindings[17], (LinearLayout) bindings[14],
                (LinearLayout) bindings[11], (LinearLayout) bindings[13], (ProgressBar) bindings[24],
                (RecyclerView) bindings[21], (TextView) bindings[16], (TextView) bindings[6],
                (TextView) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag("layout/activity_combine_photos_0");
        // The root gets its tag and binding before the flag is set to 1, so the rebind that
        // requestRebind schedules finds a fully built binding.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, and false tells the caller that this layout does not know
        // the variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
