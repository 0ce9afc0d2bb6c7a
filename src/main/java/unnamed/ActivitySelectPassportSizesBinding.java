/*
 * Describes the passport-size picker screen to the data binding runtime. The static idToIndex
 * table tells mapBindings which slot of a 43-entry array each view goes into. The constructor
 * casts those slots to their view types and hands them to the superclass. It then tags the root
 * and marks the binding dirty so a first rebind is scheduled. The layout declares no variables or
 * observable fields, so a rebind only clears mDirtyFlags, which is read and written only inside
 * synchronized (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

public final class ActivitySelectPassportSizesBinding extends ActivityPassportVisaBinding {
    /**
     * Maps each layout view id to its slot in the bindings array, using slots 1 to 42; slot 0 is
     * left for the root view that is later cast to RelativeLayout. The numbers here must agree
     * with the indexes read in the private constructor.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tbPassportSize, 1);
        idToIndex.put(R.id.ivBackSize, 2);
        idToIndex.put(R.id.tvPassportTitle, 3);
        idToIndex.put(R.id.ivSearch, 4);
        idToIndex.put(R.id.llSearchBar, 5);
        idToIndex.put(R.id.edSearchText, 6);
        idToIndex.put(R.id.ivSearchClose, 7);
        idToIndex.put(R.id.rlPassportMain, 8);
        idToIndex.put(R.id.llSizeTools, 9);
        idToIndex.put(R.id.llFirst, 10);
        idToIndex.put(R.id.llHistory, 11);
        idToIndex.put(R.id.llSelectHistory, 12);
        idToIndex.put(R.id.ivHistory, 13);
        idToIndex.put(R.id.tvRecentHistory, 14);
        idToIndex.put(R.id.llCommon, 15);
        idToIndex.put(R.id.llSelectCommon, 16);
        idToIndex.put(R.id.ivCommon, 17);
        idToIndex.put(R.id.tvCommonUniversal, 18);
        idToIndex.put(R.id.llVisa, 19);
        idToIndex.put(R.id.llSelectVisa, 20);
        idToIndex.put(R.id.ivVisa, 21);
        idToIndex.put(R.id.llPassport, 22);
        idToIndex.put(R.id.llSelectPassport, 23);
        idToIndex.put(R.id.ivPassport, 24);
        idToIndex.put(R.id.llSecond, 25);
        idToIndex.put(R.id.llIdCard, 26);
        idToIndex.put(R.id.llSelectIDCard, 27);
        idToIndex.put(R.id.ivIdCard, 28);
        idToIndex.put(R.id.llOther, 29);
        idToIndex.put(R.id.llSelectOther, 30);
        idToIndex.put(R.id.ivOther, 31);
        idToIndex.put(R.id.llSocial, 32);
        idToIndex.put(R.id.llSelectSocial, 33);
        idToIndex.put(R.id.ivSocial, 34);
        idToIndex.put(R.id.llCustom, 35);
        idToIndex.put(R.id.llSelectCustom, 36);
        idToIndex.put(R.id.ivCustom, 37);
        idToIndex.put(R.id.llRecyclerview, 38);
        idToIndex.put(R.id.rvPassportSize, 39);
        idToIndex.put(R.id.llSearchNoData, 40);
        idToIndex.put(R.id.llSearchNoDataContent, 41);
        idToIndex.put(R.id.ivNoImage, 42);
    }
    
    /**
     * Nonzero means bindings are pending. It starts as all bits set, the constructor and
     * invalidateAll set it to 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectPassportSizesBinding(
            View root) {
        // 43 is the array length: the root in slot 0 plus the 42 mapped ids. For example,
        // R.id.edSearchText maps to 6, so bindings[6] holds the search EditText.
        this(root, mapBindings(null, root, 43, null, idToIndex));
    }

    private ActivitySelectPassportSizesBinding(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must be
        // checked against idToIndex when it is edited. A cast that does not match the inflated
        // view type throws ClassCastException while the binding is being built.
        super(root, (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[17], (ImageView) bindings[37], (ImageView) bindings[13], (ImageView) bindings[28], (ImageView) bindings[31], (ImageView) bindings[24], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[34], (ImageView) bindings[21], (LinearLayout) bindings[15], (LinearLayout) bindings[35], (LinearLayout) bindings[11], (LinearLayout) bindings[26], (LinearLayout) bindings[29], (LinearLayout) bindings[22], (FrameLayout) bindings[38], (LinearLayout) bindings[5], (LinearLayout) bindings[40], (LinearLayout) bindings[16], (LinearLayout) bindings[36], (LinearLayout) bindings[12], (LinearLayout) bindings[27], (LinearLayout) bindings[30], (LinearLayout) bindings[23], (LinearLayout) bindings[33], (LinearLayout) bindings[20], (LinearLayout) bindings[32], (LinearLayout) bindings[19], (RelativeLayout) bindings[0], (RecyclerView) bindings[39], (Toolbar) bindings[1], (TextView) bindings[18], (TextView) bindings[3], (TextView) bindings[14]);
        EditText edSearchText = (EditText) bindings[6];
        ImageView ivBackSize = (ImageView) bindings[2];
        ImageView ivCommon = (ImageView) bindings[17];
        ImageView ivCustom = (ImageView) bindings[37];
        ImageView ivHistory = (ImageView) bindings[13];
        ImageView ivIdCard = (ImageView) bindings[28];
        ImageView ivNoImage = (ImageView) bindings[42];
        ImageView ivOther = (ImageView) bindings[31];
        ImageView ivPassport = (ImageView) bindings[24];
        ImageView ivSearch = (ImageView) bindings[4];
        ImageView ivSearchClose = (ImageView) bindings[7];
        ImageView ivSocial = (ImageView) bindings[34];
        ImageView ivVisa = (ImageView) bindings[21];
        LinearLayout llCommon = (LinearLayout) bindings[15];
        LinearLayout llCustom = (LinearLayout) bindings[35];
        LinearLayout llFirst = (LinearLayout) bindings[10];
        LinearLayout llHistory = (LinearLayout) bindings[11];
        LinearLayout llIdCard = (LinearLayout) bindings[26];
        LinearLayout llOther = (LinearLayout) bindings[29];
        LinearLayout llPassport = (LinearLayout) bindings[22];
        FrameLayout llRecyclerview = (FrameLayout) bindings[38];
        LinearLayout llSearchBar = (LinearLayout) bindings[5];
        LinearLayout llSearchNoData = (LinearLayout) bindings[40];
        LinearLayout llSearchNoDataContent = (LinearLayout) bindings[41];
        LinearLayout llSecond = (LinearLayout) bindings[25];
        LinearLayout llSelectCommon = (LinearLayout) bindings[16];
        LinearLayout llSelectCustom = (LinearLayout) bindings[36];
        LinearLayout llSelectHistory = (LinearLayout) bindings[12];
        LinearLayout llSelectIDCard = (LinearLayout) bindings[27];
        LinearLayout llSelectOther = (LinearLayout) bindings[30];
        LinearLayout llSelectPassport = (LinearLayout) bindings[23];
        LinearLayout llSelectSocial = (LinearLayout) bindings[33];
        LinearLayout llSelectVisa = (LinearLayout) bindings[20];
        LinearLayout llSizeTools = (LinearLayout) bindings[9];
        LinearLayout llSocial = (LinearLayout) bindings[32];
        LinearLayout llVisa = (LinearLayout) bindings[19];
        RelativeLayout relativeContainer = (RelativeLayout) bindings[0];
        RelativeLayout rlPassportMain = (RelativeLayout) bindings[8];
        RecyclerView rvPassportSize = (RecyclerView) bindings[39];
        Toolbar tbPassportSize = (Toolbar) bindings[1];
        TextView tvCommonUniversal = (TextView) bindings[18];
        TextView tvPassportTitle = (TextView) bindings[3];
        TextView tvRecentHistory = (TextView) bindings[14];
        // The tag is the layout name plus the "_0" variant suffix. setRootTag stores this binding
        // on the root view so the data binding library can find it from that view.
        this.rlRoot.setTag("layout/activity_select_passport_sizes_0");
        setRootTag(root);
        // The flag is set before requestRebind so the scheduled pass sees pending work;
        // hasPendingBindings reports true until executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // No expressions are bound in this layout, so executing bindings amounts to clearing the
        // dirty flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read is locked on the same monitor as every write, so a flag set on another thread
        // is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Re-dirtying before requestRebind causes one more executeBindings pass.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No binding variables exist, so no variableId is accepted and false is returned for every
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}
