/*
 * Shows the user's goods orders in a list and lets each row be opened, copied or acted on.
 * initRootData starts the first load through orderList, binds the list to mData through the
 * adapter, wires row and child clicks, then shows a banner in flContainer. orderList asks the
 * presenter for orders of the status held in TAPPCont.orderGoodsStatus and refills mData from the
 * reply's list array. Cancelling an order or confirming service calls the presenter and, on
 * success, runs orderList again so the rows match the server. Rows are raw JSON objects read by
 * key, with orderId as each order's identity.
 */
package top.lorrenia.model_multui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.OrderGoodsListAdapter;
import top.lorrenia.model_multui.databinding.ActivityOrderListBinding;
import top.lorrenia.model_multui.presenter.MePresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;

public class GoodsOrderListActivity extends BaseActivity {
    private ActivityOrderListBinding mBind;
    private RecyclerView mRecyclerView;

    @Override
    public int initLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public String toolTitle() {
        return "订单记录";
    }


    /**
     * Created in initRootData before the first orderList call, which depends on it.
     */
    private MePresenter mPresenter;

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        initToolBar(rootView);
        mPresenter = new MePresenter();
        orderList();
        mBind = ActivityOrderListBinding.bind(rootView);
        mRecyclerView = mBind.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new OrderGoodsListAdapter(R.layout.adapter_order_goods_list, mData);
        mRecyclerView.setAdapter(mAdapter);
        // Opening a row passes its orderId to the detail screen under the key orderId; position
        // indexes mData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mData.get(position).getStr("orderId"));
            ActivityUtils.startActivity(bundle, GoodsOrderInfoActivity.class);
        });


        // Child clicks are told apart by view id: the order number copies the id, logistics shows
        // courier name and tracking number, and cancel and confirm each ask first before calling
        // the server.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String orderId = mData.get(position).getStr("orderId");
            if (view.getId() == R.id.tvOrderNum) {
                copyString(GoodsOrderListActivity.this, mData.get(position).getStr("orderId"));
            } else if (view.getId() == R.id.tvLogistic) {
                String expressNo = mData.get(position).getStr("expressNo");
                String expressName = mData.get(position).getStr("expressName");
                // StrUtil.isBlank treats null, empty and whitespace alike, so any of these shows
                // the placeholder text instead of the courier name or tracking number.
                new MaterialDialog.Builder(GoodsOrderListActivity.this).content("快递公司：" + (StrUtil.isBlank(expressName) ? "暂无数据" : expressName)
                                + "\n快递单号：" + (StrUtil.isBlank(expressNo) ? "暂无数据" : expressNo))
                        .title("查看")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {

                        }).negativeText("否").onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();

            } else if (view.getId() == R.id.tvCancelOrder) {
                new MaterialDialog.Builder(GoodsOrderListActivity.this).content("是否取消订单，积分将会退回")
                        .title("注意")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            // On success the list is fetched again so the cancelled order's new
                            // state shows; on failure the server's message is shown as a toast
                            // over whichever activity is on top.
                            mPresenter.toCancelOrder(orderId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject json) {
                                    super.onSuccessBody(json);
                                    orderList();
                                }

                                @Override
                                public void onError(String error) {
                                    super.onError(error);
                                    ToastUtils.showToast(ActivityUtils.getTopActivity(), error);
                                }
                            });

                        }).negativeText("否").onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();
            } else if (view.getId() == R.id.tvSureOrder) {
                new MaterialDialog.Builder(GoodsOrderListActivity.this).content("确认服务完成？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            // Success shows a toast and reloads the list; with no onError override
                            // here, failures go to the base callback's own handling.
                            mPresenter.toUpdateOrder2(orderId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject json) {
                                    super.onSuccessBody(json);
                                    ToastUtils.showToast(ActivityUtils.getTopActivity(), "核销成功");
                                    orderList();
                                }
                            });

                        }).negativeText("否").onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();
            }
        });

        new ADUtils().showBanner(mBind.flContainer);
    }

    @Override
    public void initData() {

    }


    /**
     * Rows as JSON objects from the order list reply; mData is the list handed to the adapter and
     * read by position in the click handlers.
     */
    private ArrayList<JSONObject> mData;
    private OrderGoodsListAdapter mAdapter;

    /**
     * Replaces rather than appends the shown orders: the adapter's data is cleared, then every
     * element of the reply's list array is added to mData and the adapter is told to redraw.
     */
    private void orderList() {
        mPresenter.goodsOrderList(TAPPCont.orderGoodsStatus, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject jsonObject) {
                super.onSuccessBody(jsonObject);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                mAdapter.getData().clear();
                for (int i = 0; i < jsonArray.size(); i++) {
                    mData.add(jsonArray.getJSONObject(i));
                }
                System.out.println(mData.size() + "--------------------");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fits the immersion bar around the toolBar view.
        mImmersionBar.titleBar(R.id.toolBar)
                .init();

    }

    //复制字符串
    public void copyString(Context context, String copy) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", copy);
        if (cm != null) {
            cm.setPrimaryClip(clipData);
        }
        ToastUtils.showToast(ActivityUtils.getTopActivity(), "单号已复制");
    }
}
