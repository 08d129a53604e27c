/*
 * Shows activity_wxlogin and wires tvWxLogin to LoginUtils().toWxLogin(); WeChat's answer arrives
 * in WXEntryActivity rather than here.
 */
package top.lorrenia.caitigame;

import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.LoginUtils;

/**
 * Login screen: its button sends WeChat's auth request; WXEntryActivity closes it after the login.
 */
public class WxLoginActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_wxlogin;
    }

    @Override
    public void initData() {
        // A new LoginUtils per tap; no state is kept between taps.
        findViewById(R.id.tvWxLogin).setOnClickListener(v -> new LoginUtils().toWxLogin());
    }
}
