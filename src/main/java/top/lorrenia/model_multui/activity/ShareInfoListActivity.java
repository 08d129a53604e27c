/*
 * Shows the user's invite poster with a code image built from a share link, and offers to copy the
 * link or save the poster to the album. After the user info arrives, the link is built as the
 * stored "shareUrl" prefix followed by the userId. The code bitmap is then built on an io thread
 * and set on the main thread. The copy button and the code image both read mUrl, which stays null
 * until that response has been handled.
 */
package top.lorrenia.model_multui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.CodeUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.presenter.AppPresenter;

public class ShareInfoListActivity extends BaseActivity {
    @Override
    public int initLayout() {
        return R.layout.activity_share_info;
    }

    private ImageView mIvAvatar;
    private String mUrl;
    private View mView;
    private TextView mTvInvCode;

    @Override
    public void initData() {
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        findViewById(R.id.ivShare).setOnClickListener(view -> toShare());
        ImageView ivCode = findViewById(R.id.ivCode);
        mView = findViewById(R.id.clBgShare);
        mTvInvCode = findViewById(R.id.tvInvCode);
        mIvAvatar = findViewById(R.id.ivAvatar);
        new AppPresenter().getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject bodyJson) {
                // The nickname is shown first, but the userId set at the end of this callback
                // replaces it.
                mTvInvCode.setText(bodyJson.getStr("nickName"));
                // The code bitmap is 150dp square, converted to pixels for this device.
                int size = SizeUtils.dp2px(150);
                String userId = bodyJson.getStr("userId");
                // For example, a stored prefix ending in "?uid=" and userId "42" give a link
                // ending in "?uid=42".
                mUrl = SPUtils.getInstance().getString("shareUrl") + userId;
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        // Building the bitmap runs off the main thread, and only onSuccess touches
                        // the ImageView.
                        return CodeUtils.createImage(mUrl, size, size, null);
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        ivCode.setImageBitmap(result);
                    }
                });
                mTvInvCode.setText(userId);
            }
        });
        mPresenter.getUserInfo();

        findViewById(R.id.ivCopy).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", mUrl);
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功");
        });
    }

    public void toShare() {
        // Saves the clBgShare view as an image, and the toast depends only on whether saveToAlbum
        // returns a non-null result.
        ToastUtils.showShort(CodeUtils.saveToAlbum(mView) != null ? "海报已保存到相册" : "保存失败");
    }
}
