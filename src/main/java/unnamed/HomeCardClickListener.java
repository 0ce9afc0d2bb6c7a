/*
 * The card type is fixed at construction; only type 4 does anything, and every other type returns
 * at once. Type 4 checks the photo-read permission that PermissionHelper names and opens the
 * creations screen when it is granted. Otherwise it starts the system request with
 * PermissionHelper.REQUEST_GALLERY, whose answer arrives at the activity's permission-result
 * method.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.jt.passportphotomaker.activities.HomeActivity;
import app.jt.passportphotomaker.activities.MyCreationActivity;

/**
 * The older home screen's card clicks; type 4 is the gallery card: the saved photos (MyCreationActivity)
 * open once the photo-read permission is granted, else the permission is asked for (PermissionHelper
 * takes the answer).
 */
public final class HomeCardClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int type;

    public HomeCardClickListener(HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 4:
                String permission = PermissionHelper.galleryPermission();
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivity(new Intent(activity, MyCreationActivity.class));
                } else {
                    // The request is asynchronous, so even when the user grants it the creations
                    // screen is not opened here.
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, PermissionHelper.REQUEST_GALLERY);
                }
                break;
            default:
                break;
        }
    }
}
