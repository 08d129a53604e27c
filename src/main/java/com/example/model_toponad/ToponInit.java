/*
 * Sets the channel before init so the SDK starts with it, then reports success, since nothing here
 * checks the outcome of ATSDK.init.
 */
package com.example.model_toponad;

import android.app.Application;

import com.anythink.core.api.ATSDK;

/**
 * Starts the ad SDK with the app id and key in ToponConf and the install channel, then tells the
 * listener.
 */
public class ToponInit {

    public interface InitListener {
        void onInit(boolean success);
    }

    public void init(Application application, String channel, InitListener listener) {
        ATSDK.setChannel(channel);
        ATSDK.init(application, ToponConf.toponAppId, ToponConf.toponAppKey);
        // A null listener is allowed and simply not called.
        if (listener != null) {
            listener.onInit(true);
        }
    }
}
