/*
 * For keyword searches only, not the default one, loads more search results and toggles the
 * more-content arrow as the grid scrolls.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.LateralGridScrollCallback;

class MVSearchScrollListener implements LateralGridScrollCallback{

	final MVSearchActivity activity;
	MVSearchScrollListener(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		if(!activity.isDefaultSearch){
			// Loads the next page when the visible range reaches the last item and no load is
			// running. totalPage stores firstVisibleItem, so one scroll position triggers at most
			// one load. For example, with 20 items, first visible item 12 and 8 visible, 12+1+8 =
			// 21 exceeds 20 and a load starts.
			if ((!activity.loadingNextPage)  && activity.totalPage != firstVisibleItem
					&& totalItemCount != 0 && (firstVisibleItem + 1 + visibleItemCount) > totalItemCount) {
				activity.totalPage = firstVisibleItem;
				activity.loadNextPage();
				Logger2.debug(MVSearchActivity.TAG, "mvserach firstVisibleItem : + "+ firstVisibleItem+ " visibleItemCount : "+ visibleItemCount+ "totalItemCount : "+ totalItemCount+" >DD " + activity.loadingNextPage+ " : " + activity.totalPage);
			}
			if (activity.arrowView != null) {
					// cha counts items from the first visible one to the end. The arrow hides when
					// they fit within columns times rows; with 4 columns and 2 rows, it hides at 8
					// or fewer.
					int cha = totalItemCount - firstVisibleItem;
					if(cha<=(activity.gridView.getCustomNumColumns()*activity.gridView.getRows())){
						activity.arrowView.setVisibility(View.INVISIBLE);
					}else{
						activity.arrowView.setVisibility(View.VISIBLE);
					}
					Logger2.info("mvserach VerticalSmoothLateralGridView => TotalItemCount2: "+totalItemCount) ;
				if(totalItemCount == 0){
					activity.arrowView.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

}
