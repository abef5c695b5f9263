/*
 * The message loop of the video player, where timers, DLNA commands and player events arrive as
 * codes and are applied to VideoPlayerNew and its ViewHolder. Several codes reschedule themselves.
 * Code 11 repeats every 300 ms until the player reports that it is playing. Code 3 repeats every
 * 200 ms until the surface exists. MSG_REFRESH_PLAY_PAUSE_ICON repeats every second. Codes 2001 to
 * 2004 carry the requests queued by PlayerProxy. Many cases read player.views without a null
 * check, so views must be set before those messages are sent.
 */
package com.obvivex.common.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.common.player.utils.PlayerUtils;

import io.vov.vitamio.widget.VideoView;

class VideoPlayerHandler extends Handler {
	final VideoPlayerNew player;

	VideoPlayerHandler(VideoPlayerNew videoplayernew)
	{
		player = videoplayernew;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			player.onVideoPrepared();
			break;

		// A start request. It cancels any pending 11, starts whichever engine is active and polls
		// with 11 after 300 ms to confirm playback. When both view flags are set, both start and
		// 11 is queued twice.
		case 12:
			player.mHandler.removeMessages(11);
			if (player.views.m_MediaView != null && player.isMediaView) {
				player.views.m_MediaView.play();
				player.mHandler.sendEmptyMessageDelayed(11, 300L);
			}
			if (player.views.m_VideoView != null && player.isVideoView) {
				player.views.m_VideoView.start();
				player.mHandler.sendEmptyMessageDelayed(11, 300L);
			}
			break;

		// While isPlayer() is false, this case re-queues itself every 300 ms. Once it is true, it
		// cancels 11, 12 and 2, sends one immediate progress tick, hides the loading widgets and
		// resets the lag counters.
		case 11:
			boolean ret = player.isPlayer();
			if (ret) {
				// Caches the result in the isPlayer field, which the tap handler and case 2 read.
				player.isPlayer = ret;
				player.mHandler.removeMessages(11);
				player.mHandler.removeMessages(12);
				player.mHandler.removeMessages(2);
				player.mHandler.sendEmptyMessage(2);
				player.controlBarVisible(false, false);
				player.showLoading(false, player.views);
				player.showOnliveLoadding(false, player.views);
				player.mediaPlayer(player.isPlayer);
				player.tackLagg = 0;
				player.isTackLagg = false;
				player.views.vp_onlive_loading.setVisibility(View.GONE);
				player.views.loadprogressbar.setVisibility(View.GONE);
				if (player.mOnliveFlag && player.isFromLauncher) {
					player.setMediaVideoViewFocusable(false);
				}
				// && binds tighter than ||, so this is true for news or MV in any mode, or for
				// live playback not from the launcher. SHOWNEWS then fires after 200 ms.
				if (player.isNews || player.isMV
						|| player.mOnliveFlag && !player.isFromLauncher) {
					player.mHandler.removeMessages(BaseVideoPlayerNew.SHOWNEWS);
					player.mHandler.sendEmptyMessageDelayed(BaseVideoPlayerNew.SHOWNEWS, 200L);
				}
				if (player.isDLNALocal) {
					player.views.localLayout.setVisibility(View.VISIBLE);
				}
				// Hides the control bar after 8 s. The play/pause icon refresh then runs every 1 s
				// until removed.
				player.mHandler.sendEmptyMessageDelayed(1, 8000L);
				player.mHandler.removeMessages(VideoPlayerNew.MSG_REFRESH_PLAY_PAUSE_ICON);
				player.mHandler.sendEmptyMessageDelayed(VideoPlayerNew.MSG_REFRESH_PLAY_PAUSE_ICON, 1000L);
			} else {
				player.mHandler.removeMessages(11);
				player.mHandler.sendEmptyMessageDelayed(11, 300L);
			}
			break;

		case 1:
			if (!player.isFromLauncher && !player.mOnliveFlag
					&& !player.isOnLiveWeiXin)
				player.controlBarVisible(false, false);
			break;

		case 4:
			if (!player.mOnliveFlag && !player.isFromLauncher
					&& !player.isOnLiveWeiXin) {
				player.setPlay_Pause_image_vg(true);
				player.controlBarVisible(true, true);
				player.showOnliveLoadding(false, player.views);
			}
			break;

		// A progress tick. It passes the position in ms to the stall check and reports whole
		// seconds to the listener; for example, 65432 ms becomes 65. It is not rescheduled here;
		// messages 11 and 100 send it.
		case 2:
			if (!player.mOnliveFlag && player.isPlayer) {
				int position = player.getCurrentPosition();
				player.checkPlaybackStall(position);
				if (player.mediaListener != null)
					player.mediaListener.positionChanged(position / 1000);
			}
			break;

		// Until playHolder.mbSurfaceCreated is true, this case re-queues itself every 200 ms and
		// keeps only the active engine's view visible. Once the surface exists, it stops and
		// starts progress updates.
		case 3:
			if (player.playHolder.mbSurfaceCreated) {
				player.mHandler.removeMessages(3);
				player.startProgressUpdates();
				break;
			}
			// A visibility other than 0 means the surface is not View.VISIBLE.
			if (player.isMediaView && !player.isVideoView
					&& player.playHolder.m_bUsingPlayerEngine
					&& player.views.m_MediaView.getSurfaceView().getVisibility() != 0) {
				player.views.m_VideoView.setVisibility(View.GONE);
				player.views.m_MediaView.getSurfaceView().setVisibility(View.VISIBLE);
			}
			if (player.isVideoView && !player.isMediaView
					&& player.playHolder.m_bUsingPlayerEngine) {
				player.views.m_MediaView.getSurfaceView().setVisibility(View.GONE);
				player.views.m_VideoView.setVisibility(View.VISIBLE);
			}
			if (player.mHandler != null)
				sendEmptyMessageDelayed(msg.what, 200L);
			break;

		// Binds the chosen engine's view from parentView, registers the player as its callback,
		// hides the other view and then opens the video. A null m_uri skips the binding but still
		// opens the video. A missing parentView or views skips both.
		case 19:
			if (player.playHolder.m_uri != null) {
				if (player.parentView == null || player.views == null) {
					break;
				}
				if (player.isMediaView) {
					player.views.m_MediaView = (BasePlayerView) player.parentView
							.findViewById(IdRes.surfaceMediaPlayerView);
					player.views.m_MediaView.setOnActivityCallBack(player);
					if (player.views.m_VideoView != null) {
						player.views.m_VideoView.setVisibility(View.GONE);
					}
					player.views.m_MediaView.setVisibility(View.VISIBLE);
				}
				if (player.isVideoView) {
					player.views.m_VideoView = (VideoView) player.parentView
							.findViewById(IdRes.surfaceVideoPlayerView);
					player.views.m_VideoView.setOnActivityCallBack(player);
					player.views.m_VideoView.setVideoChroma(0);
					if (player.views.m_MediaView != null) {
						player.views.m_MediaView.setVisibility(View.GONE);
					}
					player.views.m_VideoView.setVisibility(View.VISIBLE);
				}
			}
			player.openVideo();
			break;

		case VideoPlayerNew.MSG_APPLY_VIDEO_LAYOUT:
			// Both views and playHolder must be set here.
			if (player.views != null && player.playHolder != null) {
				// The VideoView path also needs m_VideoView to be bound already, which case 19
				// does.
				if (player.isMediaView) {
					player.setVideoViewLayout(player.views, player.playHolder);
					player.setMediaVideoViewFocusable(true);
				}
				if (player.isVideoView && player.views.m_VideoView != null) {
					player.views.m_VideoView
							.setVideoLayout(player.playHolder.mViewState, 0.0F);
					player.setMediaVideoViewFocusable(true);
				}
			}
			break;

		case 250:
			// msg.obj must be a Long; any other type throws ClassCastException, and null throws on
			// unboxing.
			long totalSize = ((Long) msg.obj).longValue();
			player.updateLoadInfo(player.views, player.playHolder, totalSize);
			break;

		// Forces an immediate progress tick and replaces any queued one.
		case 100:
			if (player.mHandler != null) {
				player.mHandler.removeMessages(2);
				player.mHandler.sendEmptyMessage(2);
			}
			break;

		case 7:
			player.playerError(false);
			break;
			
		case VideoPlayerNew.MSG_SEEK_FINISH:
			player.finishSeek();
			break;
			
		case VideoPlayerNew.MSG_HIDE_LIVE_LOADING:
			player.views.vp_onlive_loading.setVisibility(View.GONE);
			break;
			
		case VideoPlayerNew.MSG_PROGRESS_SEEK:
			String seekTime = PlayerUtils.stringForTime(
					(int) player.playHolder.mlSeekToTime, false);
			player.views.play_progressBarl.showSeekDialog(seekTime);
			break;
			
		// When playback is not running, the icon is left alone, but the next refresh is still
		// queued.
		case VideoPlayerNew.MSG_REFRESH_PLAY_PAUSE_ICON:
			if (player.isPlayer()) {
				player.setPlay_Pause_image_vg(false);
			}
			player.mHandler.removeMessages(VideoPlayerNew.MSG_REFRESH_PLAY_PAUSE_ICON);
			player.mHandler.sendEmptyMessageDelayed(VideoPlayerNew.MSG_REFRESH_PLAY_PAUSE_ICON, 1000L);
			break;
			
		case VideoPlayerNew.MSG_BUFFER_TIMEOUT:
			player.mediaPlayerTackLagging();
			// Lag handling runs once, and any further queued timeouts are dropped.
			player.mHandler.removeMessages(VideoPlayerNew.MSG_BUFFER_TIMEOUT);
			break;

		// A toggle. While the bar is marked as showing, this hides it and returns. Otherwise it
		// shows the bar and replaces any pending auto-hide (message 1) with one 8 s away.
		case VideoPlayerNew.MSG_DOUBLE_TAP_TIMEOUT:
			if (player.m_isLanCtrlBarShowing) {
				player.controlBarVisible(false, false);
				player.m_isLanCtrlBarShowing = false;
				return;
			}
			player.controlBarVisible(true, true);
			if (player.mHandler != null) {
				player.mHandler.removeMessages(1);
				player.mHandler.sendEmptyMessageDelayed(1, 8000L);
			}
			player.m_isLanCtrlBarShowing = true;
			
			break;

		case 2001:
			// This checks m_MediaView but not views itself, so views must be non-null here.
			if (player.views.m_MediaView != null && !player.mOnliveFlag) {
				player.pause(true);
				if (player.mediaListener != null) {
					player.mediaListener.pause();
				}
			}
			break;

		case 2002:
			if (player.views != null && !player.mOnliveFlag) {
				player.setPlay_Pause_image_vg(false);
				player.startPlayback();
				if (player.mediaListener != null) {
					player.mediaListener.start();
				}
			}
			break;

		// Without a media listener, nothing is stopped by this case.
		case 2003:
			if (player.views != null && player.mediaListener != null
					&& !player.mOnliveFlag) {
				if (player.views.m_MediaView != null) {
					player.views.m_MediaView.stopPlayback();
				}
				player.mediaListener.stop();
			}
			break;

		case 2004:
			if (player.views != null) {
				// arg1 holds the seek target already narrowed to int by PlayerProxy.seek.
				int mediaValue = msg.arg1;
				if (player.views.m_MediaView != null && !player.mOnliveFlag) {
					player.handleSeek(mediaValue);
				}
			}
			break;
			
		// ISBACK and ISSETFORWARD only clear their flags, so how long a flag stays set depends on
		// when these messages are sent.
		case BaseVideoPlayerNew.ISBACK:
			player.isBackPressed = false;
			break;
			
		case VideoPlayerNew.SETMET:
			// isMstMet is set before onCompletePlay so that this call already sees it.
			player.isMstMet = true;
			player.onCompletePlay();
			break;

		case BaseVideoPlayerNew.ISSETFORWARD:
			player.isSetForward = false;
			break;

		case BaseVideoPlayerNew.SHOWNEWS:
			// Precedence: isNews alone passes. isMV also needs the window hidden, no launcher and
			// no live playback. The live branch below shows the EPG window only once, guarded by
			// isNewsWidowShow.
			if (player.isNews || player.isMV && !player.isNewsWidowShow
					&& !player.isFromLauncher && !player.mOnliveFlag) {
				player.controlBarVisible(false, false);
				player.isNewsWidowShow = true;
				player.showNewsWindow(true);
			}
			if (player.mOnliveFlag && !player.isNewsWidowShow
					&& !player.isFromLauncher) {
				player.isNewsWidowShow = true;
				player.showEPGWindow(true);
			}
			break;

		default:
			break;
		}
	}

}
