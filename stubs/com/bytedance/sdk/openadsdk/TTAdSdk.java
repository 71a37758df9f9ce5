// Stand-in for the ad SDK (an ad service): no network call, no UI. It is initialised by a config
// with an app id that is not empty; until then every load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static boolean initialised;

    public static void init(Context context, TTAdConfig config) {
        initialised = config.appId != null && !config.appId.isEmpty();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
