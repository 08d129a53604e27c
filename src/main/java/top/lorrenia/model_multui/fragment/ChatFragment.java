/*
 * Runs a simulated chat screen that feeds a RecyclerView from a bundled chat.json array and mixes
 * in reward and native ad rows. Four RxJava interval timers drive it, emitting on the main thread,
 * and all of them are disposed in onDestroy. The chat timer appends the next scripted message, and
 * another timer inserts a native-ad row every 30 seconds. A third fills a circular progress bar
 * that gates the lucky-bag reward ad, and a fourth shows an interstitial every 120 seconds. Every
 * path that loads a reward ad refreshes the coin label through userInfo once the reward dialog
 * closes.
 */
package top.lorrenia.model_multui.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.adapter.ChatListAdapter;
import top.lorrenia.model_multui.adapter.NewSimpleNoticeMF;
import top.lorrenia.model_multui.bean.ChatBean;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.AppPresenter;

public class ChatFragment extends SuperBaseFragment {

    /**
     * Not read or written anywhere in this class.
     */
    int adViewHeight;
    private CircleProgressView mProgressViewCircleSmall;
    private Disposable mChatTimer;
    private Disposable mProgressTimer;
    private Disposable mAdRowTimer;
    private Disposable mChaPingTimer;
    private ChatListAdapter mAdapter;
    private List<ChatBean> mList;
    private ImageView mIvIcon;
    /**
     * Scripted messages parsed from assets/chat.json; inserted rows pick from it by list size
     * modulo its length, so the script loops.
     */
    private JSONArray mObjects;
    private TextView mTvUserCoin;

