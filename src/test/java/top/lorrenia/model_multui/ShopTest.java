/*
 * Robolectric tests of the shop flow against the test server from AppTestBase: browsing goods, the
 * goods detail, creating orders with delivery, coin deduction and payment choices, addresses, the
 * order list and detail, and buying coupons. Expected names, prices and fees are read from
 * stubs/server/data.json into SEED rather than written as fixed strings. Screens started by taps
 * are picked up through next, or through controller, which builds the activity from its queued
 * intent so tests can pause and resume it. Lists are read only through holders the RecyclerView
 * has laid out. serverOrder creates orders over HTTP when a test needs them in a given status.
 */
package top.lorrenia.model_multui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.FileUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.shengyu.wanwuhc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.lorrenia.AppTestBase;
import top.lorrenia.caitigame.MainTabActivity;
import top.lorrenia.model_multui.activity.AddressCreateActivity;
import top.lorrenia.model_multui.activity.AddressListActivity;
import top.lorrenia.model_multui.activity.CreateGoodsOrderActivity;
import top.lorrenia.model_multui.activity.GoodsInfoActivity;
import top.lorrenia.model_multui.activity.GoodsOrderInfoActivity;
import top.lorrenia.model_multui.activity.GoodsOrderListActivity;
import top.lorrenia.model_multui.activity.MoneyActivity;
import top.lorrenia.model_multui.dialog.DialogPaySel;
import top.lorrenia.model_ui.activity.ToCallMeActivity;
import top.lorrenia.model_ui.base.TAPPCont;

