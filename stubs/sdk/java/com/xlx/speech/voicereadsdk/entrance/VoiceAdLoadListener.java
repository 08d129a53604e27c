/* Stand-in for the XLX voice-ad SDK (not served by any registry): load callbacks. */
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(String adEcpm);

    void onAdLoadError(int code, String message);
}
