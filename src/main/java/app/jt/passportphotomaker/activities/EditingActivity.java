/*
 * Runs the photo editing screen. It loads the picture named by the imagePath extra into a gesture
 * image view, optionally replaces it with the foreground found by on-device image segmentation,
 * sends it to EraseActivity and back, lets basic or premium color lists recolor views, and finally
 * renders a view to a JPEG of the requested pixel size and opens SharephotoActivity. onCreate must
 * run first: it binds views, reads the intent extras, fills both color lists and registers this
 * activity as the click handler that onClick dispatches by view id. Handlers share state through
 * fields: B routes basic color taps, u gates the paywall on Next, static O marks a segmented
 * image, and h/g carry the output size.
 */
package app.jt.passportphotomaker.activities;

import unnamed.PrefsManager;
import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jt.passportphotomaker.R;
import app.jt.passportphotomaker.croperase.EraseActivity;

import com.bumptech.glide.Glide;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.yalantis.ucrop.view.GestureEditImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.BasicColorClickListener;
import unnamed.BrightnessScrollListener;
import unnamed.ColorItem;
import unnamed.ColorAdapter;
import unnamed.ColorStore;
import unnamed.ContrastScrollListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.ImageLoadListener;
import com.huawei.hmf.tasks.OnFailureListener;
import unnamed.OnItemClickListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import unnamed.ImageModel;
import unnamed.BrightnessWheelListener;
import unnamed.SaturationWheelListener;
import unnamed.PremiumColorAdapter;
import unnamed.PremiumColorClickListener;
import com.bumptech.glide.request.RequestListener;
import unnamed.PremiumManager;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SaturationScrollListener;
import unnamed.ActivityBackgroundRemoveBinding;
import com.bumptech.glide.request.target.Target;
import com.huawei.hmf.tasks.Task;

/**
 * Implements both listener interfaces so one instance receives every view click and the
 * PremiumManager callbacks.
 */
public class EditingActivity extends AppCompatActivity implements View.OnClickListener, PremiumManager.Listener {
    /**
     * Set to this in onCreate and used as the Context for adapters and toasts.
     */
    public Context k;
    /**
     * Read from the intent with a 0 default and only forwarded unchanged to SharephotoActivity;
     * the output pixel size comes from pixelRatioX/Y instead.
     */
    public float ratioX;
    public float ratioY;
    /**
     * Copied into h and g in onCreate; those copies, not these fields, size the saved bitmap.
     */
    public float pixelRatioX;
    public float pixelRatioY;
    public String countryName;
    public String unit;
    public RecyclerView s;
    /**
     * Basic colors from ColorStore, filled in onCreate before the first adapter is built;
     * onPremiumCancelled reads index 1 and the border button reads index 0, so the list needs at
     * least two entries.
     */
    public final List<ColorItem> i = new ArrayList();
    /**
     * Premium colors from ColorStore, shown by the llPremiumColors click through
     * PremiumColorAdapter.
     */
    public final List<ColorItem> j = new ArrayList();
    /**
     * Read when Next is clicked: if true under the PrefsManager condition, the paywall is shown
     * instead of saving. Basic color taps and onPremiumCancelled set it back to false.
     */
    public Boolean u = false;
    public TextView C, D, E;
    public PremiumManager premiumManager;
    /**
     * Middle-line color shared by the three scroll wheels.
     */
    public int M;
    /**
     * Tint colors: y highlights the selected tool, z is applied by resetToolTint, and A
     * (light_black) by applyAdjustTint.
     */
    public int y;
    public int z;
    public int A;

    /**
     * Bitmap sent to segmentation and, on success, the foreground shown in H; llReset clears it.
     */
    public Bitmap v;
    public String outputFormatName;
    public Bitmap.CompressFormat compressFormat;
    public String fileName;

