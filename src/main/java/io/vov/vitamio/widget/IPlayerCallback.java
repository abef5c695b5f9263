package io.vov.vitamio.widget;

import com.obvivex.common.player.consts.Global;

/**
 * Callback contract for the player view; the shown code gives no threading rule, so
 * implementations should not assume which thread calls them.
 */
public interface IPlayerCallback {

	/**
	 * 设置视频播放窗口
	 */
	void onSetVideoViewLayout();

	/**
	 * 当surface被创建
	 * 
	 * @param reset
	 *            : 是否被重置
	 */
	void onSurfaceCreated(boolean reset);

	/**
	 * 视频播放时出现卡顿
	 */
	void onTackLagging();

	/**
	 * 视频播放完成
	 */
	void onCompletePlayback();

	/**
	 * 视频准备播放
	 */
	void onPreparedPlayback();

	/**
	 * 视频发生错误
	 * 
	 * @param error
	 */
	void onErrorAppeared(Global.VideoPlayerError error);

	/**
	 * 视频开始缓冲
	 */
	void onBufferingStart();

	/**
	 * 缓冲进度
	 * @param percent
	 */
	void onBufferingback(int percent);

	/**
	 * 缓冲结束
	 */
	void onBufferingEnd();
}
