/*
 * Shows the detail page of one goods item, identified by the spuId extra, as a list. The list
 * holds a header item followed by one picture item per entry of the description field.
 * initRootData creates the refresh view and adapter before getDataInfo runs, because its callback
 * uses both. Every load, first or refreshed, clears the adapter and rebuilds it from the response.
 * The buy button passes the same spuId on to CreateGoodsOrderActivity.
 */
package top.lorrenia.model_multui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.GoodsInfoAdapter;
import top.lorrenia.model_multui.bean.GroupInfoMultBean;
import top.lorrenia.model_multui.databinding.ActivityGoodsInfoBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.HttpUtil;

public class GoodsInfoActivity extends BaseActivity {
    @Override
    public void initData() {
    }

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    private GoodsInfoAdapter mAdapter;
    private ActivityGoodsInfoBinding mBind;
    private AreaPresenter mPresenter;
    private String mSpuId;

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        mBind = ActivityGoodsInfoBinding.bind(rootView);
        mPresenter = new AreaPresenter();
        initToolBar(rootView);
        // Must run before getDataInfo, since the callback calls finishRefresh and fills mAdapter,
        // both set up here.
        initRefreshStatusView(rootView);
        Bundle extras = getIntent().getExtras();
        mSpuId = extras.getString("spuId");

        getDataInfo();

        mBind.tvChat.setOnClickListener(v -> {
            ActivityUtils.startActivity(ToCallMeActivity.class);
        });
        mBind.tvToBuy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("spuId", mSpuId);
            ActivityUtils.startActivity(bundle, CreateGoodsOrderActivity.class);
        });
    }

    private void getDataInfo() {
        mPresenter.getGoodsInfo(mSpuId, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject response) {
                // Ends the refresh indicator when the load succeeds.
                mSmartRefreshLayout.finishRefresh();
                super.onSuccessBody(response);
                String description = response.getStr("description");
                // description is a comma-separated list of picture sources. Split trims each part
                // and drops empty ones, so "a.jpg, ,b.jpg" gives two pictures.
                List<String> imgList = StrUtil.split(description, ',', true, true);
                // Clearing first keeps a refresh from appending a second copy of the header and
                // pictures.
                mAdapter.setNewData(null);
                // item type 1: goods description header
                GroupInfoMultBean header = new GroupInfoMultBean(1);
                header.dataBean = response;
                // Inserting at index 0 keeps the header above the pictures appended after it.
                mAdapter.addData(0, header);
                for (String src : imgList) {
                    // item type 0: description picture
                    GroupInfoMultBean picture = new GroupInfoMultBean(0);
                    picture.src = src;
                    mAdapter.addData(picture);
                }
            }
        });
    }

    @Override
    public void refreshStart() {
        // Invoked by the pull-to-refresh listener; reloads the same spuId.
        super.refreshStart();
        getDataInfo();
    }

    public void initRefreshStatusView(View rootView) {
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        // The refresh listener is wired only when the layout contains the refresh view.
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshStart());
        }
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsInfoAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_goods_info;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }

    @Override
    public String toolTitle() {
        return "商品详情";
    }
}
