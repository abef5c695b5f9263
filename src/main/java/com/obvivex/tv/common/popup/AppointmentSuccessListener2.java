/*
 * On a successful appointment, shows a short toast and has the program-list adapter refresh its
 * appointment data from the popup's activity.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AppointmentEntity;

/**
 * 预约成功
 */
 class AppointmentSuccessListener2 implements AppointmentSuccessListener {
	final EpgChannelPopup popup;

         AppointmentSuccessListener2(EpgChannelPopup popup) {
            super();
            this.popup = popup;
         }

         public void appointmentSuc( AppointmentEntity appointmentEntity ) {
           ToastUtil.toastShort( this.popup.activity, "预约成功" );
           // epgAdapter is created only in EpgChannelPopup.show, so this callback relies on the
           // popup having been shown before an appointment succeeds.
           this.popup.epgAdapter.notifyEntityMap( this.popup.activity );
         }

}
