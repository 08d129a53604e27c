/* Stand-in for the Kuaishou content SDK (not served by any registry): an ad position (type only). */
package com.kwad.sdk.api;

public class KsScene {
    public static class Builder {
        /**
         * posId is ignored here, unlike the SDK.
         */
        public Builder(long posId) {}

        public KsScene build() {
            return new KsScene();
        }
    }
}