    @Override
    public int initLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void onShowFragment() {
        // The coin balance is reloaded both when the fragment is shown and on resume, so it
        // reflects rewards earned elsewhere.
        super.onShowFragment();
        userInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo();
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        mIvIcon = rootView.findViewById(R.id.ivIcon);
        mTvUserCoin = rootView.findViewById(R.id.tvUserCoin);
        rootView.findViewById(R.id.tvToApply).setOnClickListener(c -> {
            ActivityUtils.startActivity(MeToApplyActivity.class);
        });
        rootView.findViewById(R.id.ivToKf).setOnClickListener(c -> {
            ActivityUtils.startActivity(ToCallMeActivity.class);
        });
        MarqueeView mqText = rootView.findViewById(R.id.mqText);
        List<String> data = new ArrayList<>();
        // The marquee shows a single line taken from SharedPreferences key "chatRunText".
        data.add(SPUtils.getInstance().getString("chatRunText"));
        MarqueeFactory marqueeFactory = new NewSimpleNoticeMF(getContext());
        mqText.setMarqueeFactory(marqueeFactory);
        mqText.startFlipping();
        marqueeFactory.setData(data);

        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // The icon drifts over the screen height minus 100dp. With REVERSE mode each 30-second
        // pass plays forward and then backward, zig-zagging across the full width.
        int travelHeight = ScreenUtils.getAppScreenHeight() - SizeUtils.dp2px(100);
        ViewAnimator
                .animate(mIvIcon)
                .translationX(0, appScreenWidth, 0, appScreenWidth, 0)
                .translationY(0, travelHeight / 3, travelHeight / 2, travelHeight, 0)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .duration(30000)
                .start();
        rootView.findViewById(R.id.ivBack).setOnClickListener(c -> {
            getActivity().finish();
        });
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        if (Objects.nonNull(mSmartRefreshLayout)) {
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            });
        }
        try {
            // chat.json is read through the top activity's assets. Everything after the catch uses
            // mObjects, so a read failure is not recovered from here.
            String json = IoUtil.read(ActivityUtils.getTopActivity().getAssets().open("chat.json"), Charset.defaultCharset());
            System.out.println("-------------");
            System.out.println(json);
            mObjects = JSONUtil.parseArray(json);
            System.out.println("-------------");
            System.out.println(mObjects.size() + "--------");
        } catch (IOException e) {

        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mList = new ArrayList<>();
        ChatBean firstBean = new ChatBean();
        // The list is seeded with entry 0, so the chat timer's first pick is entry 1, because the
        // list size is then 1.
        JSONObject first = (JSONObject) mObjects.get(0);
        firstBean.type = first.getStr("type");
        firstBean.txt = first.getStr("txt");
        firstBean.avatar = first.getStr("avatar");
        firstBean.nickName = first.getStr("nickName");
        mList.add(firstBean);
        mAdapter = new ChatListAdapter(R.layout.adapter_chat, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only type "2" rows open a rewarded ad when tapped; other row types ignore clicks.
            if (mAdapter.getData().get(position).type.equals("2")) {
                showAdJili();
            }
        });
        View ivFuDai = rootView.findViewById(R.id.ivFuDai);
        ViewAnimator.animate(ivFuDai)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .swing()
                .duration(2500)
                .start();
        ivFuDai.setOnClickListener(c -> {
            // The bag pays out only once the progress bar reaches 100, and it resets to 0 so the
            // next claim needs another full fill.
            if (mProgressViewCircleSmall.getProgress() >= 100) {
                mProgressViewCircleSmall.setProgress(0);
                TAPPCont.curType = "2";
                TAPPCont.chaPingShow = true;
                showAdJili();
            } else {
                ToastUtils.showToast(ActivityUtils.getTopActivity(), "红包进度未完成!");
            }
        });
        rootView.findViewById(R.id.ivIcon).setOnClickListener(c -> {
            TAPPCont.chaPingShow = true;
            showAdJili();
        });
        // The first message arrives after 3 seconds, then one every 5 seconds. Ticks while the
        // fragment is hidden are skipped rather than queued.
        mChatTimer = Observable.interval(3, 5, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isHidden()) {
                        return;
                    }
                    int size = mList.size();
                    // For example, with 4 scripted entries and 6 rows the pick is 6 % 4 = 2. Ad
                    // rows inserted by loadNativeAd also grow the size, which shifts which entry
                    // comes next.
                    int mod = size % mObjects.size();
                    LogUtils.e(mod + "--------");
                    JSONObject entry = (JSONObject) mObjects.get(mod);
                    ChatBean chatBean = new ChatBean();
                    chatBean.type = entry.getStr("type");
                    chatBean.txt = entry.getStr("txt");
                    chatBean.avatar = entry.getStr("avatar");
                    chatBean.nickName = entry.getStr("nickName");
                    mList.add(chatBean);
                    // size is the index of the new last row, so the insert notification and scroll
                    // both target the row just added.
                    mAdapter.notifyItemInserted(size);
                    mRecyclerView.scrollToPosition(size);
                });
        mAdRowTimer = Observable.interval(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isHidden()) {
                        return;
                    }
                    loadNativeAd();
                });
        mProgressViewCircleSmall = rootView.findViewById(R.id.progressView_circle_small);
        // Adds 2 each second with no isHidden check, so starting from 0 it reaches 100 after 50
        // seconds even while hidden.
        mProgressTimer = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mProgressViewCircleSmall.setProgress(mProgressViewCircleSmall.getProgress() + 2);
                });
        // Every 120 seconds an interstitial is shown through a fresh ADUtils, unless the fragment
        // is hidden.
        mChaPingTimer = Observable.interval(120, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (isHidden()) {
                        return;
                    }
                    new ADUtils().showChaPing();
                });
        // One native-ad row is added immediately, so the list opens with the seed message followed
        // by an ad.
        loadNativeAd();
    }

    private void userInfo() {
        new AppPresenter().getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject data) {
                super.onSuccessBody(data);
                // userCoin is rounded to a whole number, half up, so "12.5" shows as 13 and "12.4"
                // as 12.
                String userCoin = NumberUtil.toBigDecimal(data.getStr("userCoin")).setScale(0, RoundingMode.HALF_UP).toString();
                mTvUserCoin.setText("积分：" + userCoin);
            }
        });
    }

    private void showAdJili() {
        ADUtils adUtils = new ADUtils(new ADUtils.AdCallBack() {
            @Override
            public void onError(String info) {
            }

            @Override
            public void onReward(String tId) {
                // The coin label refreshes only after the reward dialog's completion callback
                // runs, not at the moment of reward.
                new ADUtils().showCoinRewardDialog(tId, () -> {
                    //金币更新
                    userInfo();
                });
            }
        });
        adUtils.showJiLi();

    }

    public void loadNativeAd() {
        if (isHidden()) {
            return;
        }
        // This uses the same size-modulo pick as the chat timer, but forces type "3" and
        // showNative "1" so the adapter draws it as a native-ad row, reusing that entry's text,
        // avatar and nickname.
        int size = mList.size();
        int mod = size % mObjects.size();
        LogUtils.e(mod + "--------");
        JSONObject entry = (JSONObject) mObjects.get(mod);
        ChatBean chatBean = new ChatBean();
        chatBean.type = "3";
        chatBean.txt = entry.getStr("txt");
        chatBean.avatar = entry.getStr("avatar");
        chatBean.showNative = "1";
        chatBean.nickName = entry.getStr("nickName");
        mList.add(chatBean);
        mAdapter.notifyItemInserted(size);
        mRecyclerView.scrollToPosition(size);
    }

    @Override
    public void refreshStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each timer is null-checked before disposal, so destroying before initRootData finished
        // does not throw.
        if (Objects.nonNull(mChatTimer))
            mChatTimer.dispose();
        if (Objects.nonNull(mProgressTimer))
            mProgressTimer.dispose();
        if (Objects.nonNull(mAdRowTimer))
            mAdRowTimer.dispose();
        if (Objects.nonNull(mChaPingTimer))
            mChaPingTimer.dispose();
    }

}
