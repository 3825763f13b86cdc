/*
 * Base for list screens. It picks a layout and a mode by process, sets the subclass title, and
 * adds an mListFragment into list_container, handing the fragment this activity. Subclasses supply
 * the title, data loading, event dispatch and an onListFragmentReady callback. Refresh state is
 * passed through to the fragment.
 */
package com.rs.dhb.base.activity.listActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rs.dhb.BuildConfig;
import com.rs.dhb.R;
import com.rs.dhb.base.activity.DHBActivity;
import com.rs.dhb.utils.ChannelUtils;

public abstract class ListActivity extends DHBActivity {

    public static final int MODE_SHOP = 1;
    public static final int MODE_MOBILE = 2;

    @BindView(R.id.header_title)
    TextView headTitle;

    /**
     * MODE_SHOP in the process named by the application id, MODE_MOBILE elsewhere; it is set
     * before initList runs.
     */
    protected int layoutMode;
    protected mListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (BuildConfig.APPLICATION_ID.equals(ChannelUtils.getProcessName())) {
            setContentView(R.layout.activity_list);
            layoutMode = MODE_SHOP;
        }else {
            setContentView(R.layout.activity_m_list);
            layoutMode = MODE_MOBILE;
        }
        ButterKnife.bind(this);

        initList();

    }

    private void initList(){
        headTitle.setText(getHeaderTitle());
        listFragment = new mListFragment();
        listFragment.setListActivity(this);

        // commit() is asynchronous, so the fragment may not yet be attached when onCreate returns,
        // even though listFragment is already assigned.
        getSupportFragmentManager().beginTransaction().add(R.id.list_container, listFragment).commit();

    }

    protected abstract String getHeaderTitle();

    protected abstract void dispatchEvent(int eventType,Object data);

    protected abstract void onListFragmentReady(Fragment fragment);

    protected abstract void loadData();

    protected void setRefreshing(boolean isRe,boolean isMulty){
        listFragment.setRefreshing(isRe,isMulty);
    }

    @OnClick({R.id.header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }
}
