/*
 * Drives a screen listing earning tasks. A category column decides which adapter and data fill the
 * main game list, and header text shows the signed-in user's invite count and points. initRootData
 * builds the presenter, views and click handlers once. initDataInfo runs at that point and again
 * each time the fragment is shown: it reloads the stats, checks whether an inviter is bound, and
 * reloads the categories, selecting the first one and fetching its games through getGameList.
 * getGameList swaps the adapter on the single game RecyclerView according to the category value,
 * so three item adapters share one view and only one is attached at a time. Server rows stay as
 * JSON objects, and the selection is kept as an isSelect flag inside each category row.
 */
package top.lorrenia.model_multui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.xuexiang.xupdate.easy.EasyUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.SuperBaseFragment;
import top.lorrenia.model_multui.activity.IncomeListActivity;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.adapter.GameAdapter;
import top.lorrenia.model_multui.adapter.GameCateAdapter;
import top.lorrenia.model_multui.adapter.NewSimpleNoticeMF;
import top.lorrenia.model_multui.adapter.TaskInfoAppAdapter;
import top.lorrenia.model_multui.adapter.TaskInfoPlayAdapter;
import top.lorrenia.model_multui.dialog.GameSendDialog;
import top.lorrenia.model_ui.PlayGameUtil;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.bean.NeedLoginEvent;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

public class GameListFragment extends SuperBaseFragment {

    private RecyclerView mRecyclerViewGame;
    /**
     * Serves the category whose value is "1", and also holds an empty list for "2", "5" and any
     * unknown value. Its child clicks run the Kwai sign-in before a game dialog opens.
     */
    private GameAdapter mAdapterKsGame;
    /**
     * The single presenter behind every request here. It must exist before initDataInfo runs,
     * which is why initRootData creates it first.
     */
    private JpGamePresenter mPresenter;
    private TaskInfoPlayAdapter mAdapterPlay;
    private TextView mTvTotalNum;
    private TextView mTvTodayIncome;
    private TaskInfoAppAdapter mAdapterApp;
    private RecyclerView mRecyclerViewGameCate;
    private GameCateAdapter mAdapterCate;
    /**
     * Last category value chosen by a tap; starts as "0".
     */
    private String gameType = "0";

    @Override
    public int initLayout() {
        return R.layout.fragment_game_list;
    }

    /**
     * Runs each time the fragment becomes visible. Stats, the inviter check and the category list
     * are fetched again, and the selection goes back to the first category.
     */
    @Override
    protected void onShowFragment() {
        super.onShowFragment();
        initDataInfo();
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);

        mPresenter = new JpGamePresenter();
        initDataInfo();

        //邀请人数
        mTvTotalNum = rootView.findViewById(R.id.tvTotalNum);
        //现在收益
        mTvTodayIncome = rootView.findViewById(R.id.tvTodayIncome);
        rootView.findViewById(R.id.tvToApply).setOnClickListener(v -> {
            ActivityUtils.startActivity(MeToApplyActivity.class);
        });
        //查询账单
        rootView.findViewById(R.id.tvToBill).setOnClickListener(v -> {
            ActivityUtils.startActivity(IncomeListActivity.class);
        });

        mTvTodayIncome.setOnClickListener(v -> {
            ActivityUtils.startActivity(MeToApplyActivity.class);
        });

        mTvTotalNum.setOnClickListener(v -> {
            ActivityUtils.startActivity(MeTeamV2Activity.class);
        });

        // The rotating header lines come from the fixed list below, not from a request. The
        // factory is attached and flipping starts before setData supplies the lines.
        MarqueeView marqueeView = rootView.findViewById(R.id.mqText);
        List<String> notices = new ArrayList<>();
        notices.add("恭喜用户**36获得3280.88积分");
        notices.add("恭喜用户**68获得1380.88积分");
        notices.add("恭喜用户**09获得2280.88积分");
        notices.add("恭喜用户**13获得4000.00积分");
        notices.add("恭喜用户**46获得3780.99积分");
        notices.add("恭喜用户**58获得4270.99积分");
        notices.add("恭喜用户**37获得4260.99积分");
        notices.add("恭喜用户**11获得2390.99积分");
        notices.add("恭喜用户**64获得4180.99积分");
        notices.add("恭喜用户**58获得3080.88积分");
        NewSimpleNoticeMF marqueeFactory = new NewSimpleNoticeMF(getContext());
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
        marqueeView.setAnimDuration(1500);
        marqueeFactory.setData(notices);


