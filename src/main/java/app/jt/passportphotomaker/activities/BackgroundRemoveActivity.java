/*
 * Shows the chosen photo over a solid background colour that the user picks from a free palette or
 * a premium palette, and can run on-device image segmentation on it. onCreate reads the photo and
 * size extras, loads the image with Glide, fills both colour lists and routes five views' clicks
 * to onClick. The two palette tabs swap the adapter in the single RecyclerView and restyle the tab
 * labels. On Next, photoContainer is captured as a bitmap, written as a JPEG to the shared image
 * collection, and its content URI and the size extras go to BorderActivity. Whether Next captures
 * or starts the purchase flow depends on PrefsManager's subscribed/purchased state and on
 * isPremiumColor; billing changes arrive through onPurchaseStateChanged, which resets the screen
 * to the free palette.
 */
package app.jt.passportphotomaker.activities;

import unnamed.PrefsManager;
import androidx.core.content.ContextCompat;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.huawei.hmf.tasks.Task;
import unnamed.BillingManager;
import unnamed.ColorAdapter;
import unnamed.ColorItem;
import unnamed.ColorStore;
import unnamed.OnItemClickListener;
import unnamed.PremiumColorAdapter;
import unnamed.PremiumColorClickListener;
import unnamed.SegmentationFailureListener;
import unnamed.SegmentationSuccessListener;
import unnamed.ActivityBackgroundRemoveBinding;

public class BackgroundRemoveActivity extends AppCompatActivity  implements View.OnClickListener, BillingManager.Listener {
    /**
     * Passed as the third argument to both colour adapters.
     */
    public static final int NO_FLAGS = 0;
    public ActivityBackgroundRemoveBinding binding;
    public String imagePath;    public Context context;
    /**
     * ratioX and ratioY come from the intent and are forwarded unchanged to BorderActivity.
     */
    public float ratioX;
    public float ratioY;
    public String unit;
    public String countryName;
    /**
     * Requested output size from the intent, defaulting to 0. Locals in captureAndOpenBorder
     * shadow these names, so that method reaches them through this.width and this.height.
     */
    public int width;
    public int height;
    /**
     * This class only ever sets the flag to false. btnNext reads it to choose between the purchase
     * flow and the capture.
     */
    public Boolean isPremiumColor=false;
    public RecyclerView colorRecyclerView;
    /**
     * Filled once in onCreate. Each adapter built later receives these same list instances.
     */
    public final List<ColorItem> colorItems = new ArrayList<>();
    public final List<ColorItem> premiumColorItems = new ArrayList<>();
    public Bitmap sourceBitmap;
    public BillingManager mBillingManager;
    public MLImageSegmentationAnalyzer segmenter;
    /**
     * Time of the last accepted Next tap, on the elapsedRealtime clock. It starts at 0, so the
     * first tap always passes.
     */
    public long mLastClickTime = 0;
    public boolean isBusy = false;

    @Override
    public void onPurchaseStateChanged() {
        // A billing change returns the screen to its starting state, so a premium choice made
        // before the change no longer counts.
        setAllOneTime();
    }
/**
 * Applies the same tab styling as the tvCustomColors click. It also clears isPremiumColor and
 * restores the light_grey background, so a premium colour picked earlier is neither shown nor
 * charged for.
 */
private void setAllOneTime(){
    isPremiumColor=false;

    setupColorList();
    binding.tvCustomColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.black_white));
    binding.tvPremiumColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.grey_text));
    binding.tvPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
    binding.llPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
    binding.tvCustomColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_border_color));
    binding.colorBackground.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this,R.color.light_grey));
}

    /**
     * Builds a fresh adapter on every call, replacing whatever adapter the RecyclerView held
     * before, including the premium one. Called from onCreate, from the custom tab click and from
     * setAllOneTime.
     */
    public void setupColorList() {
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter = new ColorAdapter(colorItems, context, NO_FLAGS, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The bounds check skips positions outside the list. colorHex must be in a format
                // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
                // IllegalArgumentException.
                if (position >= 0 && position < colorItems.size()) {
                    String hexColor = colorItems.get(position).colorHex;
                    binding.colorBackground.setBackgroundColor(Color.parseColor(hexColor));
                }
                // The flag is cleared even when the position was out of range, so any tap in the
                // free palette makes Next free again.
                isPremiumColor=false;
                Log.e("isPremiumColor","OnItemClick:isPremiumColor "+isPremiumColor);
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);
    }



