/*
 * start packs an optional address as JSON into the intent; initRootData parses it back into mItem,
 * which chooses the title, prefills the fields and shows the delete button. Save checks name and
 * phone, builds a map with the region split into the four REGION keys, and sends create-or-update;
 * delete sends only the id. Both use one callback that closes the screen on success and shows the
 * error as a toast on failure.
 */
package top.lorrenia.model_multui.activity;

import android.os.Bundle;
import android.view.View;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.HashMap;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.databinding.ActivityAddressCreateBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Adds an address, or edits / deletes the one passed as JSON in the "item" extra. The region field
 * holds "province city area [street]" separated by spaces. Name and phone are required.
 */
public class AddressCreateActivity extends BaseActivity {
    /**
     * Order matches the words of the region field: the word at index i is stored under REGION[i].
     */
    private static final String[] REGION = {"province", "city", "area", "street"};
    private ActivityAddressCreateBinding mBind;
    private JSONObject mItem;

    /**
     * A null item sets no "item" extra, which opens the screen in add mode.
     */
    static void start(JSONObject item) {
        Bundle bundle = new Bundle();
        if (item != null) {
            bundle.putString("item", item.toString());
        }
        ActivityUtils.startActivity(bundle, AddressCreateActivity.class);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_address_create;
    }

    @Override
    public String toolTitle() {
        // mItem is null until initRootData parses the extra, so before that this returns the add
        // title.
        return mItem == null ? "新增收货地址" : "编辑收货地址";
    }

    @Override
    public void initData() {
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        String item = getIntent().getStringExtra("item");
        // Parsed before initToolBar and the field fill, so both see edit mode.
        mItem = item == null ? null : JSONUtil.parseObj(item);
        initToolBar(rootView);
        mBind = ActivityAddressCreateBinding.bind(rootView);
        AreaPresenter presenter = new AreaPresenter();
        // The response body is ignored and the screen closes; AddressListActivity reloads in
        // onResume, so the list shows the change.
        HttpUtil.HttpCallBackImpl done = new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(AddressCreateActivity.this, error);
            }
        };
        if (mItem != null) {
            mBind.etName.setText(mItem.getStr("screenName"));
            mBind.etMobile.setText(mItem.getStr("phone"));
            mBind.etAddress.setText(mItem.getStr("detail"));
            // Region parts are joined with spaces and trimmed, e.g. ("Guangdong", "Shenzhen",
            // "Nanshan", "") gives "Guangdong Shenzhen Nanshan", the form the save split reads
            // back.
            mBind.tvLocation.setText(StrUtil.join(" ", mItem.getStr("province", ""), mItem.getStr("city", ""),
                    mItem.getStr("area", ""), mItem.getStr("street", "")).trim());
            mBind.tvDelete.setVisibility(View.VISIBLE);
            mBind.tvDelete.setOnClickListener(v -> {
                HashMap<String, Object> map = new HashMap<>();
                // Only the id is sent for a delete.
                map.put("id", mItem.getStr("id"));
                presenter.deleteAddress(map, done);
            });
        }
        mBind.tvSave.setOnClickListener(v -> {
            String name = mBind.etName.getText().toString().trim();
            String phone = mBind.etMobile.getText().toString().trim();
            // Values are trimmed, so whitespace-only input counts as blank; address and region may
            // be empty.
            if (StrUtil.isBlank(name) || StrUtil.isBlank(phone)) {
                ToastUtils.showToast(this, "请填写收货人和手机号码");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // The id is sent only in edit mode; that is the only difference between an add request
            // and an edit request.
            if (mItem != null) {
                map.put("id", mItem.getStr("id"));
            }
            map.put("screenName", name);
            map.put("phone", phone);
            map.put("detail", mBind.etAddress.getText().toString().trim());
            // Example: "Guangdong Shenzhen Nanshan" gives three words, so street gets ""; an empty
            // field splits into one empty word, so every key gets ""; words past the fourth are
            // dropped.
            String[] region = mBind.tvLocation.getText().toString().trim().split("\\s+");
            for (int i = 0; i < REGION.length; i++) {
                map.put(REGION[i], i < region.length ? region[i] : "");
            }
            presenter.createUpdateAddress(map, done);
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar adds the status bar height to toolBar so it is not drawn under the status
        // bar.
        mImmersionBar.titleBar(R.id.toolBar).init();
    }
}
