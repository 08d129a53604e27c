/* Stand-in for the XiaoZhuanBang reward-wall SDK (not served by any registry): the wall's user and OAID (other settings are ignored). */
package com.qlkj.xiaozhuanbang;

public class XZBConfig {
    final String userId;
    final String oaid;

    private XZBConfig(String userId, String oaid) {
        this.userId = userId;
        this.oaid = oaid;
    }

    public static class Builder {
        private String userId;
        private String oaid;

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setMediaUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setMediaUserNickName(String name) {
            return this;
        }

        public Builder setMediaUserHeadImageUrl(String url) {
            return this;
        }

        public XZBConfig build() {
            return new XZBConfig(userId, oaid);
        }
    }
}
