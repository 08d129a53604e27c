/*
 * Shows a contact screen. initData wires the back button, loads into ivBg the image whose address
 * is stored under "sharePic" in SPUtils, and at once tries to open a QQ group-join link built from
 * the stored "qqKey". The layout, toolbar title and immersive toolbar setup come from the other
 * overrides.
 */
package top.lorrenia.model_ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import top.lorrenia.model_ui.R;

public class ToCallMeActivity extends BaseActivity {
    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        ImageView ivBg = findViewById(R.id.ivBg);
        Glide.with(this).load(SPUtils.getInstance().getString("sharePic")).into(ivBg);
        // The join attempt runs whenever initData runs, so the screen launches QQ without any tap.
        joinQQGroup(SPUtils.getInstance().getString("qqKey"));
    }

    public void joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended as is, after the already percent-encoded k= parameter of the nested
        // URL.
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        intent.setData(Uri.parse(url));
        LogUtils.e("-------" + url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the mqqopensdkapi scheme, startActivity throws. The catch
        // logs the error and shows a short toast, and this activity stays open.
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            ToastUtils.showShort("未安装手Q或安装的版本不支持");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_tocallme;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "联系客服";
    }
}
