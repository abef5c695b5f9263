/*
 * Binds video items into poster cells whose look depends on mode flags: ranking, smart
 * recommendation, mixed category badges, behavior (with a delete overlay), star show and children.
 * The mode flags and cell size must be set before the first getView, because a holder's optional
 * views are looked up only when its row is inflated, and later binds reuse that holder. getView
 * then runs one binder, with ranking before recommendation, recommendation before mixed badges,
 * and the default path last. It records each bound holder in holderMap, and loads posters through
 * ImageLoaderHelper, falling back from bpic when bpic is blank.
 */
package com.obvivex.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDetailsRecommendAdapter2 extends ArrayAdapter<VideoBaseInfo> {
    private static final int layoutId = R.layout.video_details_recommend_item;
    /**
     * Cell size in pixels. A value of 0 means not yet known, and then getView computes it from
     * LayoutUtils on the first inflation.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;
    private ArrayList<VideoBaseInfo> items = null;
    private LayoutInflater inflater = null;
    private Context context = null;
    private boolean topRankMode = false;
    private boolean starShowMode = false;
    private boolean childrenMode = false;
    private boolean recommendMode = false;
    private boolean ituMixMode = false;
    private boolean behaviorMode = false;
    /**
     * Read on every bind, so a change takes effect at the next getView for rows that have delete
     * views.
     */
    private boolean delButtonVisible = false;
    
	/**
	 * Holds the last holder bound at each position. Rows are recycled, so one holder can appear
	 * under several positions; setItem clears the map.
	 */
	private HashMap<Integer, MediaItemViewHolder> holderMap = new HashMap<Integer, MediaItemViewHolder>();
	/**
	 * Badge images for column 0 of the ranking groups, picked by group number modulo 3.
	 */
	private static final int[] rankBadgeIds = new int[] { R.drawable.top10_11, R.drawable.top10_13, R.drawable.top10_12 };
	
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Position whose delete image is left unchanged on rebind; -1 matches no row.
     */
    private int clickPosition = -1;

    public VideoDetailsRecommendAdapter2(Context context) {
        super(context, layoutId);
        this.context = context;
        items = new ArrayList<VideoBaseInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One loader and one option set are shared by every cell, with the same default poster
        // drawable given for both image options.
        imageLoader = ImageLoaderHelper.newInstance();
        // 获取默认整体图片
        displayOptions = ImageLoaderHelper.configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);	
        displayOptions.isCacheOnDisk();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VideoBaseInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Returns the live map rather than a copy, so callers see later binds and the clear done by
     * setItem.
     */
    public HashMap<Integer, MediaItemViewHolder> getItemMap() {
    	return holderMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder holder;
        final VideoBaseInfo info = items.get(position);

        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.logo = (ImageView) convertView
                    .findViewById(R.id.video_recommend_item_logo);
            
            // 设置item宽高
            if (itemWidth == 0 || itemHeight == 0) {
                itemWidth = LayoutUtils.getGridViewItemWidth((Activity) context);
                itemHeight = LayoutUtils.getGridViewItemHeight((Activity) context);
            }
            // The logo takes the full cell size. The title below it has the same width, a fixed
            // height from dimens, and is pinned to the parent's bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.logo.setLayoutParams(params);
            
            holder.title = (CustomTextView) convertView
                    .findViewById(R.id.video_recommend_item_title);
            int textViewHeight = context.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(itemWidth, textViewHeight);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            p.addRule(RelativeLayout.BELOW, R.id.video_recommend_item_logo);
            holder.title.setLayoutParams(p);
            //智能推荐
            holder.zntj_more = (LinearLayout) convertView.findViewById(R.id.zntj_more);
            holder.fetureTitle = (CustomTextView) convertView.findViewById(R.id.video_feature_title);
            
            // Only the current mode's views are looked up, and fields left null stay null for this
            // holder. For example, bindTopCount in the default path reads topMiddleTextView, which
            // is set only if neither ranking nor recommendation mode was on when the row was
            // inflated.
            if(topRankMode){
	            holder.featureTopTen=(CustomTextView)convertView.findViewById(R.id.video_top10_text);
	            holder.featureAll=(CustomTextView)convertView.findViewById(R.id.video_all_text);
	            
	            holder.top_jiaobiao = (LinearLayout) convertView.findViewById(R.id.top_jiaobiao);
	            holder.top_jiaobiao_image=(ImageView)convertView.findViewById(R.id.top_jiaobiao_image);
	            holder.top_jiaobiao_imagecolor=(ImageView)convertView.findViewById(R.id.top_jiaobiao_imagecolor); 
	            holder.top_jiaobiao_info = (CustomTextView)convertView.findViewById(R.id.top_jiaobiao_info);
            }
            else {
            	if (!recommendMode) {
					holder.topLayout = (LinearLayout) convertView.findViewById(R.id.video_details_item_top_layout);
					holder.topPreTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_pre);
					holder.topMiddleTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_middle);
					holder.topLastTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_last);
            	}
            	if (ituMixMode) {
            		holder.mMixAngleLogo = (ImageView) convertView.findViewById(R.id.video_details_rec_angle);
            	}
            	// 删除按钮布局
            	if(behaviorMode) {
            	    // The delete overlay uses the same width and height as the logo, so it covers
            	    // the logo exactly.
            	    RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            	    holder.delLayout = (RelativeLayout)convertView.findViewById(R.id.video_details_rec_item_del_layout);
            	    holder.delLayout.setLayoutParams(delParams);
                    holder.delImg = (ImageView) convertView.findViewById(R.id.video_details_rec_item_del);
                    holder.bgImg = (ImageView) convertView.findViewById(R.id.video_details_rec_item_del_bg);
                }             
            }
            convertView.setTag(holder);
        } else {
            holder = (MediaItemViewHolder) convertView.getTag();
        }
        // gravity
        if (starShowMode || childrenMode) {
        	holder.title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else {
        	holder.title.setGravity(Gravity.LEFT);
        }
        
        // Only holders inflated in behavior mode have delete views; all others skip this block.
        if (holder.delLayout != null && holder.delImg != null) {
            if (delButtonVisible) {
                holder.delLayout.setVisibility(View.VISIBLE);
                // The delete image's tag is reset to false on each bind. The row at clickPosition
                // keeps whatever image it has, and every other row is reset to video_del_btn.
                holder.delImg.setTag(false);
                if (clickPosition != position) {
                    holder.delImg.setImageResource(R.drawable.video_del_btn);
                }
            }
            else {
                holder.delLayout.setVisibility(View.GONE);
            }
        }
         /******************排行榜************************/
         if(topRankMode){
        	 bindTopRankItem(holder, position, info);
         }
         /******************智能推荐************************/
         else if (recommendMode) {
        	 bindRecommendItem(holder, position, info);
         } 
         /******************综合角标************************/
        else if (ituMixMode) {
        	bindMixAngleItem(holder, position, info);
        }
         /******************其他************************/
         else {
        	 // Hides the mixed-badge logo, which a recycled row may still be showing.
        	 if (holder.mMixAngleLogo != null) {
        		 holder.mMixAngleLogo.setVisibility(View.GONE);
        	 }
        	 
        	 bindTopCount(holder, info);
        	 
        	 holder.title.setText(info.title);
         
                 holder.fetureTitle.setVisibility(View.GONE);
                 holder.zntj_more.setVisibility(View.GONE);
                 holder.title.setVisibility(View.VISIBLE);
                 // bpic is used unless it is null, blank or the text "null". Otherwise star show
                 // mode tries localImageMid under the same test and then imageLink, while other
                 // modes go straight to imageLink. For example, in star show mode with bpic "null"
                 // and localImageMid " ", imageLink is loaded.
                 String url = info.bpic; 
                 if(url==null||"".equals(url.trim())||"null".equals(url)){
                	 if (starShowMode) {
                		 url = info.localImageMid; //明星秀
                		 if(url==null||"".equals(url.trim())||"null".equals(url)){
                    		 url = info.imageLink;
                    	 }
                	 }
                	 else {
                		 url = info.imageLink;
                	 }
                 }
            ImageLoaderHelper.loadingImage(imageLoader, url, holder.logo, displayOptions, null, null); // 加载网络图片
         }
        // 缓存每个位置的holder
        holderMap.put(position, holder);
        return convertView;
    }
    
    /**
     * 绑定排行榜数据
     * @param holder
     * @param position
     * @param info
     */
    private void bindTopRankItem(MediaItemViewHolder holder, int position, VideoBaseInfo info) {
    	// Positions form groups of five: position % 5 is the column and position / 5 the group.
    	// Column 0 is a badge cell, and columns 1 to 4 hold ranked items. Position 12 is group 2,
    	// column 2; position 15 is group 3, column 0, shown with rankBadgeIds[0].
    	int columnPostion = position % 5;
    	
    	int num=position/5;
		if(columnPostion==0){
			holder.top_jiaobiao.setVisibility(View.GONE);
			// INVISIBLE keeps the title's space while the badge cell shows no text.
			holder.title.setVisibility(View.INVISIBLE);                      
			holder.logo.setImageResource(rankBadgeIds[num%3]);
		}
		else{
			// Items outside column 0 must be OnLineInfo, or the cast throws ClassCastException.
			// floating and rank must be decimal integer strings, or parseInt throws
			// NumberFormatException.
			OnLineInfo newInfo = (OnLineInfo) info;
			holder.title.setVisibility(View.VISIBLE);
			holder.top_jiaobiao.setVisibility(View.VISIBLE);
			
		    String value = newInfo.value;
		    int floating = Integer.parseInt(newInfo.floating);//大于0红色，等于0黄色，小于0绿色
		    int rank = Integer.parseInt(newInfo.rank);
		    
		    holder.top_jiaobiao_info.setText(value);
		    //更改箭头
		    updateArrImage(columnPostion, holder);
		    //更新箭头颜色
		    updateArrColor(floating, holder);
		    
            holder.title.setText(info.title);
        
            String url = info.bpic;         
            if(url==null||"".equals(url.trim())||"null".equals(url)){
            	url = info.imageLink;
            }

            ImageLoaderHelper.loadingImage(imageLoader, url, holder.logo, displayOptions, null, null); // 加载网络图片
		}
    }
    
    /**
     * 绑定集数角标数据
     * @param holder
     * @param info
     */
    private void bindTopCount(MediaItemViewHolder holder, VideoBaseInfo info) {
   	 	// classId T or C uses the "集" suffix, and E or D uses "期". When states is "0", the prefix
   	 	// view is hidden and the suffix gains "全"; any other states value shows the prefix. Other
   	 	// class ids clear all three views. For example, classId "E", allcount "30" and states "0"
   	 	// show "30" with "期全".
   	 	if (holder != null) {
   	 		if ("T".equals(info.classId) || "C".equals(info.classId)) {
   	 			holder.topMiddleTextView.setText(info.allcount);
   	 			if ("0".equals(info.states)) {
					holder.topPreTextView.setVisibility(View.GONE);
					holder.topLastTextView.setText("集全");
				} else if ("1".equals(info.states)) {
					holder.topPreTextView.setVisibility(View.VISIBLE);
					holder.topLastTextView.setText("集");
				}
				else {
					holder.topPreTextView.setVisibility(View.VISIBLE);
					holder.topLastTextView.setText("集");
				} 
   	 		}
   	 		else if ("E".equals(info.classId) || "D".equals(info.classId)) {
   	 			holder.topMiddleTextView.setText(info.allcount);
   	 			if ("0".equals(info.states)) {
					holder.topPreTextView.setVisibility(View.GONE);
					holder.topLastTextView.setText("期全");
				} else if ("1".equals(info.states)) {
					holder.topPreTextView.setVisibility(View.VISIBLE);
					holder.topLastTextView.setText("期");
				}
				else {
					holder.topPreTextView.setVisibility(View.VISIBLE);
					holder.topLastTextView.setText("期");
				} 
   	 		}
   	 		else {
   	 			holder.topMiddleTextView.setText("");
   	 			holder.topPreTextView.setVisibility(View.GONE);
   	 			holder.topLastTextView.setText("");
   	 		}
   	 	}
    }
    
    /**
     * 绑定综合角标数据
     * @param holder
     * @param info
     */
    private void bindMixAngleItem(MediaItemViewHolder holder, int position, VideoBaseInfo info) {
    	// 默认加载网络图片
    	if (info != null && holder != null) {
             holder.fetureTitle.setVisibility(View.GONE);
             holder.zntj_more.setVisibility(View.GONE);
             holder.title.setVisibility(View.VISIBLE);
             holder.title.setText(info.title); 
             
             // mMixAngleLogo exists only on holders inflated in mixed-badge mode. Class ids T, M,
             // E, C and D each pick their own label image.
             if (holder.mMixAngleLogo != null) {
            	 holder.mMixAngleLogo.setVisibility(View.VISIBLE);
            	 if ("T".equals(info.classId)) { // 电视剧
            		 holder.mMixAngleLogo.setImageResource(R.drawable.label_tv);
            	 }
            	 else if ("M".equals(info.classId)) { // 电影
            		 holder.mMixAngleLogo.setImageResource(R.drawable.label_movie);
            	 }
            	 else if ("E".equals(info.classId)) { // 综艺
            		 holder.mMixAngleLogo.setImageResource(R.drawable.label_arts);
            	 }
            	 else if ("C".equals(info.classId)) { // 动漫
            		 holder.mMixAngleLogo.setImageResource(R.drawable.label_anim);
            	 }
            	 else if ("D".equals(info.classId)) { // 记录片
            		 holder.mMixAngleLogo.setImageResource(R.drawable.label_jilupian);
            	 }
             }
                 
             String url = info.bpic;         
             if(url==null||"".equals(url.trim())||"null".equals(url)){
            	 url = info.imageLink;
             }

             ImageLoaderHelper.loadingImage(imageLoader, url, holder.logo, displayOptions, null, null); // 加载网络图片
		}
    }
    
    /**
     * 绑定推荐数据
     * @param holder
     * @param position
     * @param info
     */
    private void bindRecommendItem(MediaItemViewHolder holder, int position, VideoBaseInfo info) {
    	// Column 0 of each group of five is a header cell: it shows the item's title in
    	// fetureTitle and the more layout over a fixed tag image, with the normal title INVISIBLE.
    	// Other columns show the poster and title, hiding the header views because a recycled cell
    	// may have been a header.
    	int columnPostion = position % 5;
    	if (holder.mMixAngleLogo != null) {
   		 	holder.mMixAngleLogo.setVisibility(View.GONE);
   	 	}
    	if(columnPostion==0) { //智能推荐
			holder.fetureTitle.setVisibility(View.VISIBLE);
			holder.zntj_more.setVisibility(View.VISIBLE);
			holder.title.setVisibility(View.INVISIBLE);
			holder.fetureTitle.setText(info.title);
            holder.logo.setImageResource(R.drawable.recommend_tag_image);
		}
    	else { 
			holder.fetureTitle.setVisibility(View.GONE);
            holder.zntj_more.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(info.title);
            
            String url = info.bpic;         
            if(url==null||"".equals(url.trim())||"null".equals(url)){
            	url = info.imageLink;
            }
            ImageLoaderHelper.loadingImage(imageLoader, url, holder.logo, displayOptions, null, null); // 加载网络图片
			
		}
    }
    
    /**
     * 更新跳转箭头颜色
     * @param floating
     * @param holder
     */
    public void updateArrColor(int floating, MediaItemViewHolder holder){
  	  // The three tests cover positive, negative and zero, so exactly one arrow colour is set.
  	  if(floating>0){
  		  holder.top_jiaobiao_imagecolor.setImageResource(R.drawable.redj);
  	  }
  	  if(floating<0){
  		  holder.top_jiaobiao_imagecolor.setImageResource(R.drawable.greenj);
  	  }
  	  if(floating==0){
  		  holder.top_jiaobiao_imagecolor.setImageResource(R.drawable.yellowj);
  	  }
    }
    /**设置更新跳转箭头**/
    public void updateArrImage(int columnPostion, MediaItemViewHolder holder){
    	// Columns 1 to 4 each get their own arrow image; any other value leaves the image as it
    	// was.
    	if(columnPostion == 1){
    		holder.top_jiaobiao_image.setImageResource(R.drawable.top1j);
    	}else if(columnPostion == 2){
    		holder.top_jiaobiao_image.setImageResource(R.drawable.top2j);
    	}else if(columnPostion == 3){
    		holder.top_jiaobiao_image.setImageResource(R.drawable.top3j);
    	}else if(columnPostion == 4){
    		holder.top_jiaobiao_image.setImageResource(R.drawable.top4j);
    	}
    }

    /**
     * Takes effect at the next bind; nothing here triggers a redraw.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setDelButtonVisible(boolean delButtonVisible) {
        this.delButtonVisible = delButtonVisible;
    }

    /**
     * holderMap is cleared along with the items because its entries belong to the old positions.
     * Observers are not notified here.
     */
    public void setItem(List<VideoBaseInfo> list) {
    	holderMap.clear();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Sizes are applied only when a row is inflated, so call this before the first getView.
     * Nonzero values stop getView from computing its own.
     */
    public void setItemWidthAndHeight(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    /**
     * The ranking, recommendation, mixed-badge and behavior flags change which views a new holder
     * looks up, so set them before rows are created. The star show and children flags are read on
     * every bind.
     */
    public void setOnTopRank(boolean isTopRank) {
        topRankMode = isTopRank;
    }

    public void setOnStarShow(boolean isStarShow) {
        starShowMode = isStarShow;
    }
    
    public void setOnChildren(boolean isChildren) {
        childrenMode = isChildren;
    }
    
    public void setOnRecommendItu(boolean recommendItu) {
    	recommendMode = recommendItu;
    }
    
    public void setOnItuMix(boolean ituMix) {
    	ituMixMode = ituMix;
    }
    
    public void setOnBehavior(boolean behavior) {
        behaviorMode = behavior;
    }
}
