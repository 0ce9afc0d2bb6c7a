/*
 * Shows a one-column list of preset photo sizes by country and purpose, opens the other size
 * screens, and hands a returned photo on to the edit screen. onCreate builds `sizes` in display
 * order, gives it to SizeListAdapter with a SizeSelectListener, wires the click and search-menu
 * handlers, and may open the purchase screen. A result with request code 111 is decoded in
 * onActivityResult, then saveAndEditPhoto writes it to a private file and starts EditPhotoActivity
 * with the current ratioX, ratioY, unit and countryName. Those public fields are never assigned in
 * this class, so they keep their defaults, 0 and null, unless something else sets them before the
 * result arrives. onBackPressed returns the title, description and image name to the caller only
 * while isSelected is true.
 */
package app.jt.passportphotomaker.activities;

import unnamed.RemoteConfigManager;
import unnamed.AdHelper2;
import com.yalantis.ucrop.modal.PassportVisaModal;
import unnamed.PrefsManager;
import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;

import app.jt.inapppurchase.InAppPurchase;
import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInitializer;
import unnamed.ActivityBinding;
import unnamed.PermissionHelper;
import unnamed.PaymentScreenTask;
import unnamed.SearchMenuListener;
import unnamed.SizeSelectListener;
import unnamed.SizeListAdapter;
import unnamed.AdsManager;

/**
 * Implementing View.OnClickListener lets a single onClick serve the back button and the three
 * size-category rows, told apart by view id.
 */
public class PassVisaSizeActivity extends AppCompatActivity implements View.OnClickListener {
    {
        // An instance initializer runs for every instance before the constructor body, so this
        // call happens before any lifecycle method, onCreate included.
        ActivityInitializer.init(this);
    }

    /**
     * Null until onCreate sets the content view. Every handler here that touches a view reads it
     * through this field.
     */
    public ActivityBinding binding;
    public Context context;
    /**
     * Only onBackPressed reads this flag, and only while it is true is a result set for the
     * caller. Nothing in this class sets it to true.
     */
    public boolean isSelected = false;
    /**
     * title, description and countryImageName go back to the caller on back. countryName and unit
     * go forward to the edit screen.
     */
    public String description, title, countryName, countryImageName, unit;
    /**
     * Sent as float extras to the edit screen. Until assigned they are 0.
     */
    public float ratioY, ratioX;
    /**
     * The field initializer runs for each new instance, so a recreated activity starts with an
     * empty list that onCreate fills again.
     */
    public List<PassportVisaModal> sizes = new ArrayList<>();
    public SizeListAdapter adapter;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread. onResume uses it to defer PaymentScreenTask.
     */
    public Handler handler = new Handler();

