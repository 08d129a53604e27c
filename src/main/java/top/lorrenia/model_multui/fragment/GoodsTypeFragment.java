/*
 * Shows a shop page with a category column, a goods list for the chosen category and a picture
 * banner. initRootData binds the layout, then calls initCate, then initBanner. initBanner needs
 * the AreaPresenter created in initCate, so that order must hold. Categories load once, the first
 * is selected and its goods are fetched. Later taps reload goods through getGoodsList, which
 * refills the one mData list shared with the goods adapter, and tapping a product opens the detail
 * screen with that row's spuId.
 */
package top.lorrenia.model_multui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.GoodsInfoActivity;
import top.lorrenia.model_multui.adapter.GameCateAdapter;
import top.lorrenia.model_multui.adapter.PicBannerAdapter;
import top.lorrenia.model_multui.adapter.ShopOneAdapter;
import top.lorrenia.model_multui.databinding.FragmentGoodsTypeBinding;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

public class GoodsTypeFragment extends SuperBaseFragment {

    private FragmentGoodsTypeBinding mBind;
    private AreaPresenter mAreaPresenter;
    private RecyclerView mRecyclerViewGameCate;
    private GameCateAdapter mAdapterCate;
    private ShopOneAdapter mAdapter;
    /**
     * Backing list given to the goods adapter and also read by the click handler, so adapter
     * positions match indexes here. It is cleared and refilled in place on each load.
     */
    private List<JSONObject> mData;

    @Override
    public int initLayout() {
        return R.layout.fragment_goods_type;
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        mBind = FragmentGoodsTypeBinding.bind(rootView);
        initCate(rootView);
        initBanner();
    }

    private void initCate(View rootView) {
        mAreaPresenter = new AreaPresenter();
        mRecyclerViewGameCate = rootView.findViewById(R.id.recyclerViewGameCate);
        mRecyclerView = rootView.findViewById(R.id.recyclerViewGoods);
        mRecyclerViewGameCate.setLayoutManager(new LinearLayoutManager(getContext()));
        //分类
        mAdapterCate = new GameCateAdapter(new ArrayList<>());
        // Clears every category's isSelect flag, marks the tapped one, loads its goods and
        // redraws, so only one row stays highlighted.
        mAdapterCate.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapterCate.getData().size(); i++) {
                mAdapterCate.getItem(i).set("isSelect", false);
            }
            JSONObject item = mAdapterCate.getItem(position);
            item.set("isSelect", true);
            String dictValue = item.getStr("dictValue");
            getGoodsList(dictValue);
            mAdapterCate.notifyDataSetChanged();
        });
        mRecyclerViewGameCate.setAdapter(mAdapterCate);


        //商品
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mData = new ArrayList<>();
        mAdapter = new ShopOneAdapter(mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Only the tapped row's spuId is passed on to the detail screen.
            bundle.putString("spuId", mData.get(position).getStr("spuId"));
            ActivityUtils.startActivity(bundle, GoodsInfoActivity.class);
        });
        // Categories come from a new JpGamePresenter. The first is marked selected and its goods
        // are loaded. An empty list leaves the goods list empty.
        new JpGamePresenter().goodsTypeList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                List<JSONObject> datas = new ArrayList<>();
                JSONArray list = body.getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    JSONObject jsonObject = list.getJSONObject(i);
                    if (i == 0) {
                        jsonObject.set("isSelect", true);
                    } else {
                        jsonObject.set("isSelect", false);
                    }
                    datas.add(jsonObject);
                }
                mAdapterCate.setNewData(datas);
                if (datas.size() > 0) {
                    getGoodsList(datas.get(0).getStr("dictValue"));
                }
            }
        });
    }

    private void getGoodsList(String dictValue) {
        mAreaPresenter.getGoodsList(dictValue, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // Clears the list before adding, so rows from the previous category are not kept.
                mData.clear();
                JSONArray jsonArray = JSONUtil.parseArray(body.getJSONArray("list"));
                for (JSONObject jsonObject : jsonArray.jsonIter()) {
                    mData.add(jsonObject);
                }
                mAdapter.setNewData(mData);
            }
        });
    }

    private void initBanner() {
        BannerViewPager bannerView = mBind.bannerView2;
        IndicatorView indicatorView = mBind.indicatorView;
        // Overrides the raw-string callback and parses the body itself. Each entry of the data
        // array gives one banner page through its picUrl.
        mAreaPresenter.bannerList2(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccess(String result) {
                JSONArray data = JSONUtil.parseObj(result).getJSONArray("data");
                List<String> urls = new ArrayList<>();
                for (JSONObject datum : data.jsonIter()) {
                    urls.add(datum.getStr("picUrl"));
                }
                bannerView.refreshData(urls);
            }
        });
        // The banner's look is set once: 6dp slider gap, 10dp slider width, 6dp corners, and grey
        // and colorPrimaryRed slider colours. Page clicks do nothing.
        bannerView.setIndicatorSliderGap(SizeUtils.dp2px(6))
                .setIndicatorView(indicatorView)
                .setIndicatorSliderWidth(SizeUtils.dp2px(10)) //设置Indicator宽度
                .setRoundCorner(SizeUtils.dp2px(6))
                .setOnPageClickListener((v, position) -> {

                })
                .setAdapter(new PicBannerAdapter(0))
                .setOnPageClickListener((v, position) -> {

                })
                .setIndicatorSliderColor(Color.parseColor("#D8D8D8"), getResources().getColor(R.color.colorPrimaryRed))//滑动与不滑动的颜色
                .create();
        // After create, the banner's own indicator is hidden. The separate IndicatorView from the
        // layout is shown and attached in its place.
        indicatorView.setVisibility(View.VISIBLE);
        bannerView.setIndicatorVisibility(View.GONE)
                .setIndicatorSlideMode(2)
                .setIndicatorView(indicatorView);
    }


}
