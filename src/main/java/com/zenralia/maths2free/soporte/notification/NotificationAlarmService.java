/*
 * Shows one randomly chosen formula as a status-bar notification each time it handles an intent,
 * which NotificationAlarmReceiver starts when its alarm fires. onHandleIntent runs on the
 * IntentService worker thread. It asks TablaNotificaciones for a unit and builds the notification
 * from that unit's string and drawable resource ids. Then it releases the wake lock the receiver
 * took. Both builders post under notification id 0 and use request code 0 for the tap
 * PendingIntent, so a new notification replaces the one already shown.
 */
package com.zenralia.maths2free.soporte.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zenralia.maths2free.R;
import com.zenralia.maths2free.activities.Activity_Principal;
import com.zenralia.maths2free.soporte.objetos.TablaNotificaciones;
import com.zenralia.maths2free.soporte.parametros.Mod_Constantes;

/**
 * This {@code IntentService} does the app's actual work.
 * {@code NotificationAlarmReceiver} (a {@code WakefulBroadcastReceiver}) holds a partial wake lock for
 * this service while it executes.
 */
public class NotificationAlarmService extends IntentService implements Mod_Constantes 
{

	public NotificationAlarmService() 
	{
		// The name given to super becomes the name of the IntentService worker thread that runs
		// onHandleIntent.
		super("SchedulingService");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		// The unit is picked by TablaNotificaciones, so which formula appears is not decided here.
		TablaNotificaciones.UnidadNotificacion unidad = TablaNotificaciones.notifRandom();
		
		// A null unit posts nothing, but the wake lock below is still released, so the device is
		// never held awake.
		if (unidad!=null) {
			setCustomViewNotification(unidad); 
		}
		// Releases the wake lock that NotificationAlarmReceiver took for this intent.
		NotificationAlarmReceiver.completeWakefulIntent(intent);
	}
	

	
	// Ejemplo 1
	private void setCustomViewNotification(TablaNotificaciones.UnidadNotificacion unidad) {
		
	    // Image that will be used as thumbnail
	    Bitmap icono = BitmapFactory.decodeResource(this.getBaseContext().getResources(),  R.mipmap.ic_launcher);
	          

	    // This intent is to be fired back once the notification has been tapped
	    Intent resultIntent = new Intent(this, Activity_Principal.class);
        // Variables de paso
        resultIntent.putExtra("notificacion", unidad);
        
	    // The synthetic back stack makes Back from Activity_Principal go to its declared parent
	    // activity rather than leave the app.
	    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
	    stackBuilder.addParentStack(Activity_Principal.class);
	    stackBuilder.addNextIntent(resultIntent);
	    // FLAG_UPDATE_CURRENT with request code 0 reuses any existing PendingIntent and swaps in
	    // this unit's extras, so tapping always opens the formula now shown.
	    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
	          
	   // Build the layouts
	    RemoteViews contentView = new RemoteViews(
	    				this.getPackageName(), R.layout.notificacion_custom);
	    // The unit supplies string resource ids, which getString resolves in the current locale.
	    contentView.setTextViewText(R.id.title, this.getString(unidad.getEtiqCapitulo()) );
	    
	    
	    contentView.setTextViewText(R.id.subtitle, this.getString(unidad.getEtiqPestanya()));
	    contentView.setImageViewResource(R.id.imageFormula, unidad.getFormula());
	    // An id of 0 means the unit has no formula label; the text is cleared because getString(0)
	    // would throw Resources.NotFoundException.
	    if (unidad.getEtiqFormula()==0) contentView.setTextViewText(R.id.textoformula, "");
	    else contentView.setTextViewText(R.id.textoformula, this.getString(unidad.getEtiqFormula()));
	    
	    // The builder gives the collapsed view; the custom layout is assigned to bigContentView
	    // after build so it shows only when the notification is expanded.
	    Notification notification  = 
	    		new NotificationCompat.Builder(this)
		   		.setSmallIcon(R.drawable.ic_notifications_maths2)
		   		.setLargeIcon(icono)     
		   		.setContentIntent(resultPendingIntent) 
		   		.setTicker(		getString(unidad.getEtiqPestanya()) )
	    		.setLights(Color.CYAN, 1000, 500)
		   		.setContentTitle(getString(R.string.formulaDia))
		   		.setContentText(getString(unidad.getEtiqCapitulo()))
		   		.build();
	    
	    // Expanded view with the embedded layout
	    notification.bigContentView = contentView;
	  
	    NotificationManager notificationmanager = (NotificationManager) 
	    				this.getSystemService(NOTIFICATION_SERVICE);
	    
	    // Pass the notification to the NotificationManager
	    
	    notificationmanager.notify(0, notification);

	}
	// Ejemplo 2
	private void setBigPictureStyleNotification(TablaNotificaciones.UnidadNotificacion unidad) {

		// Formula to show
        Bitmap bitmap = BitmapFactory.decodeResource(this.getBaseContext().getResources(),  unidad.getFormula());
        // The launcher icon is decoded separately to serve as the large icon, while the formula
        // bitmap above fills the big picture.
        Bitmap icono = BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.mipmap.ic_launcher);

        // BigPictureStyle shows the decoded formula drawable as a large image, with the chapter as
        // the title and the tab label as the summary.
        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
        notiStyle.setBigContentTitle(getString(unidad.getEtiqCapitulo()));
        notiStyle.setSummaryText(getString(unidad.getEtiqPestanya()));
        notiStyle.bigPicture(bitmap);
        
		// This intent is to be fired back once the notification has been tapped
	    Intent resultIntent = new Intent(this, Activity_Principal.class);
        // Variables de paso
        resultIntent.putExtra("notificacion", unidad);
        
	    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
	    stackBuilder.addParentStack(Activity_Principal.class);
	    stackBuilder.addNextIntent(resultIntent);
	    PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

	    // Unlike setCustomViewNotification, this builder also plays the default notification sound
	    // and uses a fixed Spanish title instead of a string resource.
	    Notification myNotification = 
	    		new NotificationCompat.Builder(this)
	    		.setSmallIcon(R.drawable.ic_notifications_maths1)
	    		.setLargeIcon(icono)     
	    		.setContentIntent(resultPendingIntent) 
	    		.setTicker(getString(unidad.getEtiqPestanya()))
	    		.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
	    		.setLights(Color.CYAN, 1000, 500)
	    		.setContentTitle("Formula del d\u00eda")
		   		.setContentText(getString(unidad.getEtiqCapitulo()))
		   		.setStyle(notiStyle)
	    		.build();
		
	    NotificationManager notificationmanager = (NotificationManager) 
				this.getSystemService(NOTIFICATION_SERVICE);

	    // Pass the notification to the NotificationManager
        notificationmanager.notify(0, myNotification);

	    
	}
	
}
