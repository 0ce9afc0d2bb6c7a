/*
 * Final editing screen that frames the photo in a coloured border, can run segmentation on it, and
 * saves the framed result as a JPEG. onCreate reads the ratio, pixel-size, unit and country extras
 * and loads the image. It also sets up a seek bar that gives borderLayout equal margins on all
 * sides, and a colour list whose clicks go to BorderColorClickListener. Next captures
 * photoContainer, scales it to the pixel size from the intent, and writes it under
 * Pictures/Passport Photo in external storage. The file is then passed to ColorStore.scanMediaFile
 * and described by an ImageModel sent to SharephotoActivity. Both ways of going back finish with
 * RESULT_OK.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;

import com.bumptech.glide.Glide;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.huawei.hmf.tasks.Task;
import unnamed.ActivityBorderBinding;
import unnamed.BorderColorClickListener;
import unnamed.BorderSegmentationFailureListener;
import unnamed.BorderSegmentationSuccessListener;
import unnamed.ColorAdapter;
import unnamed.ColorItem;
import unnamed.ColorStore;
import unnamed.ImageModel;

public class BgAndBorderActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Passed as the third argument to ColorAdapter.
     */
    public static final int NO_FLAGS = 0;
    public ActivityBorderBinding binding;
    public String imagePath;
    public MLImageSegmentationAnalyzer segmenter;
    public Context context;
    public float ratioX;
    public float ratioY;
    public String unit;
    public String countryName;
    /**
     * Pixel size read from the intent as floats, defaulting to 0. onCreate copies them into
     * pixelRatioWidth and pixelRatioHeight, which set the size of the saved bitmap.
     */
    public float pixelRatioX;
    public float pixelRatioY;
    /**
     * Set again on every save; only JPEG is ever chosen here.
     */
    public Bitmap.CompressFormat compressFormat;
    public String fileName;
    public String outputFormatName;
    /**
     * Sent with putExtra, so ImageModel must be Parcelable or Serializable.
     */
    public ImageModel savedImage;
    public RecyclerView colorRecyclerView;
    public final List<ColorItem> colorItems = new ArrayList<>();
    public Bitmap sourceBitmap;
    public float pixelRatioHeight;
    public float pixelRatioWidth;
    /**
     * System back returns the same RESULT_OK as the back button, so the caller cannot tell the two
     * apart.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.btnNext) {
            binding.savingProgress.setVisibility(View.VISIBLE);
            View view=binding.photoContainer;

            // The file is named after the current millisecond, which keeps names distinct between
            // saves.
            fileName = System.currentTimeMillis() + ".jpg";
            view.setDrawingCacheEnabled(true);
            Bitmap cache = view.getDrawingCache();
            // A null cache turns the drawing cache off again and hides the progress before
            // returning, so the view is left as it was.
            if (cache == null) {
                view.setDrawingCacheEnabled(false);
                binding.savingProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Failed to capture the screenshot", Toast.LENGTH_SHORT).show();
                return;
            }
            // The capture is resized to the requested pixel size using nearest-neighbour sampling.
            // For example, 600.0 by 800.0 gives a 600×800 bitmap. If either extra is missing, its
            // value of 0 makes createScaledBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createScaledBitmap(cache, (int) pixelRatioWidth, (int) pixelRatioHeight, false);
            view.setDrawingCacheEnabled(false);
            outputFormatName = "jpeg";
            compressFormat = Bitmap.CompressFormat.JPEG;


            // Files go to the Pictures/Passport Photo folder under the external storage root,
            // which is created when it does not exist.
            File file = new File(Environment.getExternalStorageDirectory()
                    + File.separator
                    + "Pictures"
                    + File.separator
                    + "Passport Photo");
            if (!file.exists())
                file.mkdirs();
            file = new File(file, fileName);
            FileOutputStream outputStream = null;
            try {
                // Write errors end the save here, so the share screen is not opened for a file
                // that failed to write.
                outputStream = new FileOutputStream(file);
                bitmap.compress(compressFormat, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException exception) {
                exception.printStackTrace();
                binding.savingProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                binding.savingProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                return;
            }
            // The scan runs only after a successful write, so gallery apps can list the new file.
            ColorStore.scanMediaFile(String.valueOf(file), BgAndBorderActivity.this);
            // file.length() is read after the stream is closed, so it reports the full JPEG size.
            // The timestamp is taken when the record is made, not when the file was named.
            savedImage = new ImageModel(fileName, file.getAbsolutePath(), file.length(), outputFormatName, System.currentTimeMillis());
            // These values are used only for the debug log.
            int BitmapWidth = bitmap.getWidth();
            int BitmapHeight = bitmap.getHeight();
            float BitmapRatioWidth = pixelRatioWidth;
            float BitmapRatioHeight = pixelRatioHeight;
            Log.d("Height", "AddBorderImageBitmap  BitmapWidth "
                    + BitmapWidth + " BitmapHeight "
                    + BitmapHeight + " BitmapRatioWidth "
                    + BitmapRatioWidth + " BitmapRatioHeight " + BitmapRatioHeight);
            Intent intent = new Intent(BgAndBorderActivity.this, SharephotoActivity.class);
            intent.putExtra("imageModal", savedImage);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", countryName);
            startActivity(intent);
            // Progress is hidden once startActivity returns. This activity is not finished, so the
            // user can come back and save again.
            binding.savingProgress.setVisibility(View.GONE);

        } else if (id == R.id.llAI) {
            // Like the other screen, the bitmap is read only when the image view already holds a
            // BitmapDrawable; else it stays null.
            sourceBitmap = binding.photoImage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) binding.photoImage.getDrawable()).getBitmap() : null;
            Log.e("bittmap", "mybitmap" + sourceBitmap);
            binding.loadingView.setVisibility(View.VISIBLE);
            Bitmap bitmap = sourceBitmap;
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(0)
                    .create();
            // As on the background screen, the analyzer is rebuilt on every tap. Results go to the
            // Border listener classes, each of which is given this activity.
            segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                Task<MLImageSegmentation> task = segmenter.asyncAnalyseFrame(frame);

                task.addOnSuccessListener(new BorderSegmentationSuccessListener(BgAndBorderActivity.this));

                task.addOnFailureListener(new BorderSegmentationFailureListener(BgAndBorderActivity.this));
            } else {
                Toast.makeText(getApplicationContext(), "please_select_picture", Toast.LENGTH_SHORT).show();
            }

        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBorderBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_border_new);
        context=this;
        imagePath = getIntent().getStringExtra("imagePath");
        ratioX = getIntent().getFloatExtra("ratioX", 0);
        ratioY = getIntent().getFloatExtra("ratioY", 0);
        // Missing extras become 0, which later makes the saved bitmap size invalid.
        pixelRatioX = getIntent().getFloatExtra("pixelRatioX", 0);
        pixelRatioY = getIntent().getFloatExtra("pixelRatioY", 0);
        unit = getIntent().getStringExtra("setUnit");

        // An absent or empty unit or country falls back to "in" and "Custom".
        if (unit == null || unit.isEmpty()) {
            unit = "in";
        }
        countryName = getIntent().getStringExtra("CountryName");
        if (countryName == null || countryName.isEmpty()) {
            countryName = "Custom";
        }
        colorRecyclerView = findViewById(R.id.rv_color);
        // The image is loaded asynchronously into photoImage.
        Glide.with(this).load(imagePath).into(binding.photoImage);

        View decorView = getWindow().getDecorView();
        // Clears only the light-status-bar flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        pixelRatioWidth = pixelRatioX;
        pixelRatioHeight = pixelRatioY;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.setMargins(0, 0, 0, 0);
        binding.photoImage.setLayoutParams(lp);


        binding.borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The border width follows half of the seek bar progress
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Integer division rounds down. For example, progress 40 gives 20 px on every side
                // and progress 5 gives 2. New layout params replace the old ones on every change.
                lp.setMargins(progress / 2, progress / 2, progress / 2, progress / 2);

                binding.borderLayout.setLayoutParams(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        colorItems.addAll(ColorStore.getColors());
        // The first stored colour is the starting border colour, so ColorStore.getColors() must
        // not be empty or get(0) throws IndexOutOfBoundsException.
        int colorStr = Color.parseColor(colorItems.get(0).colorHex);
        binding.borderLayout.setBackgroundColor(colorStr);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.borderLayout.setBackgroundColor(Color.parseColor(colorItems.get(0).colorHex));

        // Colour taps are handled by BorderColorClickListener, which is given this activity rather
        // than an inline callback.
        ColorAdapter colorAdapter = new ColorAdapter(colorItems, context, NO_FLAGS, new BorderColorClickListener(BgAndBorderActivity.this));
        colorRecyclerView.setAdapter(colorAdapter);
        binding.btnNext.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.llAI.setOnClickListener(this);

    }

}
