/*
 * Callback that receives the appointment entity once booking an appointment succeeds.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.AppointmentEntity;

public abstract interface AppointmentSuccessListener
{
  public abstract void appointmentSuc(AppointmentEntity appointment);
}
