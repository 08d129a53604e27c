/*
 * Robolectric tests that drive the Me tab and each screen it opens against the test server from
 * AppTestBase, changing the server's user records directly and waiting for the UI to show the
 * change. Every test starts in meTab, which logs in, stores the tab activity in main and waits for
 * the profile. open needs main to be set, then starts a screen by tapping a view. text, row and
 * count read views and lists. Album answers the media-store authority when the share screen saves
 * its poster.
 */
package top.lorrenia.model_multui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import top.lorrenia.AppTestBase;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.caitigame.R;
import top.lorrenia.caitigame.WxLoginActivity;
import top.lorrenia.model_multui.activity.AddressListActivity;
import top.lorrenia.model_multui.activity.GoodsOrderListActivity;
import top.lorrenia.model_multui.activity.IncomeListActivity;
import top.lorrenia.model_multui.activity.MeToApplyActivity;
import top.lorrenia.model_multui.activity.SettingActivity;
import top.lorrenia.model_multui.activity.ShareInfoListActivity;
import top.lorrenia.model_multui.fragment.InvPerkShowFragment;
import top.lorrenia.model_ui.activity.MeTeamV2Activity;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogBindInv;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;

public class MeTest extends AppTestBase {
    /**
     * The version label both the Me tab and the settings screen must show. For example, version
     * name 1.2 and code 5 give "V1.2.5".
     */
    private static final String VERSION = "V" + AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode();
    /**
     * Tab activity of the current test. It is set by meTab or directly, and open reads its
     * started-activity queue, so open must not run before it is set.
     */
    private MainTabActivity main;

    /** Logs in, taps the Me tab and waits for the profile. */
    private View meTab(String code) {
        // The fragment with tag "4" exists only after llMe is clicked. The wait ends once the
        // server's answer has replaced the layout defaults: the ID line matches the logged-in user
        // and the coin text is filled.
        main = startLoggedIn(code);
        click(main.getWindow().getDecorView(), R.id.llMe);
        View root = main.getSupportFragmentManager().findFragmentByTag("4").getView();
        waitFor("profile", () -> text(root, R.id.tvNameId).equals("ID:" + TAPPCont.userId) && !text(root, R.id.tvMeCoin).isEmpty());
        return root;
    }

