/*
 * Builds the "me" tab. It wires taps to other screens, shows a banner and the app version, and
 * fills the profile and balance views from two server replies. getUserInfo is the one reload path:
 * it runs on creation, resume, show, pull-to-refresh, a WeChat pay event, a successful invite bind
 * and an Alipay success. Each run fires the profile and income requests independently, so their
 * views may update in either order. aliPay and wxPay start payments from caller-supplied order
 * data. WeChat results return through EventBus and Alipay results through the PayTask result map.
 */
package top.lorrenia.model_multui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shengyu.wanwuhc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.AddressListActivity;
import top.lorrenia.model_multui.activity.GoodsOrderListActivity;
import top.lorrenia.model_multui.activity.IncomeListActivity;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.activity.SettingActivity;
import top.lorrenia.model_multui.activity.ShareInfoListActivity;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

public class MeV3Fragment extends SuperBaseFragment {

    /**
     * Serves the invite-bind request, but getUserInfo replaces it with a fresh instance on every
     * reload, so the bind uses whichever instance was set last.
     */
    private JpGamePresenter mPresenter;

    public MeV3Fragment() {
        // Required empty public constructor
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_mev3;
    }

    @Override
    protected void onShowFragment() {
        super.onShowFragment();
        LogUtils.e("0-");
        getUserInfo();
    }

    /**
     * Delivered on the main thread because the handler ends in view updates. It only fires between
     * the register in initRootData and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.WxPayEvent wxPayEvent) {
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initRootData, so a destroyed fragment stops receiving pay
        // events and touching its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        // EventBus throws if the same subscriber registers twice, so this must stay the only
        // register call and stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new JpGamePresenter();
        // The three status buttons and the "all" button differ only in the value written to the
        // shared static field just before GoodsOrderListActivity starts: "0", "1", "2", or an
        // empty string for all.
        rootView.findViewById(R.id.tvGoodsOrder1).setOnClickListener(view -> {
            TAPPCont.orderGoodsStatus = "0";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        rootView.findViewById(R.id.tvGoodsOrder2).setOnClickListener(view -> {
            TAPPCont.orderGoodsStatus = "1";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        rootView.findViewById(R.id.tvGoodsOrder3).setOnClickListener(view -> {
            TAPPCont.orderGoodsStatus = "2";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        rootView.findViewById(R.id.tvGoodsOrderAll).setOnClickListener(view -> {
            TAPPCont.orderGoodsStatus = "";
            ActivityUtils.startActivity(GoodsOrderListActivity.class);
        });
        new ADUtils().showBanner(rootView.findViewById(R.id.flContainer));
        rootView.findViewById(R.id.clToShare).setOnClickListener(view -> ActivityUtils.startActivity(ShareInfoListActivity.class));
        rootView.findViewById(R.id.clToChat).setOnClickListener(view -> ActivityUtils.startActivity(ToCallMeActivity.class));
        rootView.findViewById(R.id.clToBill).setOnClickListener(view -> ActivityUtils.startActivity(IncomeListActivity.class));
        rootView.findViewById(R.id.clToVip).setOnClickListener(view -> ActivityUtils.startActivity(AddressListActivity.class));
        rootView.findViewById(R.id.clToInvList).setOnClickListener(view -> ActivityUtils.startActivity(MeTeamV2Activity.class));
        rootView.findViewById(R.id.ivSetting).setOnClickListener(view -> ActivityUtils.startActivity(SettingActivity.class));
        rootView.findViewById(R.id.tvToApply).setOnClickListener(view -> ActivityUtils.startActivity(MeToApplyActivity.class));
        // Tapping the team line opens the invite-bind dialog and sends the entered value to
        // bindInv. On success it shows a toast and reloads the profile so the new parent shows; on
        // failure it shows the server message.
        rootView.findViewById(R.id.tvTeamNum).setOnClickListener(view -> {
            new DialogBindInv(getContext())
                    .setOnBind(s -> {
                        mPresenter.bindInv(s, new HttpUtil.HttpCallBackImpl() {
                            @Override
                            public void onSuccessBody(JSONObject jsonObject) {
                                ToastUtils.showShort("绑定成功");
                                getUserInfo();
                            }
                            @Override
                            public void onError(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
                    }).show();
        });
        getUserInfo();
        // Example: version name "1.2" and version code 5 give "V1.2.5".
        String msg = "V" + AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode();
        TextView tvVersion = rootView.findViewById(R.id.tvVersion);
        tvVersion.setText(msg);
    }

    private void startVip() {
    }

    public void aliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on an IO thread. The result map is
        // observed on the main thread, where the toasts and the reload must run.
        Observable.just(orderInfo).subscribeOn(Schedulers.io())
                .map(s -> new PayTask(mActivity).payV2(s, true)).observeOn(AndroidSchedulers.mainThread()).subscribe(map -> {
                    LogUtils.e(map);
                    // Only "9000" counts as paid and reloads the balances. "8000" is reported as
                    // still processing with no reload, and every other status is reported as
                    // failed.
                    if (map.get("resultStatus").equals("9000")) {
                        ToastUtils.showShort("支付成功");
                        getUserInfo();
                    } else if (map.get("resultStatus").equals("8000")) {
                        ToastUtils.showShort("支付处理中，请稍后");
                    } else {
                        ToastUtils.showShort("订单支付失败");
                    }
                });
    }

    /**
     * Created lazily by the first wxPay call with that call's app id, then reused by later calls.
     */
    IWXAPI api;

