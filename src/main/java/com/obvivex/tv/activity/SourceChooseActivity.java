/*
 * Builds a fixed list of ten source entries and hands it to a horizontal source-choosing list
 * view. onCreate must fill the data before initListView, since setItemList receives the
 * sourceItems field, which is null until initSourceData runs.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.HorizontalScrollSourceChooseListView;

import java.util.ArrayList;
import java.util.List;

public class SourceChooseActivity extends BaseActivity {
	private HorizontalScrollSourceChooseListView sourceListView;
	
	private List<VideoDetailResourceInfo> sourceItems = null;
	
	
	private void initSourceData() {
		sourceItems = new ArrayList<VideoDetailResourceInfo>();
		// Adds ten entries, each a new object carrying identical key, key_en and deTitle values.
		for (int i = 0; i < 10; i++) {
			VideoDetailResourceInfo si = new VideoDetailResourceInfo();
			si.key="优酷";
			si.key_en="youku";
			si.deTitle="第一集";
			sourceItems.add(si);
		}

		
		
	}

	private void initListView() {
		sourceListView = (HorizontalScrollSourceChooseListView) findViewById(R.id.sourcechoose_activity_horizontal_lv);
		sourceListView.setItemList(sourceItems);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.source_choose_activity);
		
		// This order is required; reversing these two calls would pass null to setItemList.
		initSourceData();
		initListView();
		loadBackground((ImageView) findViewById(R.id.base_bg_iv));
	}
	
}
