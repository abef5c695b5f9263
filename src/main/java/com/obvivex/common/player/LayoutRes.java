/*
 * Republishes R.layout values as public int constants under the same names; SourceGridAdapter
 * inflates load_source_gv_item for each new grid row and expects it to hold views with the two
 * IdRes load_source_gv_item ids.
 */
package com.obvivex.common.player;

public final class LayoutRes {
	/** mediacontroller */
	public final static int mediacontroller=R.layout.mediacontroller;
	/** localmusic */
	public final static int localmusic=R.layout.localmusic;
	/** load_source_gv_item */
	public final static int load_source_gv_item=R.layout.load_source_gv_item;
	/** picture_viewer */
	public final static int picture_viewer=R.layout.picture_viewer;
	/** videoplayernew */
	public final static int videoplayernew=R.layout.videoplayernew;
	/** vp_video_loading */
	public final static int vp_video_loading=R.layout.vp_video_loading;
	/** vp_onlive_loading */
	public final static int vp_onlive_loading=R.layout.vp_onlive_loading;
	/** vp_seek_popuwindow_time */
	public final static int vp_seek_popuwindow_time=R.layout.vp_seek_popuwindow_time;
}
