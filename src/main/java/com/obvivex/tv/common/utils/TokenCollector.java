/*
 * Appends each non-empty token to the caller's StringBuilder, so LoginHelper reads the result from
 * that builder.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

class TokenCollector implements StringCallback {

	private final StringBuilder builder;

	TokenCollector(StringBuilder builder) {

		this.builder = builder;
	}

	@Override
	public void onBack(String token) {

		if (!TextUtils.isEmpty(token)) {

			builder.append(token);
		}
	}
}
