/* Stand-in for the Kwai auth SDK (not served by any registry): an auth request (its settings change nothing here). */
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    public static class Builder {
        public Builder setState(String state) {
            return this;
        }

        public Builder setAuthMode(String mode) {
            return this;
        }

        public Builder setLoginType(int type) {
            return this;
        }

        public Builder setPlatformArray(String[] platforms) {
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest();
        }
    }
}
