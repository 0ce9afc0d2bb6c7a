/*
 * Shows the splash layout and starts the remote config load. After 1.5 seconds it runs the routing
 * callback on the main thread. Destroying the screen before then cancels the route.
 */
package app.jt.passportphotomaker.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.jt.passportphotomaker.R;

import unnamed.AdHelper2;
import unnamed.AnimationEndCallback;
import unnamed.BaseActivity;

/**
 * Launcher. Starts the remote config fetch, shows the app name, then AnimationEndCallback(this, 16) routes to the intro, the
 * language screen or the start screen and finishes the splash. A notification's extras
 * (notification_type, target_screen, url) stay on this activity's intent; no screen reads them.
 */
public class SplashActivity extends BaseActivity {

    public static int startCount;

    /**
     * Main-looper handler, so the delayed route runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AnimationEndCallback routeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdHelper2.initRemoteConfig();
        routeCallback = new AnimationEndCallback(this, 16);
        handler.postDelayed(routeCallback, 1500);
    }

    @Override
    public void onDestroy() {
        // Dropping the pending route keeps a splash that closes within 1.5 seconds from still
        // opening the next screen.
        handler.removeCallbacks(routeCallback);
        super.onDestroy();
    }
}
