/*
 * Starts a configured Service class, holding the start back until 5 seconds after a given uptime
 * and folding repeat requests into the one already pending. When it runs, it picks
 * Context.startForegroundService on Android O and later if no debugger is attached and the process
 * is not in the foreground; otherwise it uses Context.startService. The chosen mode travels in a
 * boolean intent extra. The started service is expected to pass that intent to
 * maybePromoteToForeground, which calls startForeground with a notification only when the extra is
 * true. The pending Runnable is the only shared mutable state, and it is guarded by
 * startServiceLock.
 */
package com.squareup.foregroundservice;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;

import androidx.core.app.NotificationCompat;

import com.squareup.crash.Breadcrumb;
import com.squareup.foreground_service.R;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import com.squareup.util.Res;

public class RealForegroundServiceStarter implements ForegroundServiceStarter {

  /**
   * Intent extra key prefixed with this class's name; createServiceIntent writes it and
   * maybePromoteToForeground reads it.
   */
  private static final String START_IN_FOREGROUND = RealForegroundServiceStarter.class.getName() + ":start.in.foreground";

  private final Application context;
  private final MainThread mainThread;
  private final ThreadEnforcer mainThreadEnforcer;
  private final Res res;
  private final NotificationWrapper notificationWrapper;
  private final Object startServiceLock = new Object();

  private final Class<? extends Service> serviceClass;
  /**
   * Compared with clock.getUptimeMillis() in start, so it must be in the same uptime milliseconds.
   */
  private final long startUptime;
  private final Clock clock;

  /**
   * Non-null from the moment start schedules a launch until startService begins running; it is
   * read and written only under startServiceLock.
   */
  private volatile Runnable startServiceRunnable;

  public RealForegroundServiceStarter(
      Application context,
      Res res,
      NotificationWrapper notificationWrapper,
      MainThread mainThread,
      ThreadEnforcer mainThreadEnforcer,
      Class<? extends Service> serviceClass,
      long startUptime,
      Clock clock) {
    this.context = context;
    this.res = res;
    this.notificationWrapper = notificationWrapper;
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.serviceClass = serviceClass;
    this.startUptime = startUptime;
    this.clock = clock;
  }

  @Override
  public void start(Bundle extras) {
    synchronized (startServiceLock) {
      // While a launch is pending, a later call is ignored, so its extras never reach the service.
      if (startServiceRunnable != null) {
        Breadcrumb.drop("QUEUE - Dropping request to start service: already posted.");
        return;
      }

      startServiceRunnable = () -> startService(extras);

      // Example: startUptime 1000 and now 3500 give sinceCreateMs 2500, so the launch is delayed
      // 2500 ms and runs at uptime 6000; at or past 5000 ms it runs without delay.
      long sinceCreateMs = clock.getUptimeMillis() - startUptime;
      if (sinceCreateMs < 5_000) {
        long delayMs = 5_000 - sinceCreateMs;
        Breadcrumb.drop("QUEUE - "+serviceClass.getSimpleName()+": "+delayMs+" ms remaining before start");


        mainThread.executeDelayed(startServiceRunnable, delayMs);
      } else if (mainThreadEnforcer.isTargetThread()) {
        startServiceRunnable.run();
      } else {
        mainThread.post(startServiceRunnable);
      }
    }
  }

  private void startService(Bundle extras) {
    synchronized (startServiceLock) {
      // Cleared before the service is started, so a start call made during or after this launch
      // schedules a fresh one instead of being dropped.
      startServiceRunnable = null;
    }

    if (shouldStartAsForegroundService()) {
      Breadcrumb.drop("QUEUE - Context.startForegroundService()");
      context.startForegroundService(createServiceIntent(extras, true));
    } else {
      Breadcrumb.drop("QUEUE - Context.startService()");
      context.startService(createServiceIntent(extras, false));
    }
  }

  private boolean shouldStartAsForegroundService() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        // Don't mess with the debugger and don't start a foreground service that we don't want to run.
        && !Debug.isDebuggerConnected()
        // We never need to start a foreground service when the app is in the foreground.
        && !appIsInForeground();
  }

  private Intent createServiceIntent(Bundle extras, boolean shouldStartForeground) {
    Intent intent = new Intent(context, serviceClass);
    intent.putExtra(START_IN_FOREGROUND, shouldStartForeground);
    intent.putExtras(extras);
    return intent;
  }

  private boolean appIsInForeground() {
    final ActivityManager.RunningAppProcessInfo procInfo = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(procInfo);

    // <= 100 is IMPORTANCE_FOREGROUND or more important.
    return procInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  @Override
  public boolean maybePromoteToForeground(Service service, Intent serviceIntent) {
    // Defaults to false when the extra is absent, such as for an intent not built by
    // createServiceIntent, so such a service is never promoted.
    boolean shouldStartForeground = serviceIntent.getBooleanExtra(START_IN_FOREGROUND, false);
    if (shouldStartForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      service.startForeground(R.id.notification_foregrounded_service, createNotification(service));
      return true;
    }
    return false;
  }

  /**
   * The builder gets the service as its context, while the strings come from res; the message is
   * set both as content text and as BigTextStyle text.
   */
  private Notification createNotification(Context context) {
    String message = res.getString(R.string.foreground_service_notification_message);
    return notificationWrapper.getNotificationBuilder(context, Channels.BACKGROUND_PROCESSING)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentTitle(res.getString(R.string.foreground_service_notification_title))
            .setContentText(message)
            // This allows the text to be multi-line.
            .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(message))
            .build();
  }
}
