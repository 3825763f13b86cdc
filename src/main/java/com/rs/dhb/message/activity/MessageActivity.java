/*
 * Lists the IM messages in the starting intent's EXTRA_NOTIFY_CONTENT extra, each row showing the
 * sender's nickname above the content, and opens a one-to-one chat for a tapped row. Every
 * loadData, whether the first one or one from a pull, reads the extra again and sets a fresh
 * adapter.
 */
package com.rs.dhb.message.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rs.dhb.R;
import com.rs.dhb.base.activity.listActivity.ListActivity;
import com.rs.dhb.base.activity.listActivity.mListFragment;

import java.util.ArrayList;
import java.util.List;

/** 消息: the messages that a tapped IM notification carries. */
public class MessageActivity extends ListActivity {

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.message_title);
    }

    /**
     * Left empty because loadData reaches the fragment through the listFragment field.
     */
    @Override
    protected void onListFragmentReady(Fragment fragment) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void loadData() {
        // A missing extra gives null, which is replaced below by an empty list so the screen shows
        // no rows.
        List<IMMessage> messages = (List<IMMessage>) getIntent().getSerializableExtra(NimIntent.EXTRA_NOTIFY_CONTENT);
        listFragment.setAdapter(new ArrayAdapter<IMMessage>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, messages == null ? new ArrayList<IMMessage>() : messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super reuses convertView or inflates simple_list_item_2 and writes the item's
                // toString into text1, which the next line overwrites.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).fromNick);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).content);
                return row;
            }
        });
        setRefreshing(false, false);
    }

    @Override
    protected void dispatchEvent(int eventType, Object data) {
        if (eventType == mListFragment.EVENT_ITEM_CLICK) {
            NimUIKit.startP2PSession(this, ((IMMessage) data).sessionId);
        }
    }
}
