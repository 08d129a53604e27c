/*
 * Shows a paged bill list with pull to refresh and load more, plus a total earnings figure.
 * initData builds the list and refresh layout, loads page one through billList, and separately
 * fetches the total coin count. pageNum is the shared state: refresh resets it to 1 and load more
 * raises it. billList uses pageNum both for the request and to decide whether the reply replaces
 * or extends the adapter's rows.
 */
package top.lorrenia.model_multui.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.IncomeItemV2Adapter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

/**
 * 账单（支持下拉刷新、上拉加载)
 */
public class IncomeListActivity extends BaseActivity {

    private RecyclerView mRecyclerViewItem;
    private IncomeItemV2Adapter mItemAdapter;
    private AppPresenter mPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_me_income_log;
    }

    @Override
    public void initData() {
        initSelAndListRecyclerView();
    }

    private void initSelAndListRecyclerView() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Refresh always restarts at page 1, so its reply replaces the rows.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            billList();
        });
        // Load more asks for the next page, and its reply is appended.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            billList();
        });
        mRecyclerViewItem = findViewById(R.id.recyclerView);
        mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        findViewById(top.lorrenia.model_ui.R.id.ivBack).setOnClickListener(view -> finish());

        // Starts empty; rows come only from billList replies.
        mItemAdapter = new IncomeItemV2Adapter(null);
        mRecyclerViewItem.setAdapter(mItemAdapter);
        mPresenter = new AppPresenter();
        billList();

        //积分
        new JpGamePresenter().upAgentCoin(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject json) {
                super.onSuccessBody(json);
                // totalCoin is multiplied by 0.0001 and rounded half up to two decimals. For
                // example, 123456 becomes 12.3456 and then 12.35, which is shown bold at size 16
                // below the label.
                String totalCoin = json.getStr("totalCoin");
                SpanUtils.with(findViewById(R.id.tvTotal)).
                        append("累计收益(元):" + "\n").
                        append(NumberUtil.mul(totalCoin, "0.0001").setScale(2, RoundingMode.HALF_UP).toString())
                        .setBold().setFontSize(16, true).setForegroundColor(Color.parseColor("#000000"))
                        .create();
            }
        });

    }

    //刷新相关
    public int pageNum = 1;
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Fetches page pageNum and, on both success and error, ends the refresh and load-more
     * indicators so neither spinner stays on.
     */
    private void billList() {
        mPresenter.billListV2(pageNum,new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject json) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Page 1 replaces the list through setNewData; later pages are appended through
                // addData in the reply's order.
                if (pageNum == 1) {
                    List<JSONObject> data = new ArrayList<>();
                    for (Object object : json.getJSONArray("list")) {
                        data.add((JSONObject) object);
                    }
                    mItemAdapter.setNewData(data);
                } else {
                    List<JSONObject> data = new ArrayList<>();
                    for (Object object : json.getJSONArray("list")) {
                        data.add((JSONObject) object);
                    }
                    mItemAdapter.addData(data);
                }
            }

            @Override
            public void onError(String error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // The failed page is asked for again by the next load more.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

    }


}
