/*
 * Plain holder of view references for a media item, with one public field per child view and no
 * behaviour of its own. Whoever inflates an item assigns the fields its layout has, and readers
 * use them later. Any field that is never assigned stays null, so code sharing one holder across
 * item layouts must check a field before using it.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * All fields are public and mutable, and the class has no constructor logic, so nothing here
 * checks that a field matches the layout it came from.
 */
public class MediaItemViewHolder {
	public ImageView logo;
	public ImageView playBtn;
	public ImageView tagFocusImage;
	public ImageView shadowImg;
	public ImageView bgImg;
	public ProgressBar progressBar;
	public ImageView delImg;
	public OnKeyDownButton tagBtn;
	public RelativeLayout delLayout;
	public ImageView mMixAngleLogo;
	public CustomTextView id;
	public CustomTextView title;
	public CustomTextView fetureTitle;
	/**
	 * This wrapper's type differs from the plain layouts below, so callers holding it can use
	 * ScaleEffectRelativeLayout's own methods.
	 */
	public ScaleEffectRelativeLayout scaleRelativeLayout;
	
	public ImageView user_ico1;//用户图像
	public View weixindel_view;
	public ImageView weixinimage_item_del;
	public CustomTextView username;
	public CustomTextView time;
	public CustomTextView hot_news_title;
	public CustomTextView hot_news_play_time;
	public CustomTextView currentPlay;
	public CustomTextView futurePlay;

	public LinearLayout top_jiaobiao;
	public ImageView top_jiaobiao_image;
	public ImageView top_jiaobiao_imagecolor;
	public CustomTextView top_jiaobiao_info;
	
	public LinearLayout zntj_more;
	
	public ScaleEffectImageView topicItemLogo;
	public CustomTextView featureAll;
	public CustomTextView featureTopTen;
	public LinearLayout topLayout;
	public CustomTextView topPreTextView;
	public CustomTextView topLastTextView;
	public CustomTextView topMiddleTextView;
	
	public ImageView avatarImgLink;
	
	public FrameLayout topicFramelayout;
	
	public ImageView mSrartDetialIcon;
	public ImageView mSrartDetialLine;
	public TextView mSrartDetialYear;
}
