/*
 * Run when a booked program's end is reported: it re-selects the popup's current channel, which
 * starts playback of that channel.
 */
package com.obvivex.tv.common.popup;

class AppointmentEndListener implements AppointmentCancelListener {
	final EpgChannelPopup popup;

	AppointmentEndListener( EpgChannelPopup popup ) {
		super();
		this.popup = popup;
	}

	public void cancelAppointmentEnd() {
		this.popup.selectChannel( this.popup.selectedIndex );
	}

}
