package top.lorrenia.shoptmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.shengyu.wanwuhc.wxapi.WXPayEntryActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import top.lorrenia.AppTestBase;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.activity.*;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_multui.widget.ShSwitchView;
import top.lorrenia.model_ui.base.TAPPCont;

public class ShopScratchTmpTest extends AppTestBase {
    static String t(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
    static View row(RecyclerView rv, int i) { return rv.findViewHolderForAdapterPosition(i).itemView; }

    @Test
    public void shop() {
        MainTabActivity main = startLoggedIn("code1");
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llThree);
        View root = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView goods = root.findViewById(R.id.recyclerViewGoods), cates = root.findViewById(R.id.recyclerViewGameCate);
        waitFor("goods", () -> goods.getAdapter().getItemCount() == 2);
        settle(300);
        System.out.println("CATE0 sel=" + row(cates, 0).isSelected() + " " + ((TextView) row(cates, 0)).getText() + " cate1 sel=" + row(cates, 1).isSelected());
        row(cates, 1).performClick();
        waitFor("cate2", () -> goods.getAdapter().getItemCount() == 1);
        settle(200);
        System.out.println("GOODS " + t(row(goods, 0), R.id.tvTitle) + " " + t(row(goods, 0), R.id.tvPrice) + " sel1=" + row(cates, 1).isSelected());
        row(cates, 0).performClick();
        waitFor("cate1", () -> goods.getAdapter().getItemCount() == 2);
        settle(200);
        row(goods, 0).performClick();
        GoodsInfoActivity info = next(main, GoodsInfoActivity.class);
        RecyclerView irv = info.findViewById(R.id.recyclerView);
        waitFor("info", () -> irv.getAdapter().getItemCount() == 3);
        settle(300);
        System.out.println("INFO " + t(row(irv, 0), R.id.tvPrice) + " " + t(row(irv, 0), R.id.tvOtPrice) + " " + t(info.getWindow().getDecorView(), R.id.tvTitle));
        click(info.getWindow().getDecorView(), R.id.tvToBuy);
        CreateGoodsOrderActivity co = next(info, CreateGoodsOrderActivity.class);
        View cr = co.getWindow().getDecorView();
        waitFor("price", () -> t(cr, R.id.tvPayIncomeDel).contains("10"));
        settle(200);
        System.out.println("PAY " + t(cr, R.id.tvPayPrice) + " | " + t(cr, R.id.tvPayIncomeDel));
        click(cr, R.id.ivSwitchIncome);
        System.out.println("SWITCH " + ((ShSwitchView) cr.findViewById(R.id.ivSwitchIncome)).isOn() + " " + t(cr, R.id.tvPayPrice));
        click(cr, R.id.tvSelType);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        settle(500);
        System.out.println("DELIV " + t(cr, R.id.tvSelType) + " top=" + cr.findViewById(R.id.clTopGet).getVisibility() + " " + t(cr, R.id.tvPayPrice) + " | " + t(cr, R.id.tvPayIncomeDel));
        click(cr, R.id.tvCreate);
        System.out.println("NOADDR " + latestToast());
        click(cr, R.id.clTopGet);
        AddressListActivity al = next(co, AddressListActivity.class);
        View ar = al.getWindow().getDecorView();
        RecyclerView arv = ar.findViewById(R.id.recyclerView);
        settle(500);
        System.out.println("ADDRS " + arv.getAdapter().getItemCount());
        click(ar, R.id.tvAdd);
        AddressCreateActivity ac = next(al, AddressCreateActivity.class);
        View acr = ac.getWindow().getDecorView();
        System.out.println("TITLE " + t(acr, R.id.tvTitle) + " del=" + acr.findViewById(R.id.tv_delete).getVisibility());
        ((EditText) acr.findViewById(R.id.et_name)).setText("张三");
        click(acr, R.id.tv_save);
        System.out.println("BLANK " + latestToast() + " fin=" + ac.isFinishing());
        ((EditText) acr.findViewById(R.id.et_mobile)).setText("13800000000");
        ((EditText) acr.findViewById(R.id.tv_location)).setText("广东省 深圳市 南山区");
        ((EditText) acr.findViewById(R.id.et_address)).setText("科技园1号");
        click(acr, R.id.tv_save);
        waitFor("saved", ac::isFinishing);
        Robolectric.buildActivity(AddressListActivity.class); // noop
        shadowOf(al).callOnResume();
        waitFor("list", () -> arv.getAdapter().getItemCount() == 1);
        settle(200);
        System.out.println("ROW " + t(row(arv, 0), R.id.tvName) + " " + t(row(arv, 0), R.id.tvAddress));
        click(row(arv, 0), R.id.tvChange);
        AddressCreateActivity ed = next(al, AddressCreateActivity.class);
        View edr = ed.getWindow().getDecorView();
        System.out.println("EDIT " + t(edr, R.id.tvTitle) + " loc=" + t(edr, R.id.tv_location) + " del=" + edr.findViewById(R.id.tv_delete).getVisibility());
        ((EditText) edr.findViewById(R.id.et_name)).setText("李四");
        click(edr, R.id.tv_save);
        waitFor("edited", ed::isFinishing);
        shadowOf(al).callOnResume();
        waitFor("list2", () -> { settle(50); return arv.getAdapter().getItemCount() == 1 && t(row(arv, 0), R.id.tvName).equals("李四"); });
        row(arv, 0).performClick();
        settle(200);
        System.out.println("PICKED fin=" + al.isFinishing() + " " + t(cr, R.id.tvSelLocal) + " | " + t(cr, R.id.tvTipDetail2));
        click(cr, R.id.tvPayType);
        DialogPaySel d = (DialogPaySel) latestDialog();
        clickDialog(d, R.id.cbWx);
        clickDialog(d, R.id.tvSel);
        System.out.println("PAYTYPE " + t(cr, R.id.tvPayType) + " showing=" + d.isShowing());
        click(cr, R.id.tvCreate);
        settle(1500);
        System.out.println("WX " + latestToast() + " orders=" + server.user("10001").getJSONArray("orders").size());
        // wx pay answer
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        try {
            WXPayEntryActivity w = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            w.onResp(resp);
        } catch (Throwable e) { System.out.println("WXPAYENTRY " + e); }
        settle(300);
        System.out.println("WXCLOSE " + co.isFinishing());
    }

