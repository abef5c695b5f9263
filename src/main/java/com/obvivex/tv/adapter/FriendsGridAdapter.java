/*
 * Feeds a grid of friends, each cell showing a username and an avatar loaded through
 * ImageLoaderHelper, with the default friend logo as placeholder and failure image. In own-friends
 * mode, setData puts an empty FriendInfo at index 0. getView turns that slot into an add-friend
 * cell with a fixed label and icon, and binds every other position from the list entry at the same
 * index. Cell size is taken once from LayoutUtils unless setItemWidthAndHeight supplied it first.
 * Cells are reused through a MediaItemViewHolder kept as the view tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.FriendsPageInfo.FriendInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FriendsGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOption;
    private List<FriendInfo> data;
    private static final int itemLayoutId = R.layout.myfriends_gridview_item;
    private int itemWidth = 0, itemHeight = 0, itemInnerSize = 0;
    /**
     * isOwnFriends is set only in the constructor; it decides both the placeholder row in setData
     * and whether cells look up the delete icon.
     */
    private boolean delButtonVisible = false, isOwnFriends;
    private int clickPosition = -1;

    public FriendsGridAdapter(Context context, boolean isOwnFriends) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = new ArrayList<FriendInfo>();
        this.imageLoader = ImageLoaderHelper.newInstance();
        this.isOwnFriends = isOwnFriends;
        displayOption = ImageLoaderHelper.configurationOption(R.drawable.default_friend_logo, R.drawable.default_friend_logo, 90);
    }

    /**
     * addData appends after the current rows and adds no placeholder, so in own-friends mode the
     * add-friend cell sits at index 0 only if setData ran first.
     */
    public void addData(List<FriendInfo> datas) {
        if (null != datas) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null item or holder returns at once, so a reused cell would keep the previous friend's
     * text and avatar.
     */
    private void bindItem(FriendInfo item, int position, MediaItemViewHolder vh) {
        if (item == null || vh == null) return;
        vh.title.setText(item.username);
        ImageLoaderHelper.loadingImage(imageLoader, item.avatarImgLink, vh.logo, displayOption, null, null);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder vh = null;
        if (null == convertView) {
            vh = new MediaItemViewHolder();
            // Inflating with a null parent drops the layout root's own params, which is why
            // explicit AbsListView.LayoutParams are set a few lines below.
            convertView = inflater.inflate(itemLayoutId, null);
            vh.logo = (ImageView) convertView.findViewById(R.id.myfriends_main_gridview_item_logo);
            vh.weixindel_view = (View) convertView.findViewById(R.id.myfriends_main_gridview_item_bg);
            // Width and height come from LayoutUtils only while either is still zero, and the
            // square logo size is computed in the same step; after that, the cached values serve
            // every new cell.
            if(itemWidth == 0 || itemHeight == 0){
                itemWidth = LayoutUtils.getGridViewItemWidth(context);
                itemHeight = LayoutUtils.getGridViewItemHeight(context);
                itemInnerSize = LayoutUtils.getGridViewItemWidthMyFriends(context);
            }
            int marginTop = context.getResources().getDimensionPixelSize(R.dimen.myfriends_main_grid_item_margin_top);
            int marginBottom = context.getResources().getDimensionPixelSize(R.dimen.myfriends_main_grid_item_margin_bottom);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
            // The logo becomes a square of itemInnerSize pixels, centered horizontally, with the
            // dimension-resource margins above and below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemInnerSize, itemInnerSize);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.setMargins(0, marginTop, 0, marginBottom);
            vh.logo.setLayoutParams(params);
            vh.title = (CustomTextView) convertView.findViewById(R.id.myfriends_main_gridview_item_title);
            if (isOwnFriends) {
                // The delete icon is looked up only for own friends; the other mode never reads
                // delImg.
                vh.delImg = (ImageView) convertView.findViewById(R.id.video_details_rec_item_del);
            }
            convertView.setTag(vh);
        } else {
            vh = (MediaItemViewHolder) convertView.getTag();
        }
        if (isOwnFriends) {
            // Position 0 is the placeholder from setData, so it always shows the add-friend label
            // and icon with the delete icon hidden, whatever delButtonVisible says.
            if (position == 0) {
                vh.title.setText("添加好友");
                vh.logo.setImageResource(R.drawable.friend_add);
                vh.delImg.setVisibility(View.GONE);
                return convertView;
            } else {
                // In delete mode each real friend's cell shows the delete icon and stores false as
                // that icon's tag.
                if (delButtonVisible) {
                    if (vh.delImg != null) {
                        vh.delImg.setVisibility(View.VISIBLE);
                        vh.delImg.setTag(false);
                    } else {
                        vh.delImg.setVisibility(View.GONE);
                    }
                } else {
                    vh.delImg.setVisibility(View.GONE);
                }
                bindItem(data.get(position), position, vh);
                return convertView;
            }
        } else {
            bindItem(data.get(position), position, vh);
            return convertView;
        }
    }

    public void setClickPosition(int position) {
        this.clickPosition = position;
    }

    /**
     * In own-friends mode the empty FriendInfo goes in first, so real friends start at position 1
     * and getCount includes it: three friends give a count of 4, and a null list gives 1.
     */
    public void setData(List<FriendInfo> datas) {
        data.clear();
        if (isOwnFriends) {
            data.add(new FriendInfo());
        }
        if (null != datas) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; nothing is redrawn until the adapter is notified or the grid rebinds
     * its cells.
     */
    public void setDelButtonVisible(boolean delButtonVisible) {
        this.delButtonVisible = delButtonVisible;
    }
    /**
     * Applies to cells inflated afterwards; cells already created keep their old layout params.
     */
    public void setItemWidthAndHeight(int width, int height){
        this.itemWidth = width;
        this.itemHeight = height;
    }
}
