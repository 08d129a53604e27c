/*
 * Phone entry dialog: the bind button trims the input, refuses an empty value with a toast, and
 * otherwise passes it to OnBind while the dialog stays open; the close button only dismisses.
 */
package top.lorrenia.model_multui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import top.lorrenia.model_multui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Asks for a phone number and hands it to the bind callback; the caller dismisses.
 */
public class DialogBindJustPhone extends BaseCustomDialog {
    private OnBind mOnBind;

    public DialogBindJustPhone(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        EditText edPhone = view.findViewById(R.id.edPhone);
        view.findViewById(R.id.tvClose).setOnClickListener(c -> dismiss());
        view.findViewById(R.id.tvBind).setOnClickListener(c -> {
            String phone = edPhone.getText().toString().trim();
            // Only a value that is empty after trimming is refused; any other text, digits or not,
            // is passed on unchecked.
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
            } else if (mOnBind != null) {
                mOnBind.onBind(phone);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_phone_new;
    }

    public DialogBindJustPhone setOnBind(OnBind l) {
        mOnBind = l;
        return this;
    }

    public interface OnBind {
        void onBind(String phone);
    }
}
