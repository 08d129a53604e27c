/*
 * Sets up and tears down each Robolectric test of the app and gives the tests their shared steps.
 * Before each test a StubServer starts and a JVM-wide ProxySelector routes the app's traffic to
 * it. After each test the server stops and the static state kept by libraries and by TAPPCont is
 * reset, because Robolectric reuses classes across tests. The helpers drive the main looper by
 * hand: waitFor and settle poll it against real time, and click, answer and next idle it after
 * each step. launch, start and startLoggedIn build on each other, each going one screen further.
 */
package top.lorrenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StubServer;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.caitigame.SplashActivity;
import top.lorrenia.caitigame.WxLoginActivity;
import top.lorrenia.model_multui.FragmentFactory;
import top.lorrenia.model_ui.base.TAPPCont;

import com.shengyu.wanwuhc.wxapi.WXEntryActivity;

/**
 * Shared start for the app's tests: the server stand-in on this machine (the JVM's proxy for plain
 * http and for https to api.example, as the app's requests go to TAPPCont.baseUrl), the app started from
 * SplashActivity as a user would, and WeChat's login answer played where no WeChat app exists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set anew for each test by startServer; the proxy below reads its ports on every request, so
     * it always points at the current test's server.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        // utilcode's helpers such as SPUtils and ThreadUtils need the application before the app
        // or the teardown uses them.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        // Replaces the JVM-wide default selector, so every connection opened through it during the
        // test is routed by the rules below.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean tls = "https".equals(uri.getScheme());
                // Only https to api.example is redirected; any other https host goes direct with
                // NO_PROXY.
                if (tls && !"api.example".equals(uri.getHost())) return List.of(Proxy.NO_PROXY);
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", tls ? server.tlsProxyPort() : server.port())));
            }

            // Failures are ignored here; they reach the app as the request's own IOException,
            // which unauthorizedAndNetworkFailure in StartTest relies on.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        // Stopping first means no answer from this test's server can arrive while the state below
        // is reset.
        server.stop();
        ThreadUtils.cancel(ThreadUtils.getIoPool()); // the app's delayed tasks must not reach the next test
        // Shutting down and restarting RxJava's standard schedulers drops the work this test left
        // queued on them.
        Schedulers.shutdown();
        Schedulers.start();
        // static state outlives one test's application in Robolectric's shared class loader
        FragmentFactory.clear();
        SPUtils.getInstance().clear(true);
        // The chained assignment sets all four fields to "", so isLogin-style checks start logged
        // out.
        TAPPCont.token = TAPPCont.userId = TAPPCont.channel = TAPPCont.oaid = "";
        TAPPCont.appId = "110";
        TAPPCont.chaPingShow = false;
        // Clearing the private default instance by reflection makes the next EventBus.getDefault
        // build a fresh bus, without subscribers registered by this test's activities.
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until cond holds; the app's HTTP answers arrive from IO threads. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // A 15 s deadline in real time, because the awaited answers come from real IO threads and
        // not from Robolectric's paused clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs what the IO threads have posted to the main thread, so the
            // condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // The condition is tested before the deadline, so a condition met on the last poll
            // still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for ms of real time, so timers and answers in flight can land. */
    protected static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after the loop runs what was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The latest toast's text, also for utilcode's ToastUtils, which shows it in a custom view. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A plain text toast has no view of its own, so Robolectric's stored text is the answer.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView tv = toast.getView().findViewById(android.R.id.message);
        // A custom view without android.R.id.message falls back to the stored text as well.
        return tv == null ? ShadowToast.getTextOfLatestToast() : tv.getText().toString();
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        // Fails with the missing id rather than with a NullPointerException on performClick.
        assertTrue("no view " + id, v != null);
        v.performClick();
        // Idling runs what the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickDialog(Dialog dialog, int id) {
        click(dialog.getWindow().getDecorView(), id);
    }

    protected static void answer(MaterialDialog dialog, DialogAction action) {
        // Like click, but through MaterialDialog's own action button, which has no id to look up.
        dialog.getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and starts the activity that {@code from} last started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes intents in the order they were started and removes each one
        // it returns.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents for other classes are skipped and lost, so a later next for them on the same
        // activity fails.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("not started: " + type.getSimpleName(), intent != null);
        // setup() takes the new activity through create, start and resume with the intent it was
        // started with.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** SplashActivity with the privacy dialog agreed and the ad consent answered "是". */
    protected SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog appears asynchronously, so both its presence and its showing state
        // are awaited.
        waitFor("privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        // tvSure agrees to the privacy dialog; the consent MaterialDialog only follows after it.
        clickDialog(latestDialog(), top.lorrenia.model_privacy.R.id.tvSure);
        waitFor("consent dialog", () -> latestDialog() instanceof MaterialDialog && latestDialog().isShowing());
        answer((MaterialDialog) latestDialog(), DialogAction.POSITIVE);
        return splash;
    }

    /** The start up to MainTabActivity (the splash ad closes and the splash finishes). */
    protected MainTabActivity start() {
        SplashActivity splash = launch();
        // Finishing the splash is the sign that its ad closed and MainTabActivity was started.
        waitFor("splash to finish", splash::isFinishing);
        // Waits until SPUtils holds a non-empty serverSecret, which the wait names appInfo, so the
        // app's configuration answer is stored before MainTabActivity is used.
        waitFor("appInfo", () -> !SPUtils.getInstance().getString("serverSecret").isEmpty());
        return next(splash, MainTabActivity.class);
    }

    /** Plays the WeChat app: hands WXEntryActivity the SendAuth answer carrying this code. */
    protected static void playWeChatLogin(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's success code, so WXEntryActivity treats the answer as a
        // successful login.
        resp.errCode = 0;
        resp.code = code;
        // onResp is called directly on a newly set-up WXEntryActivity, the entry point that would
        // otherwise receive the answer.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    /** The start, then WeChat login as the user with this WeChat code. */
    protected MainTabActivity startLoggedIn(String code) {
        MainTabActivity main = start();
        // Without a token, MainTabActivity opens WxLoginActivity itself.
        WxLoginActivity login = next(main, WxLoginActivity.class);
        settle(300); // the home tab's calls without a token are answered (401) before the login
        playWeChatLogin(code);
        // Both parts must hold: the token is set and the login screen has closed.
        waitFor("login", () -> TAPPCont.isLogin() && login.isFinishing());
        return main;
    }
}