public class ShopTest extends AppTestBase {
    /**
     * Read once, relative to the working directory, when the class loads. Tests rely on its goods
     * and goodsTypes arrays and their fields.
     */
    private static final JSONObject SEED = JSONUtil.parseObj(FileUtil.readUtf8String(new File("stubs/server/data.json")));
    /**
     * A delivery address, used both as a saved address and as the address of server-made delivery
     * orders. Its street is empty.
     */
    private static final String ADDR = "{\"screenName\":\"李四\",\"phone\":\"13800000000\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\",\"street\":\"\",\"detail\":\"科技园1号\"}";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int pos) {
        // Unlike MeTest.row, this returns only holders the list has laid out, and null for any
        // other row.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        View r = row(rv, pos);
        // Trimmed text, or null while the row is not laid out. Callers compare it with a
        // constant's equals, so a missing row simply keeps a wait going.
        return r == null ? null : text(r, id).trim();
    }

    private static void tap(RecyclerView rv, int pos) {
        // Waits for the row to be laid out, because only an attached view can be clicked.
        waitFor("row " + pos, () -> row(rv, pos) != null);
        row(rv, pos).performClick();
    }

    private static List<String> seedNames(String cateId) {
        List<String> r = new ArrayList<>();
        // Names of the seed goods with this cateId, in file order, which is the order the goods
        // list must show.
        for (JSONObject g : SEED.getJSONArray("goods").jsonIter()) if (cateId.equals(g.getStr("cateId"))) r.add(g.getStr("pName"));
        return r;
    }

    /** The goods rows show these names (a title starts with a spacing span). */
    private static boolean shows(RecyclerView rv, List<String> names) {
        // The row count must match first. After that, a missing row or a title that does not end
        // in the expected name returns false.
        if (rv.getAdapter().getItemCount() != names.size()) return false;
        for (int i = 0; i < names.size(); i++) if (row(rv, i) == null || !rowText(rv, i, R.id.tvTitle).endsWith(names.get(i))) return false;
        return true;
    }

    private static <T extends Activity> ActivityController<T> controller(Class<T> type) {
        Intent intent;
        // Takes queued intents from the application until one targets type, dropping any others on
        // the way. The activity is then built with that intent and set up.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        assertTrue("not started: " + type.getSimpleName(), intent != null);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The shop tab: taps category cate, then goods row; returns the detail screen. */
    private GoodsInfoActivity detail(MainTabActivity main, int cate, int goodsRow) {
        // The shop tab is fragment "2" after llThree, and cateId is the dictValue of
        // goodsTypes[cate]. The first category shows without a tap, so only later ones are tapped.
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llThree);
        View shop = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView cates = shop.findViewById(R.id.recyclerViewGameCate), goods = shop.findViewById(R.id.recyclerViewGoods);
        String cateId = SEED.getJSONArray("goodsTypes").getJSONObject(cate).getStr("dictValue");
        if (cate > 0) tap(cates, cate);
        waitFor("goods of " + cateId, () -> shows(goods, seedNames(cateId)));
        tap(goods, goodsRow);
        return next(main, GoodsInfoActivity.class);
    }

    private CreateGoodsOrderActivity order(MainTabActivity main, int cate, int goodsRow) {
        GoodsInfoActivity info = detail(main, cate, goodsRow);
        click(info.getWindow().getDecorView(), R.id.tvToBuy);
        CreateGoodsOrderActivity c = next(info, CreateGoodsOrderActivity.class);
        // the coin answer replaces the layout's "可抵扣0元" (every order here has coins to deduct)
        waitFor("deduction", () -> !text(c.getWindow().getDecorView(), R.id.tvPayIncomeDel).equals("可抵扣0元"));
        return c;
    }

    private static void pickType(View root, int which) {
        // tvSelType opens a list dialog and which is the item index. In these tests 1 is delivery,
        // which reveals clTopGet and the fee.
        click(root, R.id.tvSelType);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(which);
    }

    private static void payBy(View root, int radio) {
        // root is null when another dialog has already opened the pay dialog, such as the money
        // screen's coupon dialog. Only the wait and the choice then run.
        if (root != null) click(root, R.id.tvPayType);
        waitFor("pay type dialog", () -> latestDialog() instanceof DialogPaySel && latestDialog().isShowing());
        DialogPaySel d = (DialogPaySel) latestDialog();
        // The radio picks the method, then tvSel confirms it.
        clickDialog(d, radio);
        clickDialog(d, R.id.tvSel);
    }

    /** An order made through the server's own createOrder, as the logged-in user. */
    private JSONObject serverOrder(String spuId, String orderType, String useDel, String status) {
        // The address is sent only with delivery orders (type "2"); other orders send null.
        String body = new JSONObject().set("spuId", spuId).set("orderType", orderType).set("useDel", useDel).set("payType", "wx")
                .set("address", "2".equals(orderType) ? ADDR : null).toString();
        // The request runs synchronously with the user's token and a sign built from the server's
        // secret, so the order exists before the next line reads it.
        HttpRequest.post(TAPPCont.baseUrl + "/api/run/createOrder")
                .header("uptoken", TAPPCont.token).header("sign", Base64.encode(":" + server.secret() + ":"))
                .body(body).execute();
        // The newest order is at index 0. The live object is changed in place and returned, so
        // later server changes stay visible to the test.
        JSONObject live = server.user(TAPPCont.userId).getJSONArray("orders").getJSONObject(0);
        live.set("status", status);
        return live;
    }

    @Test
    public void goodsTabShowsFirstCategoryAtOnceThenChosenOneAndOpensDetail() {
        MainTabActivity main = startLoggedIn("code1");
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llThree);
        View shop = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView cates = shop.findViewById(R.id.recyclerViewGameCate), goods = shop.findViewById(R.id.recyclerViewGoods);
        // the first category's goods show at once (it was loaded by its label, which matches no cateId)
        waitFor("first category's goods", () -> shows(goods, seedNames("1")));
        // The first category is selected from the start. Tapping the second moves the selection
        // and swaps the goods.
        assertTrue(row(cates, 0).findViewById(R.id.tvCate).isSelected());
        tap(cates, 1);
        waitFor("second category's goods", () -> shows(goods, seedNames("2")));
        waitFor("second selected", () -> row(cates, 1).findViewById(R.id.tvCate).isSelected() && !row(cates, 0).findViewById(R.id.tvCate).isSelected());
        tap(goods, 0);
        // Row 0 of category 2 is goods 201, and its spuId is passed to the detail screen.
        assertEquals("201", next(main, GoodsInfoActivity.class).getIntent().getStringExtra("spuId"));
    }

    @Test
    public void goodsDetailShowsHeaderAndPicturesRefreshesAndLeadsToChatAndBuy() {
        GoodsInfoActivity info = detail(startLoggedIn("code1"), 0, 0);
        JSONObject g = SEED.getJSONArray("goods").getJSONObject(0);
        RecyclerView rv = info.mRecyclerView;
        // One header row plus one picture row per comma-separated description entry; for example,
        // "a.png,b.png" gives 3 rows.
        int rows = 1 + g.getStr("description").split(",").length;
        waitFor("header and pictures", () -> rv.getAdapter().getItemCount() == rows && row(rv, 0) != null);
        View h = row(rv, 0);
        // The header shows price, the coin cap (maxCoupon) and the sold count (ficti) exactly as
        // they appear in the seed.
        assertEquals("¥" + g.getStr("price"), text(h, R.id.tvPrice));
        assertEquals("可使用积分抵扣" + g.getStr("maxCoupon") + "元", text(h, R.id.tvMaxCoupon));
        assertEquals("已售" + g.getStr("ficti") + "件", text(h, R.id.tvSale));
        assertTrue(info.mSmartRefreshLayout.autoRefresh());
        // The test treats the layout's first child going GONE as the end of the refresh. The row
        // count must then be unchanged.
        waitFor("refresh", () -> info.mSmartRefreshLayout.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(rows, rv.getAdapter().getItemCount());
        server.data().getJSONArray("goods").getJSONObject(0).remove("description"); // goods without pictures
        assertTrue(info.mSmartRefreshLayout.autoRefresh());
        // Without a description only the header row remains.
        waitFor("header alone", () -> rv.getAdapter().getItemCount() == 1);
        click(info.getWindow().getDecorView(), R.id.tvChat);
        next(info, ToCallMeActivity.class);
        click(info.getWindow().getDecorView(), R.id.tvToBuy);
        assertEquals(g.getStr("spuId"), next(info, CreateGoodsOrderActivity.class).getIntent().getStringExtra("spuId"));
    }

    @Test
    public void createOrderDeliveryPicksAddressSwitchesCoinsAndPaysByWeChat() {
        MainTabActivity main = startLoggedIn("code1");
        JSONObject g = SEED.getJSONArray("goods").getJSONObject(1), u = server.user("10001");
        // Saved address A1, which the address picker will list first.
        u.getJSONArray("addresses").add(JSONUtil.parseObj(ADDR).set("id", "A1"));
        CreateGoodsOrderActivity c = order(main, 0, 1);
        View root = c.getWindow().getDecorView();
        // The delivery fee is the goods' integral field.
        String fee = g.getStr("integral");
        pickType(root, 1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.clTopGet).getVisibility());
        assertEquals(fee + "元", text(root, R.id.tvPayIntegral));
        waitFor("delivery total", () -> text(root, R.id.tvPayPrice).equals("合计：¥" + g.getStr("price") + ",配送 ¥" + fee));
        // Creating a delivery order without an address is refused on the screen.
        click(root, R.id.tvCreate);
        assertEquals("请选择收货地址", latestToast());
        // Turns coin deduction on and keeps the total it shows, to compare with the server's order
        // later.
        root.findViewById(R.id.ivSwitchIncome).performClick();
        String shown = text(root, R.id.tvPayPrice);
        click(root, R.id.clTopGet);
        // The address list is taken from the queued intent. Tapping a row picks that address and
        // finishes the list.
        ActivityController<AddressListActivity> list = controller(AddressListActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        tap(rv, 0);
        assertTrue(list.get().isFinishing());
        assertEquals("广东省-深圳市-南山区 ", text(root, R.id.tvSelLocal));
        assertEquals("李四  13800000000 科技园1号", text(root, R.id.tvTipDetail2));
        payBy(root, R.id.cbWx);
        assertEquals("微信支付", text(root, R.id.tvPayType));
        // The order is created on the server before WeChat pay is tried, so the refusal toast
        // comes after the order exists.
        click(root, R.id.tvCreate);
        waitFor("no WeChat", () -> "您手机尚未安装微信，请安装后再试".equals(latestToast()));
        JSONObject o = u.getJSONArray("orders").getJSONObject(0);
        assertEquals("2", o.getStr("orderType"));
        assertEquals("李四", o.getJSONObject("address").getStr("screenName"));
        // the screen shows the server's total less the fee, and the deduction left the user's coins
        assertEquals("合计：¥" + o.getBigDecimal("payPrice").subtract(new BigDecimal(fee)) + ",配送 ¥" + fee, shown);
        // User 10001 starts at 120000 coins (12 yuan), and the server deducted realCoupon yuan at
        // 10000 coins each.
        assertEquals(120000 - o.getBigDecimal("realCoupon").multiply(BigDecimal.valueOf(10000)).longValue(), (long) u.getLong("userCoin"));
        // An empty PayResp delivered through the WeChat entry screen is enough to finish the order
        // screen.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(new PayResp());
        waitFor("pay answer closes the order screen", c::isFinishing);

        server.stop(); // the type, which changes the fee, waits for the goods info
        CreateGoodsOrderActivity early = Robolectric.buildActivity(CreateGoodsOrderActivity.class,
                new Intent().putExtra("spuId", g.getStr("spuId"))).setup().get();
        // Clearing dialogs means assertNull proves the tap opened none.
        ShadowDialog.reset();
        click(early.getWindow().getDecorView(), R.id.tvSelType);
        assertNull(latestDialog());
    }

    @Test
    public void createOrderDeductsCoinsOnlyWithSwitchCappedByMaxCouponAndBalance() {
        MainTabActivity main = startLoggedIn("code1");
        JSONObject u = server.user("10001");
        JSONArray orders = u.getJSONArray("orders");
        // 101: price 10 = maxCoupon; 12.00 yuan of coins cover it, so nothing is left to pay
        CreateGoodsOrderActivity c = order(main, 0, 0);
        View root = c.getWindow().getDecorView();
        // The switch starts off, so the deduction is only offered and the total stays ¥10. Turning
        // it on brings the total to ¥0.
        assertEquals("可抵扣10元", text(root, R.id.tvPayIncomeDel));
        assertEquals("合计：¥10", text(root, R.id.tvPayPrice));
        root.findViewById(R.id.ivSwitchIncome).performClick();
        assertEquals("合计：¥0", text(root, R.id.tvPayPrice));
        // A zero total is paid entirely in coins. The order becomes status "1", and 120000 −
        // 10×10000 leaves 20000 coins.
        click(root, R.id.tvCreate);
        waitFor("paid by coins", c::isFinishing);
        assertEquals("支付成功", latestToast());
        assertEquals(0, orders.getJSONObject(0).getBigDecimal("payPrice").signum());
        assertEquals("1", orders.getJSONObject(0).getStr("status"));
        assertEquals(20000L, (long) u.getLong("userCoin"));
        // 102 (maxCoupon 5) with 2.00 yuan left: the balance caps the deduction; switch off deducts nothing
        CreateGoodsOrderActivity c2 = order(main, 0, 1);
        View r2 = c2.getWindow().getDecorView();
        assertEquals("可抵扣2.00元", text(r2, R.id.tvPayIncomeDel));
        // With the switch off, the order uses no coins and goes to Alipay, which is not completed
        // here.
        click(r2, R.id.tvCreate);
        waitFor("unpaid Alipay", () -> "订单支付失败".equals(latestToast()));
        assertEquals(0, orders.getJSONObject(0).getBigDecimal("realCoupon").signum());
        assertEquals(20000L, (long) u.getLong("userCoin"));
        r2.findViewById(R.id.ivSwitchIncome).performClick();
        // Clears the earlier identical toast so the wait below sees only the new one.
        ShadowToast.reset();
        click(r2, R.id.tvCreate);
        waitFor("unpaid Alipay again", () -> "订单支付失败".equals(latestToast()));
        // With coins applied, the total matches the order's payPrice and all 20000 coins are
        // spent.
        assertEquals("合计：¥" + orders.getJSONObject(0).getStr("payPrice"), text(r2, R.id.tvPayPrice));
        assertEquals(0L, (long) u.getLong("userCoin"));
    }

    @Test
    public void addressesAddRefuseBlankEditDelete() {
        CreateGoodsOrderActivity c = order(startLoggedIn("code1"), 0, 0);
        View root = c.getWindow().getDecorView();
        JSONArray addresses = server.user("10001").getJSONArray("addresses");
        // Choosing delivery makes clTopGet visible, which is the way into the address list.
        pickType(root, 1);
        click(root, R.id.clTopGet);
        ActivityController<AddressListActivity> list = controller(AddressListActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        click(list.get().getWindow().getDecorView(), R.id.tvAdd);
        AddressCreateActivity a = next(list.get(), AddressCreateActivity.class);
        // Saving with empty fields is refused, and the screen stays open.
        click(a.getWindow().getDecorView(), R.id.tv_save);
        assertEquals("请填写收货人和手机号码", latestToast());
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.et_name)).setText("张三");
        ((TextView) a.findViewById(R.id.et_mobile)).setText("13900000000");
        ((TextView) a.findViewById(R.id.tv_location)).setText("广东省 深圳市 南山区");
        ((TextView) a.findViewById(R.id.et_address)).setText("科技园1号");
        click(a.getWindow().getDecorView(), R.id.tv_save);
        waitFor("saved", a::isFinishing);
        assertEquals("南山区", addresses.getJSONObject(0).getStr("area"));
        // Pausing and resuming the list makes it load again, so it picks up the saved address.
        list.pause().resume();
        waitFor("list reloads", () -> "张三".equals(rowText(rv, 0, R.id.tvName)));
        assertEquals("广东省深圳市南山区 科技园1号", rowText(rv, 0, R.id.tvAddress));
        click(row(rv, 0), R.id.tvChange);
        // Editing pre-fills the location. Saving a new name changes the one address instead of
        // adding another.
        AddressCreateActivity e = next(list.get(), AddressCreateActivity.class);
        assertEquals("广东省 深圳市 南山区", text(e.getWindow().getDecorView(), R.id.tv_location));
        ((TextView) e.findViewById(R.id.et_name)).setText("王五");
        click(e.getWindow().getDecorView(), R.id.tv_save);
        waitFor("edited", e::isFinishing);
        assertEquals(1, addresses.size());
        list.pause().resume();
        waitFor("edit shows", () -> "王五".equals(rowText(rv, 0, R.id.tvName)));
        click(row(rv, 0), R.id.tvChange);
        AddressCreateActivity del = next(list.get(), AddressCreateActivity.class);
        // tv_delete removes the address, and the list then reloads empty.
        click(del.getWindow().getDecorView(), R.id.tv_delete);
        waitFor("deleted", del::isFinishing);
        assertTrue(addresses.isEmpty());
        list.pause().resume();
        waitFor("empty list", () -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void orderListFromMeCopiesShowsLogisticsCancelsConfirmsAndOpensDetail() {
        MainTabActivity main = startLoggedIn("code1");
        JSONObject u = server.user("10001");
        // Two orders are made over HTTP: 101 paid (status "1") and 102 unpaid (status "0") with
        // coin deduction. The newer 102 is row 0.
        JSONObject paid = serverOrder("101", "1", "0", "1"), open = serverOrder("102", "1", "1", "0");
        // Read after both orders exist, so the refund check starts from the balance left after
        // 102's deduction.
        long coins = u.getLong("userCoin");
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llMe);
        click(main.getSupportFragmentManager().findFragmentByTag("4").getView(), R.id.tvGoodsOrderAll);
        GoodsOrderListActivity l = next(main, GoodsOrderListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        waitFor("rows", () -> rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null);
        // The order-number text ends in " | 复制", but tapping it copies only the order id.
        assertEquals(open.getStr("orderId") + " | 复制", rowText(rv, 0, R.id.tvOrderNum));
        click(row(rv, 0), R.id.tvOrderNum);
        ClipboardManager cm = (ClipboardManager) l.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(open.getStr("orderId"), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("单号已复制", latestToast());
        click(row(rv, 1), R.id.tvLogistic);
        // The paid order has no shipping data, so both lines show 暂无数据.
        assertEquals("快递公司：暂无数据\n快递单号：暂无数据", shadowOf((AlertDialog) latestDialog()).getMessage().toString());
        answer((MaterialDialog) latestDialog(), DialogAction.NEGATIVE);
        click(row(rv, 0), R.id.tvCancelOrder);
        answer((MaterialDialog) latestDialog(), DialogAction.POSITIVE);
        // Cancelling sets status "-99" and refunds realCoupon at 10000 coins per yuan.
        waitFor("cancelled row", () -> "已取消".equals(rowText(rv, 0, R.id.tvStatusStr)));
        assertEquals("-99", open.getStr("status"));
        assertEquals(coins + open.getBigDecimal("realCoupon").multiply(BigDecimal.valueOf(10000)).longValue(), (long) u.getLong("userCoin"));
        click(row(rv, 1), R.id.tvSureOrder);
        answer((MaterialDialog) latestDialog(), DialogAction.POSITIVE);
        // Confirming the paid order sets its status to "2".
        waitFor("confirmed row", () -> "已核销".equals(rowText(rv, 1, R.id.tvStatusStr)));
        assertEquals("核销成功", latestToast());
        assertEquals("2", paid.getStr("status"));
        tap(rv, 0);
        assertEquals(open.getStr("orderId"), next(l, GoodsOrderInfoActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void orderDetailShowsDeliveryAddressPayTypeAndTotalWithPoints() {
        MainTabActivity main = startLoggedIn("code1");
        // Order 101 stays at status "0" and is filtered out, because tvGoodsOrder2 lists status
        // "1" only. That leaves delivery order 102.
        serverOrder("101", "1", "0", "0");
        JSONObject o = serverOrder("102", "2", "1", "1");
        click(main.getWindow().getDecorView(), top.lorrenia.caitigame.R.id.llMe);
        click(main.getSupportFragmentManager().findFragmentByTag("4").getView(), R.id.tvGoodsOrder2);
        GoodsOrderListActivity l = next(main, GoodsOrderListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        waitFor("the status-1 row only", () -> rv.getAdapter().getItemCount() == 1 && row(rv, 0) != null);
        tap(rv, 0);
        View d = next(l, GoodsOrderInfoActivity.class).getWindow().getDecorView();
        // Waiting for the goods title means the detail has loaded.
        waitFor("detail", () -> text(d, R.id.tvGoodsTitle).equals("洗衣液"));
        assertEquals("配送上门", text(d, R.id.tvSelType));
        assertEquals(View.VISIBLE, d.findViewById(R.id.clTopGet).getVisibility());
        // The detail joins the location with no separators, unlike the order screen's dashes.
        assertEquals("广东省深圳市南山区", text(d, R.id.tvSelLocal));
        assertEquals("李四  13800000000 科技园1号", text(d, R.id.tvTipDetail2));
        assertEquals("微信支付", text(d, R.id.tvPayType));
        // The total shows payPrice in yuan plus a points part.
        assertEquals("合计：" + o.getStr("payPrice") + "元 + 50000积分", text(d, R.id.tvPayPrice));
    }

    @Test
    public void moneyShowsBalanceAndRecordsAndBuysCouponsByAlipayOrWeChat() {
        startLoggedIn("code1");
        // Built directly rather than from a tab. The balance shows coins with four decimals, so
        // 120000 appears as 12.0000.
        ActivityController<MoneyActivity> ctl = Robolectric.buildActivity(MoneyActivity.class).setup();
        View root = ctl.get().getWindow().getDecorView();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        JSONArray runGets = server.user("10001").getJSONArray("runGets");
        waitFor("balance", () -> text(root, R.id.tvAmount).equals("12.0000"));
        // buy's confirmation opens the pay-type dialog, so payBy starts without a tap.
        buy(root, "3");
        payBy(null, R.id.cbAli);
        waitFor("unpaid Alipay", () -> "订单支付失败".equals(latestToast()));
        // The coupon order is recorded on the server before the payment fails.
        assertEquals(3, runGets.getJSONObject(0).getInt("num").intValue());
        // Pausing and resuming reloads the records; the new one appears at row 1, marked unpaid.
        ctl.pause().resume();
        waitFor("record", () -> "兑换3张（待支付）".equals(rowText(rv, 1, R.id.tvTitle)));
        assertEquals("¥" + runGets.getJSONObject(0).getStr("payPrice"), rowText(rv, 1, R.id.tvMoney));
        buy(root, "2");
        payBy(null, R.id.cbWx);
        waitFor("no WeChat", () -> "您手机尚未安装微信，请安装后再试".equals(latestToast()));
        // Non-numeric input is refused before any order is made, leaving two records.
        buy(root, "abc");
        assertEquals("请输入正确金额数字", latestToast());
        assertEquals(2, runGets.size());
    }

    private static void buy(View root, String count) {
        // tvToApply opens an input dialog; the count is typed in and confirmed.
        click(root, R.id.tvToApply);
        MaterialDialog d = (MaterialDialog) latestDialog();
        d.getInputEditText().setText(count);
        answer(d, DialogAction.POSITIVE);
    }
}
