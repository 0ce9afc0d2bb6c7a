/*
 * Shows the activity_select_image_formate layout and adds no behaviour of its own.
 */
package app.jt.passportphotomaker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

public class SelectImageFormateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_image_formate);
    }
}
