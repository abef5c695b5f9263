/*
 * Shows sina comments for the host's current video in a plain ListView, following the same steps
 * as the obvivex tab. onCreateView builds the views; onActivityCreated reads videoDetailInfo and
 * either shows no-data or sets up a CommentAdapter and calls loadComments. That call shows the
 * page cached under SINA in the activity's commentPageInfoHasMap or, on refresh or with no cache,
 * starts a CommentTask whose CommentWeiboPageCallback holds this fragment. requestFocusListView
 * lets the tab container move focus into the list.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.CommentAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.Comment;
import com.obvivex.tv.entities.CommentPageInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.task.CommentTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.List;

public class VideoDetailsCommentWeiboFragment extends BaseFragment 
{
	private static final int DEFAULT_FLAG = 1;//写死的
	public static final String OBVIVEX = "obvivex";
	public static final String SINA = "weibo_sina";
	/**
	 * Static, so shared by every instance of this class.
	 */
	private static int pageIndex = 1;
	private static int pageSize = 50;
	
	ListView listView;
	VideoDetailsActivity activity;
	CommentPageInfo commentPage;
	
	
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	
	private CommentAdapter adapter = null;
	
	private int curFlag = DEFAULT_FLAG;
	private VideoDetailInfo videoDetail = null;
	int position = 3;
	DirectionKeyListener listener;
	private View.OnKeyListener keyListener;
	ImageView focusView;
	
	/**
	 * The only constructor; it keeps the tab's ImageView in focusView.
	 */
	@SuppressLint("ValidFragment")
	public VideoDetailsCommentWeiboFragment(ImageView focusView) {
		super();
		this.focusView = focusView;
	}
	
	private void initAdapter() {
		adapter = new CommentAdapter(activity);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Codes are 0 loading, 1 list, 3 network error and 4 no data, where code 4 picks its message
	 * from curFlag.
	 */
	void showState(int state){
		switch (state) {
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			String string = null;
			if (curFlag == 1) {
				string = activity.getResources()
						.getString(R.string.comment_no_data);
			} else if (curFlag == 1) {
				string = activity.getResources()
						.getString(R.string.weibo_comment_no_data);
			}
			errorText.setText(string);
			listView.setVisibility(View.GONE);
			break;
		case 3:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(activity.getResources().getString(R.string.error_net));
			listView.setVisibility(View.GONE);
			break;
		case 0:
			loadingLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			break;

		}
	}
	/**
	 * A flat list: items replace the adapter's data with no groups to expand.
	 */
	void updateList(List<Comment> list){
		adapter.setItem(list);
		adapter.notifyDataSetChanged();
	}
	/**
	 * Unless refreshing, an entry cached under SINA is shown instead of sending a request, and an
	 * empty cached list shows no data.
	 */
	private void loadComments(boolean isOnRefresh, int flag, String topicId, String videoType) {
		if (!isOnRefresh) {
			commentPage = activity.commentPageInfoHasMap.get(SINA);
			if (commentPage != null) {
				if (commentPage.commentList.size() > 0) {
					updateList(commentPage.commentList);
					showState(1);
				} else {
					showState(4);
				}
				return;
			} 
		} 
		// The task is given SINA as the source and the same shared page index and size as the
		// obvivex tab.
		showState(0);
		
		CommentTask task = new CommentTask(activity,
				String.valueOf(pageIndex), String.valueOf(pageSize), SINA,
				topicId, videoType, new CommentWeiboPageCallback(
						this));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	private void initViews(View view) {
		loadingLayout = (RelativeLayout) view
				.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) view
				.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) view
				.findViewById(R.id.error_show_tv);
		// Uses the same view id as the obvivex list, in a different layout file.
		listView = (ListView) view.findViewById(R.id.video_details_comment_list_listview);
		
		// With no key listener assigned, CommentWeiboKeyListener handles keys on the list.
		if(keyListener != null){
			listView.setOnKeyListener(keyListener);
		}else{
			listView.setOnKeyListener(new CommentWeiboKeyListener(this));
		}
	}
	
	/**
	 * Returns true once focus has been requested on a shown list; the result of requestFocus
	 * itself is not checked.
	 */
	public boolean requestFocusListView(){
		if(listView.isShown()){
			listView.requestFocus();
			return true;
		}else{
			return false;
		}
	}

	/**
	 * VideoDetailsCommentFragments calls this right after creating the fragment.
	 */
	public void setOnFocusInterAndPosition(DirectionKeyListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger2.d("VideoDetailsCommentWeiboFragment destroy");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = ((VideoDetailsActivity)getActivity());
		videoDetail = activity.videoDetailInfo;
		
		// Without the video detail no adapter is created and no request is sent.
		if (videoDetail != null) {
			initAdapter();
			loadComments(false, curFlag, videoDetail.id, VideoTypeCode.getVideoType(videoDetail.classId));
		} else {
			showState(4);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.video_details_comment_list_fragment, 
				container, false);
		initViews(view);
		
		return view;
	}
}
