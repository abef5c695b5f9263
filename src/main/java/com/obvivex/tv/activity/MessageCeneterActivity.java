/*
 * Lists saved messages, read through MessageCenterDao into MessageCenterAdapter, and shows a
 * prompt when there are none. A BroadcastReceiver listens for the
 * "com.obvivex.tv.receivers.new.message" action, and item clicks go to MessageItemClickListener.
 * loadVideoDetail2 turns a class id into a video type with VideoTypeCode and fetches the video's
 * details with a VideoDetailTask. onCreate looks up the views, fills the list and then registers
 * the receiver, and onDestroy cancels the fetch and unregisters the receiver.
 */
package com.obvivex.tv.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MessageCenterAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.database.MessageCenterDao;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.task.VideoDetailTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class MessageCeneterActivity extends BaseActivity {

	static final String TAG = MessageCeneterActivity.class.getSimpleName();

	public static final int MSG_LOAD_VIDEO = 30003;

	//网络
	private VideoDetailTask detailTask;

	//UI
	private ImageView iconView;
	private CustomTextView titleText;
	private ListView listView;
	private CustomTextView promptText;

	Handler handler = new MessageCenterHandler(this);

	// 新消息广播接收
	private BroadcastReceiver receiver = new NewMessageReceiver(this);

	private MessageCenterAdapter messageAdapter;
	/**
	 * The same list instance is cleared and refilled on each refresh and passed to the adapter
	 * again.
	 */
	private List<XmppJsonInfo> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center_activity);
		ImageView iv = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(iv);
		// initAdapter calls refreshData, which needs listView and promptText, so the views must be
		// looked up first.
		initViews();
		initAdapter();
		initListeners();
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels only a fetch that has neither finished nor already been cancelled.
		if (detailTask != null && detailTask.getStatus() != AsyncTask.Status.FINISHED && !detailTask.isCancelled()) {
			detailTask.cancel(true);
		}
		detailTask = null;

		if (receiver != null) {
			// unregisterReceiver fails for a receiver that is not registered, so this relies on
			// initListeners having run.
			unregisterReceiver(receiver);
		}

		this.finish();

		application.removeActivity(this);
	}

	/**
	 * 加载视频详情
	 * 
	 * @param classId 视频类型id
	 * @param videoId 视频id
	 */
	final void loadVideoDetail2(String classId, String videoId) {
		Logger2.debug(TAG, "loadVideoDetail() - ClassId : " + classId + " VideoId" + videoId);
		String videoType = VideoTypeCode.getVideoType(classId);
		// An unknown class id (empty type) or an empty video id returns without making a request.
		if (TextUtils.isEmpty(videoType) || TextUtils.isEmpty(videoId)) {
			return;
		}

		detailTask = new VideoDetailTask(this, videoType, videoId, new VideoDetailCallback(this));
		detailTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		listView.setOnItemClickListener(new MessageItemClickListener(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obvivex.tv.receivers.new.message");
		// Only broadcasts carrying exactly this action reach the receiver.
		registerReceiver(receiver, filter);
	}

	/**
	 * 初始适配器
	 */
	private void initAdapter() {
		messages = new ArrayList<XmppJsonInfo>();
		messageAdapter = new MessageCenterAdapter(this);
		listView.setAdapter(messageAdapter);
		refreshData();
	}

	/**
	 * 更新消息列表
	 */
	final void refreshData() {
		// The messages are reloaded from the database on each call; the prompt is shown only when
		// the query returns no rows.
		if (messages != null) {
			messages.clear();
			messages.addAll(MessageCenterDao.getIntance(this).queryData());
			if (messages.size() <= 0) {
				promptText.setVisibility(View.VISIBLE);
			} else {
				promptText.setVisibility(View.GONE);
			}
		}
		messageAdapter.setData(messages);
	}

	/**
	 * 初始化视图容器
	 */
	private void initViews() {
		iconView = (ImageView) findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) findViewById(R.id.top_title_tv);
		listView = (ListView) findViewById(R.id.message_center_list);
		iconView.setImageResource(R.drawable.top_message_center);
		titleText.setText(R.string.message_center_title);
		promptText = (CustomTextView) findViewById(R.id.message_center_prompt);
	}

}
