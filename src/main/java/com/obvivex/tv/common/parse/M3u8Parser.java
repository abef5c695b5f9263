/*
 * Maps a play-address JSON string directly to M3u8Json through JsonUtil.fromGson, with no wrapper
 * key, and getAccessTolen returns the result.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.M3u8Json;

/**
 * 播放地址的json解析
 * 
 */
public class M3u8Parser {
	private M3u8Json m3u8Json;

	public static M3u8Json parseData(String json) {
		M3u8Parser parser = new M3u8Parser();
		parser.paseM3u8Json(json);
		return parser.getAccessTolen();
	}

	public M3u8Json getAccessTolen() {
		return m3u8Json;
	}

	public void paseM3u8Json(String json) {
		m3u8Json = JsonUtil.fromGson(json, M3u8Json.class);
	}
}
