/* Stand-in for the AnyThink ad SDK (not served by any registry): a native ad's texts. */
package com.anythink.nativead.api;

public class ATNativeMaterial {
    /**
     * The text is fixed in this stub; the SDK returns the loaded ad's own title and description.
     */
    public String getTitle() {
        return "广告";
    }

    public String getDescriptionText() {
        return "信息流广告";
    }
}
