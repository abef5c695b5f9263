/*
 * Acts on a click on a bound WeiXin user item, whose tag holds its XmppJsonInfo. When the paired
 * layout is shown, a dialog appears and the user is deleted by openId; otherwise the user's images
 * open in the player. WeiXinItemKeyListener toggles that layout with the menu key.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.XmppJsonInfo;

class WeiXinItemClickListener implements View.OnClickListener {
	final SettingWeiXinHelperActivity activity;
	private final RelativeLayout layout;

	WeiXinItemClickListener(SettingWeiXinHelperActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {
		XmppJsonInfo cludImageItem = (XmppJsonInfo) view.getTag();
		if (this.layout.isShown()) {
			this.activity.showDialog();
			this.activity.deleteWeiXinUser(cludImageItem.openId);
		} else {
			PlayerHelper.startWeiXinAllImagePlayer(cludImageItem, this.activity);
		}
	}
}
