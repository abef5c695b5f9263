/*
 * Mirrors the appointment callback for cancellations. After a short toast it reloads the cancelled
 * entry's channel programmes for the popup's selected date and reselects the row in
 * pendingPosition, which IndexSelectListener keeps current.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AppointmentEntity;

class CancelAppointmentCallback implements CancelAppointmentSuccessListener {
   final EpgPopupWindow popup;

   CancelAppointmentCallback(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void cancelAppointmentSuc(AppointmentEntity entity) {
      ToastUtil.toastShort(this.popup.activity, "取消预约成功");
      this.popup.loadPrograms(entity.getChannelId(), this.popup.selectedDateParam);
      this.popup.programList.setSelection(this.popup.pendingPosition);
   }
}
