/*
 * Lists message-center entries, one text row per XmppJsonInfo. getView inflates a row once, lets
 * MessageCenterViewHolder find its title view and keeps the holder in the view tag. On every call
 * it then has the holder write the entry's text. setData refills the adapter's own list from the
 * given one and refreshes the view.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.XmppJsonInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
    /**
     * TAG is package-visible so that MessageCenterViewHolder can log under it.
     */
    static final String TAG = ChannelCollectAdapter2.class.getSimpleName();
    private LayoutInflater inflater = null;
    private Context context;
    private static final int itemLayoutId = R.layout.message_center_list_item;
    private List<XmppJsonInfo> data;

    public MessageCenterAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = new ArrayList<XmppJsonInfo>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageCenterViewHolder vh;
        if (null == convertView) {
            vh = new MessageCenterViewHolder(this);
            convertView = inflater.inflate(itemLayoutId, null);
            // initViews2 must run before the holder is bound, because bindData writes into the
            // view it looks up.
            vh.initViews2(convertView);
            convertView.setTag(vh);
        } else {
            vh = (MessageCenterViewHolder) convertView.getTag();
        }
        vh.bindData(data.get(position));
        return convertView;
    }

    /**
     * A null list empties the adapter instead of keeping the old rows.
     */
    public void setData(List<XmppJsonInfo> data) {
        this.data.clear();
        if (null != data) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