    /**
     * Output width and height in pixels, copied from pixelRatioX/Y; a value of 0 or less makes
     * saveImageAndShare stop with a toast.
     */
    public float h, g;
    /**
     * Static flag, 1 after segmentation produced a foreground and 0 after reset. Being static, it
     * outlives this instance and is shared by every instance of the class.
     */
    public static int O;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    public GestureEditImageView H;
    public ViewGroup I;
    public ViewGroup J;
    public ViewGroup K;
    public ViewGroup L;
    /**
     * Elapsed-realtime timestamp of the last accepted Next click, used for the one-second
     * debounce.
     */
    public long lastClickTime = 0;
    /**
     * True after the border button and false after the background button; initBasicColors' tap
     * handler uses it to choose whether f.U or f.Z is recolored.
     */
    public boolean B = false;
    /**
     * Model of the most recently saved file, passed to SharephotoActivity as "imageModal".
     */
    public ImageModel n;
    public ActivityBackgroundRemoveBinding f;

    public String imagePath;

    /**
     * Undoes a premium selection: clears u, swaps the list back to basic colors, restores the
     * basic/premium tab styling and recolors f.Z with light_grey and f.U with the second basic
     * color.
     */
    @Override
    public void onPremiumCancelled() {
        this.u = false;
        initBasicColors();
        this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
        this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.light_black));
        this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
        this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
        this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        this.f.Z.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey));
        this.f.U.setBackgroundColor(Color.parseColor(this.i.get(1).colorHex));
    }

    /**
     * Installs a horizontal list of the basic colors in s. Each tap recolors f.U when B is true
     * and f.Z otherwise, and always clears u.
     */
    public void initBasicColors() {
        RecyclerView recyclerView = this.s;
        // Orientation 0 is RecyclerView's horizontal value, and false means not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ColorAdapter colorAdapter = new ColorAdapter(this.i, this.k, 0, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Out-of-range positions skip both logging and recoloring, but u is still cleared
                // below.
                if (position >= 0 && position < EditingActivity.this.i.size()) {
                    if (EditingActivity.this.B) {
                        AdsManager.logEvent(EditingActivity.this, EditingActivity.this.getClass().getSimpleName() + "_border_basiccolors_" + position);
                        EditingActivity.this.f.U.setBackgroundColor(Color.parseColor(EditingActivity.this.i.get(position).colorHex));
                    } else {
                        AdsManager.logEvent(EditingActivity.this, EditingActivity.this.getClass().getSimpleName() + "_bg_basiccolors_" + position);
                        EditingActivity.this.f.Z.setBackgroundColor(Color.parseColor(EditingActivity.this.i.get(position).colorHex));
                    }
                }
                EditingActivity.this.u = false;
                Log.e("isPremiumColor", "OnItemClick:isPremiumColor " + EditingActivity.this.u);
            }
        });
        s.setAdapter(colorAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be set before any findViewById or f.* access below, because it installs the
        // content view.
        this.f = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_background_remove);
        this.k = this;
        this.H = findViewById(R.id.ucrop);
        // The listener is attached before C, D and E are assigned, so its callbacks null-check
        // those views.
        this.H.setTransformImageListener(this.transformListener);
        this.I = findViewById(R.id.layout_brightness_bar);
        this.J = findViewById(R.id.layout_contrast_bar);
        this.K = findViewById(R.id.layout_saturation_bar);
        this.L = findViewById(R.id.layout_sharpness_bar);
        this.M = ContextCompat.getColor(this, R.color.ucrop_color_toolbar_font);
        this.C = findViewById(R.id.tvSizeBtrightness);
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel)).setScrollingListener(new BrightnessWheelListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.brightness_scroll_wheel)).setMiddleLineColor(this.M);
        this.E = findViewById(R.id.tvSizeContrast);
        ((HorizontalProgressWheelView) findViewById(R.id.contrast_scroll_wheel)).setScrollingListener(new ContrastScrollListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.contrast_scroll_wheel)).setMiddleLineColor(this.M);
        this.D = findViewById(R.id.tvSizeSaturation);
        ((HorizontalProgressWheelView) findViewById(R.id.saturation_scroll_wheel)).setScrollingListener(new SaturationWheelListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.saturation_scroll_wheel)).setMiddleLineColor(this.M);
        PremiumManager premiumManager = new PremiumManager(this);
        this.premiumManager = premiumManager;
        premiumManager.listener = this;
        this.imagePath = getIntent().getStringExtra("imagePath");
        Log.e("imagePath", "onCreate: " + this.imagePath);
        // strip the "file://" scheme from the path
        AppState.currentBitmap = BitmapFactory.decodeFile(this.imagePath.substring(7));
        // A missing extra yields 0, which later makes saving stop with a toast.
        this.ratioX = getIntent().getFloatExtra("ratioX", 0.0f);
        this.ratioY = getIntent().getFloatExtra("ratioY", 0.0f);
        this.pixelRatioX = getIntent().getFloatExtra("pixelRatioX", 0.0f);
        this.pixelRatioY = getIntent().getFloatExtra("pixelRatioY", 0.0f);
        this.unit = getIntent().getStringExtra("setUnit");
        // Null or empty extras fall back to "in" and "Custom", which are forwarded on save.
        if (this.unit == null || this.unit.isEmpty()) {
            this.unit = "in";
        }
        this.countryName = getIntent().getStringExtra("CountryName");
        if (this.countryName == null || this.countryName.isEmpty()) {
            this.countryName = "Custom";
        }
        this.s = findViewById(R.id.rv_color);
        // The listener returns false, so Glide still places the image into H itself; on success it
        // also shows d0, e0 and v0 and schedules the reveal.
        Glide.with(this).load(this.imagePath).listener(new RequestListener() {
          @Override
          public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            Drawable drawable = (Drawable) resource;
            f.d0.setVisibility(View.VISIBLE);
            f.e0.setVisibility(View.VISIBLE);
            f.v0.setVisibility(View.VISIBLE);
            // Delayed by 100 ms so e0 has been laid out and its size and edges are non-zero when
            // the reveal is computed.
            new Handler().postDelayed(new Runnable() {
              @Override
              @RequiresApi(api = VERSION_CODES.LOLLIPOP)
              public void run() {
                // The reveal starts at e0's right edge and a sixth of its bottom coordinate, and
                // grows to the larger side. For example, a 600×900 view at the origin starts at
                // (600, 150) and grows to radius 900 over 500 ms.
                int cx = f.e0.getRight();
                int cy = f.e0.getBottom() / 6;
                float finalRadius = Math.max(f.e0.getWidth(), f.e0.getHeight());
                if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                  Animator anim = ViewAnimationUtils.createCircularReveal(f.e0, cx, cy, 0, finalRadius);
                  f.e0.setVisibility(View.VISIBLE);
                  anim.setDuration(500L);
                  anim.start();
                }
              }
            }, 100L);
            // Returning false leaves delivery to the target H; returning true would mean the image
            // is never set.
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            return false;
          }
        }).into(this.H);
        View decorView = getWindow().getDecorView();
        // clear the light status bar flag
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        // The output size is fixed here from the extras and is never updated later in this class.
        this.h = this.pixelRatioX;
        this.g = this.pixelRatioY;
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        this.H.setLayoutParams(layoutParams);
        // Both lists must be filled before initBasicColors builds its adapter from i.
        this.i.addAll(ColorStore.getBasicColors());
        this.j.addAll(ColorStore.getPremiumColors());
        this.f.Z.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey));
        initBasicColors();
        this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
        this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.grey_text));
        this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.white_black));
        this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.white_black));
        // Every listed view routes to onClick, which tells them apart by id.
        this.f.B.setOnClickListener(this);
        this.f.z.setOnClickListener(this);
        this.f.R.setOnClickListener(this);
        this.f.b0.setOnClickListener(this);
        this.f.V.setOnClickListener(this);
        this.f.T.setOnClickListener(this);
        this.f.S.setOnClickListener(this);
        this.f.Y.setOnClickListener(this);
        this.f.s0.setOnClickListener(this);
        this.f.a0.setOnClickListener(this);
        this.f.h0.setOnClickListener(this);
        this.f.i0.setOnClickListener(this);
        this.f.j0.setOnClickListener(this);
        this.f.k0.setOnClickListener(this);
        this.y = ContextCompat.getColor(this, R.color.blue_bg);
        this.z = ContextCompat.getColor(this, R.color.grey_white);
        this.A = ContextCompat.getColor(this, R.color.light_black);
        this.f.J.setColorFilter(this.y);
        this.f.p0.setTextColor(this.y);
        this.f.f0.setVisibility(View.VISIBLE);
        this.f.D.setColorFilter(this.y);
        this.f.l0.setTextColor(this.y);
        this.I.setVisibility(View.VISIBLE);
        this.f.H.setVisibility(View.GONE);
        this.f.C.setVisibility(View.GONE);
        // Progress 5 gives 5/2 = 2 in the border listener, which matches the initial 2-pixel
        // margins set on g0 below.
        this.f.A.setProgress(5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 2, 2, 2);
        this.f.g0.setLayoutParams(params);
    }

    /**
     * Callbacks from H: a load failure closes the screen, brightness/contrast/saturation values
     * are shown as whole percentages, and the other callbacks do nothing.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            EditingActivity.this.supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            // Finishing without setResult leaves the caller with whatever result code was last
            // set, by default RESULT_CANCELED.
            EditingActivity.this.finish();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onSharpness(float currentValue) {
        }

        @Override
        public void onHighlight(float currentValue) {
        }

        @Override
        public void onShadow(float currentValue) {
        }

        @Override
        public void onBrightness(float currentValue) {
            if (EditingActivity.this.C != null) {
                // The cast truncates toward zero, so 42.7 is shown as "42%"; digits follow the
                // default locale.
                EditingActivity.this.C.setText(String.format(Locale.getDefault(), "%d%%", (int) currentValue));
            }
        }

        @Override
        public void onContrast(float currentValue) {
            if (EditingActivity.this.E != null) {
                EditingActivity.this.E.setText(String.format(Locale.getDefault(), "%d%%", (int) currentValue));
            }
        }

        @Override
        public void onSaturation(float currentValue) {
            if (EditingActivity.this.D != null) {
                EditingActivity.this.D.setText(String.format(Locale.getDefault(), "%d%%", (int) currentValue));
            }
        }
    };

    /**
     * Creates a new analyzer on each call and replaces segmentationAnalyzer; it is stopped only
     * after a successful result, not after a failure.
     */
    public final void runImageSegmentation(Bitmap bitmap) {
        //get analyzer instance
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        this.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // The flag only means the bitmap is non-null; a null bitmap skips analysis and shows the
        // toast at the end.
        final boolean isSuccess = bitmap != null;
        if (isSuccess) {
            //set image picture
            MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
            //set the asynchronous file recognition result
            Task<MLImageSegmentation> task = this.segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                @Override
                public void onSuccess(MLImageSegmentation image) {
                    // When there is no result or no foreground, v keeps the bitmap that was
                    // analysed and O is unchanged, so H is shown the input image again.
                    if (!(image == null || image.getForeground() == null)) {
                        EditingActivity.this.v = image.getForeground();
                        EditingActivity.O = 1;
                    }
                    // Hides the three views that llAI showed before starting the analysis.
                    EditingActivity.this.H.setImageBitmap(EditingActivity.this.v);
                    EditingActivity.this.f.d0.setVisibility(View.GONE);
                    EditingActivity.this.f.e0.setVisibility(View.GONE);
                    EditingActivity.this.f.v0.setVisibility(View.GONE);
                    Log.e("bittmap", "mybitmap" + EditingActivity.this.f.I);
                    // An IOException from stop is caught and ignored, so the UI updates above
                    // still stand.
                    if (EditingActivity.this.segmentationAnalyzer != null) {
                        try {
                            EditingActivity.this.segmentationAnalyzer.stop();
                        } catch (IOException e) {
                        }
                    }
                }
            });
            // Failure only shows a toast; the analyzer is not stopped and d0, e0 and v0 keep the
            // visibility llAI gave them.
            task.addOnFailureListener(new OnFailureListener() {

                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(EditingActivity.this.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
                }
            });
            // Return so the "please_select_picture" toast runs only for a null bitmap.
            return;
        }
        Toast.makeText(getApplicationContext(), "please_select_picture", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets all four adjust-tab icons and labels to A; callers then re-tint the selected tab with
     * y.
     */
    public void applyAdjustTint() {
        this.f.D.setColorFilter(this.A);
        this.f.E.setColorFilter(this.A);
        this.f.F.setColorFilter(this.A);
        this.f.G.setColorFilter(this.A);
        this.f.l0.setTextColor(this.A);
        this.f.m0.setTextColor(this.A);
        this.f.n0.setTextColor(this.A);
        this.f.o0.setTextColor(this.A);
    }

    /**
     * Sets all four tool icons and labels to z; callers then re-tint the chosen tool with y.
     */
    public void resetToolTint() {
        this.f.J.setColorFilter(this.z);
        this.f.L.setColorFilter(this.z);
        this.f.K.setColorFilter(this.z);
        this.f.M.setColorFilter(this.z);
        this.f.p0.setTextColor(this.z);
        this.f.r0.setTextColor(this.z);
        this.f.q0.setTextColor(this.z);
        this.f.t0.setTextColor(this.z);
    }

    /**
     * Renders the given view through its drawing cache, scales it to h×g, writes a JPEG under the
     * external Pictures/Passport Photo folder, builds an ImageModel and starts SharephotoActivity.
     * The drawing cache is disabled again on every exit path.
     */
    public final void saveImageAndShare(View view) {
        // The name is the current epoch milliseconds plus ".jpg". The ImageModel below takes a
        // separate later timestamp, so the two times can differ.
        this.fileName = System.currentTimeMillis() + ".jpg";
        view.setDrawingCacheEnabled(true);
        Bitmap mbitmap = null;
        // Requires both output dimensions to be positive; otherwise nothing is written and no
        // screen is opened.
        if (this.h <= 0.0f || this.g <= 0.0f) {
            Toast.makeText(this.k, "Something went wrong...Go back and try again", Toast.LENGTH_SHORT).show();
        } else {
            // The cache is stretched to exactly h×g with no filtering, whatever the view's size.
            // For example, pixelRatioX 600.9 and pixelRatioY 771.0 give a 600×771 bitmap, because
            // the casts truncate.
            mbitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), (int) this.h, (int) this.g, false);
            this.outputFormatName = "jpeg";
            this.compressFormat = Bitmap.CompressFormat.JPEG;
            // mkdirs' result is not checked; if the folder still does not exist, opening the
            // stream fails and the FileNotFoundException branch handles it.
            File mydir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Passport Photo");
            if (!mydir.exists()) {
                mydir.mkdirs();
            }
            File imageFile2 = new File(mydir, this.fileName);
            try {
                FileOutputStream fos = new FileOutputStream(imageFile2);
                // JPEG at quality 90; a failure to open or write the file is logged, shown to the
                // user and stops the flow before scan and share.
                mbitmap.compress(this.compressFormat, 90, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this.k, "Something went wrong...Go back and try again", Toast.LENGTH_SHORT).show();
                view.setDrawingCacheEnabled(false);
                return;
            } catch (IOException e2) {
                e2.printStackTrace();
                Toast.makeText(this.k, "Something went wrong...Go back and try again", Toast.LENGTH_SHORT).show();
                view.setDrawingCacheEnabled(false);
                return;
            }
            // Runs only after a successful write, so the model's length reflects the finished
            // file.
            ColorStore.scanFile(String.valueOf(imageFile2), this);
            String absolutePath = imageFile2.getAbsolutePath();
            long length = imageFile2.length();
            this.n = new ImageModel(this.fileName, absolutePath, length, this.outputFormatName, System.currentTimeMillis());
            int h = mbitmap.getHeight();
            int w = mbitmap.getWidth();
            Log.d("Height", "AddBorderImageBitmap  BitmapWidth " + w + " BitmapHeight " + h + " BitmapRatioWidth " + this.h + " BitmapRatioHeight " + this.g);
            // Forwards ratioX/ratioY, unit and country, but not the pixel ratios, along with the
            // saved-file model.
            Intent intent = new Intent(this, SharephotoActivity.class);
            intent.putExtra("imageModal", this.n);
            intent.putExtra("ratioX", this.ratioX);
            intent.putExtra("ratioY", this.ratioY);
            intent.putExtra("setUnit", this.unit);
            intent.putExtra("CountryName", this.countryName);
            startActivity(intent);
        }
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Request code 1 is the one used when opening EraseActivity below; on RESULT_OK the edited
        // bitmap is read back from AppState.currentBitmap.
        if (reqCode == 1) {
            // Runs for any result code 1, including cancel: it restores the Adjust-tool styling.
            // Only RESULT_OK reloads the image.
            resetToolTint();
            this.f.J.setColorFilter(this.y);
            this.f.p0.setTextColor(this.y);
            this.f.f0.setVisibility(View.VISIBLE);
            this.f.H.setVisibility(View.GONE);
            this.f.C.setVisibility(View.GONE);
            if (resultCode == RESULT_OK) {
                Log.e("TAG", "onActivityResult: image Updated");
                // Disk caching is off for this load so the new in-memory bitmap is not saved to
                // Glide's disk cache.
                Glide.with(this).load(AppState.currentBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.H);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before finishing, like the back view in onClick, and logs the same event
        // name built from f.z's id.
        setResult(RESULT_OK);
        finish();
        AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.z.getId()));
    }

    @Override
    public void onClick(View view) {
        // The first three checks are independent ifs and the rest form an else-if chain; each id
        // matches at most one branch, so only one action runs per click.
        int viewId = view.getId();
        if (viewId == R.id.back) {
            setResult(RESULT_OK);
            finish();
            AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.z.getId()));
        }
        // Switches the shared RecyclerView to the premium adapter and swaps the tab styling; what
        // a premium tap does is decided by PremiumColorClickListener.
        if (viewId == R.id.llPremiumColors) {
            AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.a0.getId()));
            RecyclerView recyclerView = this.s;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            PremiumColorAdapter premiumColorAdapter = new PremiumColorAdapter(this.j, this.k, 0, new PremiumColorClickListener(this));
            s.setAdapter(premiumColorAdapter);
            this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
            this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
            this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        }
        // Returns to the basic color list and its tab styling without changing B, so taps keep
        // targeting whichever of border or background was last chosen.
        if (viewId == R.id.tvCustomColors) {
            AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.s0.getId()));
            initBasicColors();
            this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
            this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        }
        if (viewId == R.id.btnNext) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.B.getId()));
            // The event is logged before the debounce check, so ignored clicks are still logged.
            // For example, clicks at 5000 ms and 5600 ms elapsed: the second returns early, and
            // the next accepted click needs 6000 ms or later.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // The paywall is shown only when PrefsManager reports neither ready nor showing and u
            // is true; every other combination saves f.U directly.
            if (!PrefsManager.getInstance().isReady() && !PrefsManager.getInstance().isShowing()) {
                if (this.u) {
                    premiumManager.showPaywall();
                } else {
                    saveImageAndShare(this.f.U);
                }
            } else
                saveImageAndShare(this.f.U);
        } else if (viewId == R.id.llAI) {
            AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.R.getId()));
            // Only a BitmapDrawable in f.I yields a bitmap; anything else gives null, and
            // runImageSegmentation then shows its selection toast instead of analysing.
            this.v = this.f.I.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) this.f.I.getDrawable()).getBitmap() : null;
            Log.e("bittmap", "mybitmap" + this.v);
            this.f.d0.setVisibility(View.VISIBLE);
            this.f.e0.setVisibility(View.VISIBLE);
            this.f.v0.setVisibility(View.VISIBLE);
            runImageSegmentation(this.v);
        } else if (viewId == R.id.llReset) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.b0.getId()));
            // O == 1 means a segmented foreground replaced the picture, so the original path is
            // reloaded and v and O are cleared; otherwise only a toast is shown.
            if (O == 1) {
                Glide.with(this).load(this.imagePath).into(this.H);
                this.v = null;
                O = 0;
                this.f.H.setVisibility(View.GONE);
            } else {
                O = 0;
                Toast.makeText(this, "Image is already reset", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.llErase) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.Y.getId()));
            resetToolTint();
            this.f.M.setColorFilter(this.y);
            this.f.t0.setTextColor(this.y);
            // Request code 1 ties the result to the branch in onActivityResult; the original path
            // is passed under "ResetImage".
            Intent intent = new Intent(this, EraseActivity.class);
            intent.putExtra("ResetImage", this.imagePath);
            startActivityForResult(intent, 1);
        } else if (viewId == R.id.llBorderBtn) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.V.getId()));
            // B = true makes later basic-list taps in initBasicColors recolor f.U. Here the list
            // uses BasicColorClickListener instead, and g0 starts with the first basic color.
            this.B = true;
            resetToolTint();
            this.f.L.setColorFilter(this.y);
            this.f.r0.setTextColor(this.y);
            this.f.H.setVisibility(View.VISIBLE);
            this.f.C.setVisibility(View.VISIBLE);
            this.f.f0.setVisibility(View.GONE);
            this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
            this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
            this.s.setLayoutManager(new LinearLayoutManager(this, 0, false));
            this.f.g0.setBackgroundColor(Color.parseColor(this.i.get(0).colorHex));
            ColorAdapter colorAdapter = new ColorAdapter(this.i, this.k, 0, new BasicColorClickListener(this));
            this.s.setAdapter(colorAdapter);
            // Setting a listener replaces the previous one, so repeated border clicks do not stack
            // listeners.
            this.f.A.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Integer division puts half the progress on every side: progress 5 gives 2
                    // pixels and 7 gives 3.
                    params.setMargins((progress / 2), (progress / 2), (progress / 2), (progress / 2));
                    EditingActivity.this.f.g0.setLayoutParams(params);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else if (viewId == R.id.llBackground) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.T.getId()));
            // B = false makes basic-list taps recolor f.Z, and rebuilding the list here ensures
            // that handler is active.
            this.B = false;
            initBasicColors();
            resetToolTint();
            this.f.K.setColorFilter(this.y);
            this.f.q0.setTextColor(this.y);
            this.f.H.setVisibility(View.VISIBLE);
            this.f.C.setVisibility(View.GONE);
            this.f.f0.setVisibility(View.GONE);
            this.f.s0.setTextColor(ContextCompat.getColor(this, R.color.blue_bg));
            this.f.u0.setTextColor(ContextCompat.getColor(this, R.color.light_black));
            this.f.u0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.a0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_border_color_new));
            this.f.s0.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_card_color_new));
        } else if (viewId == R.id.llAdjust) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.S.getId()));
            resetToolTint();
            this.f.J.setColorFilter(this.y);
            this.f.p0.setTextColor(this.y);
            this.f.f0.setVisibility(View.VISIBLE);
            this.f.H.setVisibility(View.GONE);
            this.f.C.setVisibility(View.GONE);
            applyAdjustTint();
            this.f.D.setColorFilter(this.y);
            this.f.l0.setTextColor(this.y);
            this.I.setVisibility(View.VISIBLE);
            this.f.W.setVisibility(View.VISIBLE);
            this.f.c0.setVisibility(View.GONE);
            this.f.X.setVisibility(View.GONE);
            this.J.setVisibility(View.GONE);
            this.K.setVisibility(View.GONE);
            this.L.setVisibility(View.GONE);
        } else if (viewId == R.id.state_brightness) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.h0.getId()));
            Log.e("TAG", "onClick: Brightness");
            applyAdjustTint();
            this.f.D.setColorFilter(this.y);
            this.f.l0.setTextColor(this.y);
            this.I.setVisibility(View.VISIBLE);
            this.J.setVisibility(View.GONE);
            this.K.setVisibility(View.GONE);
            this.L.setVisibility(View.GONE);
            this.f.W.setVisibility(View.VISIBLE);
            this.f.c0.setVisibility(View.GONE);
            this.f.X.setVisibility(View.GONE);
        } else if (viewId == R.id.state_contrast) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.i0.getId()));
            Log.e("TAG", "onClick: Contrast");
            applyAdjustTint();
            this.f.E.setColorFilter(this.y);
            this.f.m0.setTextColor(this.y);
            this.I.setVisibility(View.GONE);
            this.J.setVisibility(View.VISIBLE);
            this.K.setVisibility(View.GONE);
            this.L.setVisibility(View.GONE);
            this.f.W.setVisibility(View.GONE);
            this.f.c0.setVisibility(View.GONE);
            this.f.X.setVisibility(View.VISIBLE);
            
        } else if (viewId == R.id.state_saturation) {
                AdsManager.logEvent(this, getClass().getSimpleName() + "_" + getResources().getResourceEntryName(f.j0.getId()));
            Log.e("TAG", "onClick: Saturation");
            applyAdjustTint();
            this.f.F.setColorFilter(this.y);
            this.f.n0.setTextColor(this.y);
            this.I.setVisibility(View.GONE);
            this.J.setVisibility(View.GONE);
            this.K.setVisibility(View.VISIBLE);
            this.L.setVisibility(View.GONE);
            this.f.W.setVisibility(View.GONE);
            this.f.c0.setVisibility(View.VISIBLE);
            this.f.X.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes premium state every time the screen returns to the foreground, including after
        // a paywall or EraseActivity.
        this.premiumManager.refresh();
    }
}
