/*
 * Offers paper sizes for printing. onCreate fills paperList with eleven presets and binds them to
 * a vertical RecyclerView through PaperSizeAdapter, whose item clicks go to a
 * PaperSizeClickListener built with this activity. The custom button opens a dialog with unit
 * choices and width and height fields. Its listeners also receive this activity and the dialog
 * binding, giving them access to public fields such as selectedUnit, customWidth, customHeight and
 * customSizeDialog. imagePath is read once from the ImagePath extra and kept in a field.
 */
package app.jt.passportphotomaker.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jt.passportphotomaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPrintPaperSizeBinding;
import unnamed.AdsManager;
import unnamed.CustomSizeCmClickListener;
import unnamed.CustomSizeDoneClickListener;
import unnamed.CustomSizeInClickListener;
import unnamed.CustomSizeMmClickListener;
import unnamed.CustomSizePxClickListener;
import unnamed.CustomSizeDialogBinding;
import unnamed.PaperModel;
import unnamed.PaperSizeAdapter;
import unnamed.PaperSizeClickListener;

public class PrintPaperSizeActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityPrintPaperSizeBinding binding;
    public Dialog customSizeDialog;
    /**
     * Replaced by a new list in onCreate before any preset is added.
     */
    public List<PaperModel> paperList = new ArrayList<>();
    public PaperSizeAdapter paperSizeAdapter;
    public String imagePath;
    public String customWidth;
    public String customHeight;
    public String selectedUnit;
    public int paperWidth;
    public int paperHeight;
    /**
     * Same order as in SelectCustomSizesActivity; index 0, pixels, is the unit each new dialog
     * starts with.
     */
    public String[] units = {"Pixels (px)", "Millimeters (mm)", "Centimeters (cm)", "Inches (in)"};

    public PrintPaperSizeActivity() {
    }

    @Override
    public void onBackPressed() {
        AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.back.getId()));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            if (SystemClock.elapsedRealtime() - 0 < 1000) {
                return;
            }
            AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.back.getId()));
            onBackPressed();
        } else if (id == R.id.btnCustom) {
            if (SystemClock.elapsedRealtime() - 0 < 1000) {
                return;
            }
            AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.btnCustom.getId()));
            // Each tap builds a new dialog and binding, and customSizeDialog refers to the latest
            // one.
            Dialog dialog = new Dialog(this);
            this.customSizeDialog = dialog;
            dialog.getWindow().setBackgroundDrawableResource(17170445);
            CustomSizeDialogBinding dialogBinding = (CustomSizeDialogBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_custom_size, null, false);
            this.customSizeDialog.setContentView(dialogBinding.getRoot());
            this.customSizeDialog.setCancelable(true);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and fits its content's height.
            this.customSizeDialog.getWindow().setLayout(-1, -2);
            this.customSizeDialog.show();
            // Reset on every opening, so a unit picked in an earlier dialog does not carry over.
            this.selectedUnit = this.units[0];
            dialogBinding.etWidth.requestFocus();
            ((InputMethodManager) getSystemService("input_method")).showSoftInput(dialogBinding.etWidth, 1);
            // Each unit view and the Done button get a listener that holds both this activity and
            // this dialog's binding.
            dialogBinding.px.setOnClickListener(new CustomSizePxClickListener(this, dialogBinding));
            dialogBinding.mm.setOnClickListener(new CustomSizeMmClickListener(this, dialogBinding));
            dialogBinding.cm.setOnClickListener(new CustomSizeCmClickListener(this, dialogBinding));
            dialogBinding.in.setOnClickListener(new CustomSizeInClickListener(this, dialogBinding));
            dialogBinding.btnDone.setOnClickListener(new CustomSizeDoneClickListener(this, dialogBinding));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivityPrintPaperSizeBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_print_paper_size);
        ArrayList<PaperModel> arrayList = new ArrayList<>();
        this.paperList = arrayList;
        // The last two arguments are the sides in millimetres, the inch sizes times 25.4: 3.5 x
        // 25.4 = 88.9 and 5 x 25.4 = 127.
        arrayList.add(new PaperModel(0, "3R (3.5x5 inches)", "89mm x 127mm", 88.9d, 127.0d));
        this.paperList.add(new PaperModel(1, "4R (4x6 inches)", "102 x 152mm", 101.6d, 152.4d));
        this.paperList.add(new PaperModel(2, "5R (5x7 inches)", "127mm x 178mm", 127.0d, 177.8d));
        this.paperList.add(new PaperModel(3, "6R (6x8 inches)", "152mm x 203mm", 152.4d, 203.2d));
        this.paperList.add(new PaperModel(4, "8R (8x10 inches)", "203mm x 254mm", 203.2d, 254.0d));
        this.paperList.add(new PaperModel(5, "A4 Paper (8.27x11.69 inches)", "210mm x 297mm", 210.058d, 296.926d));
        this.paperList.add(new PaperModel(6, "S8R (8x12 inches)", "203mm x 305mm", 203.2d, 304.8d));
        this.paperList.add(new PaperModel(7, "10R (10x12 inches)", "254mm x 305mm", 254.0d, 304.8d));
        this.paperList.add(new PaperModel(8, "Long (3.5x8.1 inches)", "90mm x 205mm", 88.9d, 205.74d));
        this.paperList.add(new PaperModel(9, "Other (3.9x5.8 inches)", "100mm x 148mm", 99.06d, 147.32d));
        this.paperList.add(new PaperModel(10, "(4.7x9.3 inches)", "120mm x 235mm", 119.38d, 236.22d));
        // The extra key here is ImagePath with a capital I.
        this.imagePath = getIntent().getStringExtra("ImagePath");
        View decorView = getWindow().getDecorView();
        // Clear the light status bar flag
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        this.binding.btnCustom.setOnClickListener(this);
        this.binding.back.setOnClickListener(this);
        this.paperSizeAdapter = new PaperSizeAdapter(this, this.paperList, new PaperSizeClickListener(this));
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal rather than
        // reversed order.
        this.binding.rvPaperSize.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.binding.rvPaperSize.setHasFixedSize(true);
        this.binding.rvPaperSize.setAdapter(this.paperSizeAdapter);
    }

}
