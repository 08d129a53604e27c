/*
 * Shows a read-only summary of one goods order, identified by the orderId extra, from a single
 * request made while the screen is built. The callback fills the goods row from the nested
 * goodsJson object, the order type and address from orderType and address, the pay method from
 * payType, and the total from payPrice and realCoupon.
 */
package top.lorrenia.model_multui.activity;

import android.os.Bundle;
import android.view.View;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityGoodsOrderInfoBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

public class GoodsOrderInfoActivity extends BaseActivity {
    @Override
    public void initData() {
    }

    private ActivityGoodsOrderInfoBinding mBind;
    private JSONObject mGoods;
    private String mOrderId;
    private AreaPresenter mPresenter;

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        Bundle extras = getIntent().getExtras();
        mOrderId = extras.getString("orderId");
        mBind = ActivityGoodsOrderInfoBinding.bind(rootView);

        initImmersionBar();
        initToolBar(rootView);
        getDataInfo();
    }

    private void getDataInfo() {
        // A new presenter is created on every call to getDataInfo.
        mPresenter = new AreaPresenter();
        mPresenter.getGoodsOrderInfo(mOrderId, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject response) {
                super.onSuccessBody(response);
                // Goods fields come from the snapshot stored in the order, not from a fresh goods
                // request.
                mGoods = response.getJSONObject("goodsJson");
                GlideUtils.init().bindPic(mBind.ivSrc, mGoods.getStr("smallImage"));
                mBind.tvGoodsTitle.setText(mGoods.getStr("pName"));
                mBind.tvPrice.setText("¥" + mGoods.getStr("price"));

                // Starts from the in-store label; only orderType "2" switches it to delivery and
                // reveals the address row.
                mBind.tvSelType.setText("到店消费");
                mBind.tvRemark.setText(response.getStr("remark"));
                if (response.getStr("orderType").equals("2")) {
                    mBind.clTopGet.setVisibility(View.VISIBLE);
                    mBind.tvSelType.setText("配送上门");
                    JSONObject address = response.getJSONObject("address");
                    String phone = address.getStr("phone");
                    String screenName = address.getStr("screenName");
                    String city = address.getStr("city");
                    String province = address.getStr("province");
                    String area = address.getStr("area");
                    String street = address.getStr("street");
                    String detail = address.getStr("detail");
                    // Here the address parts are joined with no separators, unlike the labels on
                    // the create screen.
                    String addressLine = province + city + area + street;
                    String contactLine = screenName + "  " + phone + " " + detail;
                    mBind.tvSelLocal.setText(addressLine);
                    mBind.tvTipDetail2.setText(contactLine);
                }
                String payType = response.getStr("payType");
                // Any payType other than "ali" or "wx" leaves the label as the layout defines it.
                if (payType.equals("ali")) {
                    mBind.tvPayType.setText("支付宝支付");
                } else if (payType.equals("wx")) {
                    mBind.tvPayType.setText("微信支付");
                }
                String payPrice = response.getStr("payPrice");
                String realCoupon = response.getStr("realCoupon");
                // realCoupon is multiplied by 10000 to show it as points, the reciprocal of the
                // 0.0001 factor on the create screen, so 3.45 displays as 34500.00.
                mBind.tvPayPrice.setText("合计：" + payPrice + "元 + " + NumberUtil.mul(realCoupon, "10000") + "积分");
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_goods_order_info;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "订单详情";
    }
}
