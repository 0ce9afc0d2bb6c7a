/*
 * Maps the universal-size row once through the data binding's id map, casts each slot to its view
 * type and keeps the views the adapter needs as fields. Like the other bindings without variables,
 * it tracks only a dirty flag. The constructor and invalidateAll set the flag and request a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. A rebind
 * never changes a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.jt.passportphotomaker.R;

/**
 * Binding for the item_univeral_size layout, which shows a photo with width and height indicators.
 */
public final class ItemUniveralSizeBinding extends ViewDataBinding {
    public final ImageView lockIcon;
    public final LinearLayout thumbnail;
    public final RelativeLayout commonItem;
    public final LinearLayout heightIndicator;
    public final LinearLayout widthIndicator;
    public final TextView sizeText;
    public final View heightLineBottom;
    public final View heightLineTop;
    public final View widthLineLeft;
    public final View widthLineRight;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot numbers must match the casts in the constructor; slot 0 is the root FrameLayout.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.llCommonItem, 1);
        VIEW_ID_MAP.put(R.id.rlThumbnailContainer, 2);
        VIEW_ID_MAP.put(R.id.llThumbColumn, 3);
        VIEW_ID_MAP.put(R.id.ivThumbnail, 4);
        VIEW_ID_MAP.put(R.id.ivPhoto, 5);
        VIEW_ID_MAP.put(R.id.llWidthIndicator, 6);
        VIEW_ID_MAP.put(R.id.vWidthLineLeft, 7);
        VIEW_ID_MAP.put(R.id.tvWidth, 8);
        VIEW_ID_MAP.put(R.id.vWidthLineRight, 9);
        VIEW_ID_MAP.put(R.id.llHeightIndicator, 10);
        VIEW_ID_MAP.put(R.id.vHeightLineTop, 11);
        VIEW_ID_MAP.put(R.id.tvHeight, 12);
        VIEW_ID_MAP.put(R.id.vHeightLineBottom, 13);
        VIEW_ID_MAP.put(R.id.tvUniversalSize, 14);
        VIEW_ID_MAP.put(R.id.ivPremium, 15);
    }

    public final FrameLayout rootView;

    public ItemUniveralSizeBinding(View view) {
        // mapBindings walks the view tree under view and fills a 16-slot array, putting the root
        // at 0 and each id of VIEW_ID_MAP at its number.
        this(view, mapBindings(null, view, 16, null, VIEW_ID_MAP));
    }

    private ItemUniveralSizeBinding(View view, Object[] views) {
        // Sixteen slots: the root plus the fifteen mapped ids.
        super(null, view, 0);
        // Each cast throws ClassCastException at inflation if the layout's view at that id has
        // another type, so a change to the layout must update the cast here.
        ImageView ivPhoto = (ImageView) views[5];
        ImageView ivPremium = (ImageView) views[15];
        // Despite its name, ivThumbnail is mapped to a LinearLayout in slot 4, so this cast must
        // match the layout.
        LinearLayout ivThumbnail = (LinearLayout) views[4];
        RelativeLayout llCommonItem = (RelativeLayout) views[1];
        LinearLayout llHeightIndicator = (LinearLayout) views[10];
        RelativeLayout llThumbColumn = (RelativeLayout) views[3];
        LinearLayout llWidthIndicator = (LinearLayout) views[6];
        RelativeLayout rlThumbnailContainer = (RelativeLayout) views[2];
        TextView tvHeight = (TextView) views[12];
        TextView tvUniversalSize = (TextView) views[14];
        TextView tvWidth = (TextView) views[8];
        // The four line views pass in the order bottom, top, left, right, matching the superclass
        // parameters.
        this.lockIcon = ivPremium;
        this.thumbnail = ivThumbnail;
        this.commonItem = llCommonItem;
        this.heightIndicator = llHeightIndicator;
        this.widthIndicator = llWidthIndicator;
        this.sizeText = tvUniversalSize;
        // The line views are kept as plain Views, so their concrete types in the layout may change
        // without touching this code.
        this.heightLineBottom = (View) views[13];
        this.heightLineTop = (View) views[11];
        this.widthLineLeft = (View) views[7];
        this.widthLineRight = (View) views[9];
        this.rootView = (FrameLayout) views[0];
        // setRootTag then stores this binding on the root view, so DataBindingUtil.getBinding can
        // find it from the view.
        this.rootView.setTag("layout/item_common_0");
        setRootTag(view);
        synchronized (this) {
            // Bit 32 marks the initial dirty state so the first rebind runs.
            mDirtyFlags = 32;
        }
        // This schedules the first rebind; since executeBindings only resets the flag, the rebind
        // just clears the pending state.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses the same value as the constructor, so an invalidated binding looks exactly like
            // a new one.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll hold, so a
            // check never sees a half-written long.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts at -1 so every bit is dirty until the constructor sets the initial flag.
     */
    public long mDirtyFlags = -1L;
}
