/* Stand-in for the BangBangTuan reward-wall SDK (not served by any registry): install() makes the instance; startSDk opens the wall (wall://zbsdk). */
package com.yj.zbsdk;

import android.app.Application;

import standin.sdk.StandIn;

public class SDKManager {
    private static SDKManager instance;

    public static Builder builder(Application application) {
        return new Builder();
    }

    public static SDKManager get() {
        return instance;
    }

    public void startSDk(String userId, String oaid) {
        StandIn.wall(null, "zbsdk", userId, oaid);
    }

    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder floatingWindow(boolean show) {
            return this;
        }

        public void install() {
            instance = new SDKManager();
        }
    }
}
