/*
 * Shows a bottom-anchored dialog for pushing a game entry to the user. Callers must call clickId
 * after the view is inflated, because it sets the row payload and fills the daily-count label, and
 * every button below reads that payload. Binding a phone number stores it in SPUtils under
 * "userPhone". The send button checks that stored value before calling JpGamePresenter.sendGame.
 * The open-id and send buttons pass the payload's "logId" to the presenter, and the copy button
 * puts a "KsGame:"-prefixed user id on the clipboard.
 */
package top.lorrenia.model_multui.dialog;

import android.content.ClipData;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.JpGamePresenter;
import top.lorrenia.privacy.BaseCustomDialog;

public class GameSendDialog extends BaseCustomDialog {
    private TextView mTvBindPhone;
    private TextView mTvSend;
    /**
     * Row payload supplied by clickId; read for "logId" and "ksCode", so it must be set before any
     * bind or send click.
     */
    JSONObject data;
    /**
     * Created once in initView and shared by every send attempt; both callback branches dismiss it
     * so the spinner never stays up.
     */
    private MiniLoadingDialog mMiniLoadingDialog;
    private TextView mTvCopy;
    private TextView mTvCurDaySend;

    public GameSendDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mTvBindPhone = view.findViewById(R.id.tvBindPhone);
        mTvSend = view.findViewById(R.id.tvSend);
        view.findViewById(R.id.tvClose).setOnClickListener(c -> dismiss());
        view.findViewById(R.id.tvBindOpenId).setOnClickListener(c -> {
            //绑定openId
            DialogBindOpenId dialog = new DialogBindOpenId(getContext());
            // Blank input is ignored and leaves the child dialog open; on success both the child
            // and this dialog are closed.
            dialog.setOnBind(openId -> {
                if (StrUtil.isNotBlank(openId)) {
                    new JpGamePresenter().ksCode2OpenIdApp(data.getStr("logId"), openId, new HttpUtil.HttpCallBackImpl() {
                        @Override
                        public void onError(String msg) {
                            super.onError(msg);
                        }

                        @Override
                        public void onSuccess(String string) {
                            super.onSuccess(string);
                            ToastUtils.showShort("绑定成功");
                            // Qualified with GameSendDialog.this because plain dismiss inside the
                            // anonymous callback would not refer to this dialog.
                            GameSendDialog.this.dismiss();
                        }
                    });
                    dialog.dismiss();
                }
            }).show();

        });
        mTvBindPhone.setOnClickListener(c -> {
            //绑定手机号码
            DialogBindJustPhone dialog = new DialogBindJustPhone(getContext());
            dialog.setOnBind(phone -> {
                if (StrUtil.isNotBlank(phone)) {
                    // This key is the only thing the send button checks, so binding a phone is
                    // what unlocks sending.
                    SPUtils.getInstance().put("userPhone", phone);
                    mTvBindPhone.setText("已完成");
                    dialog.dismiss();
                }
            }).show();
        });
        mMiniLoadingDialog = new MiniLoadingDialog(getContext());
        mTvSend.setOnClickListener(c -> {
            // Sending is gated only on a stored phone; an open-id bind made through the other
            // button does not unlock it.
            if (StrUtil.isNotBlank(SPUtils.getInstance().getString("userPhone"))) {
                String logId = data.getStr("logId");
                mMiniLoadingDialog.show();
                String ksCode = data.getStr("ksCode");
                new JpGamePresenter().sendGame(logId, ksCode, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        ToastUtils.showShort(msg);
                        mMiniLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                        ToastUtils.showShort("推送成功");
                        mMiniLoadingDialog.dismiss();
                        // The label changes to mark completion, but the click listener stays
                        // active, so the button can be pressed again.
                        mTvSend.setText("已完成");

                    }
                });
            } else {
                ToastUtils.showShort("请先绑定ID或手机号");
            }
        });
        mTvCopy = view.findViewById(R.id.tvCopy);
        mTvCurDaySend = view.findViewById(R.id.tvCurDaySend);
        mTvCopy.setOnClickListener(c -> {
            //得到剪贴板管理器
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) ActivityUtils.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the global TAPPCont.userId with a "KsGame:" prefix, independent of the row
            // payload.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "KsGame:" + TAPPCont.userId));
            ToastUtils.showShort("复制成功");
            mTvCopy.setText("已完成");
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_game_send;
    }

    @Override
    public int setWidth(int width) {
        return super.setWidth(10);
    }

    @Override
    public int setAnim() {
        return R.style.AnimBottom;
    }

    public GameSendDialog clickId(JSONObject data) {
        this.data = data;
        // mTvCurDaySend is assigned in initView, so this must run after the dialog view is built;
        // it returns this for chaining.
        mTvCurDaySend.setText("推送广告体验(今日" + data.getStr("curDaySend") + ")");
        return this;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
}
