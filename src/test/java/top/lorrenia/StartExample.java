/*
 * Walks the app's start once as a test and prints each screen's visible texts to standard output
 * instead of asserting them. It follows the same steps as AppTestBase's launch and startLoggedIn,
 * written out here so it can print between the privacy dialog, the consent dialog, the splash, the
 * login screen and the home tab.
 */
package top.lorrenia;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.caitigame.SplashActivity;
import top.lorrenia.caitigame.WxLoginActivity;

/**
 * The start command of README: the app from SplashActivity to the home tab against the server
 * stand-in, answering as a user would, printing the texts each screen shows.
 */
public class StartExample extends AppTestBase {
    @Test
    public void run() {
        // The same steps as launch in AppTestBase, with a print after each dialog shows and before
        // it is answered.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        print("privacy dialog", latestDialog());
        clickDialog(latestDialog(), top.lorrenia.model_privacy.R.id.tvSure);
        waitFor("consent dialog", () -> latestDialog() instanceof MaterialDialog && latestDialog().isShowing());
        print("ad consent dialog", latestDialog());
        answer((MaterialDialog) latestDialog(), DialogAction.POSITIVE);
        print("splash", splash);
        waitFor("splash to finish", splash::isFinishing);
        // MainTabActivity opens the login screen by itself, since no token is stored yet.
        MainTabActivity main = next(splash, MainTabActivity.class);
        WxLoginActivity login = next(main, WxLoginActivity.class);
        print("WeChat login", login);
        playWeChatLogin("code1");
        // Only the login screen's closing is awaited; unlike startLoggedIn this does not check
        // TAPPCont.isLogin.
        waitFor("login", login::isFinishing);
        // 1500 ms of looper time lets the home tab's answers after login fill its views before
        // they are printed.
        settle(1500);
        print("home tab", main);
    }

    private static void print(String screen, Dialog dialog) {
        print(screen, dialog.getWindow().getDecorView());
    }

    private static void print(String screen, Activity activity) {
        print(screen, activity.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        // Each screen's block starts with a header line, then one indented line per text.
        StringBuilder out = new StringBuilder("== " + screen + " ==\n");
        texts(root, out);
        System.out.println(out);
    }

    private static void texts(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden children of a
        // shown layout print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so labels not yet filled add no blank lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the printed texts follow the layout's order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
