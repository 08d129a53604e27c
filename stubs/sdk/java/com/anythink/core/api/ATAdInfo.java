/* Stand-in for the AnyThink ad SDK (not served by any registry): one shown ad, with a fresh show id and an eCPM of 10.0. */
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();
    private final double ecpm = 10.0;

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", ecpm=" + ecpm + "}";
    }
}