/**
 * The parameter named binding is a plain View and hides the binding field inside this method.
 * Callers pass photoContainer, so the snapshot holds the photo together with its coloured
 * background.
 */
public final void captureAndOpenBorder(View binding){
    binding.setDrawingCacheEnabled(true);
    Bitmap cache = binding.getDrawingCache();
    // The copy is made before the cache is disabled, because disabling it can release the cached
    // bitmap. A null cache, for example from a view that has not been laid out, ends in the toast
    // below.
    Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
    binding.setDrawingCacheEnabled(false);
    if (bitmap == null) {
        Toast.makeText(BackgroundRemoveActivity.this, "Failed to capture the screenshot", Toast.LENGTH_SHORT).show();
        return;
    }

    // Retrieve the dimensions of the captured bitmap
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    // Check if the dimensions are valid
    if (width <= 0 || height <= 0) {
        // Handle the case where the dimensions are zero or negative
        Toast.makeText(BackgroundRemoveActivity.this, "Invalid bitmap dimensions", Toast.LENGTH_SHORT).show();
        return;
    }
    // Save the captured bitmap to the shared image collection
    Log.e("TAG", "getImageUriFromBitmap: ");
    // Naming the file after the current millisecond keeps names distinct between saves.
    String displayName = System.currentTimeMillis() + ".jpg";
    ContentValues values = new ContentValues();
    // The raw keys match the MediaStore column names for title, display name and MIME type.
    values.put("title", displayName);
    values.put("_display_name", displayName);
    values.put("mime_type", "image/jpeg");
    Uri myImageUri = null;
    Uri insertedUri;
    try {
        // An IllegalArgumentException from insert is treated like a null URI, so both cases end in
        // the "Something went wrong" toast.
        insertedUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    } catch (IllegalArgumentException e) {
        e.printStackTrace();
        insertedUri = null;
    }
    if (insertedUri != null) {
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(insertedUri);
            // The JPEG is written at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the row inserted above, so no empty entry is left in the
            // collection.
            context.getContentResolver().delete(insertedUri, null, null);
            insertedUri = null;
        }
        // The URI is forwarded only when writing succeeded; a failed write's row is removed.
        myImageUri = insertedUri;
    }
    if (myImageUri != null) {
        Intent intent = new Intent(BackgroundRemoveActivity.this, BorderActivity.class);
        intent.putExtra("imagePath", myImageUri.toString());
        intent.putExtra("ratioX", ratioX);
        intent.putExtra("ratioY", ratioY);
        // The captured pixel size is sent as floats, so the receiver must read these keys with
        // getFloatExtra. Reading them as ints would return the default instead.
        intent.putExtra("pixelRatioX", (float) width);
        intent.putExtra("pixelRatioY", (float) height);
        // this.width and this.height are the requested sizes from the intent, not the capture size
        // held in the locals.
        intent.putExtra("width", this.width);
        intent.putExtra("height", this.height);
        intent.putExtra("setUnit", unit);
        intent.putExtra("CountryName", countryName);
        startActivity(intent);
    } else {

        Toast.makeText(BackgroundRemoveActivity.this, "Something went wrong..Go back and try again", Toast.LENGTH_SHORT).show();
    }
}
    @Override
    public void onClick(View v) {
        // The id checks are independent ifs, and only btnNext and llAI share an else-if chain.
        // Each view id matches at most one branch.
        int id = v.getId();

        if (id == R.id.back) {
            onBackPressed();
        }
        // Switches the list to the premium palette and restyles the tabs in the reverse way. It
        // changes neither isPremiumColor nor the current background.
        if (id == R.id.llPremiumColors) {

                colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                PremiumColorAdapter colorAdapter = new PremiumColorAdapter(premiumColorItems, context, NO_FLAGS, new PremiumColorClickListener(BackgroundRemoveActivity.this));
                colorRecyclerView.setAdapter(colorAdapter);
                binding.tvCustomColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.grey_text));
                binding.tvPremiumColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.black_white));
                binding.tvPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this,R.color.bg_card_border_color));
                binding.tvCustomColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
                binding.llPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_border_color));

        }
        if(id==R.id.tvCustomColors){

            setupColorList();

            binding.tvCustomColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.black_white));
            binding.tvPremiumColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.grey_text));
            binding.tvPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
            binding.llPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
            binding.tvCustomColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_border_color));

        }
        if (id == R.id.btnNext) {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();
            // Subscribers and purchasers always get the capture. Other users get it only when the
            // last colour they chose was not premium; otherwise the purchase flow starts and
            // nothing is captured.
            if ((PrefsManager.getInstance().isSubscribed() || PrefsManager.getInstance().isPurchased())){
                captureAndOpenBorder(binding.photoContainer);
            }else{
            if (isPremiumColor) {
                    mBillingManager.launchPurchaseFlow();
                    return;

            } else {

                captureAndOpenBorder(binding.photoContainer);
            }}
        }else if (id == R.id.llAI) {
            // The bitmap is read only when Glide has already placed a BitmapDrawable in the view. If
            // the load is still running, or produced another drawable type, it stays null.
            sourceBitmap = binding.photoImage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) binding.photoImage.getDrawable()).getBitmap() : null;
            Log.e("bittmap", "mybitmap" + sourceBitmap);
            // The loading view is shown before the bitmap is checked.
            binding.loadingView.setVisibility(View.VISIBLE);
            Bitmap bitmap = sourceBitmap;
            // The analyzer is rebuilt on every tap and kept in segmenter.
            MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                    .setAnalyzerType(0)
                    .create();
            segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
            if (bitmap != null) {
                MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
                // Analysis runs asynchronously. The result and any failure go to the listener
                // objects, each of which is given this activity.
                Task<MLImageSegmentation> task = segmenter.asyncAnalyseFrame(frame);
                task.addOnSuccessListener(new SegmentationSuccessListener(BackgroundRemoveActivity.this));


                task.addOnFailureListener(new SegmentationFailureListener(BackgroundRemoveActivity.this));
            } else {
                Toast.makeText(getApplicationContext(), "please_select_picture", Toast.LENGTH_SHORT).show();
            }


        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBackgroundRemoveBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_background_removeold);
        context=this;
        mBillingManager = new BillingManager(BackgroundRemoveActivity.this);
        mBillingManager.listener = BackgroundRemoveActivity.this;

        // Missing numeric extras default to 0. Unit and country fall back to "in" and "Custom"
        // below when they are absent or empty.
        imagePath = getIntent().getStringExtra("imagePath");
        ratioX = getIntent().getFloatExtra("ratioX", 0);
        ratioY = getIntent().getFloatExtra("ratioY", 0);
        getIntent().getFloatExtra("pixelRatioX", 0);
        getIntent().getFloatExtra("pixelRatioY", 0);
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

        // Glide loads asynchronously, so photoImage may not yet hold a BitmapDrawable when llAI is
        // tapped.
        Glide.with(this).load(imagePath).into(binding.photoImage);
        View decorView = getWindow().getDecorView();
        // Clears the light-status-bar flag and leaves the other system UI flags unchanged.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The image is given wrap_content size with zero margins, so it fits its own content
        // inside the container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.setMargins(0, 0, 0, 0);
        binding.photoImage.setLayoutParams(lp);


        colorItems.addAll(ColorStore.getColors());

        premiumColorItems.addAll(ColorStore.getPremiumColors());
        // The background starts as light_grey until a colour is tapped. setAllOneTime restores the
        // same colour.
        binding.colorBackground.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this,R.color.light_grey));
        setupColorList();

        binding.tvCustomColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.black_white));
        binding.tvPremiumColors.setTextColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.grey_text));
        binding.tvPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
        binding.tvCustomColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_border_color));
        binding.llPremiumColors.setBackgroundColor(ContextCompat.getColor(BackgroundRemoveActivity.this, R.color.bg_card_color));
        binding.btnNext.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.llAI.setOnClickListener(this);
        binding.tvCustomColors.setOnClickListener(this);
        binding.llPremiumColors.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Purchases are refreshed each time the screen resumes, including after returning from the
        // purchase flow. Any resulting state change reaches the listener set in onCreate.
        mBillingManager.refreshPurchases();

    }

}
