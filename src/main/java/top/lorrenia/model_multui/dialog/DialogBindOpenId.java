/*
 * Id entry dialog built like DialogBindJustPhone: bind trims the input, refuses an empty value
 * with a toast, otherwise passes it to OnBind and leaves dismissing to the caller; close only
 * dismisses.
 */
package top.lorrenia.model_multui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_multui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Asks for a Kuaishou id and hands it to the bind callback; the caller dismisses.
 */
public class DialogBindOpenId extends BaseCustomDialog {
    private OnBind mOnBind;

    public DialogBindOpenId(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        EditText edCode = view.findViewById(R.id.edCode);
        view.findViewById(R.id.tvClose).setOnClickListener(c -> dismiss());
        view.findViewById(R.id.tvBind).setOnClickListener(c -> {
            String openId = edCode.getText().toString().trim();
            // Whitespace-only input trims to empty and is refused here; nothing else about the id
            // is checked.
            if (openId.isEmpty()) {
                ToastUtils.showShort("请输入快手ID");
            } else if (mOnBind != null) {
                mOnBind.onBind(openId);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_openid;
    }

    /**
     * Returns this so it can be chained after the constructor; set it before the user can press
     * bind.
     */
    public DialogBindOpenId setOnBind(OnBind l) {
        mOnBind = l;
        return this;
    }

    public interface OnBind {
        void onBind(String openId);
    }
}
