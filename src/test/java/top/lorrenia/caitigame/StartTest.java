/*
 * Drives the whole app through Robolectric from SplashActivity onward against the local
 * StubServer, checking start-up consent, tab switching, WeChat login, the handling of failed HTTP
 * answers, server notices and updates, clipboard invites, the safety report and the double-back
 * exit. Each test seeds or changes the server's data before or during the start, then steps the UI
 * with the base class's helpers and polls with waitFor, since answers arrive on IO threads.
 * Fragments of MainTabActivity are found by tag, the tab index as a string.
 */
package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.lorrenia.AppTestBase;
import top.lorrenia.model_multui.FragmentFactory;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.dialog.DialogWarn;
import top.lorrenia.model_upsafe.SafeApp;
import top.lorrenia.privacy.PrivacyInit;

public class StartTest extends AppTestBase {
    /**
     * Tab buttons in order, so an index here is also the tag of that tab's fragment.
     */
    private static final int[] TABS = {R.id.llHome, R.id.llSecond, R.id.llThree, R.id.llFour, R.id.llMe};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches every dialog shown since the last ShadowDialog.reset and returns the first one of
     * the type still showing, or null.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    private static View home(MainTabActivity main) {
        // The home tab's fragment carries the tag "0".
        return main.getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    /** Privacy agreed, consent "是" kept, splash → home tab filled for the user; a second start asks nothing. */
    @Test
    public void startReachesHomeTabLoggedIn() {
        MainTabActivity main = startLoggedIn("code1");
        // "yinshi" holds "1" once the consent was answered "是"; privacyLinkAndRefusalsExit checks
        // the opposite for "否".
        assertEquals("1", SPUtils.getInstance().getString("yinshi"));
        assertEquals("10001", TAPPCont.userId);
        // The expected name is read from the server's record for user 10001, not written into the
        // test.
        waitFor("profile", () -> text(home(main), top.lorrenia.model_multui.R.id.tvName).equals(server.user("10001").getStr("nickName")));
        // Two presses inside the back window finish MainTabActivity, as doubleBackExits checks.
        main.onBackPressed();
        main.onBackPressed();
        // Clears the dialogs of the first start, so the null check below only sees dialogs of the
        // second.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("second splash to finish", again::isFinishing);
        // The stored answers mean the second start shows neither the privacy nor the consent
        // dialog.
        assertNull("asked again", latestDialog());
        next(again, MainTabActivity.class);
    }

    /** The privacy link, refusing privacy, then "否" to the ad consent. */
    @Test
    public void privacyLinkAndRefusalsExit() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        TextView content = latestDialog().findViewById(top.lorrenia.model_privacy.R.id.tvContent);
        Spanned s = (Spanned) content.getText();
        // The first clickable span in the privacy text is the link to the privacy page.
        s.getSpans(0, s.length(), ClickableSpan.class)[0].onClick(content);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PrivacyInit.webYinShiUrl, view.getDataString());
        // tvClose refuses privacy, which finishes the splash at once.
        clickDialog(latestDialog(), top.lorrenia.model_privacy.R.id.tvClose);
        assertTrue(splash.isFinishing());

        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing stored nothing, so the next start asks again.
        waitFor("privacy asked again", () -> latestDialog() != null && latestDialog().isShowing());
        clickDialog(latestDialog(), top.lorrenia.model_privacy.R.id.tvSure);
        waitFor("consent dialog", () -> latestDialog() instanceof MaterialDialog);
        // "否" to the ad consent finishes the splash too, and nothing is stored as "1".
        answer((MaterialDialog) latestDialog(), DialogAction.NEGATIVE);
        assertTrue(second.isFinishing());
        assertNotEquals("1", SPUtils.getInstance().getString("yinshi"));
        settle(2500); // a splash that gets no ad closes after 2 s
        // No activity was started, so no splash ad was shown without consent.
        assertNull("splash ad without consent", shadowOf(second).getNextStartedActivity());
    }

    /** Tabs: hide/show with one instance per tab, the selected icon and label, the red packet on tab 1 only. */
    @Test
    public void tabsSwitchByHideShow() {
        MainTabActivity main = startLoggedIn("code1");
        Fragment[] first = new Fragment[5];
        // Two rounds over all five tabs: round 0 records the fragment each tab shows, round 1
        // checks the same instance comes back, which proves tabs are hidden and shown, not
        // replaced.
        for (int round = 0; round < 2; round++)
            for (int i = 0; i < 5; i++) {
                click(main.getWindow().getDecorView(), TABS[i]);
                for (int j = 0; j < 5; j++) {
                    LinearLayout tab = main.findViewById(TABS[j]);
                    // Child 0 of each tab is its icon and child 1 its label; only the clicked tab
                    // has both selected.
                    assertEquals(i == j, tab.getChildAt(0).isSelected());
                    assertEquals(i == j, tab.getChildAt(1).isSelected());
                    // In round 0 a tab not yet opened has no fragment, hence the null check below.
                    Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(j));
                    if (j == i) {
                        if (round == 0) first[i] = f;
                        assertSame(first[i], f);
                        assertFalse(f.isHidden());
                    } else if (f != null) assertTrue(f.isHidden());
                }
                // The red packet button shows only while the tab at index 1 is selected.
                assertEquals(i == 1, main.findViewById(R.id.ivRed).getVisibility() == View.VISIBLE);
            }
        int tagged = 0;
        // String.valueOf turns a null tag into "null", so only fragments tagged with one digit are
        // counted; exactly 5 means no tab's fragment was added twice.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (String.valueOf(f.getTag()).matches("\\d")) tagged++;
        assertEquals(5, tagged);
    }

    /** Tab 4 shows for openOther "1" (the seed) and hides for another value. */
    @Test
    public void tabFourHidesUnlessOpenOtherIsOne() {
        // Changed before start, so the first configuration answer already carries "0".
        server.data().getJSONObject("app").getJSONObject("extraStr").set("openOther", "0");
        MainTabActivity main = start();
        // GONE rather than INVISIBLE, so the tab takes no room in the bar.
        assertEquals(View.GONE, main.findViewById(R.id.llFour).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llMe).getVisibility());
    }

    /** No token → login screen; no WeChat app → toast; the WeChat answer logs in and the home tab reloads. */
    @Test
    public void loginThroughWeChatAnswer() {
        MainTabActivity main = start();
        WxLoginActivity login = next(main, WxLoginActivity.class);
        // Robolectric has no WeChat app installed, so the button only toasts.
        click(login.getWindow().getDecorView(), R.id.tvWxLogin);
        assertEquals("您手机尚未安装微信，请安装后再试", latestToast());
        // Code "code2" logs in as user 10002 on the server.
        playWeChatLogin("code2");
        waitFor("login", () -> TAPPCont.isLogin() && login.isFinishing());
        assertEquals("10002", TAPPCont.userId);
        // The token is also persisted in SPUtils, so a later start stays logged in.
        assertEquals(TAPPCont.token, SPUtils.getInstance().getString("token"));
        assertEquals("10002", SPUtils.getInstance().getString("userId"));
        // The home tab reloads for the new user: its name and its inviter 10001 from the server's
        // data.
        waitFor("home for 10002", () -> text(home(main), top.lorrenia.model_multui.R.id.tvName).equals("小红")
                && text(home(main), top.lorrenia.model_multui.R.id.tvBindNum).equals("师傅ID:10001"));
    }

    /** HttpUtil errors: a 401 clears the token and opens login; a network failure reaches onError. */
    @Test
    public void unauthorizedAndNetworkFailure() {
        // After login the loop below drains every activity start so far, so the later next call
        // finds only the login screen opened by the 401.
        MainTabActivity main = startLoggedIn("code1");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // A token the server does not know, so its next answer is a 401.
        TAPPCont.token = "forgotten";
        // Leaving the home tab and coming back reloads it, sending requests with that token.
        click(main.getWindow().getDecorView(), R.id.llThree);
        click(main.getWindow().getDecorView(), R.id.llHome);
        waitFor("token cleared", () -> !TAPPCont.isLogin());
        // The 401 clears the persisted token too, not only TAPPCont.token.
        assertEquals("", SPUtils.getInstance().getString("token"));
        next(main, WxLoginActivity.class);

        // With the server stopped, the proxy port refuses connections, so the login request fails
        // in the network layer.
        server.stop();
        // Clears earlier toasts, so the wait below only sees the failure.
        ShadowToast.reset();
        playWeChatLogin("code1");
        waitFor("failure toast", () -> latestToast() != null);
        // The toast carries the socket exception's message; the assertion message prints the text
        // on failure.
        assertTrue(latestToast(), latestToast().contains("Connection refused"));
        assertFalse(TAPPCont.isLogin());
    }

    /** A notice shows DialogWarn; the update prompt appears for a VersionCode above 105. */
    @Test
    public void noticeAndUpdatePrompt() {
        // Both are set before start, so the first configuration answer carries the notice and
        // version 106.
        server.setNotice("今晚22点系统维护");
        server.setUpdateVersionCode(106);
        start();
        waitFor("notice", () -> shown(DialogWarn.class) != null);
        // The notice text appears unchanged in DialogWarn's tvTip.
        assertEquals("今晚22点系统维护", text(shown(DialogWarn.class).getWindow().getDecorView(), top.lorrenia.model_ui.R.id.tvTip));
        // The update prompt is a plain AlertDialog.
        waitFor("update prompt", () -> shown(AlertDialog.class) != null);
    }

    /** VersionCode 105 (the app's own) shows no update prompt, a blank notice no DialogWarn. */
    @Test
    public void noUpdatePromptAtSameVersion() {
        server.setUpdateVersionCode(105);
        MainTabActivity main = startLoggedIn("code1");
        // Waiting for the profile and then 300 ms more gives any late notice or update dialog time
        // to show before the null checks.
        waitFor("home", () -> !text(home(main), top.lorrenia.model_multui.R.id.tvName).isEmpty());
        settle(300);
        assertNull(shown(AlertDialog.class));
        assertNull(shown(DialogWarn.class));
    }

    /** The clipboard invite tag becomes TAPPCont.channel and the home tab binds it for a user with no inviter. */
    @Test
    public void clipboardInviterBoundOnHomeTab() {
        ClipboardManager cm = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The invite tag is the app's package name, then "&110/10001"; the test expects 10001 to
        // become the channel.
        cm.setPrimaryClip(ClipData.newPlainText("inv", AppUtils.getAppPackageName() + "&110/10001"));
        MainTabActivity main = start();
        WxLoginActivity login = next(main, WxLoginActivity.class);
        // The clipboard is read during start, while the login screen is open.
        waitFor("channel", () -> "10001".equals(TAPPCont.channel));
        // Code "code9" logs in as a user without an inviter, so the home tab binds the channel.
        playWeChatLogin("code9");
        waitFor("login", () -> TAPPCont.isLogin() && login.isFinishing());
        // The binding is checked on the server's record for the logged-in user.
        waitFor("bound", () -> "10001".equals(server.user(TAPPCont.userId).getStr("parentId")));
        waitFor("bind tip", () -> shown(DialogTipXinxi.class) != null);
    }

    /** 7 s after start the safety report reaches the server with the device id; a failure answer shows DialogTipXinxi. */
    @Test
    public void safetyReportSentAfterSevenSeconds() {
        startLoggedIn("code1");
        // waitFor's 15 s deadline covers the 7 s delay.
        waitFor("safety report", () -> !server.safeLogs().isEmpty());
        assertEquals(TAPPCont.oaid, server.safeLogs().getJSONObject(0).getStr("uniqueDeviceId"));
        // Checked so the equality above cannot pass on two empty ids.
        assertFalse(TAPPCont.oaid.isEmpty());
        // Sending "bad" gets a failure answer, shown as DialogTipXinxi with the text checked
        // below.
        SafeApp.send("bad");
        waitFor("failure dialog", () -> shown(DialogTipXinxi.class) != null);
        assertEquals("安全校验失败", text(shown(DialogTipXinxi.class).getWindow().getDecorView(), top.lorrenia.model_ui.R.id.tvTip));
    }

    /** One back press toasts, a second within 2 s exits; after 2 s a press only toasts again. */
    @Test
    public void doubleBackExits() {
        MainTabActivity main = start();
        main.onBackPressed();
        // The first press only toasts; the activity stays.
        assertEquals("再按一次退出", latestToast());
        // main.count back at 1 is what this wait names the end of the 2 s window; a press after it
        // counts as a first press again.
        waitFor("2 s window", () -> main.count == 1);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press inside the window finishes the activity.
        assertTrue(main.isFinishing());
        // Finishing MainTabActivity empties FragmentFactory.map.
        assertTrue(FragmentFactory.map.isEmpty());
    }
}
