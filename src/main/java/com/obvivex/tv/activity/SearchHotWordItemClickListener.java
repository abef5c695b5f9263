/*
 * Searches for the clicked hot word.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.SearchParam;

class SearchHotWordItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchHotWordItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger2.debug(SearchActivity.TAG, "mHotSearchWordGV - setOnItemClickListener : " + position);
        // Nav index 0 is selected and highlighted before the load starts.
        this.activity.selectedNav = 0;
        this.activity.highlightNavButton(this.activity.selectedNav);
        // The adapter item must be a SearchParam. Its word becomes the activity keyword, and its
        // column type and input type go to loadVideoData with both flags true.
        SearchParam param = (SearchParam) parent.getItemAtPosition(position);
        this.activity.keyword = param.getSearchWord();
        this.activity.loadVideoData(true, true, param.getColumnType(), param.getInputType(), this.activity.keyword);
    }
}
