/*
 * onAttach stores the activity; onCreateView inflates the subclass layout, hooks pull-to-refresh
 * if the layout has it, then gives the root to initRootData for the rest of the setup.
 * onShowFragment is driven by onHiddenChanged, which Android calls only for show and hide changes,
 * so it does not run on the first display.
 */
package top.lorrenia.model_multui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Inflates initLayout() once per view, wires an optional smartRefreshLayout to refreshStart() and
 * calls onShowFragment() whenever the tab is shown again.
 */
public abstract class SuperBaseFragment extends Fragment {

    /**
     * Replaced on every onCreateView, so it holds the current view only.
     */
    protected View rootView;
    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected Activity mActivity;
    protected SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Not assigned in this class; subclasses set it.
     */
    protected RecyclerView mRecyclerView;

    public abstract int initLayout();

    public void initRootData(View root) {
    }

    protected void onShowFragment() {
    }

    public void refreshStart() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(initLayout(), container, false);
        mSmartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        // Layouts without R.id.smartRefreshLayout give null here and get no listener.
        if (mSmartRefreshLayout != null) {
            // No code here finishes the refresh, so refreshStart has to stop the spinner itself.
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshStart());
        }
        // Runs after rootView and mSmartRefreshLayout are set, so subclasses can use both.
        initRootData(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on show only; a hide is ignored.
        if (!hidden) {
            onShowFragment();
        }
    }
}
