/*
 * Team list screen: initData sets up the list and asks the presenter for the team, and the
 * teamList override turns the "list" array into a new TeamV2Adapter.
 */
package top.lorrenia.model_ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.adapter.TeamV2Adapter;

/**
 * 我的团队: the members of /api/upUser/teamListV2.
 */
public class MeTeamV2Activity extends BaseActivity {

    private RecyclerView mRecyclerView;

    @Override
    public int initLayout() {
        return R.layout.activity_me_team_v2;
    }

    @Override
    public String toolTitle() {
        return "我的团队";
    }

    @Override
    public void initRootData(View rootView) {
        super.initRootData(rootView);
        // Fills tvTitle with toolTitle's text and makes ivBack finish the screen.
        initToolBar(rootView);
    }

    @Override
    public void initData() {
        mRecyclerView = findViewById(R.id.recyclerViewItem);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.teamList();
    }

    @Override
    public void teamList(JSONObject data) {
        List<JSONObject> list = new ArrayList<>();
        for (Object object : data.getJSONArray("list")) {
            list.add((JSONObject) object);
        }
        // A new adapter is set on each answer, so a repeated result replaces the rows rather than
        // adding to them.
        mRecyclerView.setAdapter(new TeamV2Adapter(R.layout.adapter_team_v2, list));
    }
}
