/*
 * Builds a printable sheet from one photo and saves it. onCreate takes the paper size either from
 * a PaperModel or from custom width and height extras. It then decodes the photo at imagePath and
 * rejects it if it is larger than the paper, and generatePage tiles copies onto a white page
 * bitmap shown in the preview. Rotate swaps paperWidth and paperHeight and rebuilds the page,
 * Print writes the current pageBitmap to a timestamped JPEG and returns to HomeActivity, and
 * onDestroy recycles both bitmaps. photoWidth and photoHeight must be set before generatePage
 * runs.
 */
package app.jt.passportphotomaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ActivityPrintBinding;
import unnamed.AdsManager;
import unnamed.MediaScanUtils;
import unnamed.PaperModel;

public class PrintActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityPrintBinding binding;
    public PaperModel paperModel;
    /**
     * Set by the Print click just before saveImage, which uses it to name the output file.
     */
    public String fileName;
    public String imagePath;
    public boolean isCustom;
    public int paperWidth = 0;
    public int paperHeight = 0;
    /**
     * Used only by the rotate toggle; it starts true whatever the proportions of the chosen paper
     * are.
     */
    public boolean isPortrait = true;
    public Bitmap photoBitmap;
    /**
     * The composed sheet; each generatePage call replaces it, and Print saves whichever one is
     * current.
     */
    public Bitmap pageBitmap;
    public Canvas canvas;
    public int photoWidth;
    public int photoHeight;
    public Bitmap.CompressFormat compressFormat;

    // Writes the bitmap as a JPEG into Pictures/Passport Photo on external storage.
    public void saveImage(Bitmap bitmap) {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        // The folder sits at the external storage root, not in an app directory; mkdirs also
        // creates any missing parent folders.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures" + File.separator + "Passport Photo");
        if (!file.exists()) {
            file.mkdirs();
        }
        // fileName must already be set, because File throws NullPointerException for a null child
        // name.
        File imageFile = new File(file, this.fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            // Quality 90 applies to JPEG only. Failures are printed and rethrown, so imagePath
            // keeps its old value if writing fails.
            bitmap.compress(this.compressFormat, 90, fileOutputStream);
            fileOutputStream.flush();
            // The path is handed to MediaScanUtils only after compress and flush have returned.
            MediaScanUtils.scanFile(imageFile.getAbsolutePath(), this);
            this.imagePath = imageFile.getAbsolutePath();
            imageFile.length();
            System.currentTimeMillis();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Closing runs on success and on failure; a close error is only printed, so it does
            // not replace the exception already being thrown.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivityPrintBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_print);
        // When isCustom is false this PaperModel is read without a null check, so the intent must
        // carry one under the key paperModal.
        this.paperModel = (PaperModel) getIntent().getParcelableExtra("paperModal");
        this.isCustom = getIntent().getBooleanExtra("isCustom", false);
        this.imagePath = getIntent().getStringExtra("imagePath");
        View decorView = getWindow().getDecorView();
        // Clear the light status bar flag
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-8193));
        if (this.isCustom) {
            // Missing custom extras default to 0. With a 0 side, the size check below rejects
            // every decoded photo, because any real bitmap side is at least 1.
            this.paperWidth = getIntent().getIntExtra("paperWidth", 0);
            this.paperHeight = getIntent().getIntExtra("paperHeight", 0);
            this.binding.tvPaperSize.setText(getIntent().getStringExtra("paperSize"));
        } else {
            // Only the preset branch sets the paper name; a custom size leaves tvPaperName as the
            // layout defines it.
            this.binding.tvPaperName.setText(this.paperModel.title);
            this.binding.tvPaperSize.setText(this.paperModel.sizeLabel);
            PaperModel paperModel = this.paperModel;
            this.paperWidth = paperModel.width;
            this.paperHeight = paperModel.height;
        }
        this.binding.back.setOnClickListener(this);
        this.binding.btnPrint.setOnClickListener(this);
        this.binding.btnRotate.setOnClickListener(this);
        this.binding.cardPaperSelection.setOnClickListener(this);
        // Each failure path below shows a toast, calls finish and returns, so generatePage only
        // runs with a decoded photo that fits the paper.
        if (this.imagePath != null && !this.imagePath.isEmpty()) {
            File file = new File(this.imagePath);
            if (file.exists()) {
                try {
                    this.photoBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error loading image. Please try again", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                if (this.photoBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Unable to decode image file. Please try again", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                this.photoWidth = this.photoBitmap.getWidth();
                this.photoHeight = this.photoBitmap.getHeight();
                // Example: a 600x800 photo on a 1200x1800 page passes, while a 1300x800 photo
                // fails because 1300 > 1200. The sides are compared only in the current
                // orientation, so a photo that would fit if turned is still rejected.
                if (this.photoWidth > this.paperWidth || this.photoHeight > this.paperHeight) {
                    Toast.makeText(getApplicationContext(), "Unable to handle the image of selected size.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                generatePage(this.paperWidth, this.paperHeight);
                return;
            }
            Toast.makeText(getApplicationContext(), "Image file does not exist. Please try again", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Image path is invalid. Please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // Tiles the photo over a white page of the given size, spacing the copies evenly.
    public void generatePage(int pageWidth, int pageHeight) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A new ARGB_8888 bitmap, four bytes per pixel, is made on every call, and the field and
        // canvas then point at it.
        this.pageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.pageBitmap);
        this.canvas = canvas;
        canvas.drawColor(-1);
        int height = this.photoHeight;
        // pageHeight / height is integer division, so the fraction is dropped before Math.ceil
        // runs. For example, 1200 / 500 gives 2 rows, not 3, and no copy is cut off at the page
        // edge; columns below are counted the same way.
        int rows = (int) Math.ceil(pageHeight / height);
        int width = this.photoWidth;
        int columns = (int) Math.ceil(pageWidth / width);
        int totalWidth = width * columns;
        float diffWidth = pageWidth - totalWidth;
        // Leftover width is split into columns + 1 equal gaps, one before each column and one
        // after the last. Example: page 1000, photo 300 gives 3 columns, total 900, diff 100 and
        // gap 25, so copies start at x = 25, 350 and 675 and the last ends at 975.
        float gapX = diffWidth / (columns + 1);
        Log.d("Height", "Total Width " + totalWidth + " DiffWidth " + diffWidth + " pageWidth " + pageWidth);
        int totalHeight = rows * height;
        float diffHeight = pageHeight - totalHeight;
        float gapY = diffHeight / (rows + 1);
        Log.d("Height", "Total Height " + totalHeight + " DiffHeight " + diffHeight + " pageHeight " + pageHeight);
        // Gaps are truncated to int here and each step casts again, so fractional gaps shift the
        // far margin. Example: a gap of 66.67 puts tops at 66 and 632, so a 500-high photo ends at
        // 1132 and leaves 68 below instead of 66.
        int firstTop = (int) gapY;
        int left = (int) gapX;
        // Copies are drawn column by column, top to bottom within each column. If a rotate makes a
        // page side shorter than the photo, that count is 0 and nothing is drawn.
        for (int column = 0; column < columns; column++) {
            int top = firstTop;
            for (int row = 0; row < rows; row++) {
                this.canvas.drawBitmap(this.photoBitmap, left, top, paint);
                top = (int) (top + this.photoHeight + gapY);
                Log.d("Height", "Row " + row + " " + this.photoHeight + " " + top);
            }
            left = (int) (left + this.photoWidth + gapX);
            Log.d("Height", "Col " + column + " " + this.photoWidth + " " + left);
        }
        Log.d("Height", "LastTop" + firstTop);
        // The preview shows the same bitmap object that Print later saves.
        this.binding.imagePreview.setImageBitmap(this.pageBitmap);
    }

    @Override
    public void onBackPressed() {
        // Reports a click on the back view before leaving, whether the back arrow, the system back
        // key or the paper card triggered it; a paper-card tap therefore reports its own event and
        // then this one.
        AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.back.getId()));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back goes straight to onBackPressed, which does the reporting; the other ids are matched
        // below, and unknown ids do nothing.
        if (id != R.id.back) {
            if (id == R.id.btnPrint) {
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.btnPrint.getId()));
                // The loading view is shown and hidden within this same call, since saveImage runs
                // synchronously here.
                this.binding.loadingView.setVisibility(View.VISIBLE);
                ImageView imageView = this.binding.imagePreview;
                // Millisecond timestamps give each save a distinct name unless two saves fall in
                // the same millisecond.
                this.fileName = System.currentTimeMillis() + ".jpg";
                try {
                    saveImage(this.pageBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.binding.loadingView.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Unable to save image. Please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.binding.loadingView.setVisibility(View.GONE);
                // This message shows only when saveImage did not throw.
                Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                // If HomeActivity is already in the task, CLEAR_TOP finishes all activities above
                // it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (id == R.id.btnRotate) {
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.btnRotate.getId()));
                // Both branches swap the sides and rebuild the page. They differ only in the
                // isPortrait value they store, so two taps return to the starting layout.
                if (this.isPortrait) {
                    int width = this.paperWidth;
                    this.paperWidth = this.paperHeight;
                    this.paperHeight = width;
                    this.binding.loadingView.setVisibility(View.VISIBLE);
                    generatePage(this.paperWidth, this.paperHeight);
                    this.binding.loadingView.setVisibility(View.GONE);
                    this.isPortrait = false;
                    return;
                }
                int width = this.paperWidth;
                this.paperWidth = this.paperHeight;
                this.paperHeight = width;
                this.binding.loadingView.setVisibility(View.VISIBLE);
                generatePage(this.paperWidth, this.paperHeight);
                this.binding.loadingView.setVisibility(View.GONE);
                this.isPortrait = true;
            } else if (id == R.id.cardPaperSelection) {
                AdsManager.onClickEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(this.binding.cardPaperSelection.getId()));
                // The paper card simply leaves this screen through onBackPressed.
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Recycling frees the pixel memory of both bitmaps, and the fields are nulled so later
        // null checks treat them as gone.
        Bitmap bitmap = this.photoBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.photoBitmap = null;
        }
        Bitmap page = this.pageBitmap;
        if (page != null) {
            page.recycle();
            this.pageBitmap = null;
        }
        super.onDestroy();
    }
}
