package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    /** Converts dp to pixels by the display's density. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
