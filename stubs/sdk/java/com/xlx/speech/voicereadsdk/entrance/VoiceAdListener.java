/* Stand-in for the XLX voice-ad SDK (not served by any registry): show callbacks. */
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdListener {
    void onAdShow();

    void onAdError(int code);

    void onAdClose();

    void onRewardVerify(String requestId, String tagId, String rewardAmount);
}
