/*
 * Shows a cropped photo inside a coloured container, where the user picks the background colour
 * from a horizontal list and widens the border around the photo with a seek bar. onCreate reads
 * the image URI, ratios, output pixel size, unit and country from the launching intent. It decodes
 * the image into photoImage and copies the shared ColorStore palette into colorList before binding
 * the adapter. onClick either captures the container as a JPEG scaled to width by height and opens
 * SharephotoActivity with it, or starts HMS ML image segmentation on the displayed bitmap through
 * asyncAnalyzeFrame.
 */
package app.jt.passportphotomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.huawei.hmf.tasks.Task;
import unnamed.ActivityBorderBinding;
import unnamed.ColorAdapter;
import unnamed.ColorItem;
import unnamed.ColorStore;
import unnamed.ImageModel;
import unnamed.ColorSelectListener;
import unnamed.SegmentationFailureListener;
import unnamed.SegmentationSuccessListener;

public class BorderActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Unit label forwarded to the share screen; it falls back to "in" when the extra is absent or
     * empty.
     */
    public String unit;
    public String imageFormat;
    public String fileName;
    /**
     * URI string of the photo to show; it is parsed with Uri.parse and opened through the content
     * resolver.
     */
    public String imagePath;
    public Context context;
    public String countryName;
    /**
     * Built only after the JPEG has been written successfully, then passed on under the
     * "imageModal" extra.
     */
    public ImageModel savedImage;
    public Bitmap.CompressFormat compressFormat;
    /**
     * Per-instance copy of ColorStore.colorList. The adapter and the initial background both index
     * into it, so prepareData must fill it before INITIAL_INDEX is read.
     */
    public final List<ColorItem> colorList = new ArrayList<>();
    /**
     * Position of the colour applied at start and passed to the adapter as the preselected item;
     * when prepareData builds the list itself, index 0 is the opaque white entry "#FFFFFFFF".
     */
    public static final int INITIAL_INDEX = 0;

    public ActivityBorderBinding binding;
    public RecyclerView colorRecyclerView;
    /**
     * Replaced with a new analyzer on every AI tap.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * Bitmap taken from photoImage when the AI button is tapped. It is separate from the locals of
     * the same name in onCreate and onClick.
     */
    public Bitmap bitmap;
    public float ratioX;
    public float ratioY;
    /**
     * Copied from pixelRatioX2/pixelRatioY2 once the extras are read; within this file they appear
     * only in log output.
     */
    public float pixelRatioX;
    public float pixelRatioY;
    public float pixelRatioX2;
    public float pixelRatioY2;
    /**
     * Output size in pixels of the saved JPEG, defaulting to 0. Both must be positive when Next is
     * tapped, because Bitmap.createScaledBitmap rejects a zero or negative size.
     */
    public int width;
    public int height;

    /**
     * Setup order matters: extras first, then the decoded image, then margins and the seek bar,
     * then prepareData, and only then the colour lookups and adapter that read colorList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBorderBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_border);
        context = this;

        imagePath = getIntent().getStringExtra("imagePath");
        ratioX = getIntent().getFloatExtra("ratioX", 0f);
        ratioY = getIntent().getFloatExtra("ratioY", 0f);

        pixelRatioX2 = getIntent().getFloatExtra("pixelRatioX", 0f);
        pixelRatioY2 = getIntent().getFloatExtra("pixelRatioY", 0f);

        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);

        unit = getIntent().getStringExtra("setUnit");
        if (unit == null || unit.isEmpty()) {
            unit = "in";
        }

        countryName = getIntent().getStringExtra("CountryName");
        if (countryName == null || countryName.isEmpty()) {
            countryName = "Custom";
        }
        colorRecyclerView = findViewById(R.id.rv_color);
        // If the URI cannot be opened or decoded, the exception is printed and photoImage is left
        // without a usable bitmap; the AI button then finds no BitmapDrawable.
        try {
            Uri UpdateUri = Uri.parse(imagePath);
            InputStream ims = context.getContentResolver().openInputStream(UpdateUri);
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            Log.e("tag", "bitmap = " + bitmap);
            binding.photoImage.setImageBitmap(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        View decorView = getWindow().getDecorView();
        // Clears the light-status-bar flag so the status bar icons are drawn light.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        pixelRatioX = pixelRatioX2;
        pixelRatioY = pixelRatioY2;

        // Margins are first reset to 0, then set to 2 px on every side. That equals the rule used
        // by the listener for the initial progress: 5 / 2 = 2 in integer division.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        binding.photoImage.setLayoutParams(layoutParams);
        binding.borderSeekBar.setProgress(5);
        LinearLayout.LayoutParams layoutParams1;
        layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(2, 2, 2, 2);
        binding.photoImage.setLayoutParams(layoutParams1);
        // The margin around photoImage is the visible border, because photoContainer's background
        // colour shows through it.
        binding.borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Integer halving: progress 7 gives 3 px on each side, and progress 1 gives 0.
                layoutParams1.setMargins(i / 2, i / 2, i / 2, i / 2);
                binding.photoImage.setLayoutParams(layoutParams1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A SeekBar holds a single change listener, so this one replaces the listener set just
        // above; both apply the same progress/2 margin.
        binding.borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(i / 2, i / 2, i / 2, i / 2);
                binding.photoImage.setLayoutParams(layoutParams1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Must come before the colorList.get calls below, or index 0 would be out of range on an
        // empty list.
        prepareData();
        binding.photoContainer.setBackgroundColor(Color.parseColor(colorList.get(INITIAL_INDEX).colorCode));
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.photoContainer.setBackgroundColor(Color.parseColor(colorList.get(INITIAL_INDEX).colorCode));
        // ColorSelectListener is handed this activity to act on colour picks; INITIAL_INDEX marks
        // the starting selection.
        ColorAdapter colorAdapter = new ColorAdapter(colorList, context, INITIAL_INDEX, new ColorSelectListener(this));
        colorRecyclerView.setAdapter(colorAdapter);
        binding.nextButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.aiButton.setOnClickListener(this);

    }

    /**
     * Dispatches on the tapped view's id: back navigation, save and continue, or background
     * segmentation.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.btnNext) {
            binding.saveProgress.setVisibility(View.VISIBLE);
            View screenView = binding.photoContainer;
            // The current time in milliseconds gives the file name, e.g. 1700000000000.jpg, so
            // each save gets its own file.
            fileName = System.currentTimeMillis() + ".jpg";
            // The drawing cache captures the whole container, including its background colour and
            // the margin border. Disabling it afterwards drops the cache.
            screenView.setDrawingCacheEnabled(true);
            // Scaled straight to width by height with filtering off, so the aspect ratio is not
            // preserved. For example, a 900×1100 capture becomes 600×600 if those are the extras.
            Bitmap bitmap = Bitmap.createScaledBitmap(screenView.getDrawingCache(), width, height, false);
            screenView.setDrawingCacheEnabled(false);
            imageFormat = "jpeg";
            compressFormat = Bitmap.CompressFormat.JPEG;
            // Target folder is Pictures/Passport Photo under the external storage root; it is
            // created when missing.
            File trendingDocument = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
            if (!trendingDocument.exists()) {
                trendingDocument.mkdirs();
            }
            File file = new File(trendingDocument, fileName);
            FileOutputStream out = null;
            boolean saved = false;
            try {
                out = new FileOutputStream(file);
                // JPEG quality 90. If opening or writing the file fails, the error is printed, a
                // toast is shown and the flow stays on this screen.
                boolean written = bitmap.compress(compressFormat, 90, out);
                out.flush();
                out.close();
                // Saved is true only when compress reports success and flush and close finish
                // without throwing.
                saved = written;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On any failure, the spinner is hidden, a toast is shown, and no next screen opens.
            if (!saved) {
                binding.saveProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.Something_went_wrong_Please_try_again, Toast.LENGTH_SHORT).show();
                return;
            }
            ColorStore.scanMediaFile(String.valueOf(file), BorderActivity.this);
            String imagePath = file.getAbsolutePath();
            savedImage = new ImageModel(fileName, imagePath, file.length(), imageFormat, System.currentTimeMillis());

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Log.d("Height", "AddBorderImageBitmap  BitmapWidth " + bitmapWidth + " BitmapHeight " + bitmapHeight + " BitmapRatioWidth " + pixelRatioX + " BitmapRatioHeight " + pixelRatioY);
            // Forwards the saved image together with the unchanged ratio, unit and country. This
            // activity is not finished, so it stays on the back stack.
            Intent intent = new Intent(BorderActivity.this, SharephotoActivity.class);
            intent.putExtra("imageModal", savedImage);
            intent.putExtra("ratioX", ratioX);
            intent.putExtra("ratioY", ratioY);
            intent.putExtra("setUnit", unit);
            intent.putExtra("CountryName", countryName);
            startActivity(intent);
            binding.saveProgress.setVisibility(View.GONE);
        } else if (id == R.id.llAI) {
            // It is used to get the image from the bitmap and then set this image to the analyzing frame.
            bitmap = binding.photoImage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) binding.photoImage.getDrawable()).getBitmap() : null;
            Log.e("bittmap", "mybitmap" + bitmap);

            binding.aiProgress.setVisibility(View.VISIBLE);
            asyncAnalyzeFrame(bitmap);

        }
    }

    /**
     * Builds a fresh segmentation analyzer and, given a bitmap, wraps it in an MLFrame and
     * analyses it asynchronously. The results go to the success or failure listener, each
     * constructed with this activity.
     */
    public void asyncAnalyzeFrame(Bitmap bitmap) {
        // Create an analyzer.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // Create an MLFrame by using the bitmap.
        boolean isBitmap = bitmap != null;
        // A null bitmap skips analysis and shows only a toast.
        if (isBitmap) {
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new SegmentationSuccessListener(this));
            task.addOnFailureListener(new SegmentationFailureListener(this));

        } else {
            Toast.makeText(getApplicationContext(), "please_select_picture", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the palette into the static ColorStore.colorList only when it is still null, so later
     * instances reuse the stored list. It then appends that list to this instance's colorList,
     * which starts empty. Codes are read with Color.parseColor, which accepts both #AARRGGBB, as
     * in "#FF000000", and #RRGGBB, as in "#9086ba". Each entry starts with its flag set to false.
     */
    private void prepareData() {
        if (ColorStore.colorList == null) {
            ColorStore.colorList = new ArrayList<>();
            ColorStore.colorList.add(new ColorItem(R.color.color1, "#FFFFFFFF", false));
            ColorStore.colorList.add(new ColorItem(R.color.color1, "#FF000000", false));
            ColorStore.colorList.add(new ColorItem(R.color.color20, "#9086ba", false));
            ColorStore.colorList.add(new ColorItem(R.color.color19, "#C09B98", false));
            ColorStore.colorList.add(new ColorItem(R.color.color18, "#D5A4A0", false));
            ColorStore.colorList.add(new ColorItem(R.color.color17, "#A2C3CA", false));
            ColorStore.colorList.add(new ColorItem(R.color.color16, "#AFB8E3", false));
            ColorStore.colorList.add(new ColorItem(R.color.color15, "#C8B0CE", false));
            ColorStore.colorList.add(new ColorItem(R.color.color21, "#C7C4CB", false));
            ColorStore.colorList.add(new ColorItem(R.color.color22, "#55A8E3", false));
            ColorStore.colorList.add(new ColorItem(R.color.color1, "#0183ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color2, "#00d2ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color3, "#6376ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color4, "#9c71ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color5, "#af30ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color6, "#ee34ff", false));
            ColorStore.colorList.add(new ColorItem(R.color.color7, "#ff71b7", false));
            ColorStore.colorList.add(new ColorItem(R.color.color8, "#08d3be", false));
            ColorStore.colorList.add(new ColorItem(R.color.color9, "#50946b", false));
            ColorStore.colorList.add(new ColorItem(R.color.color10, "#b5b713", false));
            ColorStore.colorList.add(new ColorItem(R.color.color11, "#ef9f24", false));
            ColorStore.colorList.add(new ColorItem(R.color.color12, "#ff7418", false));
            ColorStore.colorList.add(new ColorItem(R.color.color13, "#ff4b4b", false));
            ColorStore.colorList.add(new ColorItem(R.color.color14, "#252949", false));
            ColorStore.colorList.add(new ColorItem(R.color.color10, "#b5b713", false));
            ColorStore.colorList.add(new ColorItem(R.color.color11, "#ef9f24", false));
            ColorStore.colorList.add(new ColorItem(R.color.color12, "#ff7418", false));
            ColorStore.colorList.add(new ColorItem(R.color.color13, "#ff4b4b", false));
            ColorStore.colorList.add(new ColorItem(R.color.color14, "#252949", false));


        }
        colorList.addAll(ColorStore.colorList);
    }
}
