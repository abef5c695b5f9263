/*
 * Cuts one full VideoDetailResourcePageInfo into 1-based pages of a given size, returning page
 * counts as strings and the page's items as a subList view of the source list.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

public class VideoDetailPager {
	private VideoDetailResourcePageInfo  pageInfo;

	public VideoDetailPager(VideoDetailResourcePageInfo allVideoDetailResourcePageInfo) {
		pageInfo = allVideoDetailResourcePageInfo;
	}

	/**
	 * 获取分页对象
	 * 
	 * @param page
	 *            要获取第几页内容
	 * @param size
	 *            每页的大小
	 * @return 分页对象
	 */
	public VideoDetailResourcePageInfo getItems(int page, int size) {
		if (pageInfo == null || page < 1 || size < 1){
			return null;
		}
		int total = pageInfo.videoDetailResourceInfo != null ? pageInfo.videoDetailResourceInfo.size() : 0;// 获取集合总记录数
		VideoDetailResourcePageInfo result = new VideoDetailResourcePageInfo();
		result.totalrecords = String.valueOf(total);
		result.pageSize = String.valueOf(size);
		// Ceiling division: 23 items at size 10 give 22 / 10 + 1 = 3 pages, and 0 items still
		// report 1 page.
		result.totalPage = String.valueOf((total - 1) / size + 1);
		result.currentPage = String.valueOf(page);
		if (pageInfo.videoDetailResourceInfo != null) {
			if (page * size <= total) {// 判断页码的下限值不大于集合中记录的总数
				result.videoDetailResourceInfo = pageInfo.videoDetailResourceInfo.subList((page - 1) * size, page * size);
			} else {
				// A page past the end, e.g. page 4 of 23 items at size 10, keeps its metadata but
				// gets no item list.
				if ((page - 1) * size < total) {// 判断页码的上限值不超过集合总数的范围
					result.videoDetailResourceInfo = pageInfo.videoDetailResourceInfo.subList((page - 1)* size, total);
				}
			}
		}
		return result;
	}
}
