/*
 * Shows the image files in a fixed folder under external storage as a three-column grid, or a
 * no-data message when there are none. The static loadPhotoPaths scans the folder and returns
 * absolute paths in reverse order. onCreate and onResume each check the storage permission that
 * fits the running API level and, only if granted, set a new MyCreationAdapter over a fresh scan.
 * Because onResume repeats this, the grid is rebuilt whenever the screen returns to the front.
 * Back taps and the system back action are logged through AdsManager.
 */
package app.jt.passportphotomaker.activities;

import unnamed.AdHelper2;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityMyCreationBinding;
import unnamed.AdsManager;
import unnamed.MyCreationAdapter;
import unnamed.PermissionUtils;

public class MyCreationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its back view gets the click listener and gives the logged event its name.
     */
    public ActivityMyCreationBinding binding;
    /**
     * Looked up by id rather than through the binding; both views are changed only when the
     * permission check passes.
     */
    public RecyclerView recyclerView;
    public TextView noDataText;

    /**
     * Returns an empty list when the folder is missing or not a directory; the folder is scanned
     * on each call, so every result reflects its current contents.
     */
    public static ArrayList<String> loadPhotoPaths() {
        String photoPath = "";
        // Folder is the external storage root plus Pictures/Passport Photo; the catch builds the
        // root plus Passport Photo only if building this string throws.
        try {
            photoPath = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo";
        } catch (Exception ignored) {
            photoPath = Environment.getExternalStorageDirectory() + File.separator + "Passport Photo";
        }
        File photoDirectory = new File(photoPath);
        ArrayList<String> photoPaths = new ArrayList<>();
        if (photoDirectory.isDirectory()) {
            File[] files = photoDirectory.listFiles();
            for (File file : files)
                photoPaths.add(file.getAbsolutePath());
            // Descending string order over paths sharing one folder prefix sorts by file name, so
            // "photo_2.jpg" comes before "photo_10.jpg" because '2' is greater than '1'.
            Collections.sort(photoPaths, Collections.reverseOrder());
        }
        return photoPaths;
    }

    /**
     * Logs the back view's event name for the system back action and the back view alike before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The back view is the only id handled; this branch logs once and onBackPressed logs the
        // same name again.
        switch (view.getId()) {
            case R.id.back:
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(binding.back.getId()));
                onBackPressed();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which look inside this layout.
        binding = (ActivityMyCreationBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_creation);
        recyclerView = findViewById(R.id.recycle);
        noDataText = findViewById(R.id.txtNoData);

        // Starts loading an interstitial through the shared AdHelper2 instance when the screen is
        // created.
        AdHelper2.getInstance().loadInterstitialAd(this);
        binding.back.setOnClickListener(this);

        // READ_MEDIA_IMAGES from API 33, WRITE_EXTERNAL_STORAGE up to API 29,
        // READ_EXTERNAL_STORAGE for 30 to 32; without it the grid and message keep their layout
        // state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                // Rescans the folder rather than reusing the adapter's list; with zero files the
                // grid hides and the no-data text shows.
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Also runs right after onCreate, so on first display the same setup runs twice; later it
     * refreshes the grid after other screens close.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (PermissionUtils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager2);
                recyclerView.setAdapter(new MyCreationAdapter(this, loadPhotoPaths()));
                if (loadPhotoPaths().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
