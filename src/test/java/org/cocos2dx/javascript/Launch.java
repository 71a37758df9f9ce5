/*
 * Runs AppActivity under Robolectric as a scripted session. Each call from the calls property is
 * applied, then the main looper is drained. After a "> call" line it prints what a player would
 * see: a new toast, an attached banner, vibration, finishing. Stub and app logs go to standard
 * output, so the SDK callbacks each call caused appear between these lines.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ym.nntn.hykb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start: Android's part, played by Robolectric. It launches AppActivity, then performs the calls
 * in -Dcalls (separated by ';'): name:argument or name for AppActivity's static methods, as the game's
 * script calls them, back for the back key, offline and online for the device's network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launcher).setup();
        AppActivity app = controller.get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept from before any offline call, so that online can restore the same connected
        // network.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        ViewGroup banner = app.findViewById(R.id.express_container);
        // An unset property gives one empty entry, which is skipped below, so no calls run; for
        // example, -Dcalls=showBannerAd:x;back runs two.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            // Counted before the call, so that only a toast this call raised is reported.
            int toasts = ShadowToast.shownToastCount();
            // Only the first colon splits, so a:b:c calls a with the argument b:c.
            int colon = call.indexOf(':');
            if (call.equals("back")) {
                app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (call.equals("offline") || call.equals("online")) {
                shadowOf(connectivity).setActiveNetworkInfo(call.equals("online") ? connected : null);
            } else if (colon < 0) {
                // A name with no matching public method throws from getMethod and fails the run.
                AppActivity.class.getMethod(call).invoke(null);
            } else {
                AppActivity.class.getMethod(call.substring(0, colon), String.class).invoke(null, call.substring(colon + 1));
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("screen: toast " + ShadowToast.getTextOfLatestToast());
            }
            // isShown also needs the container and its parents visible, so a hidden container with
            // a banner in it prints nothing.
            if (banner.isShown() && banner.getChildCount() > 0) {
                System.out.println("screen: banner");
            }
            if (vibrator.isVibrating()) {
                System.out.println("screen: vibrating for " + vibrator.getMilliseconds() + " ms");
            }
            if (app.isFinishing()) {
                System.out.println("screen: the activity is finishing");
            }
        }
        // Runs the remaining lifecycle, so the activity's pause, stop and destroy handling also
        // appears in the output.
        controller.pause().stop().destroy();
    }
}
