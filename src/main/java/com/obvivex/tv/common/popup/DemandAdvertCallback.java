/*
 * Routes a fetched channel advert to the popup: channel-type adverts go to the rotating
 * push-advert display, others to the single demo picture; a null result shows nothing.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.AdvertOnliveListener;
import com.obvivex.tv.entities.AdvertOnliveInfo;

class DemandAdvertCallback implements AdvertOnliveListener
{
	final PlayerBackPopup popup;

	DemandAdvertCallback(PlayerBackPopup playerBackPopup)
	{
		this.popup = playerBackPopup;
	}

	@Override
	public void back(AdvertOnliveInfo advertOnliveInfo)
	{
		if (advertOnliveInfo != null)
		{
			if (advertOnliveInfo.isAdChannel())
				this.popup.showOnlineAdvert(advertOnliveInfo);
			else
				this.popup.showDemandAdvert(advertOnliveInfo);
		}
	}
}
