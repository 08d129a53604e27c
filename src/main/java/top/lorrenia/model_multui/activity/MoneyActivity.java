/*
 * Shows the user's errand-voucher balance and record list, and lets the user buy more vouchers
 * through Alipay or WeChat Pay. The balance and list are fetched when the screen is built and
 * again on every onResume, and each response replaces the contents of the same mData list that
 * mAdapter displays. A purchase runs as a chain of callbacks: an input dialog for the count, a
 * request that returns a payId, a pay-type dialog, a second request for that channel's pay data,
 * and then aliPay or wxPay hands that data to the payment SDK.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.RunGetAdapter;
import top.lorrenia.model_multui.bean.RunGetBean;
import top.lorrenia.model_multui.databinding.ActivityRunMoneyBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

public class MoneyActivity extends BaseActivity {
    private ActivityRunMoneyBinding mBind;
    private AreaPresenter mPresenter;
    private RunGetAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The same list object is passed to mAdapter, so the list is cleared and refilled in place
     * rather than replaced, and the adapter keeps seeing it.
     */
    private ArrayList<RunGetBean> mData;

    @Override
    public String toolTitle() {
        return "跑腿券记录";
    }

    @Override
    public int initLayout() {
        return R.layout.activity_run_money;
    }

    @Override
    public void  initRootData(View rootView){
        super.initRootData(rootView);
        initToolBar(rootView);
        mBind = ActivityRunMoneyBinding.bind(rootView);
        mPresenter = new AreaPresenter();
        // The response is handled in getUserCoinListInfo's callback, which writes into mData and
        // mAdapter created a few lines below.
        getUserCoinListInfo();
        mRecyclerView = mBind.recyclerView;
        // The inflated header is added above all records, so record rows start below it in the
        // adapter.
        View header = View.inflate(this, R.layout.adaptet_xinxiliu, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new RunGetAdapter(R.layout.adapter_runget, mData);
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);

        // The apply button opens a dialog asking how many vouchers to exchange; each confirm
        // starts its own order request.
        mBind.tvToApply.setOnClickListener(v -> {
            new MaterialDialog.Builder(MoneyActivity.this).content("兑换多少跑腿券？")
                    .input("输入兑换张数", null, (dialog, input) -> {
                        Double count = 0D;
                        // Empty input closes the dialog without any request or message.
                        if (input.length() > 0) {
                            try {
                                // The text is parsed as a double, so "3" gives 3.0 and "2.5" gives
                                // 2.5; text that does not parse shows a toast and stops here.
                                count = Double.parseDouble(input.toString());
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入正确金额数字");
                                return;
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            // The parsed count is sent under the key payAmountInput.
                            map.put("payAmountInput", count);
                            mPresenter.toGetCoin(map, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject bodyJson) {
                                    super.onSuccessBody(bodyJson);
                                    // The payId from this order response is what both the Alipay
                                    // and the WeChat request below use to fetch their pay data.
                                    String payId = bodyJson.getStr("payId");
                                    // The dialog is built on whatever activity is on top when the
                                    // response arrives, not on this activity's own reference.
                                    DialogPaySel dialog = new DialogPaySel(ActivityUtils.getTopActivity());
                                    dialog.setSureSelListener(payType -> {
                                        // Only "ali" and "wx" start a payment; any other value
                                        // returned by the dialog does nothing.
                                        if (payType.equals("ali")) {
                                            mPresenter.aliPay(payId, new HttpUtil.HttpCallBackImpl() {
                                                @Override
                                                public void onSuccess(String body) {
                                                    super.onSuccess(body);
                                                    // The response's data field is passed unchanged to
                                                    // aliPay as the order string for the Alipay SDK.
                                                    String data = JSONUtil.parseObj(body).getStr("data");
                                                    LogUtils.e("---------------");
                                                    LogUtils.e(data);
                                                    LogUtils.e("---------------");
                                                    aliPay(data);
                                                }
                                            });
                                        } else if (payType.equals("wx")) {
                                            mPresenter.wxPay(payId, new HttpUtil.HttpCallBackImpl() {
                                                @Override
                                                public void onSuccessBody(JSONObject bodyJson) {
                                                    wxPay(bodyJson);
                                                }
                                            });
                                        }
                                    }).show();
                                }
                            });
                        }
                    }).show();
        });
    }

    /**
     * Fetches the coin balance and the record list in one request and refreshes both the amount
     * text and the list.
     */
    private void getUserCoinListInfo() {
        mPresenter.userRunGetInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject bodyJson) {
                super.onSuccessBody(bodyJson);
                String coin = bodyJson.getStr("coin");
                System.out.println(coin);
                // The raw coin value is scaled by 0.0001 and kept to four places with HALF_UP
                // rounding, so "123456789" shows as "12345.6789".
                mBind.tvAmount.setText(NumberUtil.mul(coin, "0.0001").setScale(4, RoundingMode.HALF_UP).toString());
                JSONArray list = bodyJson.getJSONArray("list");
                // Every element of the list array is converted to a RunGetBean before the
                // adapter's list is replaced.
                List<RunGetBean> runGetBeans = list.toList(RunGetBean.class);
                System.out.println(runGetBeans.size() + "----------");
                mData.clear();
                mData.addAll(runGetBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void aliPay(String data) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on the io scheduler and
        // the result map is handled on the main thread.
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .map(s -> new PayTask(MoneyActivity.this).payV2(s, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    LogUtils.e(map);
                    // The resultStatus value selects the toast: "9000" gives the success message,
                    // "8000" the processing message, and every other value the failure message.
                    if (map.get("resultStatus").equals("9000")) {
                        ToastUtils.showShort("支付成功");
                    } else if (map.get("resultStatus").equals("8000")) {
                        ToastUtils.showShort("支付处理中，请稍后");
                    } else {
                        ToastUtils.showShort("订单支付失败");
                    }
                });
    }

    /**
     * Created on the first wxPay call with that response's appid and reused by later calls.
     */
    IWXAPI api;

    /**
     * Returns false instead of failing when the installed-app check throws.
     */
    private boolean checkWX() {
        try {
            return api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Fetching again on every resume lets the balance and list update after the user comes
        // back, for example from a payment app.
        super.onResume();
        getUserCoinListInfo();
    }

    /**
     * Builds a WeChat PayReq from the server's response fields and sends it, or shows a toast when
     * WeChat is not installed.
     */
    public void wxPay(JSONObject bodyJson) {
        String appId = bodyJson.getStr("appid");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), appId, true);
        }
        if (checkWX()) {
            // The app id is registered before every request, using the appid of the current
            // response.
            api.registerApp(appId);
            final PayReq req = new PayReq();
            req.appId = appId;
            // Each request field is copied from the response key of the same meaning: partnerid,
            // prepayid, package, noncestr, timestamp and sign.
            req.partnerId = bodyJson.getStr("partnerid");
            req.prepayId = bodyJson.getStr("prepayid");
            req.packageValue = bodyJson.getStr("package");
            req.nonceStr = bodyJson.getStr("noncestr");
            req.timeStamp = bodyJson.getStr("timestamp");
            req.sign = bodyJson.getStr("sign");
            api.sendReq(req);
        } else {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The immersion bar treats the toolBar view as the title bar so that it lines up with the
        // status bar.
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}
