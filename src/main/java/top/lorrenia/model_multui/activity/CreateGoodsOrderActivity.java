/*
 * Builds and submits an order for one goods item, identified by the spuId extra, then hands
 * payment to Alipay or WeChat. The goods info request fills mGoodsInfo and then calls
 * getDeduction. getDeduction fetches the coin balance and passes the discount through getRealPay
 * to willPay, which shows the amount due. The type picker, the pay-type dialog and the address
 * event each change state that the create button later reads into its request map. After creation,
 * a positive payPrice leads to aliPay or wxPay, and a WxPayEvent from WXPayEntryActivity closes
 * the screen; this needs the EventBus registration kept between initData and onDestroy.
 */
package top.lorrenia.model_multui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.shengyu.wanwuhc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xianwan.sdklibrary.utils.ToastUtil;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityCreateGoodsOrderBinding;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

public class CreateGoodsOrderActivity extends BaseActivity {
    @Override
    public void initData() {

        // Registration lets both onEvent handlers below receive address and WeChat pay events, and
        // must be balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private ActivityCreateGoodsOrderBinding mBind;
    private String mSpuId;
    /**
     * Coin discount in yuan computed by getDeduction, already reduced by the delivery fee when
     * delivery is selected, so it can be negative.
     */
    private String mDeduction;
    /**
     * Upper bound on the discount, taken from the goods info field maxCoupon.
     */
    private String mMaxCoupon;
    private AreaPresenter mPresenter;
    private String mPrice;
    /**
     * Null until the goods info callback runs; getDeduction and the delivery branch of willPay
     * read it.
     */
    private JSONObject mGoodsInfo;
    private String mWillPayStr;
    /**
     * Set to "ali" or "wx" when the order is submitted and read again in the createOrder callback
     * to choose the payment route.
     */
    private String mPayType;

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        Bundle extras = getIntent().getExtras();
        mSpuId = extras.getString("spuId");
        mPresenter = new AreaPresenter();
        mBind = ActivityCreateGoodsOrderBinding.bind(rootView);

        // The binding must exist before these calls, since each of them reads or wires up its
        // views.
        initImmersionBar();
        initToolBar(rootView);
        initLocal();
        // Only starts the request; the rest of the pricing chain runs in its callback.
        getDataInfo();
        initPayType();
        initSelType();

        // The server receives orderType "2" for delivery and "1" for pickup, useDel "1" when the
        // coin switch is on, and payType "ali" or "wx". Delivery cannot be submitted until an
        // address event has set mAddress.
        mBind.tvCreate.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("spuId", mSpuId);
            // The order type is recognised by comparing label text, so the label set by the picker
            // decides both the address check and orderType.
            if (mBind.tvSelType.getText().equals("配送上门")) {
                if (mAddress == null) {
                    ToastUtils.showToast(ActivityUtils.getTopActivity(), "请选择收货地址");
                    return;
                }
                // The whole selected address object goes as one JSON string, with name and phone
                // also sent as separate fields.
                map.put("address", JSONUtil.toJsonStr(mAddress));
                map.put("addressName", mAddress.getStr("screenName"));
                map.put("addressPhone", mAddress.getStr("phone"));
            }
            map.put("orderType", mBind.tvSelType.getText().equals("配送上门") ? "2" : "1");
            map.put("useDel", mBind.ivSwitchIncome.isOn() ? "1" : "0");
            // Any label other than the Alipay one is submitted as "wx". The assignment keeps the
            // value in mPayType for the asynchronous callback below.
            map.put("payType", mPayType = mBind.tvPayType.getText().toString().equals("支付宝支付") ? "ali" : "wx");
            mPresenter.createOrder(map, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject response) {
                    String orderId = response.getStr("orderId");
                    String payPrice = response.getStr("payPrice");
                    super.onSuccessBody(response);
                    // An order whose whole price is covered comes back with payPrice 0 or less and
                    // is treated as paid with no SDK call; for example "0.00" closes the screen at
                    // once.
                    if (NumberUtil.parseDouble(payPrice) <= 0) {
                        ToastUtil.showToast(ActivityUtils.getTopActivity(), "支付成功");
                        CreateGoodsOrderActivity.this.finish();
                        return;
                    }
                    if (mPayType.equals("ali")) {
                        // The data field of the raw body is used as the order string handed to
                        // aliPay.
                        mPresenter.aliPay(orderId, new HttpUtil.HttpCallBackImpl() {
                            @Override
                            public void onSuccess(String body) {
                                super.onSuccess(body);
                                aliPay(JSONUtil.parseObj(body).getStr("data"));
                            }
                        });
                    } else {
                        // The response itself carries the appid and signed fields that wxPay
                        // copies into a PayReq.
                        mPresenter.wxPay(orderId, new HttpUtil.HttpCallBackImpl() {
                            @Override
                            public void onSuccessBody(JSONObject response) {
                                wxPay(response);
                            }
                        });
                    }
                }
            });
        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on the io scheduler and the
     * result map is handled on the main thread. A resultStatus of 9000 closes the screen as paid.
     * A status of 8000 only shows a processing notice and keeps the screen open. Any other status
     * reports failure.
     */
    public void aliPay(String str) {
        Observable.just(str)
                .subscribeOn(Schedulers.io())
                .map(orderInfo -> new PayTask(ActivityUtils.getTopActivity()).payV2(orderInfo, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.e(result);
                    if (result.get("resultStatus").equals("9000")) {
                        ToastUtil.showToast(ActivityUtils.getTopActivity(), "支付成功");
                        finish();
                    } else {
                        if (result.get("resultStatus").equals("8000")) {
                            com.blankj.utilcode.util.ToastUtils.showShort("支付处理中，请稍后");
                        } else {
                            ToastUtil.showToast(ActivityUtils.getTopActivity(), "订单支付失败");
                        }
                    }
                });
    }

    /**
     * Any WxPayEvent closes the screen, because the handler never reads the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.WxPayEvent event) {
        finish();
    }

    /**
     * Created lazily by the first wxPay call with that response's appid, and reused by later
     * calls.
     */
    IWXAPI api;

    /**
     * Reports whether WeChat is installed. An exception from the check is printed and counts as
     * not installed, because notInstalled starts as true.
     */
    private boolean checkWX() {
        boolean notInstalled = true;
        try {
            notInstalled = !api.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !notInstalled;
    }

    /**
     * Copies the server's WeChat prepay fields into a PayReq and sends it, or stops with a toast
     * when WeChat is missing. Nothing is returned; the screen closes only through the WxPayEvent
     * handler.
     */
    public void wxPay(JSONObject data) {
        final String appId = data.getStr("appid");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), appId, true);
        }
        if (!checkWX()) {
            ToastUtil.showToast(ActivityUtils.getTopActivity(), "您手机尚未安装微信，请安装后再试");
            return;
        }
        // registerApp runs with the appid of each response before the request is sent.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = data.getStr("partnerid");
        req.prepayId = data.getStr("prepayid");
        req.packageValue = data.getStr("package");
        req.nonceStr = data.getStr("noncestr");
        req.timeStamp = data.getStr("timestamp");
        req.sign = data.getStr("sign");
        api.sendReq(req);
    }

    /**
     * Builds a one-level picker over the two order types, with index 0 (pickup) preselected, and
     * opens it from the type label.
     */
    private void initSelType() {
        ArrayList<String> types = new ArrayList<>();
        types.add("到店自提");
        types.add("配送上门");
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String type = types.get(options1);
            // Pickup hides the address row and the delivery fee row. Delivery shows them and
            // displays the goods "integral" value as the fee in yuan. This needs getDataInfo to
            // have filled mGoodsInfo.
            if (type.equals("到店自提")) {
                mBind.llIntegral.setVisibility(View.GONE);
                mBind.clTopGet.setVisibility(View.GONE);
            } else {
                mBind.clTopGet.setVisibility(View.VISIBLE);
                mBind.llIntegral.setVisibility(View.VISIBLE);
                mBind.tvPayIntegral.setText(mGoodsInfo.getStr("integral") + "元");
            }
            mBind.tvSelType.setText(type);
            // Recomputes the discount because delivery subtracts the fee from it; this issues a
            // new balance request on every selection.
            getDeduction();
            return false;
        }).setTitleText("")
                .setDividerColor(Color.parseColor("#efefef"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();
        optionsPickerView.setPicker(types);

        mBind.tvSelType.setOnClickListener(view -> {
            // The fee and the deduction that a type changes come from the goods info.
            if (mGoodsInfo == null) {
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            optionsPickerView.show();
        });
    }

    /**
     * The dialog is built once and reused. Only the results "ali" and "wx" change the label, and
     * submit later maps that label back to a pay type.
     */
    private void initPayType() {
        DialogPaySel dialogPaySel = new DialogPaySel(ActivityUtils.getTopActivity())
                .setSureSelListener(s -> {
                    if (s.equals("ali")) {
                        mBind.tvPayType.setText("支付宝支付");
                    } else if (s.equals("wx")) {
                        mBind.tvPayType.setText("微信支付");
                    }
                });
        mBind.tvPayType.setOnClickListener(v -> {
            dialogPaySel.show();
        });
    }

    /**
     * The first willPay call shows the full price. getDeduction then replaces it with the
     * discounted amount once the balance arrives.
     */
    private void getDataInfo() {
        mPresenter.getGoodsInfo(mSpuId, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject response) {
                super.onSuccessBody(response);
                mGoodsInfo = response;
                String smallImage = mGoodsInfo.getStr("smallImage");
                //smallImage小图
                GlideUtils.init().bindPic(mBind.ivSrc, smallImage);
                mBind.tvGoodsTitle.setText(response.getStr("pName"));

                String price = response.getStr("price");
                mBind.tvPrice.setText("¥" + price);
                willPay(price);

                getDeduction();
            }
        });
    }

    /**
     * Needs mGoodsInfo, which the guard on the type label and the call order in getDataInfo
     * ensure. The balance is scaled by 0.0001 and floored to two decimals, so coin 34567 gives
     * 3.45. With delivery and integral 5 this becomes -1.55. The label shows whichever is smaller,
     * the deduction or maxCoupon, and shows a deduction of zero or less as 0.
     */
    private void getDeduction() {
        mMaxCoupon = mGoodsInfo.getStr("maxCoupon");
        mPrice = mGoodsInfo.getStr("price");
        mPresenter.userRunGetInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject response) {
                super.onSuccessBody(response);
                String coin = response.getStr("coin");
                mDeduction = NumberUtil.mul(coin, "0.0001").setScale(2, RoundingMode.FLOOR).toString();
                if (mBind.tvSelType.getText().equals("配送上门")) {
                    mDeduction = NumberUtil.sub(mDeduction, mGoodsInfo.getStr("integral")).toString();
                }
                // When maxCoupon equals the deduction, the else branch shows maxCoupon, which is
                // the same number.
                if (Double.parseDouble(mMaxCoupon) > Double.parseDouble(mDeduction)) {
                    if (NumberUtil.toBigDecimal(mDeduction).doubleValue() > 0) {
                        mBind.tvPayIncomeDel.setText("可抵扣" + mDeduction + "元");
                    } else {
                        mBind.tvPayIncomeDel.setText("可抵扣0元");
                    }
                } else {
                    mBind.tvPayIncomeDel.setText("可抵扣" + mMaxCoupon + "元");
                }
                // Applies the current switch state at once; the listener then recomputes on each
                // toggle.
                getRealPay(mBind.ivSwitchIncome.isOn());
                // The listener is replaced on every call, so toggles always use the fields from
                // the latest computation.
                mBind.ivSwitchIncome.setOnSwitchStateChangeListener((view, isOn) -> {
                    getRealPay(isOn);
                });
            }
        });
    }

    /**
     * This mirrors the cap in getDeduction. With price 20, a balance of 3.00 and maxCoupon 10, the
     * switch on gives 17.00. A balance of zero or less, or the switch off, gives the full price.
     */
    private void getRealPay(boolean on) {
        if (on) {
            if (Double.parseDouble(mMaxCoupon) > Double.parseDouble(mDeduction)) {
                if (NumberUtil.toBigDecimal(mDeduction).doubleValue() > 0) {
                    willPay(NumberUtil.sub(mPrice, mDeduction).toString());
                } else {
                    willPay(mPrice);
                }
            } else {
                // When the deduction reaches the cap, the cap is subtracted instead; price 20 with
                // cap 10 gives 10.
                willPay(NumberUtil.sub(mPrice, mMaxCoupon).toString());
            }
        } else {
            willPay(mPrice);
        }
    }

    /**
     * Writes the amount due into the total label. For delivery the integral fee is appended as a
     * separate amount and is not added to the total. Grey applies only to the label text parts,
     * because SpanUtils colours the segment appended just before.
     */
    private void willPay(String s) {
        mWillPayStr = s;
        if (mBind.tvSelType.getText().equals("配送上门")) {
            String integral = mGoodsInfo.getStr("integral");
            SpanUtils.with(mBind.tvPayPrice)
                    .append("合计：")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append("¥" + mWillPayStr)
                    .append(",配送 ")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append("¥" + integral)
                    .create();
        } else {
            SpanUtils.with(mBind.tvPayPrice)
                    .append("合计：")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append("¥" + mWillPayStr)
                    .create();
        }
    }

    /**
     * Set by a tap on the address row here and cleared by the next address event.
     */
    private boolean isCreateSel = false;

    private void initLocal() {
        mBind.clTopGet.setOnClickListener(v -> {
            isCreateSel = true;
            // The chosen address returns as an AddressListEvent handled by onEvent below.
            ActivityUtils.startActivity(AddressListActivity.class);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_create_goods_order;
    }

    private JSONObject mAddress;

    /**
     * mAddress is stored on every address event. The labels change only when this screen
     * started the selection, and the flag is then reset.
     */
    @Subscribe
    public void onEvent(AddressListActivity.AddressListEvent event) {
        // With no thread mode given, this handler runs on the thread that posts the event.
        mAddress = event.item;
        String phone = mAddress.getStr("phone");
        String screenName = mAddress.getStr("screenName");
        String city = mAddress.getStr("city");
        String province = mAddress.getStr("province");
        String area = mAddress.getStr("area");
        String street = mAddress.getStr("street");
        String detail = mAddress.getStr("detail");
        // A blank street is left out, giving "province-city-area " with a trailing space.
        String addressLine = province + "-" + city + "-" + area + " " + (StrUtil.isBlank(street) ? "" : street);
        String contactLine = screenName + "  " + phone + " " + detail;
        if (isCreateSel) {
            mBind.tvSelLocal.setText(addressLine);
            mBind.tvTipDetail2.setText(contactLine);
        }
        isCreateSel = false;
    }

    /**
     * Makes the toolBar view the title bar when the immersion bar set up by BaseActivity is
     * initialised.
     */
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "立即下单";
    }
}
