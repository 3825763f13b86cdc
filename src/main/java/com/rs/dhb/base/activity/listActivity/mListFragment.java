/*
 * Shows the pull-to-refresh list for the ListActivity passed to setListActivity. That call must
 * come before onCreateView, because the listeners and onViewCreated use the activity. The first
 * display and each pull call the activity's loadData, and a tap sends the tapped item to its
 * dispatchEvent.
 */
package com.rs.dhb.base.activity.listActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.dhb.R;

/** 下拉刷新列表 of a ListActivity. */
public class mListFragment extends Fragment {

    /**
     * Event type for a row tap; the data that goes with it is the adapter item at that position.
     */
    public static final int EVENT_ITEM_CLICK = 1;

    private ListActivity listActivity;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private TextView loadingMore;

    public void setListActivity(ListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_list, container, false);
        listView = refreshLayout.findViewById(R.id.list_view);
        loadingMore = new TextView(getContext());
        loadingMore.setText(R.string.loading_more);
        refreshLayout.setOnRefreshListener(listActivity::loadData);
        listView.setOnItemClickListener((parent, view, position, id) ->
                listActivity.dispatchEvent(EVENT_ITEM_CLICK, parent.getItemAtPosition(position)));
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity receives this fragment before the first loadData runs, so loadData can use
        // it.
        listActivity.onListFragmentReady(this);
        listActivity.loadData();
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /** Shows the refresh indicator (isRe) and a loading-more row at the end (isMulty). */
    public void setRefreshing(boolean isRe, boolean isMulty) {
        refreshLayout.setRefreshing(isRe);
        // Removing first keeps at most one footer: (false, true) stops the spinner and shows one
        // loading-more row, and a later (false, false) removes that row.
        listView.removeFooterView(loadingMore);
        if (isMulty) {
            // Passing false for isSelectable keeps the footer from acting as a clickable item.
            listView.addFooterView(loadingMore, null, false);
        }
    }
}
