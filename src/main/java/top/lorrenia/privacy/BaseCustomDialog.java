/*
 * Base for the dialogs here: the constructor inflates initLayout(), calls initView, then applies
 * setCanClose, setGravity, setAnim and setWidth to the window. Because these overrides run inside
 * the super constructor, subclass fields must have no initializers, which would run afterwards and
 * erase what initView stored.
 */
package top.lorrenia.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import top.lorrenia.model_privacy.R;

/**
 * Inflates initLayout() and calls initView(view) inside the constructor, so views are bound before show().
 */
public abstract class BaseCustomDialog extends Dialog {

    public BaseCustomDialog(Context context) {
        super(context, R.style.dialog_custom);
        View view = LayoutInflater.from(context).inflate(initLayout(), null);
        setContentView(view);
        initView(view);
        // One flag covers both back-press cancel and outside touch, so a dialog cannot allow one
        // without the other.
        setCancelable(setCanClose());
        setCanceledOnTouchOutside(setCanClose());
        Window window = getWindow();
        window.setGravity(setGravity());
        window.setWindowAnimations(setAnim());
        window.setLayout(setWidth(30), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected abstract void initView(View view);

    public abstract int initLayout();

    public boolean setCanClose() {
        return true;
    }

    /**
     * Dialog width: the screen width less a margin of width dp on each side.
     */
    public int setWidth(int width) {
        // With the default 30 dp on a 1080 px screen at density 3, the margin is 90 px per side
        // and the width 900 px.
        return ScreenUtils.getAppScreenWidth() - 2 * SizeUtils.dp2px(width);
    }

    public int setAnim() {
        return R.style.AnimCenter;
    }

    public int setGravity() {
        return Gravity.CENTER;
    }
}
