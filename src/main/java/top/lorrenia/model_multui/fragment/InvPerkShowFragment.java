/*
 * Invite-perk page: initRootData builds a list adapter and loads, and every onShowFragment loads
 * again. Each load fires two independent requests on a fresh AppPresenter, one filling the two
 * header texts from the perk info and one replacing the adapter's rows with the perk list, so
 * their answers may arrive in either order.
 */
package top.lorrenia.model_multui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.presenter.AppPresenter;

/**
 * Invite-perks tab: the user's perk info (getUserPerkInfo) and the perk list (perkList).
 */
public class InvPerkShowFragment extends SuperBaseFragment {

    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_to_share;
    }

    @Override
    public void initRootData(View root) {
        super.initRootData(root);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows start empty (null data) and are filled only by perkList; each row shows the title
        // and the money with a yuan suffix, the money printed as the server sends it.
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_share_perk, null) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tvTitle, item.getStr("title")).setText(R.id.tvDesc, item.getStr("money") + "元");
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        load();
    }

    @Override
    protected void onShowFragment() {
        super.onShowFragment();
        load();
    }

    private void load() {
        AppPresenter presenter = new AppPresenter();
        presenter.getUserPerkInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // perkCoin and invPerkCoin are in 1/10000 yuan, like the other coin amounts.
                ((TextView) rootView.findViewById(R.id.tvPerkMoney)).setText("权益金：" + yuan(body.getStr("perkCoin", "0")) + "元");
                ((TextView) rootView.findViewById(R.id.tvShareTotalIncome)).setText("已邀请" + body.getInt("countUser", 0) + "人，每邀请一人得" + yuan(body.getStr("invPerkCoin", "0")) + "元");
            }
        });
        presenter.perkList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                List<JSONObject> list = new ArrayList<>();
                for (Object object : body.getJSONArray("list")) {
                    list.add((JSONObject) object);
                }
                // setNewData replaces the rows, so loading again on every show does not duplicate
                // them.
                mAdapter.setNewData(list);
            }
        });
    }

    /**
     * Converts coin units to yuan by multiplying by 0.0001 and cutting, not rounding, to two
     * decimals; "123456" becomes 12.3456 and is shown as 12.34, and the "0" default gives 0.00.
     */
    private static String yuan(String coin) {
        return NumberUtil.mul(coin, "0.0001").setScale(2, RoundingMode.DOWN).toString();
    }
}
