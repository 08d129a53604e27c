/*
 * Checks the home tab's money flows end to end: profile and inviter binding, the fixed ad, daily
 * sign-in, the play rows, goods and shortcuts, and the red packet from the video row and the video
 * tab. Tests read the server's user records through coin and extra and compare them with the texts
 * the dialogs and the home tab show, so credits are checked on both sides. Dialogs are found among
 * all shown ones by class and by the start of their tvTip text, because several may be open at
 * once.
 */
package top.lorrenia.model_multui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.model_toponad.ToponConf;
import com.kwad.sdk.api.KsContentPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.lorrenia.AppTestBase;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.model_multui.activity.GoodsInfoActivity;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.adapter.RewardSignAdapter;
import top.lorrenia.model_multui.bean.SignBean;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogRewardHasAd;
import top.lorrenia.model_ui.dialog.DialogStartRedpacketAd;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.dialog.DialogWarn;

/** Home tab, the video tab's red packet and the reward money flow. */
public class HomeTest extends AppTestBase {
    /**
     * The tip text view that DialogTipXinxi and DialogWarn share; shown matches on its prefix.
     */
    private static final int TIP = top.lorrenia.model_ui.R.id.tvTip;

    private static View home(MainTabActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A null tip matches any showing dialog of the type; otherwise the dialog's tvTip must start
     * with tip.
     */
    private static Dialog shown(Class<?> type, String tip) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && type.isInstance(d) && (tip == null || text(d.getWindow().getDecorView(), TIP).startsWith(tip)))
                return d;
        return null;
    }

    private static Dialog waitDialog(Class<?> type, String tip) {
        waitFor(type.getSimpleName() + " " + tip, () -> shown(type, tip) != null);
        // Looked up again after the wait, since waitFor returns nothing.
        return shown(type, tip);
    }

    /** Taps the row of the list whose item has this key's value. */
    private static void tapRow(View root, int list, String key, String value) {
        RecyclerView rv = root.findViewById(list);
        // Rows come from a server answer, so the list may still be empty.
        waitFor("row " + value, () -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        // Laying out 100000 pixels tall makes every row get a view holder, so
        // findViewHolderForAdapterPosition below is not null for any row.
        rv.layout(0, 0, 1000, 100000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Items are compared by one field of the row's JSONObject; the first match is tapped.
            JSONObject item = ((BaseQuickAdapter<JSONObject, ?>) rv.getAdapter()).getItem(i);
            if (value.equals(item.getStr(key))) {
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Fails when no row has the value, rather than passing without a tap.
        throw new AssertionError("no row " + value);
    }

    /** "请N<rest>" with max - 10 < N < max (seconds left of a wait that began at most a few seconds ago). */
    private static void assertSeconds(String tip, String rest, int max) {
        assertTrue(tip, tip.startsWith("请") && tip.endsWith(rest));
        // The number sits between the leading "请" and rest; for "请25秒后再点吧" with rest "秒后再点吧" and
        // max 30 it reads 25, and 20 < 25 < 30 passes.
        int n = Integer.parseInt(tip.substring(1, tip.length() - rest.length()));
        assertTrue(tip, n > max - 10 && n < max);
    }

    private long coin(String userId) {
        // Read from the server's record at call time, so a call before and after an action
        // measures its credit.
        return server.user(userId).getLong("userCoin");
    }

    private JSONObject extra() {
        // The live configuration on the server; changes affect every later answer.
        return server.data().getJSONObject("app").getJSONObject("extraStr");
    }

    @Test
    public void profileShowsUserAndBindsChannelInviter() {
        // "code-new" logs in as a user without an inviter, which the "师傅:-" text below confirms.
        MainTabActivity main = startLoggedIn("code-new");
        View home = home(main);
        String id = TAPPCont.userId;
        waitFor("profile", () -> text(home, R.id.tvBindNum).equals("师傅:-"));
        assertEquals(server.user(id).getStr("nickName"), text(home, R.id.tvName));
        assertEquals("会员ID:" + id, text(home, R.id.tvUserId));
        // Points are the server's userCoin with "\n积分数量" after it.
        assertEquals(coin(id) + "\n积分数量", text(home, R.id.tvMoney));
        waitFor("avatar", () -> ((ImageView) home.findViewById(R.id.ivAvatar)).getDrawable() != null);

        TAPPCont.channel = "10001"; // as the clipboard invite tag leaves it
        // Switching away and back reloads the home tab, which binds the channel for a user with no
        // inviter.
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llSecond);
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llHome);
        waitDialog(DialogTipXinxi.class, "绑定成功");
        assertEquals("10001", server.user(id).getStr("parentId"));
        // One more reload shows the inviter's id in place of "-".
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llSecond);
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llHome);
        waitFor("master id", () -> text(home, R.id.tvBindNum).equals("师傅ID:10001"));
    }

    @Test
    public void fixedAdCreditsOnceThenCoolsDown() {
        MainTabActivity main = startLoggedIn("code1");
        View home = home(main);
        long before = coin("10001");
        // The fixed ad's progress starts at 0 of 10 for the day.
        waitFor("progress", () -> text(home, R.id.tvProgress).equals("0/10"));
        click(home, R.id.ivToGuDing);
        waitDialog(DialogTipXinxi.class, "本次观看成功");
        waitFor("progress", () -> text(home, R.id.tvProgress).equals("1/10"));
        // One view credits exactly whatLookCoin from the server's configuration.
        assertEquals(before + extra().getLong("whatLookCoin"), coin("10001"));
        waitFor("points", () -> text(home, R.id.tvMoney).startsWith(coin("10001") + "\n"));

        click(home, R.id.ivToGuDing);
        // A second tap inside the cooldown warns instead: with max 30 the seconds left must be 21
        // to 29.
        assertSeconds(text(waitDialog(DialogWarn.class, "请").getWindow().getDecorView(), TIP), "秒后再点吧", 30);
        // The refused tap credits nothing.
        assertEquals(before + extra().getLong("whatLookCoin"), coin("10001"));
    }

    @Test
    public void signInOncePerDayReloadsStripAndStreak() {
        MainTabActivity main = startLoggedIn("code1");
        View home = home(main);
        long before = coin("10001");
        waitFor("sign info", () -> text(home, R.id.tvTotalSign).equals("已连续签到0天"));
        click(home, R.id.ivToSign);
        waitDialog(DialogTipXinxi.class, "签到成功");
        waitFor("streak", () -> text(home, R.id.tvTotalSign).equals("已连续签到1天"));
        // The first day's reward is the first entry of signCoins.
        long first = server.data().getJSONArray("signCoins").getLong(0);
        assertEquals(before + first, coin("10001"));
        RecyclerView strip = home.findViewById(R.id.recyclerViewSign);
        // Day one of the strip is marked signed ("1"), day two not yet ("0").
        assertEquals("1", ((SignBean) ((RewardSignAdapter) strip.getAdapter()).getItem(0)).sign);
        assertEquals("0", ((SignBean) ((RewardSignAdapter) strip.getAdapter()).getItem(1)).sign);

        click(home, R.id.ivToSign);
        // Signing twice in a day is refused and pays nothing.
        waitDialog(DialogTipXinxi.class, "今日已签到");
        assertEquals(before + first, coin("10001"));
    }

    @Test
    public void playRowsOpenTheirWallsForTheUser() {
        // Expected wall per type: index t - 1 holds type t's wall, and type 1 has none.
        String[] walls = {null, "xianwan", "moku", "tjcpl", "jhl", "mdad", "xuanshang", "ibx", "zbsdk", "duoyou", "zqlui"};
        JSONArray play = server.data().getJSONArray("playList");
        play.clear();
        // Types 1 to 11 are active (status "0"); a twelfth row with status "1" must not be listed,
        // which the count of 11 below checks.
        for (int t = 1; t <= 11; t++)
            play.add(new JSONObject().set("type", "" + t).set("name", "墙" + t).set("appKey", "k" + t).set("appSecret", "s" + t).set("status", "0"));
        play.add(new JSONObject().set("type", "2").set("name", "下架").set("appKey", "k").set("appSecret", "s").set("status", "1"));
        MainTabActivity main = startLoggedIn("code2");
        View home = home(main);
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        waitFor("play list", () -> rv.getAdapter().getItemCount() == 11);
        // Drops the starts from login, so each tap's intent is the next one read.
        shadowOf(main).clearNextStartedActivities();
        for (int t = 1; t <= 11; t++) {
            tapRow(home, R.id.recyclerView, "name", "墙" + t);
            // Gives the tap's asynchronous start time to land.
            settle(100);
            Intent wall = shadowOf(main).getNextStartedActivity();
            if (walls[t - 1] == null) {
                assertNull("type 1 plays the voice ad, no wall", wall);
                continue;
            }
            assertNotNull("type " + t, wall);
            Uri uri = wall.getData();
            assertEquals(Intent.ACTION_VIEW, wall.getAction());
            assertEquals("wall://" + walls[t - 1], uri.getScheme() + "://" + uri.getAuthority());
            // The wall's userId is the user id, "a" and TAPPCont.appId; for user 10002 and appId
            // "110" that is "10002a110".
            assertEquals("10002a" + TAPPCont.appId, uri.getQueryParameter("userId"));
            assertEquals(TAPPCont.oaid, uri.getQueryParameter("oaid"));
        }
        assertFalse(TAPPCont.oaid.isEmpty());
    }

    @Test
    public void goodsRowAndShortcutsOpenTheirScreens() {
        MainTabActivity main = startLoggedIn("code1");
        View home = home(main);
        // The second goods item, so a tap on a row other than the first is checked.
        String spuId = server.data().getJSONArray("goods").getJSONObject(1).getStr("spuId");
        shadowOf(main).clearNextStartedActivities();
        tapRow(home, R.id.recyclerViewGoods, "spuId", spuId);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        // The tapped row's spuId travels as the "spuId" extra.
        assertEquals(spuId, goods.getStringExtra("spuId"));
        click(home, R.id.ivToChat);
        assertEquals(ToCallMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.ivToApply);
        assertEquals(MeToApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View redPacket() {
        // Any showing red packet, whatever its tip.
        return waitDialog(DialogStartRedpacketAd.class, null).getWindow().getDecorView();
    }

    @Test
    public void videoRowClaimsRedPacketWithSafetyToken() {
        MainTabActivity main = startLoggedIn("code1");
        long before = coin("10001");
        long will = server.user("10001").getLong("adCoin");
        // The row of type "99" is the video row that opens the red packet.
        tapRow(home(main), R.id.recyclerView, "type", "99");
        View packet = redPacket();
        // The red packet announces the user's adCoin from the server.
        assertEquals("+" + will, text(packet, top.lorrenia.model_ui.R.id.tvWillGet));
        // feed and interstitial ids come from getWillCoin under their own names
        assertEquals(extra().getStr("toponXinxiLiu"), ToponConf.toponXinxiLiu);
        assertEquals(extra().getStr("toponChaPing"), ToponConf.toponChaPing);
        click(packet, top.lorrenia.model_ui.R.id.tvBg02Get);
        View reward = waitDialog(DialogRewardHasAd.class, null).getWindow().getDecorView();
        // Measured on the server, so the amount shown below must equal the real credit.
        long got = coin("10001") - before;
        assertTrue(got > 0);
        assertEquals("+" + got, text(reward, top.lorrenia.model_ui.R.id.tvCoin));
        // TAPPCont.totalCoin follows the server's points after the claim.
        assertEquals(String.valueOf(coin("10001")), TAPPCont.totalCoin);
        click(reward, top.lorrenia.model_ui.R.id.ivBtnGet);
        // Closing the reward reloads the home tab's points.
        waitFor("points", () -> text(home(main), R.id.tvMoney).startsWith(coin("10001") + "\n"));
    }

    @Test
    public void videoTabShowsContentPageAndItsRedPacketPays() {
        MainTabActivity main = startLoggedIn("code2");
        View root = main.getWindow().getDecorView();
        click(root, top.lorrenia.caitigame.R.id.llSecond);
        // Tab 1 holds KsContentPage's FeedFragment and it is visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof KsContentPage.FeedFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        long before = coin("10002");
        // The red packet button shows only on this tab, as StartTest checks.
        click(root, top.lorrenia.caitigame.R.id.ivRed);
        click(redPacket(), top.lorrenia.model_ui.R.id.tvBg02Get);
        View reward = waitDialog(DialogRewardHasAd.class, null).getWindow().getDecorView();
        // The reward shows exactly the credit the server booked for user 10002.
        assertEquals("+" + (coin("10002") - before), text(reward, top.lorrenia.model_ui.R.id.tvCoin));
    }

    @Test
    public void redPacketChoicesAndLimits() {
        MainTabActivity main = startLoggedIn("code1");
        View home = home(main);
        JSONObject me = server.user("10001");
        long before = coin("10001");
        // make it bigger: a reward ad, then the server raises the next reward
        tapRow(home, R.id.recyclerView, "type", "99");
        // tvToBigValue plays a reward ad in place of paying.
        click(redPacket(), top.lorrenia.model_ui.R.id.tvToBigValue);
        // String.valueOf turns a missing toast into "null", so the check fails softly instead of
        // throwing.
        waitFor("bigger", () -> String.valueOf(latestToast()).startsWith("变大成功"));
        // The next reward's bonus is the server's growCoin.
        assertEquals(server.data().getLong("growCoin"), me.getLong("bonus"));
        // cancel: nothing is paid
        tapRow(home, R.id.recyclerView, "type", "99");
        click(redPacket(), top.lorrenia.model_ui.R.id.ivClose);
        settle(300);
        assertNull(shown(DialogStartRedpacketAd.class, null));
        assertNull(shown(DialogRewardHasAd.class, null));
        // Neither the bigger step nor the cancel paid anything.
        assertEquals(before, coin("10001"));
        // points past maxSpeciesCoin: a tip, no red packet
        me.set("userCoin", server.data().getJSONObject("app").getLong("maxSpeciesCoin") + 1);
        tapRow(home, R.id.recyclerView, "type", "99");
        waitDialog(DialogTipXinxi.class, "请先养一养手机");
        assertNull(shown(DialogStartRedpacketAd.class, null));
        // Restores the points, so the later steps pass the limit check.
        me.set("userCoin", before);
        // ad gap still running and the interstitial gets no fill: "请N秒后再试"
        extra().set("toponChaPing", "");
        // adLimit is an epoch time in milliseconds, 20 s ahead here.
        me.set("adLimit", System.currentTimeMillis() + 20000);
        tapRow(home, R.id.recyclerView, "type", "99");
        // With max 20 the seconds left lie between 11 and 19, all starting with "1", hence the
        // "请1" prefix in the wait.
        assertSeconds(text(waitDialog(DialogTipXinxi.class, "请1").getWindow().getDecorView(), TIP), "秒后再试", 20);
        assertNull(shown(DialogStartRedpacketAd.class, null));
        // gap over: the red packet shows despite the failed interstitial
        me.set("adLimit", System.currentTimeMillis() - 1000);
        tapRow(home, R.id.recyclerView, "type", "99");
        redPacket();
    }
}
