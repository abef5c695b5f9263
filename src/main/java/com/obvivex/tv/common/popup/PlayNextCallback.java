/*
 * Plays a live channel picked from the popup's top row and passes the whole channel list and the
 * pick's position along.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;

class PlayNextCallback implements OnlinePlayListener
{
	final PlayerBackPopup popup;

	PlayNextCallback(PlayerBackPopup playerBackPopup)
	{
		this.popup = playerBackPopup;
	}

	@Override
	public void iOnlinePlay(ChannelClassifyEpgInfo.ChildChannel channel, ArrayList<ChannelClassifyEpgInfo.ChildChannel> list)
	{
		// 查找所选频道在列表中的位置,找不到时为0
		int index = 0;
		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).channelId.equals(channel.channelId))
			{
				index = i;
				break;
			}
		}
		// While a player is attached and the popup is not in on-demand mode, the current player
		// switches channel; otherwise a live player is started from the activity with the same
		// list and index.
		if (this.popup.playerControl != null && !this.popup.playType.equals("demand"))
		{
			this.popup.playerControl.loadOnlivePlayInfo(true, channel, list, index);
			Logger2.d("ObvivexOnline", "mnextCallback");
		}
		else
		{
			PlayerHelper.startOnLiveVideoPlayer(this.popup.activity, channel, true, false, list, index);
		}
	}
}