    /** Taps a view and returns the activity it opened, started as Android would. */
    private <T extends Activity> T open(View root, int id, Class<T> type) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(root, id);
        return next(main, type);
    }

    /**
     * Throws, and so fails the test on the spot, if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row a RecyclerView shows at pos, bound by its own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, int pos) {
        // Binding a fresh holder reads any position without measuring or laying out the list, even
        // rows never shown, such as row 24 of 25 in the bill list. Raw types are used because the
        // adapter's holder type is not known here.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    private static int count(RecyclerView rv) {
        // Gives 0 until an adapter is set, so waitFor predicates can poll a list before the screen
        // has loaded it.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String tip() {
        // Fails at once unless the newest dialog is a DialogTipXinxi that is showing, then returns
        // its message.
        assertTrue(latestDialog() instanceof DialogTipXinxi && latestDialog().isShowing());
        return text(latestDialog().getWindow().getDecorView(), R.id.tvTip);
    }

    @Test
    public void meTabShowsProfileRefreshesAndOpensEveryShortcut() {
        View root = meTab("code1");
        JSONObject u = server.user("10001");
        // User 10001 starts with no inviter ("-"), a coin text of 12.000 and no income today. Each
        // number is followed by a newline.
        assertEquals("隶属:-", text(root, R.id.tvTeamNum));
        assertTrue(text(root, R.id.tvMeCoin).startsWith("12.000\n"));
        assertTrue(text(root, R.id.tvTodayIncome).startsWith("0.000\n"));
        assertEquals(VERSION, text(root, R.id.tvVersion));

        // Coins are shown divided by 10000, to three places: 123456 becomes 12.346, and today's
        // bill of 2500 becomes 0.250. The bill carries today's date so that it counts toward
        // today's income.
        u.set("nickName", "新名字").set("userCoin", 123456).getJSONArray("bills")
                .add(new JSONObject().set("giveCoin", 2500).set("day", java.time.LocalDate.now().toString()));
        SmartRefreshLayout srl = root.findViewById(R.id.smartRefreshLayout);
        // pulls again once a refresh ends, as an answer sent before the change may land last
        waitFor("refresh", () -> !srl.autoRefresh() && text(root, R.id.tvName).equals("新名字") && text(root, R.id.tvMeCoin).startsWith("12.346\n")
                && text(root, R.id.tvTodayIncome).startsWith("0.250\n"));

        // Each order shortcut writes its status filter into TAPPCont.orderGoodsStatus:
        // tvGoodsOrder1 to 3 give "0" to "2", and the all-orders entry gives "". Resetting the
        // field to "x" before each tap proves that the click wrote the value.
        int[] orders = {R.id.tvGoodsOrder1, R.id.tvGoodsOrder2, R.id.tvGoodsOrder3, R.id.tvGoodsOrderAll};
        String[] status = {"0", "1", "2", ""};
        for (int i = 0; i < orders.length; i++) {
            TAPPCont.orderGoodsStatus = "x";
            open(root, orders[i], GoodsOrderListActivity.class);
            assertEquals(status[i], TAPPCont.orderGoodsStatus);
        }
        open(root, R.id.clToShare, ShareInfoListActivity.class);
        open(root, R.id.clToChat, ToCallMeActivity.class);
        open(root, R.id.clToBill, IncomeListActivity.class);
        open(root, R.id.clToVip, AddressListActivity.class);
        open(root, R.id.clToInvList, MeTeamV2Activity.class);
        open(root, R.id.ivSetting, SettingActivity.class);
        open(root, R.id.tvToApply, MeToApplyActivity.class);
    }

    /** The inviter dialog refuses a blank id; the server refuses an unknown inviter and a second bind. */
    @Test
    public void bindInviterFromMeTab() {
        View root = meTab("newcode");
        String uid = TAPPCont.userId;
        // A one-element array lets the lambda hand back the dialog it opened. Each call reopens
        // the dialog from tvTeamNum, so every attempt starts fresh.
        DialogBindInv[] dialog = new DialogBindInv[1];
        java.util.function.Consumer<String> bind = id -> {
            click(root, R.id.tvTeamNum);
            dialog[0] = (DialogBindInv) latestDialog();
            View v = dialog[0].getWindow().getDecorView();
            ((TextView) v.findViewById(R.id.edInv)).setText(id);
            click(v, R.id.tvBind);
        };
        // A blank id is refused on the screen: the toast appears and the dialog stays open, so it
        // must be dismissed before the next attempt.
        bind.accept("  ");
        assertEquals("请输入邀请人ID", latestToast());
        assertTrue(dialog[0].isShowing());
        dialog[0].dismiss();

        // For an unknown inviter the server refuses and parentId stays empty.
        bind.accept("99999");
        waitFor("unknown refused", () -> "邀请人不存在".equals(latestToast()));
        assertEquals("", server.user(uid).getStr("parentId"));

        // A successful bind shows in the team line as "隶属:" followed by the inviter's id, and is
        // stored as parentId.
        bind.accept("10001");
        waitFor("bound", () -> "绑定成功".equals(latestToast()) && text(root, R.id.tvTeamNum).equals("隶属:10001"));
        assertEquals("10001", server.user(uid).getStr("parentId"));

        // A second bind is refused, and the first inviter is kept.
        bind.accept("10002");
        waitFor("second refused", () -> "已绑定过邀请人".equals(latestToast()));
        assertEquals("10001", server.user(uid).getStr("parentId"));
    }

    @Test
    public void contactPageShowsPictureAndJoinsQqGroup() {
        View root = meTab("code1");
        ToCallMeActivity page = open(root, R.id.clToChat, ToCallMeActivity.class);
        // Opening the contact page starts the QQ group intent by itself. Its URI ends with a
        // URL-encoded k parameter.
        android.content.Intent qq = shadowOf(page).getNextStartedActivity();
        assertTrue(qq.getData().toString().startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
        assertTrue(qq.getData().toString().endsWith("%26k%3Dqq-group-110"));
        ImageView bg = page.findViewById(R.id.ivBg);
        // The background picture arrives after the page opens, so the test waits for a drawable.
        waitFor("sharePic", () -> bg.getDrawable() != null);

        // With activity checking on, Robolectric refuses intents that no installed activity
        // handles. The QQ link then fails and the page shows its not-installed toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(root, R.id.clToChat, ToCallMeActivity.class);
        assertEquals("未安装手Q或安装的版本不支持", latestToast());
    }

    @Test
    public void sharePageShowsQrCopiesLinkAndSavesPoster() throws Exception {
        View root = meTab("code1");
        ShareInfoListActivity page = open(root, R.id.clToShare, ShareInfoListActivity.class);
        View v = page.getWindow().getDecorView();
        ImageView code = page.findViewById(R.id.ivCode);
        waitFor("QR", () -> text(v, R.id.tvInvCode).equals("10001") && code.getDrawable() != null);
        String link = "http://share.example/inv?id=10001";
        // The QR pixels are decoded with ZXing to prove the image encodes the share link, not
        // merely that some image was set.
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        click(v, R.id.ivCopy);
        assertEquals("复制成功", latestToast());
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // With no media provider registered, the save fails. Album is then registered under the
        // "media" authority, and writes to SAVED are routed into album.png, so the second tap
        // leaves a non-empty file.
        click(v, R.id.ivShare);
        assertEquals("保存失败", latestToast());
        Album.file = new File(page.getCacheDir(), "album.png");
        Robolectric.setupContentProvider(Album.class, "media");
        shadowOf(page.getContentResolver()).registerOutputStream(Album.SAVED, new FileOutputStream(Album.file));
        click(v, R.id.ivShare);
        assertEquals("海报已保存到相册", latestToast());
        assertTrue(Album.file.length() > 0);
    }

    @Test
    public void billListPagesNewestFirstAndAppends() {
        View root = meTab("code1");
        JSONArray bills = server.user("10001").getJSONArray("bills");
        // Each bill is inserted at the front, so #25 (2500 points) is newest. Their total,
        // 100×(1+…+25) = 32500 points, is shown as 3.25.
        for (int i = 1; i <= 25; i++)
            bills.add(0, new JSONObject().set("giveCoin", 100 * i).set("rewardName", "奖励").set("remark", "#" + i)
                    .set("createTime", "2024-01-01 00:00:" + (10 + i)).set("day", "2024-01-01"));
        IncomeListActivity page = open(root, R.id.clToBill, IncomeListActivity.class);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        SmartRefreshLayout srl = page.findViewById(R.id.smartRefreshLayout);
        // Pages hold 20 rows: the first load shows #25 to #6, and the load-more adds #5 to #1 at
        // rows 20 to 24.
        waitFor("first page", () -> count(rv) == 20 && text(page.getWindow().getDecorView(), R.id.tvTotal).endsWith("3.25"));
        assertTrue(text(row(rv, 0), R.id.tvTitle).endsWith("奖励·#25"));
        assertEquals("+2500.0积分", text(row(rv, 0), R.id.tvMoney));

        assertTrue(srl.autoLoadMore());
        waitFor("second page", () -> count(rv) == 25);
        assertTrue(text(row(rv, 0), R.id.tvTitle).endsWith("#25"));
        assertTrue(text(row(rv, 20), R.id.tvTitle).endsWith("#5"));
        assertTrue(text(row(rv, 24), R.id.tvTitle).endsWith("#1"));

        // A newer withdrawal of -500 is added. A refresh goes back to one page of 20 rows, with
        // the withdrawal on top and signed negative.
        bills.add(0, new JSONObject().set("giveCoin", -500).set("rewardName", "提现").set("remark", "#26").set("createTime", "x"));
        assertTrue(srl.autoRefresh());
        waitFor("refresh", () -> count(rv) == 20 && text(row(rv, 0), R.id.tvTitle).endsWith("#26"));
        assertEquals("-500.0积分", text(row(rv, 0), R.id.tvMoney));

        server.stop(); // a failed load more ends, and the next one asks for the same page
        assertTrue(srl.autoLoadMore());
        waitFor("failed page given back", () -> page.pageNum == 1);
        // Returning true shows that a new load can start after the failed one.
        assertTrue(srl.autoLoadMore());
    }

    @Test
    public void teamShowsDirectAndIndirectMembersWithWithdrawals() {
        View root = meTab("code1");
        // Withdrawals are totalIncome divided by 10000, to two places: 123456 shows as 12.35元, and
        // 10002, who has none, shows 0.00元.
        server.user("10003").set("totalIncome", 123456);
        MeTeamV2Activity page = open(root, R.id.clToInvList, MeTeamV2Activity.class);
        RecyclerView rv = page.findViewById(R.id.recyclerViewItem);
        // 10002 is listed as a direct invitee and 10003 as an indirect one, in that order.
        waitFor("team", () -> count(rv) == 2);
        View a = row(rv, 0), b = row(rv, 1);
        assertEquals("ID:10002 小红", text(a, R.id.tvNameId));
        assertEquals("直推", text(a, R.id.tvTip));
        assertEquals("累计提现：0.00元", text(a, R.id.tvBalance));
        assertEquals("ID:10003 小刚", text(b, R.id.tvNameId));
        assertEquals("间推", text(b, R.id.tvTip));
        assertEquals("累计提现：12.35元", text(b, R.id.tvBalance));
    }

    @Test
    public void settingsShowVersionAndLogOut() {
        View root = meTab("code1");
        SettingActivity page = open(root, R.id.ivSetting, SettingActivity.class);
        assertEquals(VERSION, text(page.getWindow().getDecorView(), R.id.tvVersion));
        // Logging out must open the WeChat login screen, finish the settings screen, and clear
        // both the stored token and user id and the in-memory login.
        open(page.getWindow().getDecorView(), R.id.ivLogout, WxLoginActivity.class);
        assertTrue(page.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertFalse(TAPPCont.isLogin());
        assertEquals("", TAPPCont.userId);
    }

    private MeToApplyActivity applyPage() {
        // Opens the withdrawal screen for user 10001 and waits for the 12.00元 balance and the
        // three amount options, so callers start from a loaded page.
        View root = meTab("code1");
        MeToApplyActivity page = open(root, R.id.tvToApply, MeToApplyActivity.class);
        RecyclerView sel = page.findViewById(R.id.recyclerViewSel);
        waitFor("balance and options", () -> balance(page).equals("12.00元") && count(sel) == 3);
        return page;
    }

    private static String balance(Activity page) {
        return text(page.getWindow().getDecorView(), R.id.tvCanBalance);
    }

    /** Chooses the option at pos as a user taps it and withdraws. */
    private static void withdraw(MeToApplyActivity page, int pos) {
        RecyclerView sel = page.findViewById(R.id.recyclerViewSel);
        // Measuring at width 1080 with unspecified height, then laying out, gives every option an
        // attached holder. Without it, findViewHolderForAdapterPosition returns null and the click
        // throws.
        sel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        sel.layout(0, 0, 1080, sel.getMeasuredHeight());
        sel.findViewHolderForAdapterPosition(pos).itemView.performClick();
        click(page.getWindow().getDecorView(), R.id.ivToApply);
    }

    @Test
    public void withdrawChosenOption() {
        MeToApplyActivity page = applyPage();
        View v = page.getWindow().getDecorView();
        assertEquals("提现1-3个工作日到账", text(v, R.id.tvApplyTip));
        RecyclerView sel = page.findViewById(R.id.recyclerViewSel);
        assertEquals("10元", text(row(sel, 2), R.id.tvMoney));
        // Option 2 is 10元, so the balance drops from 12.00元 to 2.00元. The server keeps 20000
        // coins, which is 2 yuan at 10000 per yuan, and one pending record appears.
        withdraw(page, 2);
        RecyclerView records = page.findViewById(R.id.recyclerViewItem);
        waitFor("withdrawn", () -> latestDialog() instanceof DialogTipXinxi && balance(page).equals("2.00元") && count(records) == 1);
        assertEquals("提现成功", tip());
        assertEquals(20000, server.user("10001").getLong("userCoin").longValue());
        assertTrue(text(row(records, 0), R.id.tvText).startsWith("10.00元 "));
        assertEquals("待审核", text(row(records, 0), R.id.tvStatus));
    }

    /** Above the balance: the server's refusal, nothing deducted; "未绑定": WeChat login is asked for. */
    @Test
    public void withdrawErrorsShowInTipDialog() {
        MeToApplyActivity page = applyPage();
        // The server's coins are lowered to 50000 while the screen still shows 12.00元. The 10元
        // request is sent anyway and the server refuses it.
        server.user("10001").set("userCoin", 50000);
        withdraw(page, 2);
        waitFor("refused", () -> latestDialog() instanceof DialogTipXinxi && latestDialog().isShowing());
        assertEquals("余额不足", tip());
        assertEquals(50000, server.user("10001").getLong("userCoin").longValue());
        assertEquals(0, server.user("10001").getJSONArray("applies").size());
        latestDialog().dismiss();

        // Clearing the stored code makes the withdrawal fail as unbound. The WeChat request that
        // follows ends in the not-installed toast.
        server.user("10001").set("code", "");
        withdraw(page, 0);
        waitFor("unbound", () -> latestDialog() instanceof DialogTipXinxi && latestDialog().isShowing());
        assertEquals("未绑定微信", tip());
        assertEquals("您手机尚未安装微信，请安装后再试", latestToast());
    }

    @Test
    public void invitePerkTabShowsPerkInfoAndList() {
        // The invite-perk tab is reached through llFour and found by tag "3". It needs no Me-tab
        // setup, so main is set directly.
        main = startLoggedIn("code1");
        click(main.getWindow().getDecorView(), R.id.llFour);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(f instanceof InvPerkShowFragment);
        View root = f.getView();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        waitFor("perks", () -> text(root, R.id.tvPerkMoney).equals("权益金：0.60元") && count(rv) == 2);
        assertEquals("已邀请1人，每邀请一人得0.30元", text(root, R.id.tvShareTotalIncome));
        assertEquals("邀请奖励0.3元", text(row(rv, 0), R.id.tvTitle));
        assertEquals("1元", text(row(rv, 1), R.id.tvDesc));
    }

    /** The media store's album: each insert is the one file the test opened a stream to; _data is its path. */
    public static class Album extends ContentProvider {
        /**
         * The one URI every insert returns. The share test routes writes to it into file.
         */
        static final Uri SAVED = Uri.parse("content://media/album/1");
        /**
         * Static, and must be set before any query, which reads its path. A null file makes query
         * throw NullPointerException.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets the same URI, so repeated saves all write into the one registered
            // stream.
            return SAVED;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A one-row cursor whose _data column holds file's absolute path.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{file.getAbsolutePath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }
}
