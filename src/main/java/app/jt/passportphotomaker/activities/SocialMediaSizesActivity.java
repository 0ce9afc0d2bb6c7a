/*
 * Shows six preset image sizes for social networks in a single-column list and hands a picked
 * image to CropActivity. onCreate fills sizeList and wires it into CombineAdapter with a
 * SocialSizeOwner callback. For request code 111 with RESULT_OK, onActivityResult loads the image
 * from the returned uri, and saveBitmapAndCrop writes it as a private PNG and starts CropActivity
 * with the ratio, unit and country fields. Leaving through the back button or system back goes
 * through finishWithResult, which returns the title and description only when isSelected is true.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import np.NPFog;

import unnamed.ActivityTracker;
import unnamed.AdHelper2;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.SocialMediaSizesBinding;
import unnamed.DataBindingUtil;
import unnamed.CombineAdapter;
import unnamed.ResumeRunnable;
import unnamed.PrefsManager;
import unnamed.SocialSizeOwner;
import unnamed.WindowUtils;

import com.yalantis.ucrop.modal.SocialNetworkModal;

public class SocialMediaSizesActivity extends BaseActivity implements View.OnClickListener {
    public SocialMediaSizesBinding binding;
    /**
     * title, description, countryName, unit, ratioX, ratioY and isSelected are not assigned in
     * this class. They are read when the crop is launched and when the result is returned.
     */
    public String title, description;
    public ArrayList<SocialNetworkModal> sizeList = new ArrayList<>();
    public CombineAdapter sizeAdapter;
    public String countryName;
    public String unit;
    public float ratioX, ratioY;
    public boolean isSelected = false;
    public float ratioScale;
    public final Handler handler = new Handler();

    public SocialMediaSizesActivity() {
        // The tracker is created during construction, but its reference is not kept here.
        ActivityTracker.create(this);
    }

    /**
     * Encodes the bitmap as PNG and writes it to "mdroid.png" in app-private storage, replacing
     * any earlier file of that name. It then starts CropActivity with that path and the current
     * ratio, unit and country fields. The quality value 100 has no effect for PNG, which is
     * lossless. Any IO failure prints the trace and returns null before CropActivity is started.
     */
    public final File saveBitmapAndCrop(Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // openFileOutput writes into getFilesDir(), so the File built below points at the same
            // bytes.
            FileOutputStream outputStream = openFileOutput("mdroid.png", Context.MODE_PRIVATE);
            outputStream.write(byteArray);
            outputStream.flush();
            outputStream.close();
            File file = new File(getFilesDir().getAbsolutePath(), "mdroid.png");
            Intent in = new Intent(this, CropActivity.class);
            in.putExtra("ImagePath", file.getAbsolutePath());
            in.putExtra("ratioX", ratioX);
            in.putExtra("ratioY", ratioY);
            in.putExtra("setUnit", unit);
            in.putExtra("CountryName", countryName);
            startActivity(in);
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void finishWithResult() {
        // Without a selection no result is set, so the caller receives the default RESULT_CANCELED
        // with no data.
        if (isSelected) {
            Intent intent = new Intent();
            intent.putExtra("isSelect", isSelected);
            intent.putExtra("Title", title);
            intent.putExtra("Description1", description);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 111 with RESULT_OK is handled. Other results are passed to super and
        // otherwise ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                // The image is read from the uri returned in the result intent, and the bitmap is
                // passed to saveBitmapAndCrop; any exception shows a toast
                // instead of crashing.
                Bitmap cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                saveBitmapAndCrop(cameraBitmap);
            } catch (Exception e) {
                // A null uri in data also ends up here, because the broad catch turns any failure
                // into a toast and a log line.
                Toast.makeText(this, getResources().getString(NPFog.d(2137554458)), Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "SocialMediaSizesScreen", "system_click");
        // The result is set before super.onBackPressed, so it is in place when the activity
        // closes.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            Analytics.logNavigation("back_pressed", "back", "SocialMediaSizesScreen", "button_click");
            // The back button uses the same result path as system back.
            finishWithResult();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is set before the content view is bound.
        WindowUtils.setStatusBarColor(this,
                R.color.title_color,
                true);

        binding = (SocialMediaSizesBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_social_media_sizes);

        WindowUtils.setupScreen(this);

        // Each preset holds an index, a display name from resources, a size label, a width and
        // height in pixels, and an icon file name. The label text is written by hand and repeats
        // the numeric width and height that follow it.
        sizeList.add(new SocialNetworkModal(0, getResources().getString(NPFog.d(2137554548)), "612px x 612px",612,612,"instagram.png"));
        sizeList.add(new SocialNetworkModal(1, getResources().getString(NPFog.d(2137554463)), "851px x 315px",851,315,"facebook.png"));
        sizeList.add(new SocialNetworkModal(2, getResources().getString(NPFog.d(2137554618)), "736px x 736px",736,736,"pinterest.png"));
        sizeList.add(new SocialNetworkModal(3, getResources().getString(NPFog.d(2137554451)), "2120px x 1192px",2120,1192,"google.png"));
        sizeList.add(new SocialNetworkModal(4, getResources().getString(NPFog.d(2137554502)), "646px x 220px",646,220,"linkedin.png"));
        sizeList.add(new SocialNetworkModal(5, getResources().getString(NPFog.d(2137554580)), "520px x 260px",520,260,"twitter.png"));
        // Clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        sizeAdapter = new CombineAdapter();
        sizeAdapter.activity = this;
        sizeAdapter.items = sizeList;
        sizeAdapter.data = new SocialSizeOwner(this, 23);
        // A span of 1 makes the grid a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(sizeAdapter);

        binding.imageView.setOnClickListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to WindowUtils along with this activity after the platform
        // handling runs.
        WindowUtils.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Same deferral as on the signature screen: while preferences are not ready,
        // ResumeRunnable is posted and the remote config call is skipped for this resume.
        if (!PrefsManager.getInstance().isInitialized()) {
            handler.post(new ResumeRunnable(this, 22));
            return;
        }
        AdHelper2.getInstance().initRemoteConfig();
        PrefsManager.getInstance().isPurchased();
    }
}
