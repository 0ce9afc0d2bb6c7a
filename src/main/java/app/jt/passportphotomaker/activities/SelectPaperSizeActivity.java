/*
 * Lets the user pick print paper for one photo or a set of photos, either from eleven preset sizes
 * in a list or from a custom width, height and unit typed into a bottom-sheet dialog. The image
 * path, the singleImage flag and the selectedImages list arrive as intent extras. goToNextStep
 * sends a single photo to AdjustPaperSizePhotosActivity and a set to CombinePhotosActivity, whose
 * result can replace the selected list and the flag. fitsPaper is a static check of whether a
 * saved photo fits a paper size in pixels, after rescaling it to 300 DPI using a DPI read from its
 * file name.
 */
package app.jt.passportphotomaker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.passportphotomaker.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yalantis.ucrop.util.DecimalDigitsInputFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionClickListener;
import unnamed.ActivitySelectPaperSizeBinding;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.DelayedViewTask;
import unnamed.DialogDismissListener;
import unnamed.MultiTypeListAdapter;
import unnamed.OutsideTouchDialog;
import unnamed.PaperListItemListener;
import unnamed.PaperModel;
import unnamed.PaperSizeClickListener;
import unnamed.PaperSizeDialogBinding;
import unnamed.WindowUtils;
import unnamed.DataBindingUtil;

