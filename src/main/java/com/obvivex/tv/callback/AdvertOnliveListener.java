/*
 * One-method callback that delivers an AdvertOnliveInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.AdvertOnliveInfo;

public interface AdvertOnliveListener {
	void back(AdvertOnliveInfo entity);
}
