/*
 * Shows the version and, on logout, empties token and userId in both SPUtils and TAPPCont, the
 * places WXEntryActivity fills, then opens WxLoginActivity and finishes.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import top.lorrenia.caitigame.WxLoginActivity;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.TAPPCont;

/**
 * 设置: version and logout (the login screen opens).
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public String toolTitle() {
        return "设置";
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        initToolBar(rootView);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvVersion)).setText("V" + AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode());
        findViewById(R.id.ivLogout).setOnClickListener(view -> {
            // Set to empty strings, not removed, in both storage and memory, so nothing from the
            // old login remains.
            SPUtils.getInstance().put("token", "");
            SPUtils.getInstance().put("userId", "");
            TAPPCont.token = "";
            TAPPCont.userId = "";
            ActivityUtils.startActivity(WxLoginActivity.class);
            // Only this activity finishes; other screens in the back stack stay open.
            finish();
        });
    }
}
