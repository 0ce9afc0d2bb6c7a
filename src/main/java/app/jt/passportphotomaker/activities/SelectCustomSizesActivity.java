/*
 * Takes a custom photo size and passes it on to photo selection. The user picks a unit with four
 * radio-style views and types a width and height. btnNext parses both and checks them against
 * per-unit ranges. When they pass, it stores them in ratioX, ratioY and unit, sets countryName to
 * Custom and calls showBottomSheet, which starts SelectPhotoActivity. An image returned under
 * request 111 is written as a PNG to app storage and opened in EditPhotoActivity with the same
 * four extras. onResume either posts a ResumeAdRunnable or refreshes ad unit ids, depending on
 * PrefsManager.
 */
package app.jt.passportphotomaker.activities;

import unnamed.AdHelper2;
import unnamed.PrefsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ActivitySelectCustomSizesBinding;
import unnamed.AdsManager;
import unnamed.PermissionHelper;
import unnamed.PermissionLauncher;
import unnamed.ResumeAdRunnable;

public class SelectCustomSizesActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivitySelectCustomSizesBinding binding;

    /**
     * Created in the constructor; onResume posts ResumeAdRunnable to it.
     */
    public Handler handler;

    public String selectedUnit;

    /**
     * selectedUnit is only ever assigned one of these entries, and the branches compare against
     * them by index: 0 px, 1 mm, 2 cm, 3 in.
     */
    public String[] units = {"Pixels (px)", "Millimeters (mm)", "Centimeters (cm)", "Inches (in)"};

    public String countryName;

    public float widthValue;
    public float heightValue;
    public String widthText;
    public String heightText;
    /**
     * ratioX and ratioY hold the entered width and height in the chosen unit, not a ratio: 3.5 by
     * 4.5 in cm stores 3.5 and 4.5 with unit cm.
     */
    public float ratioX;

    public SelectCustomSizesActivity() {
        // Registration happens at construction, before onCreate runs.
        PermissionLauncher.register(this);
        this.handler = new Handler();
    }

    // Stores the bitmap as a PNG in app storage and opens it in the editor.
    public File saveBitmapAndOpenEditor(Bitmap bitmap) {
        try {
            // The PNG is encoded in memory first; the 0 initial capacity only means the buffer
            // grows as bytes arrive.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(0);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // Mode 0 is MODE_PRIVATE, and the fixed name means mdroid.png in the app's files
            // folder is overwritten on each call.
            FileOutputStream openFileOutput = openFileOutput("mdroid.png", 0);
            openFileOutput.write(byteArray);
            openFileOutput.flush();
            openFileOutput.close();
            // Rebuilds the path that openFileOutput wrote to, so the editor gets the file just
            // saved.
            File file = new File(getFilesDir().getAbsolutePath(), "mdroid.png");
            String absolutePath = file.getAbsolutePath();
            Intent intent = new Intent(this, EditPhotoActivity.class);
            intent.putExtra("ImagePath", absolutePath);
            // The editor receives the same four extras that showBottomSheet sends to
            // SelectPhotoActivity.
            intent.putExtra("ratioX", this.ratioX);
            intent.putExtra("ratioY", this.ratioY);
            intent.putExtra("setUnit", this.unit);
            intent.putExtra("CountryName", this.countryName);
            startActivity(intent);
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK. The returned URI is loaded with getBitmap; any failure ends in the
        // catch and shows "Failed to load".
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                saveBitmapAndOpenEditor(MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData()));
            } catch (Exception e) {
                Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.back.getId()));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            case R.id.btnNext:
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.btnNext.getId()));
                this.widthText = this.binding.etWidth.getText().toString();
                this.heightText = this.binding.etHeight.getText().toString();
                // Only empty input and a literal "0" are rejected. "0.0" or non-numeric text
                // reaches parseFloat, and non-numeric text is rejected when it throws
                // NumberFormatException.
                if (this.widthText.isEmpty() || this.heightText.isEmpty() || this.widthText.equals("0") || this.heightText.equals("0")) {
                    Toast.makeText(getApplicationContext(), "Enter Data Properly", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    this.widthValue = Float.parseFloat(this.widthText);
                    this.heightValue = Float.parseFloat(this.heightText);
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Enter Data Properly", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bounds below are inclusive, because each check rejects only values strictly
                // outside: 720 px is accepted and 720.5 is not. Width is checked first, so when
                // both sides are out of range only the width toast appears.
                if (this.selectedUnit.equals(this.units[0])) {
                    float width = this.widthValue;
                    if (width < 25.0f || width > 720.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 720 & less than 25 And Height Can't be greater than 25 & less than 1465 ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float height = this.heightValue;
                    if (height < 25.0f || height > 1465.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 60 && less than 6 And Height Can't be greater than 122 && less than 6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // unit is the short code passed on as setUnit and always matches the branch
                    // that set it, here px.
                    this.unit = "px";
                    this.ratioX = width;
                    this.ratioY = height;
                    this.countryName = "Custom";
                    showBottomSheet();
                } else if (this.selectedUnit.equals(this.units[2])) {
                    float width = this.widthValue;
                    if (width < 0.6f || width > 6.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 6 && less than 0.6 And Height Can't be greater than 12 && less than 0.6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float height = this.heightValue;
                    if (height < 0.6f || height > 12.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 60 && less than 6 And Height Can't be greater than 122 && less than 6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.unit = "cm";
                    this.ratioX = width;
                    this.ratioY = height;
                    this.countryName = "Custom";

                    showBottomSheet();
                } else if (this.selectedUnit.equals(this.units[3])) {
                    float width = this.widthValue;
                    if (width < 0.25f || width > 2.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 2 && less than 0.25 And Height Can't be greater than 4 && less than 0.25", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float height = this.heightValue;
                    if (height < 0.25f || height > 4.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 60 && less than 6 And Height Can't be greater than 122 && less than 6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.unit = "in";
                    this.ratioX = width;
                    this.ratioY = height;
                    this.countryName = "Custom";
                    showBottomSheet();
                } else {
                    float width = this.widthValue;
                    if (width < 6.0f || width > 60.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 60 && less than 6 And Height Can't be greater than 122 && less than 6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float height = this.heightValue;
                    if (height < 6.0f || height > 122.0f) {
                        Toast.makeText(getApplicationContext(), "Width Can't be greater than 60 && less than 6 And Height Can't be greater than 122 && less than 6", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.unit = "mm";
                    this.ratioX = width;
                    this.ratioY = height;
                    this.countryName = "Custom";
                    showBottomSheet();
                }
                return;
            case R.id.cm:
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.cm.getId()));
                // Each unit case stores its units entry and turns exactly one of the four radio
                // images on and the other three off.
                this.selectedUnit = this.units[2];
                this.binding.radioPx.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioCm.setImageResource(R.drawable.ic_radio_on);
                this.binding.radioMm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioIn.setImageResource(R.drawable.ic_radio_off);
                return;
            case R.id.in:
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.in.getId()));
                this.selectedUnit = this.units[3];
                this.binding.radioPx.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioCm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioMm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioIn.setImageResource(R.drawable.ic_radio_on);
                return;
            case R.id.mm:
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.mm.getId()));
                this.selectedUnit = this.units[1];
                this.binding.radioPx.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioCm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioMm.setImageResource(R.drawable.ic_radio_on);
                this.binding.radioIn.setImageResource(R.drawable.ic_radio_off);
                return;
            case R.id.px:
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.px.getId()));
                this.selectedUnit = this.units[0];
                this.binding.radioPx.setImageResource(R.drawable.ic_radio_on);
                this.binding.radioCm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioMm.setImageResource(R.drawable.ic_radio_off);
                this.binding.radioIn.setImageResource(R.drawable.ic_radio_off);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivitySelectCustomSizesBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_select_custom_sizes);
        // Pixels is preselected, so selectedUnit is never null when btnNext compares it.
        this.selectedUnit = this.units[0];

        View decorView = getWindow().getDecorView();
        // Clear the light status bar flag
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        this.binding.etWidth.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(this.binding.etWidth, 1);
        AdHelper2.getInstance().loadInterstitialAd(this);
        this.binding.back.setOnClickListener(this);
        this.binding.btnNext.setOnClickListener(this);
        this.binding.px.setOnClickListener(this);
        this.binding.cm.setOnClickListener(this);
        this.binding.mm.setOnClickListener(this);
        this.binding.in.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework's own handling, the results are forwarded to PermissionHelper
        // together with this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When PrefsManager reports no ad shown, ResumeAdRunnable is posted to run after onResume
        // returns, and the method stops there. Otherwise ad unit ids are fetched and PrefsManager
        // is reset.
        if (!PrefsManager.getInstance().isAdShown()) {
            this.handler.post(new ResumeAdRunnable(this));
            return;
        }
        AdHelper2.getInstance().fetchAdUnitIds();
        PrefsManager.getInstance().reset();
    }

    /**
     * Set together with ratioX and unit in the btnNext branches.
     */
    public float ratioY;
    public String unit;

    /**
     * Starts SelectPhotoActivity with the size extras rather than showing a sheet; any exception
     * from building or starting the intent is printed, and the screen stays as it is.
     */
    public final void showBottomSheet() {
        try {
            Intent intent = new Intent(getApplicationContext(), SelectPhotoActivity.class);
            intent.putExtra("ratioX", this.ratioX);
            intent.putExtra("ratioY", this.ratioY);
            intent.putExtra("setUnit", this.unit);
            intent.putExtra("CountryName", this.countryName);
            Log.e("showBottomSheet", "showBottomSheet: " + this.ratioX);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
