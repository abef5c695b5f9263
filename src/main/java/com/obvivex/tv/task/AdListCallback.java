/*
 * Callback through which a task hands back a list of link items.
 */
package com.obvivex.tv.task;

import com.obvivex.tv.entities.LinkItem;

import java.util.ArrayList;

public interface AdListCallback {
	void onBack(ArrayList<LinkItem> object);
}
