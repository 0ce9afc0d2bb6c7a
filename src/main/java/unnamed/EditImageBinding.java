/*
 * View binding for the photo-editing screen with no bound variables: it locates the layout's views
 * once and keeps only a dirty flag. The static table gives each view id a slot from 1 to 24, with
 * slot 0 for the root; the constructor fills those slots through mapBindings, tags the root, marks
 * itself dirty and asks for a rebind. executeBindings just clears the flag, and hasPendingBindings
 * reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.jt.passportphotomaker.R;

public final class EditImageBinding extends ActivityEditPhotoBinding {
   /**
    * Shared by every instance and filled once by the static block before any constructor runs.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1; the constructor and invalidateAll set it to 1 and executeBindings clears it to
    * 0, and any nonzero value counts as pending.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot numbers must be unique and below 25, the array size passed to mapBindings; slot 0 is
      // left for the root.
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.back, 2);
      sViewsWithIds.put(R.id.btnNext, 3);
      sViewsWithIds.put(R.id.llImage, 4);
      sViewsWithIds.put(R.id.imgView, 5);
      sViewsWithIds.put(R.id.bottomBar, 6);
      sViewsWithIds.put(R.id.borderSeekbar, 7);
      sViewsWithIds.put(R.id.progress, 8);
      sViewsWithIds.put(R.id.llTools, 9);
      sViewsWithIds.put(R.id.border, 10);
      sViewsWithIds.put(R.id.contrast, 11);
      sViewsWithIds.put(R.id.brightness, 12);
      sViewsWithIds.put(R.id.sharpness, 13);
      sViewsWithIds.put(R.id.saturation, 14);
      sViewsWithIds.put(R.id.exposure, 15);
      sViewsWithIds.put(R.id.whiteBalance, 16);
      sViewsWithIds.put(R.id.llmainBorder, 17);
      sViewsWithIds.put(R.id.borderCancel, 18);
      sViewsWithIds.put(R.id.borderDone, 19);
      sViewsWithIds.put(R.id.llMainEdit, 20);
      sViewsWithIds.put(R.id.mainEditCancel, 21);
      sViewsWithIds.put(R.id.txtEditOption, 22);
      sViewsWithIds.put(R.id.mainEditDone, 23);
      sViewsWithIds.put(R.id.MainEditSeekbar, 24);
   }

   public EditImageBinding(View view) {
      super(null, view, 0);
      // Returns 25 slots, one per number in sViewsWithIds plus the root in slot 0.
      Object[] views = mapBindings(null, view, 25, null, sViewsWithIds);
      // Each cast must match the view type in the layout, or construction fails with
      // ClassCastException.
      SeekBar mainEditSeekbar = (SeekBar)views[24];
      ImageView back = (ImageView)views[2];
      LinearLayout border = (LinearLayout)views[10];
      ImageView borderCancel = (ImageView)views[18];
      ImageView borderDone = (ImageView)views[19];
      SeekBar borderSeekbar = (SeekBar)views[7];
      LinearLayout bottomBar = (LinearLayout)views[6];
      LinearLayout brightness = (LinearLayout)views[12];
      CardView btnNext = (CardView)views[3];
      LinearLayout contrast = (LinearLayout)views[11];
      LinearLayout exposure = (LinearLayout)views[15];
      ImageView imgView = (ImageView)views[5];
      LinearLayout llImage = (LinearLayout)views[4];
      LinearLayout llMainEdit = (LinearLayout)views[20];
      LinearLayout llTools = (LinearLayout)views[9];
      LinearLayout llMainBorder = (LinearLayout)views[17];
      ImageView mainEditCancel = (ImageView)views[21];
      ImageView mainEditDone = (ImageView)views[23];
      ProgressBar progress = (ProgressBar)views[8];
      LinearLayout saturation = (LinearLayout)views[14];
      LinearLayout sharpness = (LinearLayout)views[13];
      Toolbar toolbar = (Toolbar)views[1];
      TextView txtEditOption = (TextView)views[22];
      LinearLayout whiteBalance = (LinearLayout)views[16];
      RelativeLayout root = (RelativeLayout)views[0];
      // The root is tagged with the layout name before setRootTag links this binding to the view.
      root.setTag("layout/activity_edit_image_0");
      setRootTag(view);
      // Flag reads and writes share this instance's monitor, so a rebind running on another thread
      // sees the current value.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   public final void executeBindings() {
      // With no variables or expressions to apply, binding only clears the dirty flag.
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
