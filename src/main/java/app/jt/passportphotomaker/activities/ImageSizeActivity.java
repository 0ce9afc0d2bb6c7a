package app.jt.passportphotomaker.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

/**
 * Shows the photo preview scaled to fit the available area.
 */
public class ImageSizeActivity extends AppCompatActivity {


    /**
     * Sized in onCreate to fit inside the maximum box while keeping the photo ratio.
     */
    public ImageView photoView;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_size);

        RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);

        photoView = (ImageView) findViewById(R.id.ivPhoto);

        int resultWidth = 0, resultHeight = 0;
        int maxWidthPx = getResources().getDimensionPixelSize(R.dimen._140sdp);
        int maxHeightPx = getResources().getDimensionPixelSize(R.dimen._170sdp);
        // Width-to-height ratio of the photo; 4/4 gives 1.0, a square preview.
        float photoSizeRatio = (float) 4 / (float) 4;

        // Fit the photo ratio into the maximum box, keeping either the full width or the full height
        float maxHeight = maxHeightPx;
        float maxWidth = maxWidthPx;
        float tempWidth = maxHeight * photoSizeRatio;
        float tempHeight = maxWidth / photoSizeRatio;
        // If the full width fits, keep it. Example: a 140 x 170 px box gives tempHeight 140, which
        // is at most 170, so the result is 140 x 140. Otherwise the height is kept and the width
        // is scaled from it.
        if (tempHeight <= maxHeight) {
            resultWidth = maxWidthPx;
            resultHeight = (int) tempHeight;
        } else {
            resultWidth = (int) tempWidth;
            resultHeight = maxHeightPx;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(resultWidth, resultHeight);
        // Centres the fitted preview within the parent layout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoView.setLayoutParams(params);
    }

}
