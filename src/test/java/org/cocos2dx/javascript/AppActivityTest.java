/*
 * Exercises AppActivity under Robolectric with the ad and login stubs. It checks the effects
 * through the log, the scripts handed to the JavaScript bridge, the banner container, the
 * vibrator, toasts and finishing. Each test starts from a freshly set-up activity. Losing the
 * network is simulated by clearing the active network, which makes the stubbed ad loads and login
 * fail. The log helper drains the main looper first, so runnables posted there, including
 * runOnGLThread ones in the engine stub, have run before anything is read.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ym.nntn.hykb.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;
    private RelativeLayout container;

    @Before
    public void start() {
        // setup() drives create, start and resume, so start-up work such as the banner load
        // checked below is done before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        container = activity.findViewById(R.id.express_container);
    }

    private static List<String> log(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the engine's bridge was handed for the game's script. */
    private static List<String> scripts() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    private void offline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsTheGameAndLoadsABannerWithoutAttachingIt() {
        assertSame(activity, AppActivity.activity);
        assertSame(activity.getGLSurfaceView().getParent(), container.getParent());
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner is loaded at start, but the container stays empty until showBannerAd attaches
        // it.
        assertEquals(0, container.getChildCount());
        assertTrue(log("AppActivity").contains("GroMore横幅广告onNativeExpressAdLoad"));
    }

    @Test
    public void insertAdIsShownOnce() {
        AppActivity.showInsertAd("");
        assertEquals(1, Collections.frequency(log("AppActivity"), "GroMore插屏广告onAdShow"));
    }

    @Test
    public void rewardVideoAnswersSuccessOnlineAndFailOffline() {
        AppActivity.showRewardVideoAd("level1");
        offline();
        // Online, the reward stub plays the whole video at once, so level1 gets videoSuccess;
        // offline, the load fails and level2 gets videoFail, in that order.
        AppActivity.showRewardVideoAd("level2");
        assertEquals(Arrays.asList("AndroidManger.videoSuccess('level1')", "AndroidManger.videoFail('level2')"),
                scripts());
    }

    @Test
    public void loginAnswersTheScriptOnlyOnline() {
        AppActivity.requestLogin();
        offline();
        AppActivity.requestLogin();
        // The offline login fails in the login stub's init, so only the first call reaches the
        // script.
        assertEquals(Collections.singletonList("AndroidManger.getGameLogin()"), scripts());
    }

    @Test
    public void bannerShowAttachesItAndCloseLoadsTheNext() {
        AppActivity.showBannerAd("");
        // Called only to drain the main looper, so the attach has happened before the count is
        // checked.
        log("AppActivity");
        View first = container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        AppActivity.closeBannerAd("");
        log("AppActivity");
        assertEquals(0, container.getChildCount());
        AppActivity.showBannerAd("");
        log("AppActivity");
        assertEquals(1, container.getChildCount());
        // A different view shows that closing loaded a fresh banner rather than reusing the first.
        assertNotSame(first, container.getChildAt(0));

        offline();
        AppActivity.closeBannerAd("");
        AppActivity.showBannerAd("");
        log("AppActivity");
        // Offline, the reload after the close fails, so the second show has nothing to attach.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void vibrateShortRunsTheVibratorFor100Ms() {
        AppActivity.vibrateShort("");
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsExits() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        // The first back only warns; the second comes well inside two seconds and finishes the
        // activity.
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
