/*
 * Reacts to a successful appointment cancellation from the EPG channel popup: it passes a
 * confirmation message to ToastUtil and asks the popup's epgAdapter to refresh its entity map.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AppointmentEntity;

class AppointmentCancelListener2 implements CancelAppointmentSuccessListener {
	final EpgChannelPopup owner;

	AppointmentCancelListener2(EpgChannelPopup epgChannelPopup) {
		super();
		owner = epgChannelPopup;
	}

	@Override
	public void cancelAppointmentSuc(AppointmentEntity dataL) {
		ToastUtil.toastShort(owner.activity,
				"取消预约成功");
		owner.epgAdapter.notifyEntityMap(owner.activity);
	}
}
