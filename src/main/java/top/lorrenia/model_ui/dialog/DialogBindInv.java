/*
 * Inviter-id dialog: the bind button trims the input, keeps the dialog open with a toast when it
 * is blank, and otherwise dismisses first and then passes the id to OnBind.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Asks for the inviter's id; a blank id is refused, any other goes to OnBind and closes the dialog.
 */
public class DialogBindInv extends BaseCustomDialog {
    private EditText mEdInv;
    private OnBind mOnBind;

    public DialogBindInv(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mEdInv = view.findViewById(R.id.edInv);
        view.findViewById(R.id.tvBind).setOnClickListener(v -> {
            String code = mEdInv.getText().toString().trim();
            // Blank covers empty and whitespace-only text, already trimmed above.
            if (StrUtil.isBlank(code)) {
                ToastUtils.showShort("请输入邀请人ID");
                return;
            }
            // Dismissing before the callback means the dialog closes even if no listener was set.
            dismiss();
            if (mOnBind != null) {
                mOnBind.onBind(code);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_inv;
    }

    /**
     * Chainable; the listener may be set any time before the bind click.
     */
    public DialogBindInv setOnBind(OnBind onBind) {
        mOnBind = onBind;
        return this;
    }

    public interface OnBind {
        void onBind(String code);
    }
}
