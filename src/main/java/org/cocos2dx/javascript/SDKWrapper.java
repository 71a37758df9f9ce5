package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * AppActivity hands its lifecycle to this singleton. It initialises the ad SDK that every ad call
 * uses; the anti-addiction SDK is initialised by AppActivity.requestLogin. No SDK of this game
 * takes the GL view or the other lifecycle calls, so those relays end here.
 */
public class SDKWrapper {
    // Placeholder: the game's ad app id is not part of this project.
    private static String adAppId = "5000000";
    private static SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(adAppId)
                .build());
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onRestart() {}

    public void onStop() {}

    public void onStart() {}

    public void onBackPressed() {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onNewIntent(Intent intent) {}

    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
