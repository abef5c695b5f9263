/*
 * Callback run when cancelling an appointment has ended, with no arguments.
 */
package com.obvivex.tv.common.popup;

public abstract interface AppointmentCancelListener
{
  public abstract void cancelAppointmentEnd();
}
