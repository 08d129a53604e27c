package com.example.model_toponad;

public final class R {

    private R() {}

    public static final class id {
        public static final int adView=2131296370;
        public static final int developer_test=2131296980;
        public static final int function_test=2131297172;
        public static final int permission_test=2131298949;
        public static final int privacy_test=2131298962;
        public static final int six_info=2131299121;
        public static final int version_test=2131299777;
        public static final int native_ad_title=2131298885;
        public static final int native_ad_desc=2131298877;
        public static final int native_ad_install_btn=2131298880;
        public static final int native_self_adlogo=2131298886;
        public static final int native_ad_image=2131298879;
        public static final int native_ad_close=2131298875;
        public static final int native_ad_from=2131298878;
        public static final int native_ad_logo_container=2131298882;
        public static final int native_ad_content_image_area=2131298876;
        public static final int native_ad_slide_view_container=2131298884;
        public static final int native_ad_shake_view_container=2131298883;
        public static final int native_ad_logo=2131298881;
        public static final int native_selfrender_view=2131298887;
        public static final int flRoot=2131297136;
        public static final int ivClose=2131297319;

        private id() {} // 避免实例化
    }

    public static final class layout {
        public static final int layout_xinxi=2131493500;
        public static final int layout_native_self=2131493493;

        private layout() {} // 避免实例化
    }

}
