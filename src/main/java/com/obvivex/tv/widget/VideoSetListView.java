/*
 * Horizontal row of player-setting buttons. setItemList stores the items, the mode flags and the
 * bundle, reads the MV and live-collection flags from the bundle, then rebuilds the row. Each
 * button shows its item text, or 源 plus its number in source-number mode, and gets click, focus
 * and key listeners that hold this view. For each button updateValueColor compares the bundle's
 * current setting with that button and, on a match, update posts VideoSetButtonFocusRunnable for
 * it after 50 ms.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.ChannelSourceListener;
import com.obvivex.tv.callback.FocusChangeListener;

import java.util.ArrayList;

/**
 * 播放器设置视图
 *
 */
public class VideoSetListView extends LinearLayout {

	private ArrayList<String> items;
	private int selectedPosition = 0;
	private Context context;
	boolean isKeyNameMode = false;
	boolean isHighMode = false;
	boolean isScaleMode = false;
	boolean isMediaMode = false;
	boolean showSourceNumbers = false;
	boolean isOnliveCollect = false;
	boolean isSourceSelectable = false;
	private String keyName;
	private int highValue;
	private int scaleValue;
	private String mediaType;
	OnKeyDownButton defaultFocusButton;
	public Bundle mbundle;
	public MvBackCallback videoMVBackImpl;
	public KeyEventCallback2 keyListener;
	public MediaSelectionCallback mlistener;
	public ChannelSourceListener monliveSourceListener;
	FocusChangeListener playListener;
	boolean isMv = false;
	boolean isMvPlayMode = false;
	boolean isMvHouse = false;

	public VideoSetListView(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		items = new ArrayList<String>();
	}

	public VideoSetListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		items = new ArrayList<String>();
	}

	private void setHorScollView(LinearLayout layout) {
		layout.removeAllViews();
		if (this.items != null) {
			int size = this.items.size();
			for (int i = 0; i < size; i++) {
				String item = items.get(i);
				View paramViewGroup = LayoutInflater.from(context).inflate(
						R.layout.videoplay_setting_listview_item, null);
				OnKeyDownButton v = (OnKeyDownButton) paramViewGroup
						.findViewById(R.id.videoplay_setting_show_item_name);
				if (showSourceNumbers) {
					v.setText("源" + (i + 1));
				} else {
					v.setText(item);
				}

				updateValueColor(isHighMode, isScaleMode, isMediaMode,
						isKeyNameMode, item, v, i);
				// 设置按钮点击监听
				v.setOnClickListener(new VideoSetClickListener(this,item,i));
				v.setOnFocusChangeListener(new VideoSetFocusListener(this));
				// Up and down are routed to VideoSetKeyDownListener; a separate OnKeyListener,
				// VideoSetMenuKeyListener, is attached as well.
				v.setOnKeyDownListener(new VideoSetKeyDownListener(this), new int[] { KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_DOWN });

				v.setOnKeyListener(new VideoSetMenuKeyListener(this));

				LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(-2, -2);
				int i2 = context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin);
				l.setMargins(0, 0, i2, 0);
				layout.addView(paramViewGroup);
			}
		}
	}

	public int getCount() {
		return this.items.size();
	}

	public void setDefaultFocusBtn() {
		if (this.defaultFocusButton != null) {
			this.defaultFocusButton.requestFocus();
		}
	}

	public void setFocusImageView(View v, View paramImageView) {
	}

	public void setItemList(ArrayList<String> itemList,
			boolean isKeyNameMode, boolean isHighMode, boolean isScaleMode,
			boolean isMediaMode, boolean showSourceNumbers,
			boolean isLocalSourceSelectable, Bundle bundle,
			FocusChangeListener playListener) {
		// itemList and bundle must be non-null; the bundle supplies isMV, isMVHouse, isMVPlayMode
		// and isOnliveCollect, with missing keys read as false.
		this.items.clear();
		this.items.addAll(itemList);
		this.playListener = playListener;
		this.isKeyNameMode = isKeyNameMode;
		this.isHighMode = isHighMode;
		this.isScaleMode = isScaleMode;
		this.isMediaMode = isMediaMode;
		this.showSourceNumbers = showSourceNumbers;
		this.mbundle = bundle;
		isMv = mbundle.getBoolean("isMV");
		isMvHouse = mbundle.getBoolean("isMVHouse");
		isMvPlayMode = mbundle.getBoolean("isMVPlayMode");
		isOnliveCollect = this.mbundle.getBoolean("isOnliveCollect");
		this.isSourceSelectable = isLocalSourceSelectable;
		setHorScollView(this);

	}

	public void setListener(MediaSelectionCallback paramHorScollViewItemListener) {
		this.mlistener = paramHorScollViewItemListener;
	}

	public void setOnliveSourceListerner(ChannelSourceListener sourceListener) {
		this.monliveSourceListener = sourceListener;

	}

	public void setVideoMVBackImpl(MvBackCallback paramVideoMVBackImpl) {
		this.videoMVBackImpl = paramVideoMVBackImpl;
	}

	public void setVideoSetListOnKeyListener(KeyEventCallback2 keyDownListener) {
		this.keyListener = keyDownListener;
	}

	public void update(OnKeyDownButton button) {
		// Each call creates a Handler on the calling thread's looper, so it must run on a thread
		// that has one, such as the UI thread.
		new Handler().postDelayed(new VideoSetButtonFocusRunnable(this,button), 50L);
	}

	
	// 模式判断使用的是成员字段，参数中的模式值未被使用
	public void updateValueColor(boolean highMode, boolean scaleMode, boolean mediaMode, boolean keyNameMode, String item, OnKeyDownButton button, int position) {
		// Modes are checked in a fixed order (keyName, high, scale, media, then source numbers)
		// and only the first true one applies; with none set, every button gets update. Example in
		// high mode: a high value of 2 matches only the button at index 2.
		keyName = mbundle.getString("key_en");
		highValue = mbundle.getInt("high");
		scaleValue = mbundle.getInt("scale");
		mediaType = mbundle.getString("isVideoMedia");
		selectedPosition = mbundle.getInt("mposition");
		if (isKeyNameMode) {
			// A key-name match compares item text, and the placeholder item 暂无数据 also matches
			// whenever keyName is non-empty.
			if (!"".equals(keyName) && (keyName.equals(item) || item.equals("暂无数据")))
				update(button);
		} else if (isHighMode) {
			if (highValue == position) {
				update(button);
			}
		} else if (isScaleMode) {

			if (scaleValue == position) {
				update(button);
			}
		}else if(isMediaMode){
			if(!"".equals(mediaType)&&mediaType.equals(item)){
				update(button);
			}
		}else if(showSourceNumbers){
			if(position==selectedPosition){
				update(button);
			}
		}else{
			update(button);
		}
	}
	
}
