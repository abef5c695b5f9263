/*
 * Bottom-anchored popup showing one text brief, either a person's profile or a video's
 * description, prefixed with "简介：". The five-argument constructor finds the text view and keeps
 * the fragment and anchor id that both show methods need. Each show sets focus, background and
 * animation, then displays the popup at the bottom of the anchor view in the fragment's activity.
 */
package com.obvivex.tv.common.popup;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.widget.CustomTextView;

/**
 * 影片简介和演员简介
 */
public class VideoBriefPopup extends PopupWindow {
	private Fragment fragment;
	private CustomTextView briefView;
	private int anchorId;

	/**
	 * Leaves fragment and briefView null, and both show methods dereference them.
	 */
	public VideoBriefPopup( Context context ) {
		super( context );
	}

	public VideoBriefPopup( Fragment fragment, View view, int width, int height, int anchorId ) {
		super( view, width, height );
		this.fragment = fragment;
		this.anchorId = anchorId;
		briefView = (CustomTextView) view.findViewById( R.id.video_details_star_show_popupwindow_brief );
	}

	public void show( PersonInfo personInfo ) {
		// A null person shows nothing; a null profile still renders as "简介：null" through string
		// concatenation.
		if( personInfo != null ) {
			// 绑定数据
			briefView.setText( "简介：" + personInfo.profile );
			setFocusable( true );
			setBackgroundDrawable( new PaintDrawable( fragment.getResources().getColor( R.color.bg_back_alpha ) ) );
			setAnimationStyle( R.style.PopupwindowAnimBottom );
			showAtLocation( (View) fragment.getActivity().findViewById( anchorId ),  Gravity.BOTTOM, 0, 0 );
		}
	}

	/**
	 * 影片简介
	 *
	 * @param videoDetailInfo
	 */
	public void showVideoBreif( VideoDetailInfo videoDetailInfo ) {
		// 绑定数据
		briefView.setText( "简介：" + videoDetailInfo.desc );
		// There is no null check here, so videoDetailInfo must be non-null when this is called.
		setFocusable( true );
		setBackgroundDrawable( new PaintDrawable( fragment.getResources().getColor( R.color.bg_back_alpha ) ) );
		setAnimationStyle( R.style.PopupwindowAnimBottom );
		showAtLocation( (View) fragment.getActivity().findViewById( anchorId ),  Gravity.BOTTOM, 0, 0 );
	}
}
