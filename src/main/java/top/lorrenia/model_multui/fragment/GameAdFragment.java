/*
 * Drives a rewards home screen that shows the user's profile and points, a daily sign-in strip, a
 * rewarded-ad counter with a cooldown, a grid of game offers and a two-column goods grid.
 * initRootData binds the views, registers for login events and builds the play, cooldown and goods
 * sections. getSignInfo, userInfo, toGuDing and getGoodsList each fetch from a presenter and
 * redraw their section in the callback, so they can be re-run in any order. onResume,
 * onShowFragment, the login event and the ad reward callbacks call them again to refresh the
 * screen. The ad cooldown end time lives in SPUtils under "guDingTime", so it survives across
 * fragment instances.
 */
package top.lorrenia.model_multui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.GoodsInfoActivity;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.adapter.RewardSignAdapter;
import top.lorrenia.model_multui.adapter.ShopAdapter;
import top.lorrenia.model_multui.adapter.TaskInfoPlayAdapter;
import top.lorrenia.model_multui.bean.SignBean;
import top.lorrenia.model_multui.presenter.AreaPresenter;
import top.lorrenia.model_ui.PlayGameUtil;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.dialog.DialogWarn;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

public class GameAdFragment extends SuperBaseFragment {

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvBindNum;
    private JpGamePresenter mGamePresenter;
    private TextView mTvMoney;
    private TextView mTvTip4;
    private TextView mTvProgress;
    private MaterialProgressBar progress;
    private MiniLoadingDialog mMiniLoadingDialog;


    //签到
    private RewardSignAdapter mAdapter;
    /**
     * Backing list for the sign-in strip; getSignInfo replaces it and its adapter on every call.
     */
    private ArrayList<SignBean> mData;

    private TextView mTvUserId;
    private JpGamePresenter mPresenter;
    private AppPresenter mAppPresenter;

    //玩游戏
    private RecyclerView mRecyclerView;
    private TaskInfoPlayAdapter mAdapterPlay;

    private ImageView mIvToSign;
    /**
     * Raw "todaySign" value from the last sign-info response; any non-blank value blocks another
     * sign-in attempt.
     */
    private String isTodaySign;

    /**
     * Last user-info response body, kept after each successful userInfo call.
     */
    JSONObject mUserInfoData;


    private RecyclerView mRecyclerViewGoods;//商品列表

    private ShopAdapter mShopAdapter; // 商品Adapter
    /**
     * Holds the same list object the adapter was built with, so click positions index straight
     * into it.
     */
    private ArrayList<JSONObject> mDataShop; // 数据的List集合



    @Override public int initLayout() {
        return R.layout.fragment_game_ad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initRootData so the bus stops delivering login events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fired after a code login; re-fetches the ad counter, sign-in strip and profile so the page
     * shows the new account.
     */
    @Subscribe
    public void onEvent(LoginByCode.LoginEvent event) {
        //刷新首页
        toGuDing();
        getSignInfo(); //签到
        userInfo(); //个人信息
    }


    @Override public void initRootData(View view) {
        super.initRootData(view);

        // Registered before the sections are built so a login event arriving during setup is still
        // received.
        EventBus.getDefault().register(this);

        mMiniLoadingDialog = new MiniLoadingDialog(getContext(), "加载中...");

        mIvAvatar = view.findViewById(R.id.ivAvatar);

        mTvTip4 = view.findViewById(R.id.tvTip4);
        mTvProgress = view.findViewById(R.id.tvProgress);
        progress = view.findViewById(R.id.progress);
        mTvMoney = view.findViewById(R.id.tvMoney);
        mTvUserId = view.findViewById(R.id.tvUserId);
        mTvName = view.findViewById(R.id.tvName);
        mTvBindNum = view.findViewById(R.id.tvBindNum);

        // Placeholder points text shown until the first userInfo response replaces it.
        SpanUtils.with(mTvMoney)
                .append("0.00").setBold()
                .append("\n积分数量").setFontSize(12,true)
                .create();
        mAppPresenter = new AppPresenter();

        view.findViewById(R.id.ivToChat).setOnClickListener(view1 -> {
            ActivityUtils.startActivity(ToCallMeActivity.class);
        });
        view.findViewById(R.id.ivToApply).setOnClickListener(view1 -> {
            ActivityUtils.startActivity(MeToApplyActivity.class);
        });



        initPlay(view);
        initGuDing(view);
        initGoods(view);

    }

    private void initGoods(View v) {
        // 拿到RecyclerView
        mRecyclerViewGoods = v.findViewById(R.id.recyclerViewGoods);
        // 设置LayoutManager
        if (mRecyclerViewGoods != null) {
            // Only the layout manager is guarded; setAdapter below still assumes the view exists.
            mRecyclerViewGoods.setLayoutManager(new GridLayoutManager(getContext(),2));
        }

        // 初始化数据
        mDataShop = new ArrayList<>();
        // 初始化Adapter
        mShopAdapter = new ShopAdapter(mDataShop);

        // Adapter starts empty; getGoodsList fills it once the request returns.
        mRecyclerViewGoods.setAdapter(mShopAdapter);

        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Only "spuId" is passed on, read from the item at the clicked position.
            bundle.putString("spuId", mDataShop.get(position).getStr("spuId"));
            ActivityUtils.startActivity(bundle, GoodsInfoActivity.class);
        });


