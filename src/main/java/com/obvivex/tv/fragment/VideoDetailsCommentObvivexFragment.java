/*
 * onActivityCreated reads the video detail from the host VideoDetailsActivity. Without it, the
 * no-data state shows; with it, the adapter is set up and loadComments runs. That call either
 * shows the page cached in the activity's commentPageInfoHasMap or starts an ObvivexCommentTask
 * whose CommentObvivexPageCallback holds this fragment. Group clicks and the activity's
 * add-comment notice go to listeners built around this fragment, and list keys go to a supplied
 * listener or a CommentObvivexKeyListener.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.CommentExpandableAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.Comment;
import com.obvivex.tv.entities.CommentPageInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.task.ObvivexCommentTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.List;

/**
 * Shows obvivex comments in an expandable list; uses a cached page from the host activity when one
 * exists.
 */
public class VideoDetailsCommentObvivexFragment extends BaseFragment {
	
	public static final String OBVIVEX = "obvivex";
	/**
	 * Static, so shared by every instance; this class never changes either value, so each request
	 * is page 1 of 50.
	 */
	private static int pageIndex = 1;
	private static int pageSize = 50;
	
	ExpandableListView listView;
	VideoDetailsActivity activity;
	CommentPageInfo commentPage;
	
	
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	
	
	private CommentExpandableAdapter adapter = null;
	
	
	/**
	 * Defaults to 1; setCurFlag can change it before onActivityCreated passes it to loadComments.
	 */
	private int curFlag = 1;
	VideoDetailInfo videoDetail = null;
	/**
	 * Defaults to 3 until setOnFocusInterAndPosition replaces it.
	 */
	int position = 3;
	DirectionKeyListener listener;
	private View.OnKeyListener keyListener;
	ImageView focusView;
	
	public static VideoDetailsCommentObvivexFragment newInstance(){
		VideoDetailsCommentObvivexFragment f = new VideoDetailsCommentObvivexFragment();
        return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = ((VideoDetailsActivity)getActivity());
		videoDetail = activity.videoDetailInfo;
		
		// initAdapter runs only on this path, so updateList depends on the video detail having
		// been present.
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
		View view = inflater.inflate(R.layout.video_details_comment_obvivex_fragment, 
				container, false);
		initViews(view);
		
		return view;
	}
	
	public VideoDetailsCommentObvivexFragment() {
		super();
	}
	
	/**
	 * A key listener given here replaces the default CommentObvivexKeyListener in initViews.
	 */
	public VideoDetailsCommentObvivexFragment(View.OnKeyListener keyListener) {
		super();
		this.keyListener = keyListener;
	}
	
	@SuppressLint("ValidFragment")
	public VideoDetailsCommentObvivexFragment(ImageView focusView) {
		super();
		this.focusView = focusView;
	}
	
	
	private void initAdapter() {
		adapter = new CommentExpandableAdapter(activity);
		listView.setAdapter(adapter);
		// Passing null removes the default group indicator.
		listView.setGroupIndicator(null);
		listView.setOnGroupClickListener(new CommentObvivexGroupClickListener(this));
		// Registers with the activity so that an added comment can reach this fragment.
		activity.setAddCommentSucRef(new CommentObvivexAddCommentListener(this));
	}
	
	/**
	 * Codes are 0 loading, 1 list, 3 network error and 4 no data. Strings come from activity,
	 * which onActivityCreated sets before any call.
	 */
	void showState(int state){
		switch (state) {
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			String string = activity.getResources()
					.getString(R.string.comment_no_data);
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
	 * Expands every group after the data change, one per comment, so no group needs a click to
	 * open.
	 */
	void updateList(List<Comment> list){
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
		for (int i = 0; i < list.size(); i++) {
			listView.expandGroup(i);
		}
	}
	
	/**
	 * Unless refreshing, a cached page under OBVIVEX is shown and no request is made. An empty
	 * cached list shows the no-data state.
	 */
	final void loadComments(boolean isOnRefresh, int flag, String topicId, String videoType) {
		if (!isOnRefresh) {
			commentPage = activity.commentPageInfoHasMap.get(OBVIVEX);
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
		// Reached on refresh or when nothing is cached under OBVIVEX, and shows the loading layout
		// until the callback answers.
		showState(0);
		
		ObvivexCommentTask task = new ObvivexCommentTask(activity,
				String.valueOf(pageIndex), String.valueOf(pageSize), OBVIVEX,
				topicId, videoType, new CommentObvivexPageCallback(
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
		// Keeps D-pad focus off the error text.
		errorText.setFocusable(false);
		listView = (ExpandableListView) view.findViewById(R.id.video_details_comment_list_listview);
		
		if(keyListener != null){
			listView.setOnKeyListener(keyListener);
		}else{
			listView.setOnKeyListener(new CommentObvivexKeyListener(this));
		}
	}
	
	/**
	 * isShown is false while the list or any ancestor is hidden, as the list is in every state
	 * except 1.
	 */
	public boolean requestFocusListView(){
		if(listView.isShown()){
			listView.requestFocus();
			return true;
		}else{
			return false;
		}
	}

	public void setCurFlag(int curFlag) {
		this.curFlag = curFlag;
	}

	public void setOnFocusInterAndPosition(DirectionKeyListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger2.d("VideoDetailsCommentObvivexFragment destroy");
	}
	
}
