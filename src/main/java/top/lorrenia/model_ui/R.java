package top.lorrenia.model_ui;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int adView = 2131296370;
        public static final int adViewNative = 2131296371;
        public static final int clApplyLog = 2131296878;
        public static final int clAvatarName = 2131296879;
        public static final int clBg = 2131296880;
        public static final int clBgShare = 2131296881;
        public static final int clItem2 = 2131296888;
        public static final int clRed = 2131296895;
        public static final int clSel = 2131296896;
        public static final int clSelRoot = 2131296897;
        public static final int clTop = 2131296905;
        public static final int clV1 = 2131296911;
        public static final int clV2 = 2131296912;
        public static final int edCode = 2131297064;
        public static final int edIdcard = 2131297065;
        public static final int edInv = 2131297066;
        public static final int edName = 2131297072;
        public static final int edNumber = 2131297073;
        public static final int edPhone = 2131297074;
        public static final int fRoot = 2131297111;
        public static final int flAd = 2131297130;
        public static final int flBanner = 2131297131;
        public static final int flClose = 2131297132;
        public static final int flRootAd = 2131297137;
        public static final int ivAvatar = 2131297310;
        public static final int ivBack = 2131297312;
        public static final int ivBg = 2131297313;
        public static final int ivBg01 = 2131297314;
        public static final int ivBtnGet = 2131297316;
        public static final int ivClose = 2131297319;
        public static final int ivClosePre = 2131297320;
        public static final int ivCode = 2131297321;
        public static final int ivCopy = 2131297322;
        public static final int ivLine = 2131297339;
        public static final int ivLogo = 2131297343;
        public static final int ivPic = 2131297346;
        public static final int ivRed = 2131297349;
        public static final int ivRedTip = 2131297350;
        public static final int ivShare = 2131297353;
        public static final int ivToAliApply = 2131297361;
        public static final int ivToApply = 2131297362;
        public static final int ivTop02 = 2131297372;
        public static final int ivTop1Coin = 2131297373;
        public static final int ivTop2Coin = 2131297374;
        public static final int ivTopCoin1 = 2131297376;
        public static final int ivTopCoin2 = 2131297377;
        public static final int iv_ewm = 2131297404;
        public static final int llBg = 2131298614;
        public static final int llBottom = 2131298616;
        public static final int llCoin = 2131298618;
        public static final int llLeft = 2131298627;
        public static final int llReward = 2131298637;
        public static final int recyclerViewItem = 2131299004;
        public static final int recyclerViewSel = 2131299007;
        public static final int toolBar = 2131299270;
        public static final int tvAddCoin = 2131299321;
        public static final int tvApply = 2131299328;
        public static final int tvApplyTip = 2131299329;
        public static final int tvBalance = 2131299332;
        public static final int tvBg02Get = 2131299333;
        public static final int tvBind = 2131299334;
        public static final int tvBindText = 2131299339;
        public static final int tvCallBackMoney = 2131299340;
        public static final int tvCanBalance = 2131299342;
        public static final int tvCode = 2131299349;
        public static final int tvCoin = 2131299350;
        public static final int tvCoinShow = 2131299351;
        public static final int tvInvCode = 2131299384;
        public static final int tvLogin = 2131299388;
        public static final int tvMe = 2131299392;
        public static final int tvMoney = 2131299394;
        public static final int tvNameId = 2131299396;
        public static final int tvNum = 2131299411;
        public static final int tvNum01 = 2131299412;
        public static final int tvNum02 = 2131299413;
        public static final int tvNum03 = 2131299414;
        public static final int tvNum04 = 2131299415;
        public static final int tvNum05 = 2131299416;
        public static final int tvNum06 = 2131299417;
        public static final int tvNum07 = 2131299418;
        public static final int tvNum08 = 2131299419;
        public static final int tvReward = 2131299444;
        public static final int tvRight = 2131299445;
        public static final int tvShare = 2131299456;
        public static final int tvStatus = 2131299458;
        public static final int tvTaskGame01 = 2131299469;
        public static final int tvTaskGame02 = 2131299470;
        public static final int tvTaskGame03 = 2131299471;
        public static final int tvTeam = 2131299475;
        public static final int tvText = 2131299478;
        public static final int tvTip = 2131299482;
        public static final int tvTip2 = 2131299484;
        public static final int tvTitle = 2131299495;
        public static final int tvToBigValue = 2131299508;
        public static final int tvToSave = 2131299514;
        public static final int tvTotalCoin = 2131299519;
        public static final int tvVName1 = 2131299526;
        public static final int tvVName2 = 2131299527;
        public static final int tvWillGet = 2131299535;
        public static final int tvWxLogin = 2131299536;
    }

    public static final class drawable {
        private drawable() {}

        public static final int alipay = 2131230808;
        public static final int apply_btn_bg = 2131230938;
        public static final int callme = 2131231064;
        public static final int ccc_border = 2131231067;
        public static final int choujiangquan = 2131231072;
        public static final int coin_2 = 2131231073;
        public static final int coin_big = 2131231075;
        public static final int copy = 2131231076;
        public static final int d2e8f9_bg_share = 2131231084;
        public static final int f3e7cb_bg_share = 2131231119;
        public static final int giff = 2131231133;
        public static final int green_border = 2131231136;
        public static final int headbg = 2131231138;
        public static final int ic_page_back_white = 2131231162;
        public static final int img = 2131231174;
        public static final int iv_coin = 2131231176;
        public static final int ivyh = 2131231177;
        public static final int kf002 = 2131231185;
        public static final int logo = 2131231704;
        public static final int logobne = 2131231706;
        public static final int logox = 2131231707;
        public static final int m1bg = 2131231708;
        public static final int me_03 = 2131231753;
        public static final int me_back = 2131231754;
        public static final int me_info_bg = 2131231755;
        public static final int me_tip_reward = 2131231763;
        public static final int n0 = 2131231880;
        public static final int n1 = 2131231881;
        public static final int n2 = 2131231882;
        public static final int n3 = 2131231883;
        public static final int n4 = 2131231884;
        public static final int n5 = 2131231885;
        public static final int n6 = 2131231886;
        public static final int n7 = 2131231887;
        public static final int n8 = 2131231888;
        public static final int n9 = 2131231889;
        public static final int nx = 2131231907;
        public static final int origin_bg_share = 2131231912;
        public static final int qb_05 = 2131231983;
        public static final int qb_10 = 2131231984;
        public static final int red20 = 2131231999;
        public static final int red_bg = 2131232000;
        public static final int red_bg_share = 2131232001;
        public static final int red_btn_get = 2131232002;
        public static final int red_cloass = 2131232003;
        public static final int red_new2 = 2131232004;
        public static final int red_new21 = 2131232005;
        public static final int red_new211 = 2131232006;
        public static final int redyuan = 2131232007;
        public static final int shape_95ec69_45 = 2131232026;
        public static final int shape_borde_999_max = 2131232028;
        public static final int shape_eff9f4x_5 = 2131232035;
        public static final int shape_f7f7f7_45 = 2131232036;
        public static final int shape_theme_45 = 2131232048;
        public static final int shape_theme_45_border = 2131232049;
        public static final int shape_white_top_5 = 2131232054;
        public static final int share_bg3 = 2131232056;
        public static final int share_info_bg = 2131232058;
        public static final int shiwanjiangli = 2131232068;
        public static final int splashbg2 = 2131232073;
        public static final int splashbt3 = 2131232074;
        public static final int sure_get_coin = 2131232083;
        public static final int team_bgbg = 2131232094;
        public static final int tixianhongbao = 2131232101;
        public static final int to_next = 2131232113;
        public static final int top2 = 2131232117;
        public static final int vip03 = 2131232161;
        public static final int weixin_apply = 2131232167;
        public static final int white_bg_blue_border2_null_content = 2131232170;
        public static final int white_bg_blue_border2_null_content_top = 2131232171;
        public static final int white_bg_red_apply = 2131232173;
        public static final int white_bg_red_apply_top = 2131232174;
        public static final int xianjinhongbao = 2131232175;
        public static final int xuanshang = 2131232458;
        public static final int youxi = 2131232539;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_me_apply_log = 2131492909;
        public static final int activity_me_team_v2 = 2131492912;
        public static final int activity_me_toapply = 2131492913;
        public static final int activity_me_toapply_pert = 2131492914;
        public static final int activity_share_info = 2131492923;
        public static final int activity_test_demo = 2131492930;
        public static final int activity_tocallme = 2131492932;
        public static final int activity_wxlogin = 2131492941;
        public static final int adapter_money_item_v2 = 2131492961;
        public static final int adapter_money_sel = 2131492962;
        public static final int adapter_team_v2 = 2131492979;
        public static final int dialog_bind_approve = 2131493135;
        public static final int dialog_bind_inv = 2131493136;
        public static final int dialog_bind_phone = 2131493138;
        public static final int dialog_bind_user_wx = 2131493140;
        public static final int dialog_error = 2131493142;
        public static final int dialog_error_lod = 2131493143;
        public static final int dialog_login = 2131493146;
        public static final int dialog_reward_2 = 2131493150;
        public static final int dialog_reward_hasad = 2131493151;
        public static final int dialog_share = 2131493152;
        public static final int dialog_start_redpacket = 2131493153;
        public static final int dialog_start_redpacket_ad = 2131493154;
        public static final int dialog_start_redpacket_big = 2131493155;
        public static final int dialog_tip_xinxi = 2131493156;
        public static final int dialog_to_sel = 2131493157;
        public static final int layout_test = 2131493499;
        public static final int view_toolbar_common = 2131493723;
    }

    public static final class xml {
        private xml() {}

        public static final int anythink_bk_gdt_file_path = 2132017152;
        public static final int anythink_bk_tt_file_path = 2132017153;
        public static final int tj_network_security_config = 2132017181;
    }
}
