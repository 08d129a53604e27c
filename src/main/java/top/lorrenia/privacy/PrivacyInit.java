/*
 * Privacy gate: init runs the callback at once when SP "privacyAgree" is "1"; otherwise it shows
 * an uncloseable dialog on the top activity. Agreeing stores the flag before dismissing and
 * calling back, so later launches skip the dialog; refusing saves nothing and finishes every
 * activity without calling back.
 */
package top.lorrenia.privacy;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import top.lorrenia.model_privacy.R;

/**
 * Privacy gate: shows dialog_yinshi over the top activity until it is agreed (kept in SP
 * "privacyAgree"), then runs the callback; refusing finishes every activity.
 */
public class PrivacyInit {

    /**
     * Must be set before the user taps the policy link, since the click parses it into the view
     * intent.
     */
    public static String webYinShiUrl;

    public interface Cb {
        void onAgree();
    }

    public void init(Cb cb) {
        if ("1".equals(SPUtils.getInstance().getString("privacyAgree"))) {
            cb.onAgree();
            return;
        }
        new BaseCustomDialog(ActivityUtils.getTopActivity()) {
            @Override
            protected void initView(View view) {
                String link = "《隐私政策》";
                SpannableString text = new SpannableString("感谢您的使用！请您阅读并同意" + link
                        + "，了解我们如何收集和使用设备信息。点击“同意”开始使用，点击“不同意”将退出应用。");
                // The span covers exactly the link text found in the message; changing one string
                // without the other breaks the range.
                int start = text.toString().indexOf(link);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webYinShiUrl)));
                    }
                }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvContent = view.findViewById(R.id.tvContent);
                tvContent.setText(text);
                // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                view.findViewById(R.id.tvSure).setOnClickListener(v -> {
                    SPUtils.getInstance().put("privacyAgree", "1");
                    dismiss();
                    cb.onAgree();
                });
                view.findViewById(R.id.tvClose).setOnClickListener(v -> {
                    dismiss();
                    ActivityUtils.finishAllActivities();
                });
            }

            @Override
            public int initLayout() {
                return R.layout.dialog_yinshi;
            }

            @Override
            public boolean setCanClose() {
                // Back press and outside touches are disabled, so one of the two buttons must be
                // chosen.
                return false;
            }
        }.show();
    }
}
