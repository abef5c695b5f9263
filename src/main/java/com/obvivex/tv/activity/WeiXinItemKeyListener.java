/*
 * Handles key-down events on a bound WeiXin user item. The menu key toggles the item's paired
 * layout. DPAD left on the first bound user scrolls the row back to its start instead of letting
 * focus leave.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.tv.entities.XmppJsonInfo;

class WeiXinItemKeyListener implements View.OnKeyListener {
	final SettingWeiXinHelperActivity activity;
	private final RelativeLayout layout;

	WeiXinItemKeyListener(SettingWeiXinHelperActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == 0) {
			if (keyCode == 82) {
				// The layout's tag must already hold a Boolean, since it is the visibility flag
				// being toggled; a null tag fails on unboxing.
				boolean isVisibility = ((Boolean) this.layout.getTag()).booleanValue();
				if (isVisibility) {
					this.layout.setVisibility(View.GONE);
					this.layout.setTag(Boolean.valueOf(false));
				} else {
					this.layout.setVisibility(View.VISIBLE);
					this.layout.setTag(Boolean.valueOf(true));
				}
				this.activity.emptyLayout = this.layout;
			} else if (keyCode == 21) {
				XmppJsonInfo cludImageItem = (XmppJsonInfo) view.getTag();
				if ((this.activity.bindUsers != null) && (this.activity.bindUsers.size() > 0)) {
					if ((cludImageItem != null)
							&& (cludImageItem.nickname.equals(((XmppJsonInfo) this.activity.bindUsers.get(0)).nickname))) {
						// Only a row scrolled to the right is reset; FocusFlyRunnable then handles
						// focus after 200 ms, once the smooth scroll has had time to run.
						if (this.activity.scrollView.getScrollX() > 0.0F) {
							this.activity.focusImage.setVisibility(View.GONE);
							this.activity.scrollView.smoothScrollTo(0, 0);

							Handler handler = new Handler();
							handler.postDelayed(new FocusFlyRunnable(this, view), 200L);
						}
						// The event is consumed for the first user even with no scroll, so left
						// never moves focus off it.
						return true;
					}
				}
			}
		}
		return false;
	}
}
