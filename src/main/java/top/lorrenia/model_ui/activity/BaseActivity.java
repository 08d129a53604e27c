/*
 * Base activity whose onCreate fixes the setup order: inflate and set the layout, create
 * mPresenter, then initImmersionBar, initData and initRootData. Subclasses supply the layout and
 * initData, may override the rest, and get empty result hooks plus a shared toolbar helper.
 */
package top.lorrenia.model_ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.hutool.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.presenter.BaseReqPresenter;

/**
 * Inflates initLayout() as the content root, then runs initImmersionBar, initData and initRootData(root).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;
    protected BaseReqPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(initLayout(), null);
        setContentView(rootView);
        // Created before initData, so subclasses may already issue requests from initData.
        mPresenter = new BaseReqPresenter(this);
        initImmersionBar();
        // initData runs after setContentView, so findViewById already works there, and before
        // initRootData.
        initData();
        initRootData(rootView);
    }

    public abstract int initLayout();

    public abstract void initData();

    public void initRootData(View rootView) {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    public String toolTitle() {
        return "";
    }

    /**
     * Both views are optional: a layout without tvTitle or ivBack is skipped rather than crashing,
     * and the back view just finishes the activity.
     */
    public void initToolBar(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle != null) tvTitle.setText(toolTitle());
        View ivBack = rootView.findViewById(R.id.ivBack);
        if (ivBack != null) ivBack.setOnClickListener(v -> finish());
    }

    public void refreshStart() {
    }

    public void getUserAppInfo(JSONObject data) {
    }

    public void teamList(JSONObject data) {
    }

    public void getApplyList(JSONObject data) {
    }
}
