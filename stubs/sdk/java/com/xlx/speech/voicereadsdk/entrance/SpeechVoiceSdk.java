/* Stand-in for the XLX voice-ad SDK (not served by any registry): loads on the main looper (eCPM "10.0"); showing plays at once: show, reward ("1" for the slot's resource id, fresh request id), close. */
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

import java.util.UUID;

import standin.sdk.StandIn;

public class SpeechVoiceSdk {
    private static final SpeechVoiceSdk MANAGER = new SpeechVoiceSdk();
    private boolean inited;
    private AdSlot loaded;

    public static void init(Context context, VoiceConfig config) {
        MANAGER.inited = true;
    }

    public static SpeechVoiceSdk getAdManger() {
        return MANAGER;
    }

    public void loadVoiceAd(Activity activity, AdSlot slot, VoiceAdLoadListener listener) {
        StandIn.post(() -> {
            if (!inited) {
                listener.onAdLoadError(1001, "SDK未初始化");
                return;
            }
            loaded = slot;
            listener.onAdLoadSuccess("10.0");
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showVoiceAd(Activity activity, VoiceAdListener listener) {
        AdSlot slot = loaded;
        if (slot == null) {
            listener.onAdError(2002);
            return;
        }
        loaded = null;
        listener.onAdShow();
        listener.onRewardVerify(UUID.randomUUID().toString(), slot.resourceId, "1");
        listener.onAdClose();
    }
}
