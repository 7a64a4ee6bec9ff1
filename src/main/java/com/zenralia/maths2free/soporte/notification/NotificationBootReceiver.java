package com.zenralia.maths2free.soporte.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the alarm again after the device boots. It is declared disabled in the manifest:
 * NotificationAlarmReceiver.setAlarm enables it and cancelAlarm disables it, so it only runs while
 * the daily formula notification is on.
 */
public class NotificationBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new NotificationAlarmReceiver().setAlarm(context);
        }
    }
}
