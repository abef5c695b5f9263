/*
 * Holds one key name, used to pass a detail page's source information.
 */
package com.obvivex.tv.common.utils;

/**
 * 详情页面源
 */
public class VideoDetailPageInfo {
	public static final String VIDEO_DETAIL_RESOURCE_PAGE_INFO = "VideoDetailResourcePageInfo";
}
