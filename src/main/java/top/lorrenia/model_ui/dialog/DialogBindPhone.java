/*
 * Name and phone dialog: the bind button trims both fields, keeps the dialog open with a toast if
 * either is blank, and otherwise dismisses and passes both to Bind.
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
 * Asks for a name and a phone number and hands both to Bind.
 */
public class DialogBindPhone extends BaseCustomDialog {
    private EditText mEdName;
    private EditText mEdPhone;
    private Bind mBind;

    public DialogBindPhone(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mEdName = view.findViewById(R.id.edName);
        mEdPhone = view.findViewById(R.id.edPhone);
        view.findViewById(R.id.tvBind).setOnClickListener(v -> {
            String name = mEdName.getText().toString().trim();
            String mobile = mEdPhone.getText().toString().trim();
            // hasBlank is true when any argument is blank, so both fields are required; neither
            // value is checked beyond that.
            if (StrUtil.hasBlank(name, mobile)) {
                ToastUtils.showShort("请输入姓名和手机号");
                return;
            }
            // Closes before the callback and whether or not a listener is set; mBind receives the
            // name first and the mobile second.
            dismiss();
            if (mBind != null) {
                mBind.onBind(name, mobile);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_bind_phone;
    }

    public DialogBindPhone setOnBind(Bind bind) {
        mBind = bind;
        return this;
    }

    public interface Bind {
        void onBind(String name, String mobile);
    }
}