    /**
     * Encodes the bitmap as PNG and overwrites the private file "mdroid.png". It then starts
     * EditPhotoActivity with that file's absolute path plus the ratio, unit and country extras,
     * and returns the file. On any IOException it prints the stack trace, starts nothing and
     * returns null.
     */
    public File saveAndEditPhoto(Bitmap bitmap) {
        try {
            // Initial capacity 0. The buffer grows as the PNG is written.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(0);
            // PNG is lossless, so the quality value 100 has no effect on the output. The whole
            // image is encoded in memory before anything touches disk.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // On a ByteArrayOutputStream these calls do nothing useful, because the bytes were
            // already copied out by toByteArray above.
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();

            // With MODE_PRIVATE, openFileOutput truncates any existing file of this name, so each
            // call replaces the previous photo rather than appending to it.
            FileOutputStream fileOutputStream = this.openFileOutput("mdroid.png", Context.MODE_PRIVATE);

            fileOutputStream.write(byteArray);

            // The stream is closed before the edit screen starts, so the whole file is on disk
            // when the receiver opens it.
            fileOutputStream.flush();
            fileOutputStream.close();

            // Rebuilds the path of the same file openFileOutput wrote, because that file lives
            // directly under getFilesDir().
            File imgFile = new File(this.getFilesDir().getAbsolutePath(), "mdroid.png");
            String CurPath = imgFile.getAbsolutePath();

            // The extra keys are plain strings. Any rename here must be matched wherever those
            // extras are read.
            Intent cameraIntent = new Intent(this, EditPhotoActivity.class);
            cameraIntent.putExtra("ImagePath", CurPath);   //image is send to edit activity to show
            cameraIntent.putExtra("ratioX", ratioX);
            cameraIntent.putExtra("ratioY", ratioY);
            cameraIntent.putExtra("setUnit", unit);
            cameraIntent.putExtra("CountryName", countryName);

            // The new screen starts before this method returns. The caller in this class ignores
            // the returned File.
            startActivity(cameraIntent);
            return imgFile;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, and a cancelled result, is ignored once super has run.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            try {
                // The image URI is taken from the returned data. Any failure is caught below and
                // shown as a toast.
                Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

                // Failures while writing the file are caught inside saveAndEditPhoto and never
                // reach the catch below. Only decode failures produce the toast.
                saveAndEditPhoto(photo);
            } catch (Exception e) {
                Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT)
                        .show();
                // Logs the exception's toString under the tag "Camera". No stack trace is
                // recorded.
                Log.e("Camera", e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The event name is the class's simple name joined to the back view's resource entry name,
        // e.g. "PassVisaSizeActivity_back". A tap on the back view reaches this line after onClick
        // has already logged the same name.
        AdsManager.logEvent(this, this.getClass().getSimpleName() + "_" + this.getResources().getResourceEntryName(binding.back.getId()));

        // With isSelected false no result is set, so the caller gets RESULT_CANCELED and null
        // data, the default for a finished activity.
        if (isSelected) {
            Intent intent = new Intent();
            // The caller receives the four extras "isSelect", "Title", "Description1" and
            // "CountryImageName", in that exact spelling.
            intent.putExtra("isSelect", isSelected);
            intent.putExtra("Title", title);
            intent.putExtra("Description1", description);
            intent.putExtra("CountryImageName", countryImageName);

            // setResult must come before super.onBackPressed(), which finishes the activity. A
            // result set after finishing would not be delivered.
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the four views given this listener in onCreate reach here. Any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.back:
                AdsManager.logEvent(this, this.getClass().getSimpleName() + "_" + this.getResources().getResourceEntryName(binding.back.getId()));

                // Routing through onBackPressed rather than finish() keeps the result-setting
                // logic for both ways of going back.
                onBackPressed();
                break;
            case R.id.llCommonSizes:
                AdsManager.logEvent(this, this.getClass().getSimpleName() + "_" + this.getResources().getResourceEntryName(binding.llCommonSizes.getId()));

                // These screens are started without asking for a result, so nothing they do comes
                // back through onActivityResult.
                startActivity(new Intent(this, CommonSizesActivity.class));
                break;
            case R.id.llCustomSizes:
                AdsManager.logEvent(this, this.getClass().getSimpleName() + "_" + this.getResources().getResourceEntryName(binding.llCustomSizes.getId()));

                startActivity(new Intent(this, SelectCustomSizesActivity.class));
                break;
            case R.id.llSocialMediaSizes:
                AdsManager.logEvent(this, this.getClass().getSimpleName() + "_" + this.getResources().getResourceEntryName(binding.llSocialMediaSizes.getId()));

                startActivity(new Intent(this, SmediaSizeActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view in one step. binding must exist
        // before any view below is wired.
        binding = androidx.databinding.DataBindingUtil.setContentView(PassVisaSizeActivity.this, R.layout.activity_pass_visa_photo_size);

        // Arguments per entry, as the list uses them: position index, a 0 flag, country image
        // asset, display name, purpose, size label, width, height and unit. Width and height are
        // in the given unit, e.g. 35 x 45 in "mm" versus 2 x 2 in "in". The numeric fields, not
        // the label, are what later sizing would rely on, so they must match the label's numbers
        // and unit.
        PassportVisaModal passportSize1 = new PassportVisaModal(0, 0, "i1.png", "Afghanistan", "Passport", "34x40mm", 34, 40, "mm");
        // Each entry's first argument equals the position at which the add calls below place it, 0
        // through 91. The variable-name numbers do not follow that order; passportSize73, for
        // example, is index 9. Inserting an entry means renumbering everything after it and
        // keeping the add order in step.
        PassportVisaModal passportSize2 = new PassportVisaModal(1, 0, "i2.png", "Albania", "Passport", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize3 = new PassportVisaModal(2, 0, "i3.png", "Argentina", "Passport", "40x40mm", 40, 40, "mm");
        PassportVisaModal passportSize4 = new PassportVisaModal(3, 0, "i4.png", "Australia", "Passport", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize5 = new PassportVisaModal(4, 0, "i5.png", "Austria", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize6 = new PassportVisaModal(5, 0, "i6.png", "Bahamas", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize7 = new PassportVisaModal(6, 0, "i7.png", "Bangladesh", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize8 = new PassportVisaModal(7, 0, "i8.png", "Belarus", "Passport", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize9 = new PassportVisaModal(8, 0, "i9.png", "Belgium", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize73 = new PassportVisaModal(9, 0, "i72.png", "Belize", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize74 = new PassportVisaModal(10, 0, "i73.png", "Bolivia", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize10 = new PassportVisaModal(11, 0, "i11.png", "Brazil Passport", "Passport", "35x45mm", 35, 45, "mm");
        // Entries can share a country image asset. All three Brazil entries, indices 11 to 13, use
        // "i11.png" and differ only in purpose, label and dimensions.
        PassportVisaModal passportSize25 = new PassportVisaModal(12, 0, "i11.png", "Brazil VISA", "VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize55 = new PassportVisaModal(13, 0, "i11.png", "Brazil ID", "ID", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize11 = new PassportVisaModal(14, 0, "i12.png", "Bulgaria", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize12 = new PassportVisaModal(15, 0, "i13.png", "Canada", "Passport", "50x70mm", 50, 70, "mm");
        PassportVisaModal passportSize56 = new PassportVisaModal(16, 0, "i13.png", "Canada", "other purpose", "35x45mm", 35, 45, "mm");
        // The label reads 38x48mm and the numbers passed are 38 and 48.
        PassportVisaModal passportSize13 = new PassportVisaModal(17, 0, "i14.png", "China", "Passport", "38x48mm", 38, 48, "mm");
        PassportVisaModal passportSize26 = new PassportVisaModal(18, 0, "i14.png", "China", "VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize14 = new PassportVisaModal(19, 0, "i15.png", "Colombia", "VISA", "2x2in", 2, 2, "in");
        // Fractional dimensions are passed as float literals such as 1.5f and 2.5f, while whole
        // values like 2 are written as integer literals.
        PassportVisaModal passportSize72 = new PassportVisaModal(20, 0, "i15.png", "Colombia", "Passport", "1.5x2.5in", 1.5f, 2.5f, "in");
        PassportVisaModal passportSize69 = new PassportVisaModal(21, 0, "i16.png", "Costa Rica", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize15 = new PassportVisaModal(22, 0, "i17.png", "Croatia", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize16 = new PassportVisaModal(23, 0, "i17.png", "Croatia", "Driver License", "30x35mm", 30, 35, "mm");
        PassportVisaModal passportSize17 = new PassportVisaModal(24, 0, "i18.png", "Cyprus", "Passport", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize18 = new PassportVisaModal(25, 0, "i19.png", "Czech Republic", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize19 = new PassportVisaModal(26, 0, "i20.png", "Denmark (Passport)", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize20 = new PassportVisaModal(27, 0, "i21.png", "Estonia", "Passport", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize44 = new PassportVisaModal(28, 0, "i21.png", "Estonia", "VISA", "36x47mm", 36, 47, "mm");
        PassportVisaModal passportSize58 = new PassportVisaModal(29, 0, "i71.png", "European Union", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize21 = new PassportVisaModal(30, 0, "i22.png", "Finland", "Passport/VISA", "36x47mm", 36, 47, "mm");
        PassportVisaModal passportSize59 = new PassportVisaModal(31, 0, "i23.png", "France", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize22 = new PassportVisaModal(32, 0, "i24.png", "Germany", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize60 = new PassportVisaModal(33, 0, "i25.png", "Greece", "Passport/VISA", "40x60mm", 40, 60, "mm");
        PassportVisaModal passportSizeHK = new PassportVisaModal(34, 0, "i26.png", "Hong Kong", "Passport/VISA", "40x50mm", 40, 50, "mm");
        PassportVisaModal passportSize23 = new PassportVisaModal(35, 0, "i27.png", "Hungary", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize24 = new PassportVisaModal(36, 0, "i28.png", "India (Passport)", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize30 = new PassportVisaModal(37, 0, "i28.png", "India (VISA)", "VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize63 = new PassportVisaModal(38, 0, "i28.png", "India (OCI)", "OCI", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize70 = new PassportVisaModal(39, 0, "i28.png", "India (PAN Card)", "PAN Card", "25x35mm", 25, 35, "mm");
        PassportVisaModal passportSize71 = new PassportVisaModal(40, 0, "i29.png", "Indonesia", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize31 = new PassportVisaModal(41, 0, "i30.png", "Iran", "Passport", "30x40mm", 30, 40, "mm");
        PassportVisaModal passportSize32 = new PassportVisaModal(42, 0, "i31.png", "Ireland", "Passport", "38x50mm", 38, 50, "mm");
        PassportVisaModal passportSize33 = new PassportVisaModal(43, 0, "i32.png", "Israel", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize34 = new PassportVisaModal(44, 0, "i33.png", "Italy", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize35 = new PassportVisaModal(45, 0, "i34.png", "Jamaica", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize36 = new PassportVisaModal(46, 0, "i35.png", "Japan (Passport)", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize37 = new PassportVisaModal(47, 0, "i35.png", "Japan (VISA)", "VISA", "45x45mm", 45, 45, "mm");
        PassportVisaModal passportSize38 = new PassportVisaModal(48, 0, "i36.png", "Kenya", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSizeKorea = new PassportVisaModal(49, 0, "i74.png", "Korea Passport", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSizeKorea2 = new PassportVisaModal(50, 0, "i74.png", "Korea VISA", "VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize39 = new PassportVisaModal(51, 0, "i37.png", "Lebanon", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize40 = new PassportVisaModal(52, 0, "i38.png", "Malaysia", "Passport", "35x50mm", 35, 50, "mm");
        PassportVisaModal passportSize41 = new PassportVisaModal(53, 0, "i39.png", "Mexico", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize42 = new PassportVisaModal(54, 0, "i40.png", "Morocco", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize43 = new PassportVisaModal(55, 0, "i41.png", "Nepal", "General Use", "2x2in", 2, 2, "in");
        // Dimensions can be under one unit, here 0.9 by 1.2 inches, so code reading these values
        // cannot assume they are at least 1.
        PassportVisaModal passportSize68 = new PassportVisaModal(56, 0, "i41.png", "Nepal", "ID Cards", "0.9x1.2in", 0.9f, 1.2f, "in");
        PassportVisaModal passportSizeNepal = new PassportVisaModal(57, 0, "i41.png", "Nepal", "MRP Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize45 = new PassportVisaModal(58, 0, "i42.png", "Netherlands (Nederland Passport)", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize46 = new PassportVisaModal(59, 0, "i43.png", "New Zealand", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize47 = new PassportVisaModal(60, 0, "i44.png", "Nigeria", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize48 = new PassportVisaModal(61, 0, "i45.png", "Norway", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize49 = new PassportVisaModal(62, 0, "i46.png", "Pakistan", "Passport", "1.5x2in", 1.5f, 2, "in");
        PassportVisaModal passportSize50 = new PassportVisaModal(63, 0, "i47.png", "Panama", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize51 = new PassportVisaModal(64, 0, "i48.png", "Peru", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize52 = new PassportVisaModal(65, 0, "i49.png", "Philippines Passport", "MRP Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize67 = new PassportVisaModal(66, 0, "i49.png", "Philippines VISA", "VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize53 = new PassportVisaModal(67, 0, "i50.png", "Poland", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize65 = new PassportVisaModal(68, 0, "i51.png", "Portugal Passport", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize66 = new PassportVisaModal(69, 0, "i51.png", "Portugal ID Card", "ID/Citizenship", "1.5x1.5in", 1.5f, 1.5f, "in");
        PassportVisaModal passportSize54 = new PassportVisaModal(70, 0, "i52.png", "Romania", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize57 = new PassportVisaModal(71, 0, "i53.png", "Singapore", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize75 = new PassportVisaModal(72, 0, "i54.png", "South Africa", "Passport", "35x45mm", 35, 45, "mm");
        // This entry and the one above share country, image and purpose. Only the size label,
        // dimensions and unit tell the two South Africa rows apart.
        PassportVisaModal passportSize76 = new PassportVisaModal(73, 0, "i54.png", "South Africa", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize61 = new PassportVisaModal(74, 0, "i55.png", "Spain", "Passport", "30x40mm", 30, 40, "mm");
        PassportVisaModal passportSize62 = new PassportVisaModal(75, 0, "i56.png", "Sweden", "Passport", "30x45mm", 30, 45, "mm");
        PassportVisaModal passportSize27 = new PassportVisaModal(76, 0, "i57.png", "Switzerland", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize64 = new PassportVisaModal(77, 0, "i58.png", "Syria", "Passport", "40x40mm", 40, 40, "mm");
        PassportVisaModal passportSize28 = new PassportVisaModal(78, 0, "i59.png", "Taiwan", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSize77 = new PassportVisaModal(79, 0, "i59.png", "Taiwan", "Passport", "35x45mm ", 35, 45, "mm");
        PassportVisaModal passportSize29 = new PassportVisaModal(80, 0, "i60.png", "Tanzania", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSizeThailand = new PassportVisaModal(81, 0, "i61.png", "Thailand", "Passport", "35x45mm", 35, 45, "mm");
        // Trinidad and Tobago has two rows, 1.75 by 2 inches here and 31 by 41 mm below, under
        // different units and purposes.
        PassportVisaModal passportSizeTrinidad = new PassportVisaModal(82, 0, "i62.png", "Trinidad and Tobago", "Passport", "1.75x2in", 1.75f, 2, "in");
        PassportVisaModal passportSize78 = new PassportVisaModal(83, 0, "i62.png", "Trinidad and Tobago", "Machine Readable Passport", "31x41mm", 31, 41, "mm");
        PassportVisaModal passportSizeTurkey = new PassportVisaModal(84, 0, "i63.png", "Turkey", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSizeUkraine = new PassportVisaModal(85, 0, "i64.png", "Ukraine", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSizeUk = new PassportVisaModal(86, 0, "i65.png", "United Kingdom (UK)", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSizeUsa = new PassportVisaModal(87, 0, "i66.png", "United State (USA)", "Passport and VISA", "2x2in", 2, 2, "in");
        PassportVisaModal passportSizeUzbekistan = new PassportVisaModal(88, 0, "i67.png", "Uzbekistan", "Passport", "35x45mm", 35, 45, "mm");
        PassportVisaModal passportSize79 = new PassportVisaModal(89, 0, "i68.png", "Venezuela", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSizeVietnam = new PassportVisaModal(90, 0, "i69.png", "Vietnam", "Passport", "2x2in", 2, 2, "in");
        PassportVisaModal passportSizeVisaZimbabwe = new PassportVisaModal(91, 0, "i70.png", "Zimbabwe Passport", "Passport", "2x2in", 2, 2, "in");


        // The add order is the display order, and it must match each entry's first argument, from
        // passportSize1 at 0 to passportSizeVisaZimbabwe at 91.
        sizes.add(passportSize1);
        sizes.add(passportSize2);
        sizes.add(passportSize3); // passport size
        sizes.add(passportSize4);
        sizes.add(passportSize5); // passport size
        sizes.add(passportSize6);
        sizes.add(passportSize7);
        sizes.add(passportSize8); // passport size
        sizes.add(passportSize9);
        sizes.add(passportSize73);
        sizes.add(passportSize74);
        sizes.add(passportSize10); // passport size
        sizes.add(passportSize25);
        sizes.add(passportSize55);
        sizes.add(passportSize11); // passport size
        sizes.add(passportSize12);
        sizes.add(passportSize56); //other purpose
        sizes.add(passportSize13); // passport size
        sizes.add(passportSize26);
        sizes.add(passportSize14);
        sizes.add(passportSize72);
        sizes.add(passportSize69);
        sizes.add(passportSize15); // passport size
        sizes.add(passportSize16); // Driver's licence
        sizes.add(passportSize17); // passport size
        sizes.add(passportSize18); // passport size
        sizes.add(passportSize19); // passport size
        sizes.add(passportSize20); // passport size
        sizes.add(passportSize44);
        sizes.add(passportSize58); // passport size of european union
        sizes.add(passportSize21); // passport size
        sizes.add(passportSize59); // passport size
        sizes.add(passportSize22); // passport size
        sizes.add(passportSize60); // passport size
        sizes.add(passportSizeHK); // passport size
        sizes.add(passportSize23); // passport size
        sizes.add(passportSize24); // passport size
        sizes.add(passportSize30);
        sizes.add(passportSize63); // OCI card
        sizes.add(passportSize70); // PAN card
        sizes.add(passportSize71); // Indonesia passport size
        sizes.add(passportSize31); // passport size
        sizes.add(passportSize32);
        sizes.add(passportSize33); // passport size
        sizes.add(passportSize34); // passport size
        sizes.add(passportSize35); // passport size
        sizes.add(passportSize36); // passport size
        sizes.add(passportSize37); //  Visa size
        sizes.add(passportSize38);
        sizes.add(passportSizeKorea); // passport size
        sizes.add(passportSizeKorea2); // VISA size
        sizes.add(passportSize39);
        sizes.add(passportSize40);
        sizes.add(passportSize41);
        sizes.add(passportSize42);
        sizes.add(passportSize43);
        sizes.add(passportSize68);
        sizes.add(passportSizeNepal);
        sizes.add(passportSize45);
        sizes.add(passportSize46); // passport size
        sizes.add(passportSize47);
        sizes.add(passportSize48); // passport size
        sizes.add(passportSize49);
        sizes.add(passportSize50);
        sizes.add(passportSize51);
        sizes.add(passportSize52);
        sizes.add(passportSize67);
        sizes.add(passportSize53); // passport size
        sizes.add(passportSize65); //portugal passport
        sizes.add(passportSize66); //portugal Identity card
        sizes.add(passportSize54);
        sizes.add(passportSize57); // passport size
        sizes.add(passportSize75);
        sizes.add(passportSize76);
        sizes.add(passportSize61); // passport size
        sizes.add(passportSize62);
        sizes.add(passportSize27); // passport size
        sizes.add(passportSize64);
        sizes.add(passportSize28); // passport size
        sizes.add(passportSize77);
        sizes.add(passportSize29); // passport size
        sizes.add(passportSizeThailand);
        sizes.add(passportSizeTrinidad);
        sizes.add(passportSize78);
        sizes.add(passportSizeTurkey); // passport size
        sizes.add(passportSizeUkraine); // passport size
        sizes.add(passportSizeUk); // passport size
        sizes.add(passportSizeUsa); // Passport size
        sizes.add(passportSizeUzbekistan);
        sizes.add(passportSize79);
        sizes.add(passportSizeVietnam);
        sizes.add(passportSizeVisaZimbabwe);

        // The activity itself is used as the Context for the layout manager below.
        context = PassVisaSizeActivity.this;
        View decor = getWindow().getDecorView();
        // ANDing with the complement clears only the light-status-bar flag and keeps every other
        // system UI flag, so status bar icons draw in their light form.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));

        // The adapter gets the filled list and a SizeSelectListener built around this activity.
        // The list must be complete before this line.
        adapter = new SizeListAdapter(PassVisaSizeActivity.this, sizes, new SizeSelectListener(PassVisaSizeActivity.this));
        // A span count of 1 makes the grid lay out as a single column, one size per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // Tells RecyclerView that changes to the adapter's content do not change the
        // RecyclerView's own size, so it can skip re-measuring itself on item updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        AdHelper2.getInstance().loadInterstitialAd(this);

        binding.back.setOnClickListener(this);
        binding.llCommonSizes.setOnClickListener(this);
        binding.llCustomSizes.setOnClickListener(this);
        binding.llSocialMediaSizes.setOnClickListener(this);
        // The search menu is inflated into the toolbar, and its item clicks go to
        // SearchMenuListener rather than onOptionsItemSelected.
        binding.toolbar.inflateMenu(R.menu.search);
        binding.toolbar.setOnMenuItemClickListener(new SearchMenuListener(this));

        // Checked on every onCreate, including recreation. The purchase screen opens only when the
        // remote flag "selectsize_activity_paymentscreen" is true and no purchase is recorded. If
        // either check is false, nothing opens.
        if (RemoteConfigManager.getInstance().getBoolean("selectsize_activity_paymentscreen") && !PrefsManager.getInstance().isPurchased()) {
            startActivity(new Intent(this, InAppPurchase.class));
        }
    }

    /**
     * requestFocus() returns false when the view cannot take focus, and then no keyboard is
     * requested. SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, then the same arguments and this activity go to PermissionHelper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground. The billing-ready check picks
        // between deferring a PaymentScreenTask and fetching ad unit ids.
        if (!PrefsManager.getInstance().isBillingReady()) {
            PaymentScreenTask paymentScreenTask = new PaymentScreenTask(this);
            // Posting puts the task on the main looper's queue, so it runs after onResume returns
            // rather than inside it.
            handler.post(paymentScreenTask);
        } else {
            AdHelper2.getInstance().fetchAdUnitIds();
            // The returned value is discarded here.
            PrefsManager.getInstance().isPurchased();
        }
    }
}
