/*
 * mData is the one list shared by the adapter and the click handlers; onResume refills it from
 * AreaPresenter.addressList, which also runs when returning from AddressCreateActivity. A row tap
 * hands the address back through EventBus rather than an activity result, and a tap on the row's
 * tvChange opens edit mode with that row's JSON.
 */
package top.lorrenia.model_multui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * The user's delivery addresses. A row tap posts AddressListEvent with that address and closes;
 * "编辑" and "新增收货地址" open AddressCreateActivity. The list reloads on every resume.
 */
public class AddressListActivity extends BaseActivity {
    /**
     * Posted on a row tap; item is the same JSONObject held in mData.
     */
    public static class AddressListEvent {
        public JSONObject item;
    }

    /**
     * Passed to the adapter by reference, so clearing it, refilling it and notifying is enough to
     * update the list.
     */
    private final List<JSONObject> mData = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public String toolTitle() {
        return "收货地址";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        initToolBar(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.adapter_address_list, mData) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // Region parts run together without spaces, then a space and the detail, e.g.
                // "Guangdong"+"Shenzhen"+"Nanshan"+"" and "Room 1" give "GuangdongShenzhenNanshan
                // Room 1"; addOnClickListener sends tvChange taps to the child click listener.
                helper.setText(R.id.tvName, item.getStr("screenName"))
                        .setText(R.id.tvPhone, item.getStr("phone"))
                        .setText(R.id.tvAddress, item.getStr("province", "") + item.getStr("city", "")
                                + item.getStr("area", "") + item.getStr("street", "") + " " + item.getStr("detail", ""))
                        .addOnClickListener(R.id.tvChange);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // EventBus delivers only to subscribers registered at post time, and the activity finishes
        // right after, so the receiving screen must already be listening.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressListEvent event = new AddressListEvent();
            event.item = mData.get(position);
            EventBus.getDefault().post(event);
            finish();
        });
        // Opens the edit screen with the tapped row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> AddressCreateActivity.start(mData.get(position)));
        // Null opens the create screen in add mode.
        rootView.findViewById(R.id.tvAdd).setOnClickListener(v -> AddressCreateActivity.start(null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, since onResume follows onCreate.
        new AreaPresenter().addressList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // Cleared only on success, so a failed request leaves the old rows.
                mData.clear();
                // Expects a "list" array in the body; each element is added as a JSONObject.
                body.getJSONArray("list").jsonIter().forEach(mData::add);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}
