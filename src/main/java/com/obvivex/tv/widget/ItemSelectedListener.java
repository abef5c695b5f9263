package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 类功能描述：listview或gridview的onItemSelected事件的监听接口
 */
public interface ItemSelectedListener {
	/**
	 * @param parent
	 *            父容器
	 * @param view
	 *            当前子项view
	 * @param position
	 *            position
	 * @param id
	 *            id
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
