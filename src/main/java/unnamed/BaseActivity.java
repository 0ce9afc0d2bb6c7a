package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The superclass of the app's screens. */
public class BaseActivity extends AppCompatActivity {
}
