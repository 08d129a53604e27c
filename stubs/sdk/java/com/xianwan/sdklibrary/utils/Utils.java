/* Stand-in for the XianWan reward-wall SDK (not served by any registry): the running application. */
package com.xianwan.sdklibrary.utils;

import android.app.Application;

public class Utils {
    public static Application getApplication() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
