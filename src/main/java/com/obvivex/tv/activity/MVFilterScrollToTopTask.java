/*
 * Delayed task that smoothly scrolls the filter screen's tag list back to its first item.
 */
package com.obvivex.tv.activity;

class MVFilterScrollToTopTask implements Runnable {

	final MVFilterFocusKeyListener owner;
	
	MVFilterScrollToTopTask(MVFilterFocusKeyListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.tagListView.smoothScrollToPosition(0);
	}

}
