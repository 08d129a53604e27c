package top.lorrenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.hutool.json.JSONObject;
import org.junit.Test;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.adapter.TaskInfoPlayAdapter;
import top.lorrenia.model_ui.dialog.*;

public class HomeScratchTmpTest extends AppTestBase {
    static String tip(Dialog d) {
        return ((TextView) d.findViewById(top.lorrenia.model_ui.R.id.tvTip)).getText().toString();
    }

    @Test
    public void home() {
        MainTabActivity main = startLoggedIn("wx-code-1");
        View root = main.getSupportFragmentManager().findFragmentByTag("0").getView();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        waitFor("play list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        settle(800);
        System.out.println("PROGRESS " + ((TextView) root.findViewById(R.id.tvProgress)).getText() + " NAME " + ((TextView) root.findViewById(R.id.tvName)).getText());
        click(root, R.id.ivToGuDing);
        waitFor("guding", () -> latestDialog() instanceof DialogTipXinxi && tip(latestDialog()).equals("本次观看成功"));
        latestDialog().dismiss();
        settle(500);
        System.out.println("PROGRESS " + ((TextView) root.findViewById(R.id.tvProgress)).getText());
        click(root, R.id.ivToGuDing);
        assertTrue(latestDialog() instanceof DialogWarn);
        System.out.println("WARN " + tip(latestDialog()));
        latestDialog().dismiss();
        click(root, R.id.ivToSign);
        waitFor("sign", () -> latestDialog() instanceof DialogTipXinxi && tip(latestDialog()).equals("签到成功"));
        latestDialog().dismiss();
        settle(800);
        click(root, R.id.ivToSign);
        System.out.println("SIGN2 " + tip(latestDialog()));
        latestDialog().dismiss();
        TaskInfoPlayAdapter a = (TaskInfoPlayAdapter) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            JSONObject it = a.getItem(i);
            System.out.println("ROW " + it.getStr("type") + " " + ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTaskName)).getText());
            if (!it.getStr("type").equals("99")) {
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                settle(200);
                Intent in = shadowOf(main).getNextStartedActivity();
                System.out.println("WALL " + (in == null ? null : in.getData()));
            }
        }
        for (int i = 0; i < a.getItemCount(); i++) if (a.getItem(i).getStr("type").equals("99")) rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        waitFor("red", () -> latestDialog() instanceof DialogStartRedpacketAd);
        System.out.println("RED " + ((TextView) latestDialog().findViewById(top.lorrenia.model_ui.R.id.tvWillGet)).getText());
        clickDialog(latestDialog(), top.lorrenia.model_ui.R.id.tvBg02Get);
        waitFor("coin", () -> latestDialog() instanceof DialogRewardHasAd);
        System.out.println("COIN " + ((TextView) latestDialog().findViewById(top.lorrenia.model_ui.R.id.tvCoin)).getText());
        clickDialog(latestDialog(), top.lorrenia.model_ui.R.id.ivBtnGet);
        settle(500);
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llSecond);
        View red = main.findViewById(top.lorrenia.caitigame.R.id.ivRed);
        System.out.println("IVRED " + red.getVisibility());
        red.performClick();
        waitFor("red2", () -> latestDialog() instanceof DialogStartRedpacketAd && latestDialog().isShowing());
        clickDialog(latestDialog(), top.lorrenia.model_ui.R.id.tvToBigValue);
        settle(1500);
        System.out.println("TOAST " + latestToast());
        red.performClick();
        waitFor("red3", () -> latestDialog() instanceof DialogStartRedpacketAd && latestDialog().isShowing());
        clickDialog(latestDialog(), top.lorrenia.model_ui.R.id.tvBg02Get);
        waitFor("coin2", () -> latestDialog() instanceof DialogRewardHasAd && latestDialog().isShowing());
        System.out.println("COIN2 " + ((TextView) latestDialog().findViewById(top.lorrenia.model_ui.R.id.tvCoin)).getText());
    }
}
