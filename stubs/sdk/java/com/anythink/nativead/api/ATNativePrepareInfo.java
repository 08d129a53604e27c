/* Stand-in for the AnyThink ad SDK (not served by any registry): the views a self-rendered ad registers for clicks. */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    public final List<View> clickViews = new ArrayList<>();
}
