/*
 * Hosts the Cocos2d-x game as its Android activity, passes its lifecycle callbacks on to
 * SDKWrapper, and offers static methods that load and show full-screen, reward-video and banner
 * ads and start a UnionFcmSDK login. The static methods use the static activity field set in
 * onCreate, so they depend on onCreate having run first. Loaded ads are held in static fields
 * between the SDK's load callback and the show or destroy step. View changes and ad display are
 * posted to the UI thread. Results for script are built as JavaScript strings calling
 * AndroidManger.videoSuccess, videoFail or getGameLogin, and are run on the GL thread through
 * Cocos2dxJavascriptJavaBridge.evalString.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;
import com.ym.nntn.hykb.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Ad and login state is static so the static entry points can reach it without an instance, which
 * means it outlives any single activity object.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set by both load callbacks and cleared to null by the UI-thread runnable right after
     * showing, so onDestroy only destroys an ad that was loaded but not yet shown.
     */
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    private static TTNativeExpressAd mBannerAd;
    private static TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Null until initBannerAdView finds it in the inflated layout; initBannerAd and closeBannerAd
     * call methods on it without a null check.
     */
    private static RelativeLayout mBannerContainer;
    /**
     * Slot code ID used by showInsertAd; rewardVideoId and gameId below play the same role for the
     * reward slot and the UnionFcmParam.
     */
    private static String insertId = "102840833";
    private static String rewardVideoId = "102841001";
    private static String gameId = "35128";
    //返回键两秒内按两次退出游戏
    private long clickTime = 0;
    private static String TAG = AppActivity.class.getSimpleName();
    /**
     * Assigned only in onCreate, and only for a task-root instance; the static methods below use
     * it as their context and thread poster.
     */
    public static AppActivity activity;
    public static Application application;

    /**
     * Runs from onCreate on the UI thread; mBannerContainer must be assigned before initBannerAd,
     * whose UI runnable calls setVisibility on it.
     */
    public void initBannerAdView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        // mFrameLayout is the parent layout from Cocos2dxActivity, so the inflated banner layout
        // is added alongside the GL view.
        mFrameLayout.addView(view);
        mBannerContainer = findViewById(R.id.express_container);
        // Gives the GL surface a translucent pixel format.
        getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        initBannerAd();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is started on top of an existing task it is not the root, so SDK
        // init, the static assignments and banner setup are all skipped; onDestroy checks the same
        // condition so cleanup only runs for the instance that ran init.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().init(this);
        activity = this;
        application = getApplication();
        initBannerAdView();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper receives the surface and this activity before the view is returned to the
        // engine.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
        //注意：一定要在Activity不被使用时，调用参考代码中的destroy方法
        //记得在不需要的地方调用destroy()，来释放广告资源
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }

        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }

        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onStart() {
        // SDKWrapper is called before super here, while onResume, onPause, onStop and onRestart
        // call it after super.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call makes a new TTAdNative and loads a fresh ad, so the ad appears only after its
     * cached callback fires; the slot code ID comes from the insertId field.
     */
    public static void showInsertAd(String id) {
        Log.i(TAG, "========GroMore显示插屏广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity); //activity为广告展示的上下文
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertId)//广告位ID
                .setOrientation(1) //竖屏
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "GroMore插屏广告onError" + code + "--" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i(TAG, "GroMore插屏广告onFullScreenVideoAdLoad");
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG, "GroMore插屏广告onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i(TAG, "GroMore插屏广告onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new
                                                                                     TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                                                                         @Override
                                                                                         public void onAdShow() {
                                                                                             Log.i(TAG, "GroMore插屏广告onAdShow");
                                                                                         }

                                                                                         @Override
                                                                                         public void onAdVideoBarClick() {
                                                                                             Log.i(TAG, "GroMore插屏广告onAdVideoBarClick");
                                                                                         }

                                                                                         @Override
                                                                                         public void onAdClose() {
                                                                                             Log.i(TAG, "GroMore插屏广告onAdClose");
                                                                                         }

                                                                                         @Override
                                                                                         public void onVideoComplete() {
                                                                                             Log.i(TAG, "GroMore插屏广告onVideoComplete");
                                                                                         }

                                                                                         @Override
                                                                                         public void onSkippedVideo() {
                                                                                             Log.i(TAG, "GroMore插屏广告onSkippedVideo");
                                                                                         }
                                                                                     });
                // The runnable shows whatever mTTFullScreenVideoAd holds when it runs, then clears
                // it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
                        mTTFullScreenVideoAd = null;
                    }
                });
            }
        });
    }

    /**
     * data is passed back unchanged to script: videoSuccess with a verified reward, videoFail on a
     * load error or a playback error. Close, skip and completion only log, so they send nothing
     * back to script.
     */
    public static void showRewardVideoAd(String data) {
        Log.i(TAG, "========GroMore显示激励视频广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardVideoId)
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "GroMore激励视频广告onError" + code + "--" + message);
                // data is placed between single quotes in the script, so it must not contain a quote
                // or backslash. videoFail receives the same data that was passed in, so script can
                // match the failure to its request.
                final String js = "AndroidManger.videoFail('" + data + "')";
                // Script evaluation is posted to the GL thread because the Cocos2d-x JavaScript
                // engine runs there, not on the thread that delivers this callback.
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(js);
                        Log.e(TAG, "======视频调用出错======");
                    }
                });
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "GroMore激励视频广告onRewardVideoAdLoad");
                mTTRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "GroMore激励视频广告onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Replaces any earlier reward ad in the static field before the listener is
                // attached and display is posted.
                Log.i(TAG, "GroMore激励视频广告onRewardVideoCached");
                mTTRewardVideoAd = ad;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "GroMore激励视频广告onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG, "GroMore激励视频广告onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG, "GroMore激励视频广告onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "GroMore激励视频广告onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i(TAG, "GroMore激励视频广告onVideoError");

                        final String js = "AndroidManger.videoFail('" + data + "')";
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(js);
                                Log.e(TAG, "======视频调用出错======");
                            }
                        });
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.i(TAG, "GroMore激励视频广告onRewardVerify");
                    }
                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG, "GroMore激励视频广告onSkippedVideo");
                    }
                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                        Log.i(TAG, "GroMore激励视频广告onRewardArrived");
                        // The reward is granted only here, and only when verified, not in onRewardVerify
                        // or onVideoComplete. Load errors and playback errors call videoFail instead.
                        if (rewardVerify) {
                            sendReward(data);
                        }
                    }

                });
                // Shows on the UI thread, then sets the field to null so onDestroy will not
                // destroy an ad that has already been displayed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTTRewardVideoAd.showRewardVideoAd(activity);
                        mTTRewardVideoAd = null;
                    }
                });
            }
        });
    }

    /**
     * Each call runs UnionFcmSDK.init with gameId and orientation 1. Only onSucceed with a
     * non-null user goes on to userLogin; onFailed has an empty body, so script gets no call on
     * failure.
     */
    public static void requestLogin() {
        Log.d(TAG, "==========请求登陆游戏=========");
        UnionFcmParam param = new UnionFcmParam.Builder()
                .setGameId(gameId) // 游戏Id
                .setOrientation(1) // 1竖屏
                .build();

        UnionFcmSDK.init(activity, param, new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser user) {
                // 登录成功
                if (user != null) {
                    //登录完毕后，调用登录接口
                    userLogin();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Called from onRewardArrived on a verified reward; the data string is the one given to
     * showRewardVideoAd.
     */
    public static void sendReward(String data) {
        // The same quoting rule for data applies as in videoFail.
        final String js = "AndroidManger.videoSuccess('" + data + "')";
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
                Log.e(TAG, "==========奖励发放完毕=========");
            }
        });
    }

    /**
     * Asks script to run its login via AndroidManger.getGameLogin on the GL thread once
     * UnionFcmSDK reports a user.
     */
    private static void userLogin() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AndroidManger.getGameLogin()");
                Log.e(TAG, "==========我要登陆游戏=========");
            }
        });
    }

    /**
     * Makes the container visible at once, then loads one banner from a fixed slot code ID, with
     * the accepted image size set from UIUtils.dp2px of 420 and 150. A loaded banner is only
     * stored in mBannerAd; showBannerAd is what attaches its view.
     */
    public static void initBannerAd() {
        Log.i(TAG, "========GroMore显示横幅广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.VISIBLE);
            }
        });
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("102721023")
                .setImageAcceptedSize(UIUtils.dp2px(activity, 420), UIUtils.dp2px(activity, 150))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure empties the container, so no banner from an earlier load stays on
                // screen.
                Log.i(TAG, "GroMore横幅广告onError" + code + "--" + message);
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG, "GroMore横幅广告onNativeExpressAdLoad");
                // With a null or empty list mBannerAd keeps its previous value, which may be null
                // or an older banner.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad in the list is used.
                mBannerAd = ads.get(0);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i(TAG, "GroMore横幅广告onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i(TAG, "GroMore横幅广告onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i(TAG, "GroMore横幅广告onRenderFail" + code + "--" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.i(TAG, "GroMore横幅广告onRenderSuccess");
                    }
                });
                //设置dislike回调
                mBannerAd.setDislikeCallback(AppActivity.activity, new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.i(TAG, "GroMore横幅广告onSelected");
                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "GroMore横幅广告onCancel");
                    }

                    @Override
                    public void onShow() {
                        Log.i(TAG, "GroMore横幅广告onShow");
                    }
                });
            }
        });
    }

    /**
     * With a banner loaded, its view replaces the container's contents on the UI thread. Otherwise
     * this call only starts a new load and shows nothing, so script must call again once loading
     * finishes.
     */
    public static void showBannerAd(String data) {
        Log.i(TAG, "GroMore横幅广告showBannerAd");
        if (mBannerAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View bannerView = mBannerAd.getExpressAdView();
                    // If the ad has no view yet, or the container was never found, the call does
                    // nothing.
                    if (bannerView != null && mBannerContainer != null) {
                        //把Banner View 添加到bannerContainer中.
                        mBannerContainer.removeAllViews();
                        Log.i(TAG, "GroMore横幅广告addView");
                        mBannerContainer.addView(bannerView);
                    }
                }
            });
        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
            initBannerAd();
        }
    }

    /**
     * Everything runs in one UI-thread runnable: hide, empty, destroy the ad, then start a new
     * load. initBannerAd sets the container back to VISIBLE, so it becomes visible again but stays
     * empty until showBannerAd adds the new banner.
     */
    public static void closeBannerAd(String data) {
        Log.i(TAG, "========GroMore关闭横幅广告========");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.GONE);
                mBannerContainer.removeAllViews();
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                    mBannerAd = null;
                }
                initBannerAd();
            }
        });

    }

    /**
     * Passes the activity and 100 to VibratorUtil.Vibrate.
     */
    public static void vibrateShort(String data) {
        //100毫秒
        VibratorUtil.Vibrate(activity, 100);
    }

    /**
     * 双击退出
     * 处理按键事件
     *
     * @param keyCode 键值
     * @param event   事件
     * @return 是否消费事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // clickTime starts at 0, so the first back press always shows the toast. Example: a press
        // at 10000 ms sets clickTime to 10000; a press at 11500 ms is 1500 ms later, which is
        // within 2000, so it exits; a press at 12500 ms instead would be 2500 ms later, so it
        // resets clickTime and shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断间隔时间
            if (System.currentTimeMillis() - clickTime > 2000) {
                // 更新系统当前时间
                clickTime = System.currentTimeMillis();
                // 提示再按一次
                Toast.makeText(this, "再按一次退出！", Toast.LENGTH_SHORT).show();
            } else {
                // 释放资源
                UnionFcmSDK.releaseSDK();
                // UnionFcmSDK is released before the activity finishes.
                finish();
            }
            // Back is consumed in both branches, so super never handles it and one press alone
            // never leaves the game.
            return true;
        }
        // Any key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
