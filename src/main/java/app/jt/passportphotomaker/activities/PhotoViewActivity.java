/*
 * Shows the saved photos in a swipeable pager that opens at the position passed in the "pos"
 * extra. It lets the user print, share, re-crop, lay out on paper or delete the photo on the
 * current page. The list of paths is loaded once in onCreate and shared by the adapter, the pager
 * and the actions, which index it with the pager's current item. Deleting a photo removes the
 * file, the list entry and its record in the stored "ImageList" JSON, then rebinds the pager. The
 * saved language is applied in both attachBaseContext and onCreate, and a screen capture callback
 * is held only between onStart and onStop on Android 14 and later.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.print.PrintHelper;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivityPhotoViewBinding;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BottomSheetDeleteDialogBinding;
import unnamed.SessionCallback;
import unnamed.CommonUtils;
import unnamed.DeleteDialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.ImageListStore;
import unnamed.JsonConverter;
import unnamed.OutsideTouchDialog;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotoPagerAdapter;
import unnamed.PrefsManager;
import unnamed.SavedImage;
import unnamed.WindowUtils;
import unnamed.DataBindingUtil;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw list of file path strings; every read casts an element to String, and its positions must
     * line up with the pager's pages because both are indexed by the same current item.
     */
    public ArrayList imagePaths = new ArrayList<>();

    public ActivityPhotoViewBinding binding;

    public PhotoPagerAdapter adapter;

    public ViewPager pager;

    public String source = "unspecified";
    /**
     * Holder of the stored image list; deleteImage reads the list from it and writes it back
     * through its preferences and converter fields.
     */
    public ImageListStore pathStore;
    /**
     * Set in onStart and cleared in onStop, so it is non-null only while a callback is registered
     * on Android 14 and later.
     */
    public SessionCallback windowCallback;
    public boolean ready = false;

    /**
     * Applies the saved language, or "en" when none is stored, to the incoming context's resources
     * before super runs, so the base context starts with that locale. Locale.setDefault also
     * changes the process-wide default that locale-sensitive formatting uses.
     */
    public void attachBaseContext(Context context) {
        String languageToLoad = PrefsManager.getInstance().getLanguage();
        if (languageToLoad == null || languageToLoad.isEmpty()) {
            languageToLoad = "en";
        }
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        super.attachBaseContext(context);
    }

    /**
     * Removes the photo at pager position i from disk, then from the in-memory list, then from the
     * stored list, in that order. If the file is missing or delete() fails, nothing else changes.
     * An index out of range or any other exception is caught and only printed.
     */
    public void deleteImage(int i) {
        try {
            File file = new File((String) imagePaths.get(i));
            if (file.exists()) {
                if (file.delete()) {
                    imagePaths.remove(i);
                    adapter.notifyDataSetChanged();
                    // Setting the adapter again makes the pager drop and recreate its pages, and
                    // the pager then moves to the previous photo. For example, deleting position 3
                    // lands on 2, and deleting position 0 asks for -1, which ViewPager clamps to
                    // 0.
                    pager.setAdapter(adapter);
                    pager.setCurrentItem(i - 1);
                    adapter.isHanged = true;
                    adapter.refresh();
                    // Drop the deleted file from the stored image list
                    String path = file.getPath();
                    ArrayList list = pathStore.getImageList();
                    // Only the first record whose path equals the deleted file's path is removed;
                    // any later duplicates stay stored.
                    for (int index = 0; index < list.size(); index++) {
                        if (((SavedImage) list.get(index)).path.equals(path)) {
                            list.remove(index);
                            break;
                        }
                    }
                    ((SharedPreferences) pathStore.preferences).edit().putString("ImageList", ((JsonConverter) pathStore.converter).toJson(list)).apply();
                    System.out.println("file Deleted :" + path);
                    Analytics.logMethodEvent("image_deleted","PhotoViewScreen","photo_delete");
                } else {
                    System.out.println("file not Deleted :" + ((String) imagePaths.get(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the photo at position i through the system print framework. The file is exposed as a
     * content URI under the FileProvider authority, which must match the app's declared provider,
     * and PrintHelper loads the bitmap from that URI. Scale mode 1 is PrintHelper.SCALE_MODE_FIT,
     * so the whole image fits on the page. The toast shown depends on the exception type, and the
     * generic branch also covers a bad index or a path FileProvider rejects.
     */
    public void printImage(int i) {
        try {
            Uri photoURI = FileProvider.getUriForFile(this, "app.jt.passportphotomaker.provider", new File((String) imagePaths.get(i)));
            PrintHelper helper = new PrintHelper(this);
            helper.setScaleMode(1);
            helper.printBitmap("passportphoto.jpg - " + System.currentTimeMillis(), photoURI);
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
            Toast.makeText(this, getString(R.string.print_resource_error), Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException nfe) {
            nfe.printStackTrace();
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.print_default_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a chooser to send the photo at pos as a content URI, together with a text line naming
     * the app and its store page. Only Resources.NotFoundException is caught here; other failures,
     * such as a bad index or a path FileProvider rejects, reach the caller, and onClick catches
     * them.
     */
    public void shareImage(int pos) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "app.jt.passportphotomaker.provider", new File((String) imagePaths.get(pos))));
            startActivity(Intent.createChooser(share, "Share Image using"));
        } catch (Resources.NotFoundException nfe) {
            nfe.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);

        String languageToLoad = PrefsManager.getInstance().getLanguage();
        if (languageToLoad == null || languageToLoad.isEmpty()) {
            languageToLoad = "en";
        }
        AppUtils.setAppLanguage(this, languageToLoad);

        // The binding must exist before findViewById and before the click listeners below use its
        // views.
        this.binding = (ActivityPhotoViewBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_photo_view);

        WindowUtils.applyWindowInsets(this);

        // Starting page; it is 0 when the launching intent has no "pos" extra.
        int position = getIntent().getIntExtra("pos", 0);

        pathStore = new ImageListStore(this);
        // Replaces the initial empty list with the saved photos. The adapter below receives this
        // same list object, which deleteImage later edits in place.
        imagePaths = MyPhotosActivity.listSavedPhotos();
        pager = findViewById(R.id.pager);
        adapter = new PhotoPagerAdapter(this, imagePaths);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);

        pager.addOnPageChangeListener(new PhotoPageChangeListener(this, 0));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status bar to light icons while
        // keeping every other visibility flag as it was.
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        // All six views route to onClick, which dispatches on the view id.
        this.binding.back.setOnClickListener(this);
        this.binding.print.setOnClickListener(this);
        this.binding.edit.setOnClickListener(this);
        this.binding.delete.setOnClickListener(this);
        this.binding.share.setOnClickListener(this);
        this.binding.llPrinter.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Logged as "system_click" so it can be told apart from the toolbar back button, which
        // logs "button_click" in onClick.
        Analytics.logNavigation("back_pressed","back", "PhotoViewScreen","system_click");
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each branch checks elapsed realtime against 1000 ms and logs a navigation event before
        // acting. Branches that read the current page first check that imagePaths is not empty,
        // and otherwise show the same retry toast.
        if (view.getId() == R.id.back) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("back_pressed","back", "PhotoViewScreen","button_click");
                finish();
            }
        } else if (view.getId() == R.id.print) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("multi_copy_button","multi_copy", "PhotoViewScreen","button_click");
                try {
                    if (this.imagePaths.size() != 0) {
                        // Sends only the current photo's path with singleImage true, so
                        // SelectPaperSizeActivity gets no "selectedImages" extra and its list
                        // stays null.
                        Intent intent = new Intent(this, SelectPaperSizeActivity.class);
                        intent.putExtra("ImagePath", (String) imagePaths.get(pager.getCurrentItem()));
                        intent.putExtra("singleImage", true);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Can_not_get_selected_image_Try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.edit) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("edit_button","edit", "PhotoViewScreen","button_click");
                try {
                    if (this.imagePaths.size() != 0) {
                        // Resets the crop preset to a 2.0 x 2.0 inch custom size in both
                        // CommonUtils and PrefsManager, and passes the same ratio and unit as
                        // extras, so all three copies of the size agree.
                        CommonUtils.saveRatioX(this, String.valueOf(2.0f));
                        CommonUtils.saveRatioY(this, String.valueOf(2.0f));
                        CommonUtils.saveUnit(this, "in");

                        PrefsManager.getInstance().setSizeType("customSize");
                        PrefsManager.getInstance().setSizeName(getResources().getString(com.yalantis.ucrop.R.string.ucrop_custom_size));
                        PrefsManager.getInstance().setSizeLabel("2.0 x 2.0 in");
                        PrefsManager.getInstance().setIcon("ic_common.webp");
                        PrefsManager.getInstance().setUnit("in");
                        PrefsManager.getInstance().setRatioX(2.0f);
                        PrefsManager.getInstance().setRatioY(2.0f);
                        PrefsManager.getInstance().setDetails("");

                        Intent intent2 = new Intent(getApplicationContext(), CropActivity.class);
                        intent2.putExtra("ImagePath", (String) imagePaths.get(pager.getCurrentItem()));
                        intent2.putExtra("isFromGallery", false);
                        intent2.putExtra("ratioX",2.0f);
                        intent2.putExtra("ratioY",2.0f);
                        intent2.putExtra("setUnit","in");
                        startActivity(intent2);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Can_not_get_selected_image_Try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.delete) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("delete_button","delete", "PhotoViewScreen","button_click");
                // Builds a cancelable confirmation sheet over a transparent window background. The
                // confirm and cancel buttons get the same listener class, told apart by the last
                // argument, and each is handed the dialog.
                OutsideTouchDialog dialog = new OutsideTouchDialog(this, this,9);
                // Inflated with no parent, so the layout's root becomes the dialog content
                // directly.
                BottomSheetDeleteDialogBinding mBinding = (BottomSheetDeleteDialogBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_delete_dialog,LayoutInflater.from(this), null);
                dialog.setContentView(mBinding.getRoot());
                dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
                dialog.setCancelable(true);
                dialog.show();
                Analytics.logScreenInteraction("delete_dialog_shown", "PhotoViewScreen", "dialog_shown");
                dialog.setOnDismissListener(new DialogDismissListener(this, 8));
                mBinding.confirmButton.setOnClickListener(new DeleteDialogClickListener(this, dialog, 0));
                mBinding.cancelButton.setOnClickListener(new DeleteDialogClickListener(this, dialog, 1));
            }
        } else if (view.getId() == R.id.share) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("share_button","share", "PhotoViewScreen","button_click");
                try {
                    if (this.imagePaths.size() != 0) {
                        shareImage(pager.getCurrentItem());
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Can_not_get_selected_image_Try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.llPrinter) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("printer_button","printer", "PhotoViewScreen","button_click");
                try {
                    if (this.imagePaths.size() != 0) {
                        // Prints directly through printImage, unlike the print button above, which
                        // opens paper size selection first.
                        printImage(this.pager.getCurrentItem());
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Can_not_get_selected_image_Try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerScreenCaptureCallback exists only from API 34 (UPSIDE_DOWN_CAKE); on older
        // versions this is skipped and windowCallback stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            windowCallback = new SessionCallback(2);
            registerScreenCaptureCallback(getMainExecutor(), windowCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nulling the field after unregistering keeps a later onStop from unregistering the same
        // callback twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && windowCallback != null) {
            unregisterScreenCaptureCallback(windowCallback);
            windowCallback = null;
        }
    }

    /**
     * Works only on local values: the array starts zeroed, so size ends as (0, 0), and no field or
     * view is touched.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] location = new int[2];
        Point size = new Point();
        int xPos = location[0];
        int yPos = location[1];
        size.x = xPos;
        size.y = yPos;
    }
}
