/*
 * Lists six fixed social media image sizes in a single-column list, with item clicks handled by
 * SizeClickListener. When a result with request code 111 returns an image URI, onActivityResult
 * decodes it and saveBitmap writes it as a PNG to app-private storage, then opens
 * EditPhotoActivity with the current ratio, unit and country fields. onBackPressed returns the
 * chosen title and description to the caller only when selected is true. When offline, onResume
 * hands its work to SizeResumeRunnable through the handler.
 */
package app.jt.passportphotomaker.activities;

import com.yalantis.ucrop.adapter.SocialItemAdapter;
import unnamed.AdHelper2;
import com.yalantis.ucrop.modal.SocialNetworkModal;
import unnamed.PrefsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.jt.passportphotomaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHooks;
import unnamed.ActivitySocialMediaSizesBinding;
import unnamed.PermissionHelper;
import unnamed.SizeClickListener;
import unnamed.SizeResumeRunnable;

public class SmediaSizeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The constructor sets this to false; onBackPressed sends a result back only once it is true.
     */
    public boolean selected;
    public float ratioX;
    public float ratioY;
    public List<SocialNetworkModal> sizeList;
    public String title;
    public String description1;
    public Handler handler;
    public String setUnit;
    public SocialItemAdapter adapter;
    public String CountryName;
    public float sampleHeight;
    public float sampleWidth;
    public Context context;
    public ActivitySocialMediaSizesBinding binding;

    public SmediaSizeActivity() {
        ActivityHooks.attach(this);
        selected = false;
        sizeList = new ArrayList<>();
        handler = new Handler();

    }

    /**
     * Compresses the bitmap to PNG in memory, writes the bytes to "mdroid.png" in the app's files
     * directory and starts EditPhotoActivity with that path plus ratioX, ratioY, setUnit and
     * CountryName. It returns that file, or null if writing fails, in which case the editor is not
     * started.
     */
    public File saveBitmap(Bitmap bitmap) {
        File file = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            byte[] bytes = outputStream.toByteArray();
            outputStream.flush();
            outputStream.close();
            // MODE_PRIVATE truncates the file, so each save replaces the previous "mdroid.png".
            FileOutputStream fos = this.openFileOutput("mdroid.png", Context.MODE_PRIVATE);
            fos.write(bytes);
            fos.flush();
            fos.close();

            // Rebuilds the path of the file that openFileOutput just wrote, because that method
            // returns a stream, not a File.
            file = new File(this.getFilesDir().getAbsolutePath(), "mdroid.png");
            String img = file.getAbsolutePath();
            Intent intent = new Intent(this, EditPhotoActivity.class);
            intent.putExtra("ImagePath", img);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", setUnit);
            intent.putExtra("CountryName", CountryName);
            startActivity(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled; cancelled or other results are ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Bitmap photo = null;
            try {
                // The image is loaded from the URI returned in the result. If loading fails, the
                // catch shows "Failed to load" and saveBitmap is not reached.
                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                saveBitmap(photo);
            } catch (Exception e) {
                Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
                Log.e("Camera", e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When selected is false no result is set, so the caller sees the default cancelled
        // result.
        if (selected) {
            Intent intent = new Intent();
            intent.putExtra("isSelect", selected);
            intent.putExtra("Title", title);
            intent.putExtra("Description1", description1);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is the only view with this listener attached, so every other id is ignored.
        if (id == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_social_media_sizes);
        ArrayList<SocialNetworkModal> sizeModels = new ArrayList<>();
        // Each entry holds an index, a label, a display string, the width and height in pixels and
        // an icon file name.
        sizeModels.add(new SocialNetworkModal(0, "Instagram", "612px x 612px", 612, 612, "instagram.png"));
        sizeModels.add(new SocialNetworkModal(1, "Facebook Cover", "851px x 315px", 851, 315, "facebook.png"));
        sizeModels.add(new SocialNetworkModal(2, "Pinterest Post", "736px x 736px", 736, 736, "pinterest.png"));
        sizeModels.add(new SocialNetworkModal(3, "Google+ Header", "2120px x 1192px", 2120, 1192, "google.png"));
        sizeModels.add(new SocialNetworkModal(4, "LinkedIn Cover", "646px x 220px", 646, 220, "linkedin.png"));
        sizeModels.add(new SocialNetworkModal(5, "Twitter Header", "520px x 260px", 520, 260, "twitter.png"));
        sizeList = sizeModels;
        context = this;

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Clicks on a list item go to SizeClickListener, which receives this activity.
        adapter = new SocialItemAdapter(this, sizeList, new SizeClickListener(this));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Loads an interstitial ahead of time; this class does not show it.
        AdHelper2.getInstance().loadInterstitialAd(this);
        binding.back.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PermissionHelper with this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the resume work goes to SizeResumeRunnable on the handler; online, ad unit ids
        // are fetched instead.
        if (!PrefsManager.getInstance().isConnected()) {
            SizeResumeRunnable resumeRunnable = new SizeResumeRunnable(this);
            handler.post(resumeRunnable);
        } else {
            AdHelper2.getInstance().fetchAdUnitIds();
            PrefsManager.getInstance().isPurchased();
        }
    }
}
