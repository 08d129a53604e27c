/* Stand-in for the XUI library (not served here): resources of the application given to XUI.init. */
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.xuexiang.xui.XUI;

public class ResUtils {
    public static Resources getResources() {
        return XUI.getContext().getResources();
    }
}
