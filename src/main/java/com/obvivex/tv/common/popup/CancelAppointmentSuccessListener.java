/*
 * Callback that receives the appointment entity once cancelling that appointment succeeds.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.AppointmentEntity;

public abstract interface CancelAppointmentSuccessListener
{
  public abstract void cancelAppointmentSuc(AppointmentEntity appointment);
}
