/*
 * initData builds the amount grid and the records list, wires the withdraw button, then starts two
 * loads: moneyConfigList fills the grid and preselects the first option, and
 * mPresenter.getUserInfo() ends in getUserAppInfo. That method shows the balance and asks for the
 * records, which arrive in getApplyList, so the records reload whenever user info comes back. mSel
 * is the single selected option, and the grid highlights it by object identity.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.adapter.MoneyItemV2Adapter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.bean.MoneyInfoBean;

/**
 * 提现: balance, amount options (moneyConfigList), tip (SP applyInfo), WeChat withdrawal of the
 * chosen option and the withdrawal records.
 */
public class MeToApplyActivity extends BaseActivity {

    private TextView mTvCanBalance;
    /**
     * Null until options arrive or when the list is empty; the withdraw button only shows a toast
     * while it is null.
     */
    private JSONObject mSel;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mSelAdapter;
    private MoneyItemV2Adapter mItemAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_me_toapply;
    }

    @Override
    public String toolTitle() {
        return "提现";
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        initToolBar(rootView);
    }

    @Override
    public void initData() {
        mTvCanBalance = findViewById(R.id.tvCanBalance);
        ((TextView) findViewById(R.id.tvApplyTip)).setText(SPUtils.getInstance().getString("applyInfo"));
        RecyclerView recyclerViewSel = findViewById(R.id.recyclerViewSel);
        recyclerViewSel.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with null data; the list is set later by the config callback.
        mSelAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_money_sel, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tvMoney, item.getStr("money") + "元");
                // Identity check: only the exact object held in mSel is highlighted, so a new list
                // needs mSel reset, as the config callback does.
                helper.getView(R.id.tvMoney).setSelected(item == mSel);
            }
        };
        mSelAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSel = mSelAdapter.getItem(position);
            // Full refresh so both the old and the new selection redraw.
            mSelAdapter.notifyDataSetChanged();
        });
        recyclerViewSel.setAdapter(mSelAdapter);
        RecyclerView recyclerViewItem = findViewById(R.id.recyclerViewItem);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        mItemAdapter = new MoneyItemV2Adapter(null);
        recyclerViewItem.setAdapter(mItemAdapter);
        findViewById(R.id.ivToApply).setOnClickListener(view -> {
            if (mSel == null) {
                ToastUtils.showShort("请选择提现金额");
            } else {
                // Sends the option's logId, not its money value.
                mPresenter.toApplyIdWx(mSel.getStr("logId"));
            }
        });
        mPresenter.moneyConfigList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                List<JSONObject> list = new ArrayList<>();
                for (Object object : body.getJSONArray("list")) {
                    // Each element is cast to JSONObject; any other element type throws
                    // ClassCastException.
                    list.add((JSONObject) object);
                }
                // Defaults to the first option; an empty list clears the selection.
                mSel = list.isEmpty() ? null : list.get(0);
                mSelAdapter.setNewData(list);
            }
        });
        mPresenter.getUserInfo();
    }

    /**
     * userCoin is in 1/10000 yuan; a withdrawal ends in getUserInfo too, so the records reload here.
     */
    @Override
    public void getUserAppInfo(JSONObject data) {
        // Example: userCoin "123456" × 0.0001 = 12.3456, rounded down to two places gives
        // "12.34元"; a missing value gives "0.00元".
        mTvCanBalance.setText(NumberUtil.mul(data.getStr("userCoin", "0"), "0.0001").setScale(2, RoundingMode.DOWN) + "元");
        // Requested after every balance update, so the records follow the balance.
        mPresenter.getApplyList();
    }

    @Override
    public void getApplyList(JSONObject data) {
        // Replaces all records each time, mapping every entry of "list" to a MoneyInfoBean.
        mItemAdapter.setNewData(data.getJSONArray("list").toList(MoneyInfoBean.class));
    }
}