        // One RecyclerView shows whichever of the three item adapters getGameList attaches. None
        // is attached here, so the view stays empty until a game list arrives.
        mRecyclerViewGame = rootView.findViewById(R.id.recyclerViewGame);
        mRecyclerViewGame.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterKsGame = new GameAdapter(new ArrayList<>());
        // Child-view clicks on a game row. A signed-out user only triggers a NeedLoginEvent. A
        // signed-in user goes through Kwai authorization before the send dialog opens.
        mAdapterKsGame.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject data = (JSONObject) adapter.getItem(position);
            if (!TAPPCont.isLogin()) {
                EventBus.getDefault().post(new NeedLoginEvent());
                return;
            }
            // Asks either app named in the platform array for an authorization code, because the
            // auth mode is "code".
            KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                    .setState("state_str")
                    .setAuthMode("code")
                    .setLoginType(1)
                    .setPlatformArray(new String[]{"kwai_app", "nebula_app"})
                    .build();

            KwaiAuthAPI.getInstance().sendRequest(this.getActivity(), request, new ILoginListener() {
                @Override
                public void onSuccess(InternalResponse internalResponse) {
                    if (internalResponse.isSuccess()) {
                        LogUtils.e("授权成功");
                        // The returned code is written into the row's own JSON object under
                        // ksCode. The dialog gets it together with the rest of the row, and the
                        // adapter's data keeps it too.
                        data.set("ksCode", internalResponse.getCode());
                        new GameSendDialog(mActivity).clickId(data).show();
                    }
                }

                @Override
                public void onFailed(String message, int code, String method) {
                    // Every failure shows the same hint that the app must be installed, whatever
                    // its code. A cancel does nothing.
                    ToastUtils.showShort("授权失败,请确保本机已安装快手！");
                }

                @Override
                public void onCancel() {

                }
            });
        });

        //app赚
        mAdapterApp = new TaskInfoAppAdapter(null);
        // Tapping an app task reuses the update library's prompt as a download screen. The entity
        // reports a newer version, so the prompt always offers the download.
        mAdapterApp.setOnItemClickListener((adapter, view, position) -> {
            UpdateEntity updateEntity = new UpdateEntity();
            JSONObject item = mAdapterApp.getItem(position);
            String downloadUrl = item.getStr("downloadUrl");
            String appId = item.getStr("appId");
            String appDesc = item.getStr("appDesc");
            // A row with no download address falls back to a fixed package address.
            if (StrUtil.isBlank(downloadUrl)) {
                downloadUrl = "https://oss.example/download/app_debug.apk";
            }
            updateEntity.setDownloadUrl(downloadUrl);
            // The description is stored as HTML and is reduced to plain text for the prompt body.
            updateEntity.setUpdateContent(HtmlCompat.fromHtml(appDesc, HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
            updateEntity.setSize(20000L);
            // Version code 9999, hasUpdate true and not ignorable make the prompt appear and keep
            // it from being skipped. The size is a fixed value, not read from the row.
            updateEntity.setVersionCode(9999);
            updateEntity.setHasUpdate(true);
            updateEntity.setIsIgnorable(false);
            // Builds the shown version from the row's appId, e.g. appId "12" gives "V.1.12".
            updateEntity.setVersionName("V.1." + appId);
            EasyUpdate.checkUpdate(getActivity(), updateEntity);
        });

        //直接玩
        mAdapterPlay = new TaskInfoPlayAdapter(null);
        // Play tasks start through a new PlayGameUtil, which gets the row's appKey and appSecret.
        // The entry method is chosen by the row's type string. A type other than "1" to "7"
        // matches no branch, and the tap does nothing.
        mAdapterPlay.setOnItemClickListener((adapter, view, position) -> {
            JSONObject item = mAdapterPlay.getItem(position);
            String type = item.getStr("type");
            String appKey = item.getStr("appKey");
            String appSecret = item.getStr("appSecret");
            if (type.equals("2")) {
                new PlayGameUtil().xwStart(appKey, appSecret);
            } else if (type.equals("5")) {
                new PlayGameUtil().jhlStart(appKey, appSecret);
            } else if (type.equals("3")) {
                new PlayGameUtil().mgjStart(appKey, appSecret);
            } else if (type.equals("7")) {
                new PlayGameUtil().xswStart(appKey, appSecret);
            } else if (type.equals("4")) {
                new PlayGameUtil().tjStart(appKey, appSecret);
            } else if (type.equals("6")) {
                new PlayGameUtil().yyzStart(appKey, appSecret);
            } else if (type.equals("1")) {
                new PlayGameUtil().redGameInit(appKey, appSecret);
            }
        });

        //分类
        mRecyclerViewGameCate = rootView.findViewById(R.id.recyclerViewGameCate);
        mRecyclerViewGameCate.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterCate = new GameCateAdapter(new ArrayList<>());
        mRecyclerViewGameCate.setAdapter(mAdapterCate);
        // Selecting a category clears every isSelect flag, marks the tapped row, requests its
        // games and redraws the whole list so the old highlight disappears.
        mAdapterCate.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapterCate.getData().size(); i++) {
                mAdapterCate.getItem(i).set("isSelect", false);
            }
            JSONObject item = mAdapterCate.getItem(position);
            item.set("isSelect", true);
            String dictValue = item.getStr("dictValue");
            getGameList(dictValue);
            mAdapterCate.notifyDataSetChanged();
            gameType = dictValue;
        });
    }

    /**
     * Stats and the inviter check run only when signed in; the category request runs for every
     * user.
     */
    private void initDataInfo() {
        if (TAPPCont.isLogin()) {
            mPresenter.meIncomeAllTeam(new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    super.onSuccessBody(body);
                    String countUser = body.getStr("countUser");//邀请人总数
                    String curCoin = body.getStr("curCoin");
                    SpanUtils.with(mTvTotalNum)
                            .append("邀请（人）\n")
                            .append(countUser).setBold().setFontSize(14, true).create();
                    // Points are scaled by 0.0001 and rounded half-up to three places. For
                    // example, curCoin "12345" becomes 1.2345 and is shown as 1.235.
                    SpanUtils.with(mTvTodayIncome)
                            .append("积分（元）\n")
                            .append(NumberUtil.mul(curCoin, "0.0001").setScale(3, RoundingMode.HALF_UP).toString())
                            .setBold()
                            .setFontSize(14, true).create();
                }
            });
            mPresenter.getUserInfo(new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    super.onSuccessBody(body);
                    String parentId = body.getStr("parentId");
                    // The bind-invite dialog opens only when the user has no parentId and no
                    // channel is set. Since this runs on every show, it comes back each time until
                    // one of the two is filled.
                    if (StrUtil.isBlank(parentId) && StrUtil.isBlank(TAPPCont.channel)) {
                        // The dialog is attached to whichever activity is on top. The code the
                        // user enters goes straight to bindInv, with no callback handled here.
                        new DialogBindInv(ActivityUtils.getTopActivity()).setOnBind(code -> {
                                    mPresenter.bindInv(code);
                                })
                                .show();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                }
            });
        }

        mPresenter.gameCateList(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                List<JSONObject> datas = new ArrayList<>();
                JSONArray list = body.getJSONArray("list");
                // The first category is marked selected and all others cleared, which matches the
                // game list loaded just below. An empty list leaves the game list untouched.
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
                    getGameList(datas.get(0).getStr("dictValue"));
                }
            }
        });

    }

    /**
     * Fetches the games for a category value and picks the adapter by that same value. "0" uses
     * app tasks, "1" uses game rows and "4" uses play tasks. "2", "5" and any other value attach
     * the game adapter with an empty list and discard the fetched rows. The parameter hides the
     * field of the same name.
     */
    private void getGameList(String gameType) {
        mPresenter.gameList(gameType, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                JSONArray jsonArray = body.getJSONArray("list");
                List<JSONObject> objects = new ArrayList<>();
                // Each list entry is cast to JSONObject, so the reply's list must hold only
                // objects.
                for (Object item : jsonArray) {
                    objects.add((JSONObject) item);
                }
                if (gameType.equals("0")) {
                    mRecyclerViewGame.setAdapter(mAdapterApp);
                    mAdapterApp.setNewData(objects);
                } else if (gameType.equals("1")) {
                    mRecyclerViewGame.setAdapter(mAdapterKsGame);
                    mAdapterKsGame.setNewData(objects);
                } else if (gameType.equals("2")) {
                    mRecyclerViewGame.setAdapter(mAdapterKsGame);
                    mAdapterKsGame.setNewData(new ArrayList<>());
                } else if (gameType.equals("4")) {
                    mRecyclerViewGame.setAdapter(mAdapterPlay);
                    mAdapterPlay.setNewData(objects);
                } else if (gameType.equals("5")) {
                    mRecyclerViewGame.setAdapter(mAdapterKsGame);
                    mAdapterKsGame.setNewData(new ArrayList<>());
                } else {
                    mRecyclerViewGame.setAdapter(mAdapterKsGame);
                    mAdapterKsGame.setNewData(new ArrayList<>());
                }
            }
        });
    }


}
