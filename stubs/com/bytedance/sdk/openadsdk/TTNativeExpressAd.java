// Stand-in for the ad SDK (an ad service): no network call, no UI. A banner's express view is a solid
// placeholder of the slot's accepted size that reports onAdShow when it is attached to a window;
// destroy() releases the ad and leaves its view where the app put it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(255, 160, 0));
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
    }

    public void setExpressInteractionListener(final ExpressAdInteractionListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (destroyed) {
                    listener.onRenderFail(v, "ad destroyed", -3);
                    return;
                }
                listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // There is no ad UI here, so no one can dislike the ad.
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        destroyed = true;
    }
}
