// Stand-in for the anti-addiction login SDK (a sign-in service): no network call, no UI. init fails
// when the device has no connected network, else it signs in a user at once.
package com.m3839.sdk.single;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UnionFcmSDK {
    private static UnionFcmUser user;

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onFailed(-1, "no connected network");
            return;
        }
        user = new UnionFcmUser();
        listener.onSucceed(user);
    }

    public static void releaseSDK() {
        user = null;
    }
}