public class SelectPaperSizeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index into unitNames of the unit chosen when the custom dialog opens, here millimetres.
     */
    public static final int DEFAULT_UNIT = 0;
    public ActivitySelectPaperSizeBinding binding;

    public String imagePath;
    /**
     * Boxed flag read from the intent in onCreate and possibly replaced by the combine screen's
     * result; goToNextStep unboxes it, so it must be set before that call.
     */
    public Boolean singleImage;

    public MultiTypeListAdapter sizeAdapter;
    /**
     * Preset PaperModel entries built in onCreate and handed to the list adapter as its items.
     */
    public ArrayList paperSizes = new ArrayList<>();
    /**
     * Forwarded by goToNextStep as it stands at call time; it is 0 until assigned.
     */
    public int paperWidth;
    public int paperHeight;

    /**
     * Order matters: DEFAULT_UNIT and the dialog's unit row indices 0 to 3 both follow mm, px, cm,
     * in.
     */
    public final String[] unitNames = {"Millimeters (mm)", "Pixels (px)", "Centimeters (cm)", "Inches (in)"};
    public String selectedUnit;
    /**
     * Null when the starting intent has no "selectedImages" extra, as with PhotoViewActivity's
     * print button; onActivityResult then leaves it null.
     */
    public ArrayList selectedImages = new ArrayList<>();
    public OutsideTouchDialog customDialog;
    /**
     * Time of the last toast shown by showMessage, in System.currentTimeMillis units. It starts at
     * 0, so the first message is always shown.
     */
    public long lastClickTime = 0;
    public String unspecified = "unspecified";

    /**
     * Uses the first "_<digits>" run in the file name as the photo's DPI, so "img_12_300.jpg"
     * reads 12. DPI defaults to 300 when no run is found or the run is longer than nine digits,
     * which keeps parseInt within int range. Example: a 1200 x 1800 bitmap named "photo_600.jpg"
     * rescales to 1200 * 300 / 600 = 600 by 900, which fits 1050 x 1500 paper. A null path, an
     * unreadable file or any exception gives false.
     */
    public static boolean fitsPaper(int paperWidthPx, int paperHeightPx, String croppedPath) {
        try {
            File file = new File(croppedPath);
            String fileName = file.getName();

            // The file name may carry its DPI as "_<number>"
            int dpi = 300;
            Pattern pattern = Pattern.compile("_(\\d+)");
            Matcher matcher = pattern.matcher(fileName);
            if (matcher.find()) {
                String p = matcher.group(1);

                if (p.length() <= 9) {
                    dpi = Integer.parseInt(p);
                }
            }

            // decodeFile returns null for a missing or undecodable file, which falls through to
            // false.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bmp != null) {
                float physicalWidthInch = bmp.getWidth() * 300.0f;
                float physicalHeightInch = bmp.getHeight() * 300.0f;
                // This is float division, so a DPI of 0 gives infinity, and the cast yields
                // Integer.MAX_VALUE, which fails against any smaller paper. The cast also
                // truncates, so 333.9 becomes 333.
                int physicalWidthPx = (int) (physicalWidthInch / dpi);

                int physicalHeightPx = (int) (physicalHeightInch / dpi);
                // decodeFile loads every pixel although only the dimensions are used; recycling
                // frees that memory before returning.
                bmp.recycle();

                return physicalWidthPx <= paperWidthPx && physicalHeightPx <= paperHeightPx;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);

        this.binding = (ActivitySelectPaperSizeBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_select_paper_size);

        WindowUtils.applyWindowInsets(this);

        // Preset ids run 0 to 10 in list order. The last two numbers are width and height in
        // millimetres, more precise than the rounded label text.
        ArrayList arrList = new ArrayList();

        arrList.add(new PaperModel(0, getResources().getString(R.string.paper_3_5x5_in), "89mm x 127mm", 88.9d, 127.0d));
        arrList.add(new PaperModel(1, getResources().getString(R.string.paper_4x6_in), "102mm x 152mm", 101.6d, 152.4d));
        arrList.add(new PaperModel(2, getResources().getString(R.string.paper_5x7_in), "127mm x 178mm", 127.0d, 177.8d));
        arrList.add(new PaperModel(3, getResources().getString(R.string.paper_6x8_in), "152mm x 203mm", 152.4d, 203.2d));
        arrList.add(new PaperModel(4, getResources().getString(R.string.paper_8x10_in), "203mm x 254mm", 203.2d, 254.0d));
        arrList.add(new PaperModel(5, getResources().getString(R.string.paper_a4), "210mm x 297mm", 210.058, 296.926));
        arrList.add(new PaperModel(6, getResources().getString(R.string.paper_8x12_in), "203mm x 305mm", 203.2d, 304.8d));
        arrList.add(new PaperModel(7, getResources().getString(R.string.paper_10_12_in), "254mm x 305mm", 254.0d, 304.8d));
        arrList.add(new PaperModel(8, getResources().getString(R.string.paper_dl_in), "90mm x 205mm", 88.9d, 205.74d));
        arrList.add(new PaperModel(9, getResources().getString(R.string.paper_4x6_0n4_in), "100mm x 148mm", 99.06d, 147.32d));
        arrList.add(new PaperModel(10, getResources().getString(R.string.paper_12_17_in), "120mm x 235mm", 119.38d, 236.22d));
        this.paperSizes = arrList;

        // Null unless the caller sent a single photo's path.
        imagePath = getIntent().getStringExtra("ImagePath");
        singleImage = getIntent().getBooleanExtra("singleImage", false);
        selectedImages = getIntent().getStringArrayListExtra("selectedImages");
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        this.binding.btnCustom.setOnClickListener(this);
        this.binding.back.setOnClickListener(this);
        setupRecyclerView(this.paperSizes);
    }

    /**
     * Returns all four unit rows of the custom size dialog to the unselected look: ripple
     * background, title_color text and hidden check marks, so none of them appears chosen
     * afterwards.
     */
    public void styleDialogViews(PaperSizeDialogBinding binding) {
        binding.mmLayout.setBackground(getResources().getDrawable(R.drawable.button_ripple_effect));
        binding.pxLayout.setBackground(getResources().getDrawable(R.drawable.button_ripple_effect));
        binding.cmLayout.setBackground(getResources().getDrawable(R.drawable.button_ripple_effect));
        binding.inLayout.setBackground(getResources().getDrawable(R.drawable.button_ripple_effect));
        binding.mmText.setTextColor(getResources().getColor(R.color.title_color));
        binding.pxText.setTextColor(getResources().getColor(R.color.title_color));
        binding.cmText.setTextColor(getResources().getColor(R.color.title_color));
        binding.inText.setTextColor(getResources().getColor(R.color.title_color));

        binding.mmCheck.setVisibility(View.GONE);
        binding.pxCheck.setVisibility(View.GONE);
        binding.cmCheck.setVisibility(View.GONE);
        binding.inCheck.setVisibility(View.GONE);
    }

    /**
     * Builds a vertical, non-reversed list over the preset sizes (orientation 1 is
     * LinearLayoutManager.VERTICAL). The adapter's items field holds the same list object passed
     * in, and setHasFixedSize(true) tells the RecyclerView its own size does not depend on the
     * adapter's contents.
     */
    private void setupRecyclerView(ArrayList sizes) {
        MultiTypeListAdapter sizeAdapter = new MultiTypeListAdapter(3);
        sizeAdapter.items = sizes;
        sizeAdapter.extra = new PaperListItemListener(this, 18);
        this.sizeAdapter = sizeAdapter;

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(this.sizeAdapter);
    }

    /**
     * Builds the size label from the raw floats, so ("in", 4.0f, 6.0f) gives "4.0in x 6.0in", and
     * sends it with the stored paperWidth and paperHeight; the width and height arguments are not
     * sent themselves. A single photo goes to AdjustPaperSizePhotosActivity, and a set goes to
     * CombinePhotosActivity under request code 1001, which onActivityResult handles.
     */
    public void goToNextStep(String unit, float width, float height) {
        String customSize = width + unit + " x " + height + unit;

        if (singleImage) {
            Intent intent = new Intent(this, AdjustPaperSizePhotosActivity.class);
            intent.putExtra("imagePath", imagePath);
            intent.putExtra("paperWidth", paperWidth);
            intent.putExtra("paperHeight", paperHeight);
            intent.putExtra("paperSize", customSize);
            intent.putExtra("isCustom", true);
            startActivity(intent);
        } else {
            Intent intent2 = new Intent(this, CombinePhotosActivity.class);
            intent2.putExtra("paperWidth", paperWidth);
            intent2.putExtra("paperHeight", paperHeight);
            intent2.putExtra("paperSize", customSize);
            intent2.putExtra("isCustom", true);
            intent2.putStringArrayListExtra("selectedImages", selectedImages);
            intent2.putExtra("singleImage", false);
            startActivityForResult(intent2, 1001);
        }
    }

    /**
     * Ignores any call made less than 3000 ms after the last shown message. It then inflates
     * custom_toast, sets its text if that view exists, and shows it centred at the bottom with a
     * 400-pixel vertical offset.
     */
    public void showMessage(String msg) {
        long now = System.currentTimeMillis();
        long threeSeconds = 3000;
        if (now - lastClickTime < threeSeconds) return;
        lastClickTime = now;

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, null);

        TextView text = layout.findViewById(R.id.toastText);
        if (text != null) text.setText(msg);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 400);
        toast.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the combine screen (request 1001) is used. The
        // flag is read even when no list comes back, and it defaults to false.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {

            ArrayList<String> backValue = data.getStringArrayListExtra("selectedImages");
            singleImage = data.getBooleanExtra("singleImage", false);

            // Copies into the existing list in place, so a null selectedImages stays null and the
            // returned list is dropped.
            if (backValue != null && selectedImages != null) {
                selectedImages.clear();
                selectedImages.addAll(backValue);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Analytics.logNavigation("back_pressed","back", "SelectPaperSizeScreen","system_click");
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("back_pressed","back", "SelectPaperSizeScreen","button_click");
                finish();
            }
        } else if (id == R.id.btnCustom) {
            if (SystemClock.elapsedRealtime() - 0 >= 1000) {
                Analytics.logNavigation("custom_sizes_button","custom_sizes", "SelectPaperSizeScreen","button_click");
                // Returns early so repeated taps don't stack a second custom-size dialog on top of
                // one already showing.
                if (customDialog != null && customDialog.isShowing()) return;
                PaperSizeDialogBinding bindingDialog = (PaperSizeDialogBinding) DataBindingUtil.inflate(R.layout.bottom_sheet_custom_size_dialog, LayoutInflater.from(this), null);

                customDialog = new OutsideTouchDialog(this, this);
                customDialog.setContentView(bindingDialog.getRoot());
                // Outside taps never dismiss the sheet, so typed values are not lost that way.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
                customDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                customDialog.show();
                View bottomSheet = customDialog.findViewById(R.id.parentBottomsheet);
                if (bottomSheet != null) {
                    // Opens fully expanded; with skipCollapsed set, a downward drag hides the
                    // sheet instead of stopping at the collapsed height.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheet.postDelayed(new DelayedViewTask(17, bottomSheet, customDialog), 300);
                }
                // Each opening starts at millimetres, whatever unit was chosen the last time.
                selectedUnit = unitNames[DEFAULT_UNIT];
                bindingDialog.widthInput.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(bindingDialog.widthInput, 1);
                bindingDialog.widthInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                bindingDialog.heightInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
                Analytics.logScreenInteraction("custom_sizes_dialog_shown","SelectionSizeScreen","dialog_shown");
                customDialog.setOnDismissListener(new DialogDismissListener(this,10));
                bindingDialog.closeButton.setOnClickListener(new ActionClickListener(this, 11));
                // Rows 0 to 3 follow the unitNames order, and index 4 serves the done button
                // through the same listener class.
                bindingDialog.mmLayout.setOnClickListener(new PaperSizeClickListener(this, bindingDialog, 0));
                bindingDialog.pxLayout.setOnClickListener(new PaperSizeClickListener(this, bindingDialog, 1));
                bindingDialog.cmLayout.setOnClickListener(new PaperSizeClickListener(this, bindingDialog, 2));
                bindingDialog.inLayout.setOnClickListener(new PaperSizeClickListener(this, bindingDialog, 3));
                bindingDialog.doneButton.setOnClickListener(new PaperSizeClickListener(this, bindingDialog, 4));
            }
        }
    }
}
