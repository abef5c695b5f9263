/*
 * Click handler for category buttons: it turns the previously selected button's text back to white
 * and records the clicked button as the new selection, without recoloring it.
 */
package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;

class CategoryClickListener implements View.OnClickListener{

	final HorizontalScrollMVCategoryListView listView;
	
	CategoryClickListener(HorizontalScrollMVCategoryListView h){
		listView = h;
	}
	
	@Override
	public void onClick(View arg0) {
		OnKeyDownButton b = (OnKeyDownButton)arg0;
		listView.selectedButton.setTextColor(listView.context.getResources().getColor(R.color.font_white));
		listView.selectedButton=b;
	}

}
