/*
 * Callback that delivers a whole list of PersonInfo entries in one call.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.PersonInfo;

import java.util.List;

public interface EntityListBackListener {
	void back(List<PersonInfo> listEntity);
}
