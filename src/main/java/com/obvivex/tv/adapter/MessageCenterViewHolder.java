/*
 * Holds the title view of one message-center row. initViews2 looks it up once at inflation, and
 * bindData fills it for each entry the adapter shows.
 */
package com.obvivex.tv.adapter;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;

public class MessageCenterViewHolder {
    public CustomTextView message_center_title_tv;

    void initViews2(View convertView) {
        Logger2.d(MessageCenterAdapter.TAG, "getView() --> initViews()");
        message_center_title_tv = (CustomTextView) convertView.findViewById(R.id.message_center_title_tv);
    }

    void bindData(XmppJsonInfo item) {
        if (null != item) {
            // The text is createTime, three spaces, then message; a null item leaves the previous
            // text on a reused row.
            message_center_title_tv.setText(new StringBuilder(String.valueOf(item.createTime)).append("   ").append(item.message).toString());
        }
    }

    public MessageCenterViewHolder(MessageCenterAdapter messagecenteradapter) {
     adapter = messagecenteradapter;
    }

    final MessageCenterAdapter adapter;
}