        // First load; onResume and onShowFragment fetch the list again.
        getGoodsList();

    }

    private void getGoodsList() {
        new AreaPresenter().getGoodsList(new HttpUtil.HttpCallBackImpl() {
            @Override public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);

                // Clearing before refilling keeps repeated refreshes from stacking duplicate
                // items.
                mDataShop.clear();
                JSONArray list = JSONUtil.parseArray(body.getJSONArray("list"));
                // The raw-Iterable cast lets the loop treat each element as a JSONObject; a
                // non-object element would throw ClassCastException.
                for (JSONObject item : (Iterable<JSONObject>) (Iterable) list) {
                    mDataShop.add(item);
                }
                mShopAdapter.setNewData(mDataShop);

            }
        });
    }

    private void initGuDing(View v) {
        v.findViewById(R.id.ivToGuDing).setOnClickListener(v12 -> {
            // Stored cooldown end in epoch milliseconds; 0 when never set, so the first tap always
            // passes.
            long guDingTime = SPUtils.getInstance().getLong("guDingTime", 0);
            long nowTime = new Date().getTime();
            if (guDingTime > nowTime){

                // Integer division truncates, so 12,500 ms remaining shows as 12 seconds.
                long seconds = (guDingTime - nowTime)/1000;
                new DialogWarn(getContext())
                        .bindErr("请"+ seconds +"秒后再点吧")
                        .show();
                return;
            }

            ADUtils adUtils = new ADUtils(new ADUtils.AdCallBack() {
                @Override public void onReward(String msg) {
                    new DialogTipXinxi(getContext())
                            .bindErr("本次观看成功")
                            .show();

                    String whatLookTime = SPUtils.getInstance().getString("whatLookTime");
                    // "whatLookTime" is a number of seconds, defaulting to 30 when blank; with
                    // "45" the next allowed tap is 45,000 ms after the reward.
                    int lookTime = StrUtil.isBlank(whatLookTime) ? 30 :
                            Integer.parseInt(whatLookTime);
                    lookTime = lookTime * 1000;
                    // 冷却时间从看完广告的时刻开始计算
                    long next = new Date().getTime() + lookTime;
                    // Persisted so the cooldown holds even after the fragment is recreated.
                    SPUtils.getInstance().put("guDingTime" , next);
                    // Re-fetches the counter and the points so both reflect the watched ad.
                    toGuDing();
                    userInfo();

                }

                @Override public void onError(String msg) {
                    new DialogTipXinxi(getContext())
                            .bindErr(msg)
                            .show();

                }
            });

            // Nothing is written to the cooldown on error, so the user may retry at once.
            adUtils.showJiLiGuDing();
        });
    }

    /**
     * Each call rebuilds the strip's layout manager, list and adapter before requesting data, and
     * re-binds the sign button listener.
     */
    private void getSignInfo() {
        // 拿到RecyclerView

        RecyclerView recyclerViewSign = rootView.findViewById(R.id.recyclerViewSign);
        // 设置LayoutManager
        recyclerViewSign.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        // 初始化数据
        mData = new ArrayList<>();
        // 初始化Adapter
        mAdapter = new RewardSignAdapter(mData);
        // 设置Adapter
        recyclerViewSign.setAdapter(mAdapter);


        mIvToSign = rootView.findViewById(R.id.ivToSign);

        mPresenter = new JpGamePresenter();
        mPresenter.getSignInfo(new HttpUtil.HttpCallBackImpl() {
            @Override public void onSuccessBody(JSONObject body) {
                // Each entry becomes a SignBean with its "sign" and "coin" strings copied as-is.
                JSONArray daySignList = body.getJSONArray("daySignList");
                mData.clear();
                for (JSONObject item : (Iterable<JSONObject>) (Iterable) daySignList) {
                    SignBean signBean = new SignBean();
                    signBean.sign = item.getStr("sign");
                    signBean.coin = item.getStr("coin");

                    mData.add(signBean);
                }
                mAdapter.setNewData(mData);

                String todayWillGet = body.getStr("todayWillGet");
                String totalSign = body.getStr("totalSign");

                isTodaySign = body.getStr("todaySign");
                // A non-blank "todaySign" swaps the button to its signed-in image.
                if (StrUtil.isNotBlank(isTodaySign)){
                    mIvToSign.setImageDrawable(getResources().getDrawable(R.drawable.tastbtnm1_h));
                }


                TextView tvTodayWillGetSign = rootView.findViewById(R.id.tvTodayWillGetSign);
                TextView tvTotalSign = rootView.findViewById(R.id.tvTotalSign);

                // Today's reward and the streak length are drawn in red between fixed text pieces.
                SpanUtils.with(tvTodayWillGetSign)
                        .append("今日签到可得")
                        .append(todayWillGet)
                        .setForegroundColor(Color.parseColor("#FF5B61"))
                        .append("积分")
                        .create();

                SpanUtils.with(tvTotalSign)
                        .append("已连续签到")
                        .append(totalSign)
                        .setForegroundColor(Color.parseColor("#FF5B61"))
                        .append("天")
                        .create();

            }
        });
        //点击签到
        mIvToSign.setOnClickListener(view -> {
            // isTodaySign is read when tapped, so it reflects the latest completed sign-info
            // response.
            if (StrUtil.isNotBlank(isTodaySign)){
                new DialogTipXinxi(getContext())
                        .bindErr("今日已签到")
                        .show();
                return;
            }

            // Avoids showing the loading dialog twice if it is already up.
            if (!mMiniLoadingDialog.isLoading()){
                mMiniLoadingDialog.show();
            }
            ADUtils adUtils = new ADUtils(new ADUtils.AdCallBack() {
                @Override public void onReward(String msg) {
                    // The dialog is dismissed in both callbacks so it never stays up after the ad
                    // ends.
                    mMiniLoadingDialog.dismiss();

                    new DialogTipXinxi(getContext())
                            .bindErr("签到成功")
                            .show();

                    //重新调签到接口
                    getSignInfo();
                    //刷新积分数量
                    userInfo();
                }

                @Override public void onError(String msg) {
                    mMiniLoadingDialog.dismiss();

                    new DialogTipXinxi(getContext())
                            .bindErr(msg)
                            .show();
                }
            });
            adUtils.showJiLiSign();



        });

    }

    /**
     * Sets up the offer grid, routes clicks by the item's "type" string and loads the offers that
     * are still playable.
     */
    private void initPlay(View v) {
        // 拿到RecyclerView
        mRecyclerView = v.findViewById(R.id.recyclerView);
        // 设置LayoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 2));
        // 初始化Adapter
        mAdapterPlay = new TaskInfoPlayAdapter(null);


        //点击某个方法
        mAdapterPlay.setOnItemClickListener((adapter, view, position) -> {
            // Every item carries its own appKey and appSecret, passed to the launcher chosen by
            // type.
            JSONObject item = mAdapterPlay.getItem(position);
            String type = item.getStr("type");

            String appKey = item.getStr("appKey");
            String appSecret = item.getStr("appSecret");

            if (type.equals("2")){
                new PlayGameUtil().xwStart(appKey ,appSecret);

            }
            else if (type.equals("5")){
                new PlayGameUtil().jhlStart(appKey ,appSecret);
            }
            else if (type.equals("3")){
                new PlayGameUtil().mgjStart(appKey ,appSecret);
            }
            else if (type.equals("7")){
                new PlayGameUtil().xswStart(appKey ,appSecret);
            }
            else if (type.equals("4")){
                new PlayGameUtil().tjStart(appKey ,appSecret);
            }
            else if (type.equals("6")){
                new PlayGameUtil().yyzStart(appKey ,appSecret);
            }
            else if (type.equals("1")){
                new PlayGameUtil().redGameInit(appKey ,appSecret);
            }
            else if (type.equals("8")){
                // Unlike the other launchers, this one takes an extra argument, fixed at 1.
                new PlayGameUtil().aiBianXianStart(appKey ,appSecret,1);
            }

            else if (type.equals("9")){
                new PlayGameUtil().bangbangTuanStart(appKey ,appSecret );
            }else if (type.equals("10")){
                new PlayGameUtil().duoliangStart(appKey ,appSecret );
            }else if (type.equals("11")){
                new PlayGameUtil().zqlStart(appKey ,appSecret);
            }
            else if (type.equals("99")){
                //激励视频
                ADUtils adUtils = new ADUtils(new ADUtils.AdCallBack() {
                    @Override public void onReward(String msg) {

                        // The coin dialog's close callback refreshes the points total.
                        new ADUtils().showCoinRewardDialog(msg, () -> {
                            userInfo();
                        });

                    }

                    // Ad errors for this item are ignored silently.
                    @Override public void onError(String msg) {

                    }
                });

                adUtils.showJiLi();
            }
        });

        new JpGamePresenter().rewardCanPlayList(new HttpUtil.HttpCallBackImpl() {
            @Override public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                JSONArray list = body.getJSONArray("list");
                List<JSONObject> playList = new ArrayList<>();
                for (JSONObject object : (Iterable<JSONObject>) (Iterable) list) {
                    // Offers with status "1" are left out, so only the remaining ones appear in
                    // the grid.
                    if (object.getStr("status").equals("1")) {
                        continue;
                    }
                    playList.add(object);
                }

                mAdapterPlay.setNewData(playList);
            }
        });

        // 设置Adapter
        mRecyclerView.setAdapter(mAdapterPlay);


    }

    private void userInfo() {
        mAppPresenter.getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // The response can arrive after the fragment detaches; returning early avoids
                // binding Glide to a null activity.
                if (getActivity() == null) {
                    return;
                }
                mUserInfoData = body;

                Glide.with(getActivity())
                        .load(mUserInfoData.getStr("avatar"))
                        .into(mIvAvatar);

                //名字，用户ID
                String nickName = mUserInfoData.getStr("nickName");
                // The member ID shown comes from TAPPCont.userId, not from the response.
                mTvUserId.setText("会员ID:"+TAPPCont.userId);
                mTvName.setText(nickName);

                String parentId = mUserInfoData.getStr("parentId");
                // A non-blank parentId shows the inviter; otherwise a dash is shown and, if a
                // channel is set, an invite bind is requested.
                if (StrUtil.isNotBlank(parentId)){
                    mTvBindNum.setText("师傅ID:"+parentId);
                }else {
                    mTvBindNum.setText("师傅:-");
                    if (StrUtil.isNotBlank(TAPPCont.channel)){
                        //绑定邀请人
                        new AppPresenter().bindInv(TAPPCont.channel);
                    }
                }


                //积分
                String userCoin = mUserInfoData.getStr("userCoin");
                // Multiplying by "1" gives a BigDecimal that is cut to a whole number toward zero,
                // so "123.78" becomes "123" and "-1.5" becomes "-1".
                userCoin = NumberUtil.mul(userCoin, "1").setScale(0, RoundingMode.DOWN).toString();
                SpanUtils.with(mTvMoney)
                        .append(userCoin).setBold()
                        .append("\n积分数量").setFontSize(12,true)
                        .create();


            }
        });


    }


    /**
     * Runs when the fragment is shown again; refreshes only the profile and goods, not the sign or
     * ad sections.
     */
    @Override protected void onShowFragment() {
        super.onShowFragment();

        userInfo(); //每次切换的时候使用

        getGoodsList();
    }
    /**
     * Refreshes all four sections, including the sign strip and the ad counter that onShowFragment
     * skips.
     */
    @Override public void onResume() {
        super.onResume();

        userInfo(); //每次切换的时候使用
        getSignInfo(); //签到
        toGuDing();
        getGoodsList();

    }

    /**
     * Shows today's ad count against the cap kept in SPUtils under "whatLook", with the per-ad
     * points from "whatLookCoin".
     */
    private void toGuDing() {
        mGamePresenter = new JpGamePresenter();
        mGamePresenter.todayGuDing(new HttpUtil.HttpCallBackImpl() {
            @Override public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                String todayCount = body.getStr("todayCount");
                String maxCount = SPUtils.getInstance().getString("whatLook");
                String whatLookCoin = SPUtils.getInstance().getString("whatLookCoin");

                // whatLookCoin is read from preferences, so the text shows whatever was last
                // stored there.
                mTvTip4.setText("完成立即获得"+whatLookCoin+"积分.幸运用户最高补贴10W积分");

                mTvProgress.setText(todayCount+"/"+maxCount);
                // Integer.parseInt needs both the stored cap and the returned count to be integer
                // strings; with "3" and "10" the bar reads 3/10.
                progress.setMax(Integer.parseInt(maxCount));
                progress.setProgress(Integer.parseInt(todayCount));

            }
        });

    }
}
