/*
 * View binding for the print screen with no bound variables: it maps the layout's views into slots
 * 1 to 13, with the root in slot 0, and passes eight of them to its superclass. It then tags the
 * root, marks itself dirty and requests a rebind; executeBindings only clears the dirty flag, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

public final class PrintImageBinding extends ActivityPrintBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1; set to 1 by construction and invalidateAll and cleared to 0 by executeBindings;
    * any nonzero value counts as pending.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.btnSave, 3);
      sViewsWithIds.put(R.id.btnRotate, 4);
      sViewsWithIds.put(R.id.cardPaperSelection, 5);
      sViewsWithIds.put(R.id.txtPaperName, 6);
      sViewsWithIds.put(R.id.txtPaperSize, 7);
      sViewsWithIds.put(R.id.backPaperSelection, 8);
      sViewsWithIds.put(R.id.llPrint, 9);
      sViewsWithIds.put(R.id.img, 10);
      sViewsWithIds.put(R.id.llBottom, 11);
      sViewsWithIds.put(R.id.btnPrint, 12);
      sViewsWithIds.put(R.id.progress, 13);
   }

   public PrintImageBinding(View view) {
      // mapBindings runs inside the this() call so its array exists before the superclass
      // constructor, which must come first, receives the views.
      this(view, mapBindings(null, view, 14, null, sViewsWithIds));
   }

   private PrintImageBinding(View view, Object[] views) {
      // Slots 2, 12, 4, 5, 10, 13, 6 and 7 are passed in this order, which must match the
      // superclass parameters.
      super(null, view, 0, (ImageView)views[2], (CardView)views[12], (ImageView)views[4], (CardView)views[5],
            (ImageView)views[10], (ProgressBar)views[13], (TextView)views[6], (TextView)views[7]);
      ImageView back = (ImageView)views[2];
      ImageView backPaperSelection = (ImageView)views[8];
      CardView btnPrint = (CardView)views[12];
      ImageView btnRotate = (ImageView)views[4];
      CardView btnSave = (CardView)views[3];
      CardView cardPaperSelection = (CardView)views[5];
      ImageView img = (ImageView)views[10];
      LinearLayout llBottom = (LinearLayout)views[11];
      LinearLayout llPrint = (LinearLayout)views[9];
      ProgressBar progress = (ProgressBar)views[13];
      Toolbar toolbar = (Toolbar)views[1];
      TextView txtPaperName = (TextView)views[6];
      TextView txtPaperSize = (TextView)views[7];
      RelativeLayout root = (RelativeLayout)views[0];
      // The root is tagged with the layout name before setRootTag links this binding to the view.
      root.setTag("layout/activity_print_image_0");
      setRootTag(view);
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending = false;

      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         if (dirtyFlags != 0L) {
            pending = true;
         }
      }

      return pending;
   }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
