/*
 * Turns an appointment broadcast into a screen. onReceive pulls the serialized AppointmentEntity
 * from the "appointment_entity" extra, which is the key AppointmentOnliveService uses when it
 * broadcasts, and startDialog opens AppointmentOnliveActivity with that entity.
 */
package com.obvivex.tv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.activity.AppointmentOnliveActivity;
import com.obvivex.tv.entities.AppointmentEntity;

/**
 * <p>
 * <b>Title:</b> AppointmentOnliveReceiver.java 接受预约广播的广播接收者
 * </p>
 * <p>
 * <b>Description:</b>AppointmentOnliveReceiver.java 接受预约广播的广播接收者
 * </p>
 */
public class AppointmentOnliveReceiver extends BroadcastReceiver
{
    /**
     * Action string that AppointmentOnliveService broadcasts to reach this receiver.
     */
    public static final String START_APPOINTMENT_ACTION = "com.obvivex.tv.receivers.AppointmentOnliveReceiver"; // 预约操作入口

    private AppointmentEntity appointmentEntity      = null;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The entity is kept in a field as well as passed on, and each broadcast overwrites it;
        // nothing is launched when the extra is absent.
        appointmentEntity = (AppointmentEntity) intent.getSerializableExtra("appointment_entity");
        if (appointmentEntity != null)
        {
            startDialog(context, appointmentEntity);
        }
        Logger2.d("AppointmentOnliveReceiver", "onReceive");
    }

    public void startDialog(Context context, AppointmentEntity appointmentEntity)
    {
        // The Context given to a receiver is not an activity, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK; the extra "flag" labels the launch with the value
        // "AppointmentOnliveReceiver".
        Intent intent = new Intent(context, AppointmentOnliveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appointment_entity", appointmentEntity);
        intent.putExtra("flag", "AppointmentOnliveReceiver");
        context.startActivity(intent);
        Logger2.d("预约广播");
    }
}
