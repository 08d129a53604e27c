/* Stand-in for the XLX voice-ad SDK (not served by any registry): one ad request; the resource id becomes the reward's tag id. */
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    public final String resourceId;

    private AdSlot(String resourceId) {
        this.resourceId = resourceId;
    }

    public static class Builder {
        private String resourceId;

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setNickname(String nickname) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(resourceId);
        }
    }
}
