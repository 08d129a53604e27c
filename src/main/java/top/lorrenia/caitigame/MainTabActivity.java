/*
 * Hosts the main screen's bottom tab bar, showing one fragment per tab in a shared container and
 * sending the user to login when needed. initRootData runs the startup work: it checks for an
 * update, shows any system notice, builds the tab bar and checks login, and after a 7-second delay
 * runs the SafeApp check if the "yinshi" preference is "1". Each onResume waits 2 seconds, then
 * reads the clipboard for an invite code and stores it as the channel. The EventBus registration
 * made in initData lets login events open WxLoginActivity or reselect the first tab, and onDestroy
 * removes it. Two back presses within 2 seconds clear the fragment factory and finish every
 * activity.
 */
package top.lorrenia.caitigame;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.lorrenia.model_multui.CocosCallBackHelper;
import top.lorrenia.model_multui.FragmentFactory;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.bean.NeedLoginEvent;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.dialog.DialogWarn;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_upsafe.SafeApp;

public class MainTabActivity extends BaseActivity {

    /**
     * Back-press counter: 1 means no recent press. onBackPressed raises it to 2, and a 2-second
     * background task sets it back to 1, so only a second press inside that window exits.
     */
    int count = 1;


    @Override
    protected void onResume() {
        super.onResume();
        //读取剪贴板
        readClipboardContent();

        // Runs on every resume, so the user info is fetched again each time the screen comes back
        // to the front.
        CocosCallBackHelper.getUserInfo();

    }

    /**
     * Walks every installed package and compares each name exactly; a null or empty name, or an
     * empty package list, gives false.
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            String name = info.get(i).packageName;
            LogUtils.e(name + "-000000000000000000000000");
            if (pkgName.equals(name)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Starts another app by package name: it looks up the package, then queries the
     * ACTION_MAIN/CATEGORY_LAUNCHER activities limited to that package. It returns without doing
     * anything if the package is not found or has no launcher activity.
     */
    private void doStartApplicationWithPackageName(String packagename) {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }
        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first match is used, so when a package has several launcher activities, the
        // query order decides which one starts.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    /**
     * The five tab layouts in index order 0–4. onTabClick expects child 0 of each to be the icon
     * and child 1 the label.
     */
    private List<LinearLayout> mViewList;

    /**
     * Creates the fragment for a tab index the first time that tab is opened.
     */
    private FragmentFactory mFragmentFactory;


    @Override
    public void initData() {
        // The two @Subscribe handlers below only fire while this registration is active; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Waits 2 seconds on an IO thread, then calls clipWork from onSuccess.
     */
    private void readClipboardContent() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Thread.sleep(2000);
                return 1;
            }

