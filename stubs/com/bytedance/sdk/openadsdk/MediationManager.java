// Stand-in for the ad SDK (an ad service): no network call, no UI. Destroying it releases its ad, which
// then shows no more.
package com.bytedance.sdk.openadsdk;

public class MediationManager {
    boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
