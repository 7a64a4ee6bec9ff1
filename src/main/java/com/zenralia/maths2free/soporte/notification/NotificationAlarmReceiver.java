package com.zenralia.maths2free.soporte.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

/**
 * When the alarm fires, this WakefulBroadcastReceiver receives the broadcast Intent 
 * and then fires the IntentService to perform some work.
 */
public class NotificationAlarmReceiver extends WakefulBroadcastReceiver {
    // The app's AlarmManager, which provides access to the system alarm services.
    private AlarmManager alarmMgr;
    // The pending intent that is triggered when the alarm fires.
    private PendingIntent alarmIntent;


	@Override
    public void onReceive(Context context, Intent intent) {
        // The alarm's Intent carries nothing the service needs. What to show is chosen inside the
        // service itself.
        Intent serviceIntent = new Intent(context, NotificationAlarmService.class);
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, serviceIntent);
    }


	  /**
	   * Sets an inexact repeating alarm that fires roughly every 12 hours. When the
	   * alarm fires, the app broadcasts an Intent to this WakefulBroadcastReceiver.
	   * @param context
	   */
	  public void setAlarm(Context context) {
	      alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	      Intent intent = new Intent(context, NotificationAlarmReceiver.class);
	      // Request code 0 with no flags gives an equal PendingIntent on every call. Calling
	      // setAlarm again replaces the existing alarm instead of adding one, and cancelAlarm
	      // matches it.
	      alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

	      // Fixed at 2, so only the case 2 branch ever runs. The other branches are alternative
	      // schedules.
	      int opcion = 2;
	      switch (opcion) {
	      case 0: //una sola vez al cabo de un minuto
	          alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+1*60*1000,alarmIntent);
	    	  break;
	      case 1: //ejecutar cada 12 horas
	    	  alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
	    			  AlarmManager.INTERVAL_HALF_DAY,
	    			  AlarmManager.INTERVAL_HALF_DAY,
	    			  alarmIntent);
	          break;
	      case 2: //ejecutar cada 12 horas
	    	  // The first trigger is measured from boot. On a device that has been up for more
	    	  // than 12 hours it lies in the past and fires at once. The WAKEUP type wakes a
	    	  // sleeping device; case 1 would wait until the device is awake.
	    	  alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
	    			  AlarmManager.INTERVAL_HALF_DAY,
	    			  AlarmManager.INTERVAL_HALF_DAY,
	    			  alarmIntent);
	          break;
	      case 3:
	    	    // Set the alarm to start at 1 a.m.
	    	  Calendar calendar = Calendar.getInstance();
	          calendar.setTimeInMillis(System.currentTimeMillis());
	          calendar.set(Calendar.HOUR_OF_DAY, 1);
	          // If 1 a.m. today has already passed, the start time is in the past and the first
	          // delivery happens immediately.
	          alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
	        		  calendar.getTimeInMillis(),
	        		  AlarmManager.INTERVAL_DAY, 
	        		  alarmIntent);
	    	  break;
	      case 4:
	    	  
	    	    // Set the alarm to start at approximately 8:30 a.m., repeating every minute
	    	  
		      Calendar calnoti = Calendar.getInstance();
		      calnoti.setTimeInMillis(System.currentTimeMillis());
		      calnoti.set(Calendar.HOUR_OF_DAY, 8);
		      calnoti.set(Calendar.MINUTE, 30);
		      // INTERVAL_FIFTEEN_MINUTES / 15 is 60000 ms, so this repeats every minute.
		      alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, 
		    		  calnoti.getTimeInMillis(),
		    		  AlarmManager.INTERVAL_FIFTEEN_MINUTES/15,
		    		  alarmIntent);
	          break;	          
	      default:
	    	  break;
		      
		}
	      
	      // Enable {@code NotificationBootReceiver} to automatically restart the alarm when the
	      // device is rebooted.
		  ComponentName receiver = new ComponentName(context, NotificationBootReceiver.class);
		  PackageManager pm = context.getPackageManager();

	      // The enabled state persists across restarts, so the boot receiver keeps firing until
	      // cancelAlarm disables it.
	      pm.setComponentEnabledSetting(receiver,
	              PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
	              PackageManager.DONT_KILL_APP);
	      
	  }


	  /**
	   * Cancels the alarm.
	   * @param context
	   */
	  public void cancelAlarm(Context context) {
	      // The PendingIntent equals the one setAlarm made, on this instance or any other, so the
	      // alarm is cancelled whichever instance set it.
	      alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	      alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationAlarmReceiver.class), 0);
	      alarmMgr.cancel(alarmIntent);

	      // Disable {@code NotificationBootReceiver} so that it doesn't automatically restart the
	      // alarm when the device is rebooted.
	      ComponentName receiver = new ComponentName(context, NotificationBootReceiver.class);
	      PackageManager pm = context.getPackageManager();

	      pm.setComponentEnabledSetting(receiver,
	              PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
	              PackageManager.DONT_KILL_APP);
	  }
}
