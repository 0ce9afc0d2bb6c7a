/*
 * Binds the language-picker layout to typed view fields. A static table maps each view id to a
 * slot, and the data binding library's mapBindings fills a 37-slot array from the inflated root.
 * The private constructor then hands those slots to the superclass as typed views. No binding
 * variables exist, so the only state is dirtyFlags: creation and invalidateAll set it to 1,
 * executeBindings clears it, and hasPendingBindings reads it, each access synchronized on the
 * binding instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.jt.passportphotomaker.R;

public final class LanguageActivityBinding extends ActivityLanguageBinding {

  /**
   * Slot numbers 1 to 36 are positions in the array mapBindings returns. Slot 0 is not in the
   * table and is taken by the root layout, which mapBindings finds through its layout tag. The
   * size 37 passed in the public constructor must stay one more than the highest slot here.
   */
  public static final SparseIntArray viewIdIndex;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor resets it to 1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex = new SparseIntArray();
    LanguageActivityBinding.viewIdIndex.put(R.id.tbLanguage, 1);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivBackLanguage, 2);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivLanguage, 3);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvLanguages, 4);
    LanguageActivityBinding.viewIdIndex.put(R.id.llDoneLanguage, 5);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvSave, 6);
    LanguageActivityBinding.viewIdIndex.put(R.id.nsvLanguage, 7);
    LanguageActivityBinding.viewIdIndex.put(R.id.llEnglish, 8);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivEnglishFlag, 9);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvEnglish, 10);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivEnglish, 11);
    LanguageActivityBinding.viewIdIndex.put(R.id.llSpanish, 12);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivSpanishFlag, 13);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvSpanish, 14);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivSpanish, 15);
    LanguageActivityBinding.viewIdIndex.put(R.id.llFrench, 16);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivFrenchFlag, 17);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvFrench, 18);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivFrench, 19);
    LanguageActivityBinding.viewIdIndex.put(R.id.llHindi, 20);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivHindiFlag, 21);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvHindi, 22);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivHindi, 23);
    LanguageActivityBinding.viewIdIndex.put(R.id.llMalay, 24);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivMalayFlag, 25);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvMalay, 26);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivMalay, 27);
    LanguageActivityBinding.viewIdIndex.put(R.id.llPortuguese, 28);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivPortugueseFlag, 29);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvPortuguese, 30);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivPortuguese, 31);
    LanguageActivityBinding.viewIdIndex.put(R.id.llPersian, 32);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivPersianFlag, 33);
    LanguageActivityBinding.viewIdIndex.put(R.id.tvPersian, 34);
    LanguageActivityBinding.viewIdIndex.put(R.id.ivPersian, 35);
    LanguageActivityBinding.viewIdIndex.put(R.id.nativeAdContainer, 36);
  }

  public LanguageActivityBinding(final View root) {
    // mapBindings runs inside the this() call so the filled array can be passed straight to the
    // private constructor; a slot whose view is absent from the layout stays null.
    this(root, mapBindings(null, root, 37, null, LanguageActivityBinding.viewIdIndex));
  }

  // the mapped views have to be available before the super constructor runs
  private LanguageActivityBinding(final View root, final Object[] array) {
    // Each cast must match the view class in the layout, or a ClassCastException is thrown here.
    // The arguments follow the superclass constructor's parameter order, which is why the slot
    // numbers are out of sequence.
    super(null, root, 0, (ImageView)array[2], (ImageView)array[11], (ImageView)array[19], (ImageView)array[23],
        (View)array[3], (ImageView)array[27], (ImageView)array[35], (ImageView)array[31], (ImageView)array[15],
        (LinearLayout)array[5], (RelativeLayout)array[8], (RelativeLayout)array[16], (RelativeLayout)array[20],
        (RelativeLayout)array[24], (RelativeLayout)array[32], (RelativeLayout)array[28], (RelativeLayout)array[12],
        (FrameLayout)array[36], (NestedScrollView)array[7], (RelativeLayout)array[0], (Toolbar)array[1]);
    final ImageView imageView3 = (ImageView)array[9];
    final ImageView imageView5 = (ImageView)array[17];
    final ImageView imageView7 = (ImageView)array[21];
    final ImageView imageView9 = (ImageView)array[25];
    final ImageView imageView11 = (ImageView)array[33];
    final ImageView imageView13 = (ImageView)array[29];
    final ImageView imageView15 = (ImageView)array[13];
    final TextView textView = (TextView)array[10];
    final TextView textView2 = (TextView)array[18];
    final TextView textView3 = (TextView)array[22];
    final TextView textView4 = (TextView)array[4];
    final TextView textView5 = (TextView)array[26];
    final TextView textView6 = (TextView)array[34];
    final TextView textView7 = (TextView)array[30];
    final TextView textView8 = (TextView)array[6];
    final TextView textView9 = (TextView)array[14];
    // The root layout gets its layout tag reset, and setRootTag links root back to this binding.
    this.rootLayout.setTag("layout/activity_language_0");
    this.setRootTag(root);
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // invalidateAll sets the flag again and schedules a rebind through requestRebind.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
}
