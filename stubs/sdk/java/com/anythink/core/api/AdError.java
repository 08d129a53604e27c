/* Stand-in for the AnyThink ad SDK (not served by any registry): a load/show error. */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The stand-in's only failure: a blank placement id gets no fill. */
    public static AdError noFill() {
        return new AdError("4001", "无广告填充");
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ",desc:" + desc;
    }
}
