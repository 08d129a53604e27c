package top.lorrenia.caitigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import top.lorrenia.AppTestBase;
import top.lorrenia.model_ui.base.TAPPCont;

public class StartTest extends AppTestBase {
    @Test
    public void startReachesHomeTabLoggedIn() {
        MainTabActivity main = startLoggedIn("code1");
        assertEquals("1", SPUtils.getInstance().getString("yinshi"));
        assertEquals("10001", TAPPCont.userId);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") != null);
    }
}
