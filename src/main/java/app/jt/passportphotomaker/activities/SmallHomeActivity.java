/*
 * Displays the small home layout through data binding, with no further behaviour.
 */
package app.jt.passportphotomaker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.jt.passportphotomaker.R;

import unnamed.ActivitySmallHomeBinding;

public class SmallHomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySmallHomeBinding binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_small_home);
    }
}
