// Stand-in for the anti-addiction login SDK (a sign-in service): no network call, no UI.
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
