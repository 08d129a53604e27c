/*
 * Robolectric tests for the chat screen and the game list screen. Each test logs in with a fixture
 * code, hosts one fragment in MainTabActivity, and drives it by taps and by a virtual clock. It
 * then checks the views, dialogs, toasts, started activities and the records kept by the test
 * server. host must come first in a test, because only timers created while it commits the
 * fragment run on clock, and tick is what moves that clock. The helpers poll instead of asserting
 * at once, since lists, dialogs and server answers land asynchronously. The expected figures come
 * from the server's fixture users: 10001 logs in with code1 and 10002 with code2.
 */
package top.lorrenia.model_multui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SPUtils;
import com.xuexiang.xui.widget.progress.CircleProgressView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.lorrenia.AppTestBase;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.activity.IncomeListActivity;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.adapter.ChatListAdapter;
import top.lorrenia.model_multui.adapter.GameAdapter;
import top.lorrenia.model_multui.dialog.DialogBindJustPhone;
import top.lorrenia.model_multui.dialog.DialogBindOpenId;
import top.lorrenia.model_multui.dialog.GameSendDialog;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.model_ui.dialog.DialogRewardHasAd;
import top.lorrenia.model_ui.dialog.DialogStartRedpacketAd;

public class ChatGameListTest extends AppTestBase {
    /**
     * Time on this scheduler moves only when tick advances it, so the chat screen's timers fire at
     * exact, repeatable seconds instead of in real time.
     */
    private final TestScheduler clock = new TestScheduler();

