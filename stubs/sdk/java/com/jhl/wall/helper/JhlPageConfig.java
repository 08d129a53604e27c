/* Stand-in for the JHL reward-wall SDK (not served by any registry): the wall page's user and OAID (look settings are ignored). */
package com.jhl.wall.helper;

public class JhlPageConfig {
    final String userId;
    final String oaid;

    private JhlPageConfig(String userId, String oaid) {
        this.userId = userId;
        this.oaid = oaid;
    }

    public static class Builder {
        private final String userId;
        private String oaid;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int type) {
            return this;
        }

        public Builder actionBarBgColor(String color) {
            return this;
        }

        public Builder actionBarTitle(String title) {
            return this;
        }

        public Builder actionBarTitleColor(String color) {
            return this;
        }

        public Builder msaOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder cnOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public JhlPageConfig build() {
            return new JhlPageConfig(userId, oaid);
        }
    }
}