    /**
     * Expects the server's pay JSON with appid, partnerid, prepayid, package, noncestr, timestamp
     * and sign, and copies each into the matching PayReq field. No result comes back here; the
     * outcome arrives later as a WxPayEvent handled by onEvent.
     */
    public void wxPay(JSONObject dataJson) {
        String appId = dataJson.getStr("appid");
        if (api == null)
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), appId, true);
        // The check reads api, so it must follow the lazy creation. Without WeChat the method
        // returns before registering or sending anything.
        if (!checkWX()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
            return;
        }
        // registerApp runs before sendReq so the request goes out under this app id.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = dataJson.getStr("partnerid");
        req.prepayId = dataJson.getStr("prepayid");
        req.packageValue = dataJson.getStr("package");
        req.nonceStr = dataJson.getStr("noncestr");
        req.timeStamp = dataJson.getStr("timestamp");
        req.sign = dataJson.getStr("sign");
        api.sendReq(req);
    }

    private boolean checkWX() {
        boolean isWXAppNotInstalled;
        try {
            // Any exception from the install check is treated as WeChat missing rather than passed
            // on.
            isWXAppNotInstalled = !api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
            isWXAppNotInstalled = true;
        }
        return !isWXAppNotInstalled;
    }

    @Override
    public void refreshStart() {
        // Pull-to-refresh reuses the same two-request reload, and the user-info callback closes
        // the spinner.
        getUserInfo();
    }

    /**
     * Fires two independent requests. Only the user-info reply or its failure ends the
     * pull-to-refresh; the income reply just fills its two views.
     */
    public void getUserInfo() {
        mPresenter = new JpGamePresenter();
        mPresenter.getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);
                // The refresh is ended on both success and error so the spinner never stays open.
                // The income request never ends it.
                mSmartRefreshLayout.finishRefresh();

                ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
                GlideUtils.init().bindPic(ivAvatar, jsonObject.getStr("avatar"));
                TextView tvName = rootView.findViewById(R.id.tvName);
                TextView tvNameId = rootView.findViewById(R.id.tvNameId);
                TextView tvLevel = rootView.findViewById(R.id.tvLevel);
                TextView tvTeamNum = rootView.findViewById(R.id.tvTeamNum);
                tvName.setText(jsonObject.getStr("nickName"));
                tvNameId.setText("ID:" + jsonObject.getStr("userId"));
                // The level label shows only when userLevel is 0 and is hidden for any other
                // level.
                tvLevel.setVisibility(jsonObject.getInt("userLevel") == 0 ? View.VISIBLE : View.GONE);
                String parentId = jsonObject.getStr("parentId");
                // A blank or missing parentId is shown as "隶属:-".
                tvTeamNum.setText("隶属:" + (StrUtil.isBlank(parentId) ? "-" : parentId));
            }

            @Override
            public void onError(String error) {
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mPresenter.meIncomeTeam(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);

                String countIncome = jsonObject.getStr("countIncome");//今日收益
                String curCoin = jsonObject.getStr("curCoin");
                TextView tvMeCoin = rootView.findViewById(R.id.tvMeCoin);
                TextView tvTodayIncome = rootView.findViewById(R.id.tvTodayIncome);

                // Both amounts are multiplied by 0.0001 and rounded half-up to three decimals. For
                // example, curCoin "12345" becomes 1.2345 and shows as 1.235. The number is drawn
                // at 30dp above its label line.
                SpanUtils.with(tvMeCoin)
                        .append(NumberUtil.mul(curCoin, "0.0001").setScale(3, RoundingMode.HALF_UP).toString()).setFontSize(30, true).append("\n可提现积分")
                        .create();
                SpanUtils.with(tvTodayIncome)
                        .append(NumberUtil.mul(countIncome, "0.0001").setScale(3, RoundingMode.HALF_UP).toString()).setFontSize(30, true).append("\n今日已赚（元）")
                        .create();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, such as when a payment or settings screen
        // closes.
        getUserInfo();
    }
}
