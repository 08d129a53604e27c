/* Stand-in for the XianWan reward-wall SDK (not served by any registry): the wall page's user and OAID. */
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    final String userId;
    final String oaid;

    private XWADPageConfig(String userId, String oaid) {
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

        public Builder msaOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder cnOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(userId, oaid);
        }
    }
}