    /** Hosts the screen in MainTabActivity's container; the chat timers are built on the test clock. */
    private View host(MainTabActivity main, Fragment f) {
        // The hooks are in place only around the commit. Timers that the fragment builds while its
        // views are created pick up clock, and io work runs on the calling thread instead of a
        // pool.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            // commitNow creates the fragment's views before the finally block runs, which keeps
            // their timer set-up inside the hook window. A plain commit would run after reset and
            // get the real schedulers.
            main.getSupportFragmentManager().beginTransaction().add(top.lorrenia.caitigame.R.id.flFragment, f).commitNow();
        } finally {
            // Resetting keeps the hooks away from later code and other tests. Timers already built
            // keep the scheduler they captured, so tick still drives them.
            RxJavaPlugins.reset();
        }
        settle(50);
        return f.getView();
    }

    /** Second by second, so the timers' rows land in the order a user sees them. */
    private void tick(int seconds) {
        // Advancing one second at a time and idling the main looper after each step lets whatever
        // a second's emissions posted to the main thread run before the next second fires. With
        // tick(49) that gives 49 separate advance-and-idle rounds.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle(50);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // findViewHolderForAdapterPosition gives null until the list has laid out that position,
        // so this waits for the bind instead of failing on a list that is still loading.
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        // Both checks are needed: the newest dialog must be of the asked type and already on
        // screen. An older dialog of another type, or one that is built but not yet shown, keeps
        // the wait going.
        waitFor(type.getSimpleName(), () -> type.isInstance(latestDialog()) && latestDialog().isShowing());
        return type.cast(latestDialog());
    }

    private void waitPoints(View root) {
        // The header shows the prefix 积分： followed by the coin balance the server holds for 10001
        // at this moment. Polling lets a refresh after a reward catch up with the server.
        waitFor("points", () -> text(root, R.id.tvUserCoin).equals("积分：" + server.user("10001").getLong("userCoin")));
    }

    /** What the action starts: the activity's class name, or the data of a view intent. */
    private static String opens(MainTabActivity main, Runnable action) {
        // Clearing first means only an activity started by this action is read, not one left over
        // from an earlier step. If the action starts nothing, i is null and the next lines throw,
        // which fails the test.
        shadowOf(main).clearNextStartedActivities();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(main).getNextStartedActivity();
        return i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName();
    }

    @Test
    public void chatRedPacketRowPaysCoins() {
        MainTabActivity main = startLoggedIn("code1");
        View root = host(main, new ChatFragment());
        waitPoints(root);
        // After 3 seconds the first timed row arrives at index 2, behind the opening entry and the
        // ad row. Type "2" is the red-packet row.
        tick(3);
        assertEquals("2", ((ChatListAdapter) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter()).getData().get(2).type);
        row(root, R.id.recyclerView, 2).performClick();
        // Taking the reward in the ad dialog makes the server add a bill for 10001 and opens the
        // reward dialog.
        clickDialog(dialog(DialogStartRedpacketAd.class), top.lorrenia.model_ui.R.id.tvBg02Get);
        DialogRewardHasAd coin = dialog(DialogRewardHasAd.class);
        JSONObject bill = server.user("10001").getJSONArray("bills").getJSONObject(0);
        assertEquals("看视频奖励", bill.getStr("rewardName"));
        assertEquals("+" + bill.getLong("giveCoin"), text(coin.getWindow().getDecorView(), top.lorrenia.model_ui.R.id.tvCoin));
        clickDialog(coin, top.lorrenia.model_ui.R.id.ivBtnGet);
        // 120000 is the fixture balance of 10001. The coins are expected on the server only after
        // the collect tap in the reward dialog.
        assertEquals(120000 + bill.getLong("giveCoin"), (long) server.user("10001").getLong("userCoin"));
        // The header must then show the new balance as well.
        waitPoints(root);
    }

    @Test
    public void chatFeedScheduleProgressAndLinks() {
        MainTabActivity main = startLoggedIn("code1");
        View root = host(main, new ChatFragment());
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        ChatListAdapter a = (ChatListAdapter) rv.getAdapter();
        assertEquals(2, a.getItemCount()); // the first entry and the first ad row
        // Type "3" marks an ad row. Here it sits at index 1, right after the opening entry.
        assertEquals("3", a.getData().get(1).type);
        // The marquee holds its lines as child views, and the first child carries the welcome
        // text.
        assertEquals("欢迎来到聊天室,看视频领积分", ((TextView) ((android.view.ViewGroup) root.findViewById(R.id.mqText)).getChildAt(0)).getText().toString());
        CircleProgressView progress = root.findViewById(R.id.progressView_circle_small);
        tick(49);
        // 49 ticks give 98, so the bag fills by 2 per second and is full at 50 seconds. A delta of
        // 0 demands an exact value.
        assertEquals(98, progress.getProgress(), 0);
        // Tapping the bag before it is full only shows a toast. No dialog opens.
        click(root, R.id.ivFuDai);
        assertEquals("红包进度未完成!", latestToast());
        tick(1);
        assertEquals(100, progress.getProgress(), 0);
        // new rows at 3, 8, ... 48 s cycle through the file; the ad row at 30 s lands as row 8
        assertEquals(13, a.getItemCount());
        assertEquals("3", a.getData().get(8).type);
        // The row added at 48 s repeats the text of the opening entry, which checks that the feed
        // wraps around to the start of its entries.
        assertEquals(a.getData().get(0).txt, a.getData().get(12).txt);
        assertEquals("2", a.getData().get(9).type);
        // Row 12 is the newest of the 13 rows, so the list has followed each new row down to the
        // end.
        assertEquals(12, ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition());
        click(root, R.id.ivFuDai);
        // Once the bag is full, the same tap opens the red-packet ad dialog. Closing it with
        // ivClose pays nothing and clears the way for the link taps.
        clickDialog(dialog(DialogStartRedpacketAd.class), top.lorrenia.model_ui.R.id.ivClose);
        assertEquals(MeToApplyActivity.class.getName(), opens(main, () -> click(root, R.id.tvToApply)));
        assertEquals(ToCallMeActivity.class.getName(), opens(main, () -> click(root, R.id.ivToKf)));
        click(root, R.id.ivBack);
        // The back button finishes the hosting MainTabActivity itself, not only the fragment.
        assertTrue(main.isFinishing());
    }

    @Test
    public void gameListPushesKuaishouGame() {
        MainTabActivity main = startLoggedIn("code1");
        View root = host(main, new GameListFragment());
        // The income label shows the server's figure for 10001 with three decimals after a line
        // break.
        waitFor("income", () -> text(root, R.id.tvTodayIncome).equals("积分（元）\n12.000"));
        assertEquals("邀请（人）\n2", text(root, R.id.tvTotalNum)); // 10002 and, through it, 10003
        waitFor("inviter prompt", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogBindInv)); // 10001 has none
        settle(500); // the screen loads its lists twice (built, then shown): both answers land before the tap
        // Category row 1 is the Kuaishou list. The wait below shows that the list starts with a
        // different adapter and switches to GameAdapter for this category.
        row(root, R.id.recyclerViewGameCate, 1).performClick();
        waitFor("Kuaishou games", () -> ((RecyclerView) root.findViewById(R.id.recyclerViewGame)).getAdapter() instanceof GameAdapter);
        row(root, R.id.recyclerViewGame, 0).findViewById(R.id.tvSend).performClick();
        GameSendDialog send = dialog(GameSendDialog.class);
        View v = send.getWindow().getDecorView();
        // The today count starts at 0 for 10001, and the push below raises the server's count to
        // 1.
        assertEquals("推送广告体验(今日0)", text(v, R.id.tvCurDaySend));
        click(v, R.id.tvSend);
        // With neither a phone number nor an ID bound, sending stops at this toast and the server
        // counts nothing.
        assertEquals("请先绑定ID或手机号", latestToast());
        click(v, R.id.tvBindPhone);
        DialogBindJustPhone phone = dialog(DialogBindJustPhone.class);
        ((EditText) phone.findViewById(R.id.edPhone)).setText("13800000000");
        clickDialog(phone, R.id.tvBind);
        // The bound number is kept in SPUtils under userPhone. The send dialog stays open and
        // marks the phone step as done, so the second send tap can go through.
        assertEquals("13800000000", SPUtils.getInstance().getString("userPhone"));
        assertEquals("已完成", text(v, R.id.tvBindPhone));
        click(v, R.id.tvSend);
        waitFor("pushed", () -> "推送成功".equals(latestToast()));
        // The server counts pushes per game key. Row 0 of the Kuaishou list uses ks1.
        assertEquals(1, (int) server.user("10001").getJSONObject("sends").getInt("ks1"));
    }

    @Test
    public void gameListBindCopyAppTaskWallAndLinks() {
        MainTabActivity main = startLoggedIn("code2");
        // The extra category has to be added before host, because the screen reads the categories
        // when it loads. It shows as category row 3 and has no list of its own.
        server.data().getJSONArray("gameCates").add(new JSONObject().set("dictValue", "5").set("dictLabel", "其他"));
        View root = host(main, new GameListFragment());
        RecyclerView games = root.findViewById(R.id.recyclerViewGame);
        // Before any category is tapped, the game list holds the app tasks. Tapping a row opens a
        // download prompt.
        waitFor("app tasks", () -> games.getAdapter() != null);
        row(root, R.id.recyclerViewGame, 0).performClick();
        AlertDialog update = dialog(AlertDialog.class);
        // The button is fetched when the method reference is made, but performClick runs only
        // inside opens, after the started activities are cleared.
        assertEquals("http://oss.example/jz.apk", opens(main, update.getButton(DialogInterface.BUTTON_POSITIVE)::performClick));
        row(root, R.id.recyclerViewGame, 1).performClick(); // no address of its own
        AlertDialog fallback = dialog(AlertDialog.class);
        // A task without an address of its own falls back to this download address.
        assertEquals("https://oss.example/download/app_debug.apk", opens(main, fallback.getButton(DialogInterface.BUTTON_POSITIVE)::performClick));

        row(root, R.id.recyclerViewGameCate, 1).performClick();
        waitFor("Kuaishou games", () -> ((RecyclerView) root.findViewById(R.id.recyclerViewGame)).getAdapter() instanceof GameAdapter);
        row(root, R.id.recyclerViewGame, 1).findViewById(R.id.tvSend).performClick();
        GameSendDialog send = dialog(GameSendDialog.class);
        View v = send.getWindow().getDecorView();
        click(v, R.id.tvCopy);
        assertEquals("复制成功", latestToast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text joins a fixed prefix with the user id, here 10002.
        assertEquals("KsGame:10002", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(v, R.id.tvBindOpenId);
        DialogBindOpenId open = dialog(DialogBindOpenId.class);
        ((EditText) open.findViewById(R.id.edCode)).setText("kw42");
        clickDialog(open, R.id.tvBind);
        waitFor("bound", () -> "绑定成功".equals(latestToast()));
        // Row 1 of the Kuaishou list stores its ID under key ks2 for 10002.
        assertEquals("kw42", server.user("10002").getJSONObject("openIds").getStr("ks2"));
        // Unlike the phone binding in the test above, a successful ID binding also closes the send
        // dialog.
        assertFalse(send.isShowing());

        row(root, R.id.recyclerViewGameCate, 2).performClick();
        // Category row 2 swaps GameAdapter for the list of play walls.
        waitFor("play walls", () -> !(((RecyclerView) root.findViewById(R.id.recyclerViewGame)).getAdapter() instanceof GameAdapter));
        View wall = row(root, R.id.recyclerViewGame, 0);
        // Only the start of the link is fixed; the OAID after oaid= is not checked.
        assertTrue(opens(main, wall::performClick).startsWith("wall://xianwan?userId=10002a110&oaid="));
        row(root, R.id.recyclerViewGameCate, 3).performClick(); // a category without a list of its own
        // games is the same RecyclerView found again at the Kuaishou and wall steps. Only its
        // adapter changes, and for a category without a list it is an empty GameAdapter.
        waitFor("empty list", () -> games.getAdapter() instanceof GameAdapter && games.getAdapter().getItemCount() == 0);

        assertEquals(IncomeListActivity.class.getName(), opens(main, () -> click(root, R.id.tvToBill)));
        assertEquals(MeToApplyActivity.class.getName(), opens(main, () -> click(root, R.id.tvToApply)));
        assertEquals(MeTeamV2Activity.class.getName(), opens(main, () -> click(root, R.id.tvTotalNum)));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof DialogBindInv); // 10002 has an inviter
    }
}
