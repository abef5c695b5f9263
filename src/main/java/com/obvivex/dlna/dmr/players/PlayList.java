/*
 * Holds an ordered list of content items and a current index. It moves the index forward or
 * backward with wrap-around and returns the URL of the first resource of the item it lands on.
 */
package com.obvivex.dlna.dmr.players;

import java.util.ArrayList;

import org.teleal.cling.support.model.ContentItem;

public class PlayList {
	
	private int mPosition = 0;
	
	private ArrayList<ContentItem> mList;
	
	public PlayList(int position, ArrayList<ContentItem> list){
		this.mPosition = position;
		this.mList = list;
	}

	private String getURL(int postion){
		// Reads the entry at mPosition; both callers update mPosition before calling, so the
		// result matches the new index.
		return mList.get(mPosition).getItem().getFirstResource().getValue();
	}
	
	public int getCurrentPosition(){
		return mPosition;
	}
	
	public String getNextURL(){
		if (mList.size() == 1){
			mPosition = 0;
			return getURL(mPosition);
		}
		
		// With three items at index 2, the next call wraps to 0; with index 0, getPreURL wraps to
		// 2.
		if (mPosition+1 < mList.size()){
			return getURL(++mPosition);
		}else{
			mPosition = 0;
			return getURL(mPosition);
		}
	}
	
	public String getPreURL(){
		if (mList.size() == 1){
			mPosition = 0;
			return getURL(mPosition);
		}
		
		if (mPosition-1 >= 0){
			return getURL(--mPosition);
		}else{
			mPosition = mList.size() - 1;
			return getURL(mPosition);
		}
	}
	
	public void setPosition(int position){
		mPosition = position;
	}
}
