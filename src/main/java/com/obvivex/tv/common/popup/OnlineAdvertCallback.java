/*
 * Receives the advert fetched for the current on-demand programme and, when one arrived, shows its
 * demo picture and broadcasts it through the popup.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.AdvertOnliveListener;
import com.obvivex.tv.entities.AdvertOnliveInfo;

class OnlineAdvertCallback implements AdvertOnliveListener
{
	final PlayerBackPopup popup;

	OnlineAdvertCallback(PlayerBackPopup playerBackPopup)
	{
		this.popup = playerBackPopup;
	}

	@Override
	public void back(AdvertOnliveInfo advertOnliveInfo)
	{
		if (advertOnliveInfo != null)
			this.popup.showDemandAdvert(advertOnliveInfo);
	}
}
