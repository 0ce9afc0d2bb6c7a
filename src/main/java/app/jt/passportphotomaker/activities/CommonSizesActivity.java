/*
 * Shows a fixed list of two preset photo sizes and, when the remote-config flag enable_recent_size
 * is on, a list of recently chosen sizes read from shared preferences. Leaving the screen returns
 * the title and descriptions to the caller, but only when isSelect is true. An image that arrives
 * with request code 111 is written as a PNG to app storage and handed to CropActivity with the
 * ratio, unit and country fields. The handler carries a deferred ResumeRunnable and is emptied in
 * onStop.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import np.NPFog;

import org.json.JSONArray;

import unnamed.SavedPhoto;
import unnamed.BillingReadyCallback;
import unnamed.MultiTypeListAdapter;
import unnamed.BaseActivity;
import unnamed.PrefsManager;
import unnamed.ActivityTracker;
import unnamed.DataBindingUtil;
import unnamed.CommonSizesBinding;
import unnamed.AdHelper2;
import unnamed.WindowUtils;
import unnamed.Analytics;
import unnamed.ResumeRunnable;

public class CommonSizesActivity extends BaseActivity implements View.OnClickListener {

    public CommonSizesBinding binding;

    public RecyclerView recentList;
    public MultiTypeListAdapter sizesAdapter;
    /**
     * finishWithResult returns sizeTitle and both descriptions; saveAndCrop passes ratioX, ratioY,
     * unit and countryName to CropActivity.
     */
    public String description1, description2, sizeTitle, unit, countryName;
    public float ratioX, ratioY;
    public ArrayList sizes;
    public boolean isSelect;

    public final Handler handler;

    /**
     * Registers with ActivityTracker as soon as the instance is created, before onCreate runs, and
     * builds the handler on the constructing thread.
     */
    public CommonSizesActivity() {
        ActivityTracker.track(this);
        isSelect = false;
        sizes = new ArrayList();
        handler = new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarColor(this, R.color.title_color, true);
        binding = (CommonSizesBinding) DataBindingUtil.bindToActivity(this, R.layout.activity_common_sizes);
        WindowUtils.applyWindowInsets(this);
        ArrayList list = new ArrayList();
        // There are two presets: one is 2.0 by 2.0 with unit "in", the other 35.0 by 45.0 with
        // unit "mm". Both use the same two description strings.
        list.add(new SavedPhoto(0, getString(NPFog.d(2137554682)), getResources().getString(NPFog.d(2137554595)), getResources().getString(NPFog.d(2137554671)), 2.0f, 2.0f, "in"));
        list.add(new SavedPhoto(1, getString(NPFog.d(2137554679)), getResources().getString(NPFog.d(2137554595)), getResources().getString(NPFog.d(2137554671)), 35.0f, 45.0f, "mm"));
        this.sizes = list;
        View decorView = getWindow().getDecorView();
        // -8193 is ~8192 in two's complement, so the AND clears only the 0x2000 bit and keeps
        // every other visibility flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);

        AdHelper2.getInstance().getClass();
        AdHelper2.initRemoteConfig();

        ArrayList sizeList = this.sizes;
        // The preset and recent lists use the same adapter class; they differ by constructor
        // argument (0 or 1), items, and the extra object.
        BillingReadyCallback callback = new BillingReadyCallback(this, 4);
        MultiTypeListAdapter adapter = new MultiTypeListAdapter(0);
        adapter.items = sizeList;
        adapter.extra = callback;
        this.sizesAdapter = adapter;

        this.binding.rvSizes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.binding.rvSizes.setHasFixedSize(true);
        this.binding.rvSizes.setAdapter(this.sizesAdapter);
        this.binding.back.setOnClickListener(this);
        // When the flag is off, recentList stays null and no recent list is built.
        if (AdHelper2.remoteConfig.getBoolean("enable_recent_size")) {
            this.recentList = (RecyclerView) findViewById(NPFog.d(2138143324));
            // The value is stored as a JSON array string; a missing key falls back to "[]", which
            // gives an empty list.
            String string = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selectedValues", "[]");
            try {
                JSONArray jSONArray = new JSONArray(string);
                JSONArray jSONArray2 = new JSONArray();
                // Most recent entries first
                for (int length = jSONArray.length() - 1; length >= 0; length--) {
                    // Copying from the last index down turns a stored [A, B, C] into C, B, A.
                    jSONArray2.put(jSONArray.get(length));
                }
                this.recentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                getResources().getResourceEntryName(this.binding.rvRecentSizes.getId());
                MultiTypeListAdapter recentAdapter = new MultiTypeListAdapter(1);
                recentAdapter.items = jSONArray2;
                recentAdapter.extra = this;
                this.recentList.setAdapter(recentAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            Analytics.logNavigation("back_pressed", "back", "CommonSizesScreen", "button_click");
            finishWithResult();
        }
    }

    @Override
    public final void onBackPressed() {
        Analytics.logNavigation("back_pressed", "back", "CommonSizesScreen", "system_click");
        finishWithResult();
    }

    /**
     * Without a selection no result is set. It calls super.onBackPressed directly, bypassing this
     * class's override, so the back event is not logged a second time.
     */
    public final void finishWithResult() {
        if (isSelect) {
            Intent intent = new Intent();
            intent.putExtra("isSelect", isSelect);
            intent.putExtra("Title", sizeTitle);
            intent.putExtra("Description1", description1);
            intent.putExtra("Description2", description2);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Until PrefsManager is initialized, a ResumeRunnable is posted and the rest of onResume,
        // including the remote-config setup, is skipped.
        if (!PrefsManager.getInstance().isInitialized()) {
            ResumeRunnable resume = new ResumeRunnable(this, 7);
            handler.post(resume);
            return;
        }
        AdHelper2.getInstance().getClass();
        AdHelper2.initRemoteConfig();
        PrefsManager.getInstance().isPremium();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops a ResumeRunnable that is still queued, so it does not run while the activity is
        // stopped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any failure, such as a null result intent or a failed image read, ends in the catch
        // below and shows a toast.
        if (i == 111 && i2 == RESULT_OK) {
            try {
                saveAndCrop(MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData()));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getResources().getString(NPFog.d(2137554458)), Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }


    /**
     * Encodes the bitmap as PNG in memory (PNG ignores the quality value), writes it to the app
     * file mdroid.png and opens CropActivity with that path. CropActivity is started only after
     * the write succeeds. Returns the file, or null when opening or writing fails.
     */
    public final File saveAndCrop(Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // Mode 0 is MODE_PRIVATE, which replaces any earlier mdroid.png.
            FileOutputStream openFileOutput = openFileOutput("mdroid.png", 0);
            openFileOutput.write(byteArray);
            openFileOutput.flush();
            openFileOutput.close();
            File createTempFile = new File(getFilesDir().getAbsolutePath(), "mdroid.png");
            String absolutePath = createTempFile.getAbsolutePath();
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("ImagePath", absolutePath);
            intent.putExtra("ratioX", this.ratioX);
            intent.putExtra("ratioY", this.ratioY);
            intent.putExtra("setUnit", this.unit);
            intent.putExtra("CountryName", this.countryName);
            startActivity(intent);
            return createTempFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] str, int[] iArr) {
        super.onRequestPermissionsResult(i, str, iArr);
        // Results are forwarded to WindowUtils together with this activity.
        WindowUtils.onPermissionsResult(i, str, iArr, this);
    }
}
