package com.squareup;

import android.app.Application;
import android.os.SystemClock;

import androidx.work.Configuration;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.crash.CrashBreadcrumbInstaller;
import com.squareup.crash.CrashReporter;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.ForScope;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.leakcanary.ScopedObjectWatcher;
import com.squareup.log.RegisterExceptionHandler;
import com.squareup.logging.RemoteLogger;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.notification.Channels;
import com.squareup.notification.NotificationWrapper;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.DeviceSettingsSettingsInitializer;
import com.squareup.swipe.RecorderErrorReporterListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Starts the app: builds the app graph rooted in {@link #appComponentClass}, puts it in the root
 * mortar scope that the application's context serves, and starts the app-wide services; a
 * signed-in session's scope starts at once when someone is signed in.
 */
public class RegisterAppDelegate implements AppDelegate {
  private static final String ROOT_SCOPE_NAME = "Root";

  private final long processStartupUptime = SystemClock.uptimeMillis();
  private final Application application;
  final Class<?> appComponentClass;

  @Inject Analytics analytics;
  @Inject LegacyAuthenticator authenticator;
  @Inject LoggedInStatusProvider loggedInStatusProvider;
  @Inject BadBus bus;
  @Inject DeviceSettingsSettingsInitializer deviceSettingsSettingsInitializer;
  @Inject EventstreamV2 eventStreamV2;
  @Inject RecorderErrorReporterListener recorderErrorReporterListener;
  @Inject QueueServiceStarter queueServiceStarter;
  @Inject RemoteLogger remoteLogger;
  @Inject NotificationWrapper notificationWrapper;
  @Inject @ForScope(AppScope.class) Set<Scoped> appScopedItems;
  @Inject @IsReaderSdkApp boolean isReaderSdk;
  @Inject PersistentAccountStatusService persistentAccountStatusService;
  @Inject LoggedInMortarContext loggedInMortarContext;
  @Inject CrashBreadcrumbInstaller crashBreadcrumbInstaller;
  @Inject Provider<Configuration> workManagerConfigurationProvider;

  private MortarScope rootScope;

  public RegisterAppDelegate(Application application, Class<?> appComponentClass) {
    this.application = application;
    this.appComponentClass = appComponentClass;
  }

  /** Called once from the application's onCreate. */
  public void onCreate() {
    Object appComponent = Components.createComponent(appComponentClass,
        Collections.singletonList(new CommonAppModuleProd(application)));
    // Uncaught exceptions go through the app's handler from here on; it reports them with the
    // graph's loggers once its dependencies are resolved.
    CrashReporter crashReporter = ((CommonAppComponent) appComponent).crashReporter();
    RegisterExceptionHandler exceptionHandler = RegisterExceptionHandler.install(crashReporter);
    MortarScope.Builder rootScopeBuilder =
        Components.addAsScopeService(MortarScope.buildRootScope(), appComponent);
    // Every scope below finds the leak watcher here.
    ScopedObjectWatcher.addService(rootScopeBuilder);
    rootScope = rootScopeBuilder.build(ROOT_SCOPE_NAME);
    // Injected once the root scope is there: the app-scoped job creators' queues look it up.
    ((CommonAppComponent) appComponent).inject(this);

    deviceSettingsSettingsInitializer.initialize();
    notificationWrapper.createDefaultNotificationChannels(application, Channels.values());
    persistentAccountStatusService.init();

    exceptionHandler.resolveDependencies((CommonAppComponent) appComponent);
    // In the root scope the crash reporter adds the graph's metadata and follows the consent.
    rootScope.register(crashReporter);
    rootScope.register(crashBreadcrumbInstaller);
    for (Scoped scoped : appScopedItems) {
      rootScope.register(scoped);
    }

    if (loggedInStatusProvider.isLoggedIn()) {
      loggedInMortarContext.getLoggedInMortarScope();
    }
    // Signing out ends the session's scope once the sign-out's own UI work is done; the next
    // sign-in starts a new one.
    authenticator.onLoggingOut().observeOn(AndroidSchedulers.mainThread()).subscribe(loggedOut -> {
      MortarScope loggedInScope = loggedInMortarContext.getLoggedInMortarScopeOrNull();
      if (loggedInScope != null) loggedInScope.destroy();
    });
    queueServiceStarter.start("App created");
  }

  /** A service of the root mortar scope, or null when it has none of that name. */
  public Object getSystemService(String name) {
    if (rootScope != null && rootScope.hasService(name)) {
      return rootScope.getService(name);
    }
    return null;
  }

  /** The configuration that the application hands WorkManager. */
  public Configuration getWorkManagerConfiguration() {
    return workManagerConfigurationProvider.get();
  }

  @Override public long getProcessStartupUptime() {
    return processStartupUptime;
  }
}