    @Test
    public void aliAndZero() {
        MainTabActivity main = startLoggedIn("code1");
        android.os.Bundle b = new android.os.Bundle();
        b.putString("spuId", "101");
        CreateGoodsOrderActivity co = Robolectric.buildActivity(CreateGoodsOrderActivity.class, new android.content.Intent().putExtras(b)).setup().get();
        View cr = co.getWindow().getDecorView();
        waitFor("price", () -> t(cr, R.id.tvPayIncomeDel).contains("10"));
        click(cr, R.id.tvCreate);
        long end = System.currentTimeMillis() + 8000;
        waitFor("ali", () -> "订单支付失败".equals(latestToast()) || System.currentTimeMillis() > end);
        System.out.println("ALI " + latestToast());
        click(cr, R.id.ivSwitchIncome);
        System.out.println("ZERO " + t(cr, R.id.tvPayPrice));
        click(cr, R.id.tvCreate);
        waitFor("zero", co::isFinishing);
        System.out.println("ZEROTOAST " + latestToast());
        // order list
        TAPPCont.orderGoodsStatus = "";
        GoodsOrderListActivity ol = Robolectric.buildActivity(GoodsOrderListActivity.class).setup().get();
        RecyclerView orv = ol.findViewById(R.id.recyclerView);
        waitFor("orders", () -> orv.getAdapter().getItemCount() == 2);
        settle(200);
        for (int i = 0; i < 2; i++) System.out.println("ORDER " + t(row(orv, i), R.id.tvStatusStr) + " " + t(row(orv, i), R.id.tvPayPrice) + " cancel=" + row(orv, i).findViewById(R.id.tvCancelOrder).getVisibility() + " sure=" + row(orv, i).findViewById(R.id.tvSureOrder).getVisibility());
        row(orv, 0).performClick();
        GoodsOrderInfoActivity oi = next(ol, GoodsOrderInfoActivity.class);
        settle(800);
        View oir = oi.getWindow().getDecorView();
        System.out.println("DETAIL " + t(oir, R.id.tvSelType) + " " + t(oir, R.id.tvPayType) + " " + t(oir, R.id.tvPayPrice) + " " + t(oir, R.id.tvGoodsTitle));
        MoneyActivity m = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        settle(800);
        System.out.println("MONEY " + t(m.getWindow().getDecorView(), R.id.tvAmount) + " rows=" + ((RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
