/*
 * Reacts to a successful appointment. It shows a short confirmation toast, reloads the popup's
 * programme list for the booked channel on the selected date, and reselects the row stored in
 * pendingPosition.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AppointmentEntity;

class AppointmentCallback implements AppointmentSuccessListener {
   final EpgPopupWindow popup;

   AppointmentCallback(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void appointmentSuc(AppointmentEntity entity) {
      ToastUtil.toastShort(this.popup.activity, "预约成功");
      this.popup.loadPrograms(entity.getChannelId(), this.popup.selectedDateParam);
      this.popup.programList.setSelection(this.popup.pendingPosition);
   }
}
