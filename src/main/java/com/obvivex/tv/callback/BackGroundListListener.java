/*
 * Callback that receives a whole list of BackGroundInfo items in one call.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;

import java.util.List;

public interface BackGroundListListener {
	void back(List<BackGroundInfo> itemItem);
}
