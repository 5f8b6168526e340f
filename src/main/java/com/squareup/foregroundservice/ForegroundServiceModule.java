/*
 * Binds ForegroundServiceStarter for the app scope. The provider passes the injected application,
 * resources, notifications, main thread, main-thread enforcer, start uptime and clock to
 * RealForegroundServiceStarter, with QueueService as the service it starts.
 */
package com.squareup.foregroundservice;

import android.app.Application;

import com.squareup.crash.StartUptime;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.notification.NotificationWrapper;
import com.squareup.queue.QueueService;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.Module;
import dagger.Provides;

/** Starts the app's foreground service, the task queue's {@link QueueService}. */
@Module
public abstract class ForegroundServiceModule {
  /**
   * SingleIn(AppScope) gives one starter for the whole app scope, which all callers share.
   */
  @Provides @SingleIn(AppScope.class)
  static ForegroundServiceStarter provideForegroundServiceStarter(Application application,
      Res res, NotificationWrapper notificationWrapper, MainThread mainThread,
      @Main ThreadEnforcer mainThreadEnforcer, @StartUptime long startUptime, Clock clock) {
    // QueueService.class is the only argument not taken from the graph.
    return new RealForegroundServiceStarter(application, res, notificationWrapper, mainThread,
        mainThreadEnforcer, QueueService.class, startUptime, clock);
  }
}
