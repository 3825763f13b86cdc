/*
 * Base for activities that show a dynamic web page under a simple header. It picks the layout by
 * process, binds the header views, and fills the header from the subclass title or hides it. It
 * also returns base_web_container as the web container the parent class asks for. Subclasses must
 * provide getHeaderTitle.
 */
package com.rs.dhb.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rs.dhb.BuildConfig;
import com.rs.dhb.R;
import com.rs.dhb.utils.ChannelUtils;

/**
 * @package: com.rs.dhb.base.activity
 * @description: 只用于动态网页加载
 */

public abstract class BaseWebActivity extends BaseAgentWebActivity implements View.OnClickListener {

    @BindView(R.id.header_root)
    RelativeLayout headLayout;
    @BindView(R.id.header_title)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process whose name equals the application id gets activity_base_web; any other
        // process gets activity_m_base_web. Both layouts therefore need the header_root,
        // header_title, header_back and base_web_container ids.
        if (BuildConfig.APPLICATION_ID.equals(ChannelUtils.getProcessName())) {
            setContentView(R.layout.activity_base_web);
        }else {
            setContentView(R.layout.activity_m_base_web);
        }

        // Binding must follow setContentView and precede updateHeader, which reads headLayout and
        // headTitle.
        ButterKnife.bind(this);

        updateHeader();
    }

    @NonNull
    @Override
    protected ViewGroup getWebContainer() {
        return findViewById(R.id.base_web_container);
    }

    /**
     * @description: 【非抽象】更新界面Header
     */
    private void updateHeader() {
        if (getHeaderTitle() == null) {
            headLayout.setVisibility(View.GONE);
        } else {
            headTitle.setText(getHeaderTitle());
        }
    }

    protected abstract String getHeaderTitle();

    @OnClick({R.id.header_back})
    @Override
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