            @Override
            public void onSuccess(Object result) {
                clipWork();
            }
        });
    }

    private void safeWork() {
        // SafeApp is given the oaid, user id, base URL and app id from TAPPCont; the oaid is
        // filled in asynchronously by SplashActivity.
        SafeApp.init(TAPPCont.oaid, TAPPCont.userId, TAPPCont.baseUrl, TAPPCont.appId);
        SafeApp.check(new SafeApp.ShowSafeListener() {
            @Override
            public void safeEnd(String err) {
                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr(err).show();
            }

            @Override
            public void showStrStart(String tokenStr) {
                // The token received at start is sent straight back through SafeApp; an error
                // reported at the end is shown in a dialog over the top activity.
                SafeApp.send(tokenStr);
            }
        });
    }

    private void clipWork() {
        // The tag is rebuilt on every call as "<package>&<appId>". Example: package "a.b" and
        // appId "7" give "a.b&7", and clipboard text "a.b&7/X12" yields the invite "X12".
        TAPPCont.channelInvTag = getPackageName() + "&" + TAPPCont.appId;
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cbm.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // 从数据集中获取（粘贴）第一条文本数据
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) return;
            CharSequence charSequence = item.getText();
            if (charSequence == null) return;
            String inputs = charSequence.toString();
            if (StrUtil.isNotBlank(inputs) && inputs.contains(TAPPCont.channelInvTag + "/")) {
                // replace removes every copy of the prefix but keeps any other text, so "hi
                // a.b&7/X12" yields "hi X12".
                String inv = inputs.replace(TAPPCont.channelInvTag + "/", "");
                if (StrUtil.isNotBlank(inv)) {
                    // The invite is saved under the tag as its key, so each package and app id
                    // pair keeps its own entry, and the in-memory channel is updated at once.
                    SPUtils.getInstance().put(TAPPCont.channelInvTag, inv);
                    TAPPCont.channel = inv;
                }
            }
        } else {
            // An empty clipboard is only logged; the stored channel is left as it was.
            LogUtils.e("------------------");
        }
    }


    @Override
    public void onBackPressed() {
        // count is 2 only if the first press happened within the last 2 seconds.
        if (count > 1) {
            FragmentFactory.clear();
            ActivityUtils.finishAllActivities();
        } else {
            count++;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    Thread.sleep(2000);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    count = 1;
                }
            });
            // On the first press, prompts the user to press again instead of leaving.
            ToastUtils.showToast(ActivityUtils.getTopActivity(), "再按一次退出");
        }
    }

    @Override
    public void initRootData(View rootView) {
        // Startup order: this callback starts first, then the update check and the notice request,
        // which are asynchronous, then the tab bar and the login check.
        CocosCallBackHelper.onStart();
        new AppPresenter().updateApk();
        //获取系统消息
        new AppPresenter().getNoticeSystem(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // If "notice" is missing or blank, no dialog is shown.
                String note = body.getStr("notice");
                if (StrUtil.isNotBlank(note)) {
                    new DialogWarn(ActivityUtils.getTopActivity()).bindErr(note).show();
                }
            }
        });

        // Must be assigned before bottomBar, which calls onTabClick and so mFragmentFactory.put.
        mFragmentFactory = FragmentFactory.instance();
        bottomBar();
        //没有登录就去登录
        if (TAPPCont.isLogin()) {
            // bottomBar has already selected tab 0, and curIndex is now 0, so this call only
            // replays the icon animation and sets the red button's visibility.
            onTabClick(mViewList.get(0), 0);
        } else {
            // Tab 0 is already attached by bottomBar, so it sits under the login screen.
            ActivityUtils.startActivity(WxLoginActivity.class);
        }
        //隐私模块
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Waits 7 seconds before reading the consent flag that SplashActivity writes as
                // "1" when the user accepts.
                Thread.sleep(7000);
                return 1;
            }

            @Override
            public void onSuccess(Object result) {
                String yinshi = SPUtils.getInstance().getString("yinshi", "");
                if (yinshi.equals("1")) {
                    //隐私为开 进行检测
                    safeWork();
                }
            }
        });
    }

    /**
     * Floating reward button; onTabClick shows it only while tab 1 is selected.
     */
    private View mIvRed;
    /**
     * Starts at -1 so the first onTabClick never takes the early return.
     */
    private int curIndex = -1;

    //需要登录了
    @Subscribe
    public void onEvent(NeedLoginEvent event) {
        ActivityUtils.startActivity(WxLoginActivity.class);
    }

    //登录好了
    @Subscribe
    public void onEvent(LoginByCode.LoginEvent event) {
        // After login, selects tab 0; if it is already current, only the animation replays.
        onTabClick(mViewList.get(0), 0);
    }

    private void bottomBar() {
        mIvRed = findViewById(R.id.ivRed);
        mIvRed.setVisibility(View.GONE);
        // The swing animation repeats forever in reverse and is started even while the view is
        // GONE.
        ViewAnimator.animate(mIvRed).repeatCount(ValueAnimator.INFINITE).repeatMode(ValueAnimator.REVERSE).swing().duration(2500).start();
        // Tapping it shows a rewarded ad; on reward, a coin dialog opens for the returned id, and
        // ad errors are ignored.
        mIvRed.setOnClickListener(view -> {
            new ADUtils(new ADUtils.AdCallBack() {
                @Override
                public void onError(String msg) {
                }

                @Override
                public void onReward(String aid) {
                    new ADUtils().showCoinRewardDialog(aid, () -> {
                    });
                }
            }).showJiLi();
        });

        mViewList = new ArrayList<>();
        LinearLayout llOne = findViewById(R.id.llHome);
        LinearLayout llTwo = findViewById(R.id.llSecond);
        LinearLayout llThree = findViewById(R.id.llThree);
        LinearLayout llFour = findViewById(R.id.llFour);
        LinearLayout llFive = findViewById(R.id.llMe);

        String openOther = SPUtils.getInstance().getString("openOther");
        // Tab 3 is hidden only when the value is set and is not "1"; a missing or blank value
        // leaves it shown. It stays in mViewList, so index 3 is still valid.
        if (StrUtil.isNotBlank(openOther) && !openOther.equals("1")) {
            llFour.setVisibility(View.GONE);
        }

        // Each index matches the view's position in mViewList and the fragment tag that onTabClick
        // uses.
        llOne.setOnClickListener(view -> onTabClick((LinearLayout) view, 0));
        mViewList.add(llOne);

        llTwo.setOnClickListener(view -> onTabClick((LinearLayout) view, 1));
        mViewList.add(llTwo);

        llThree.setOnClickListener(view -> onTabClick((LinearLayout) view, 2));
        mViewList.add(llThree);

        llFour.setOnClickListener(view -> onTabClick((LinearLayout) view, 3));
        mViewList.add(llFour);

        llFive.setOnClickListener(view -> onTabClick((LinearLayout) view, 4));
        mViewList.add(llFive);

        onTabClick(mViewList.get(0), 0);
    }

    private void onTabClick(LinearLayout view, int i) {
        if (i == 1) {
            mIvRed.setVisibility(View.VISIBLE);
        } else {
            mIvRed.setVisibility(View.GONE);
        }
        View iv = view.getChildAt(0);
        View tv = view.getChildAt(1);
        // The animation runs before the early return, so tapping the current tab again still
        // bounces its icon.
        ViewAnimator.animate(iv).rubber().duration(500).start();

        if (curIndex == i) {
            return;
        }
        // Clears the selection on every tab, then marks only the tapped icon and label.
        for (LinearLayout l : mViewList) {
            l.getChildAt(0).setSelected(false);
            l.getChildAt(1).setSelected(false);
        }
        iv.setSelected(true);
        tv.setSelected(true);
        System.out.println("------------------------" + i);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged with their index as a string ("0" to "4"), so each is created once
        // through the factory and found again by tag afterwards.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
        if (fragment == null) {
            fragment = mFragmentFactory.put(i);
            fragmentTransaction.add(R.id.flFragment, fragment, i + "");
        }
        // The new fragment is only queued in this uncommitted transaction, so it is not in
        // getFragments yet. Every fragment that is already visible gets a hide queued.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                fragmentTransaction.hide(f);
            }
        }
        // isHidden reflects the state before this transaction, so show is queued only for a
        // fragment that was hidden before.
        if (fragment.isHidden()) {
            fragmentTransaction.show(fragment);
        }

        curIndex = i;
        // Allowing state loss lets the switch go through even after the state has been saved (for
        // example, from an EventBus login event), at the risk of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main_tab;
    }
}
