/*
 * Fills the dependency fields of a QueueService by assigning them directly. The constructor and
 * create only store sixteen Provider references, and nothing is fetched until injectMembers runs.
 * injectMembers calls get() on each provider and passes the result to the matching static setter.
 * The static setters can also be called on their own, one field at a time, by code that already
 * holds the values. Because every setter writes a QueueService field directly, those fields must
 * stay non-private and the two classes must stay in the same package.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.gson.SimpleGson;
import com.squareup.logging.RemoteLogger;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state is the providers, so one injector can fill any number of QueueService instances.
 * Each injectMembers call asks every provider again, so each provider, not this class, decides
 * whether two services share an instance.
 */
public final class QueueService_MembersInjector implements MembersInjector<QueueService> {
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  /**
   * Typed as a TaskWatcher provider, which guarantees that the cast in injectLoggedOutTaskWatcher
   * succeeds when called from injectMembers.
   */
  private final Provider<TaskWatcher> loggedOutTaskWatcherProvider;

  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider>
      storeAndForwardTasksQueueProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<ForegroundServiceStarter> foregroundServiceStarterProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  /**
   * Supplies the Preference object itself, not its current Long value, so the service reads and
   * writes the stored value through it later.
   */
  private final Provider<Preference<Long>> lastQueueServiceStartProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;

  /**
   * Arguments are matched by position, in the same order as the fields. Each has a distinct
   * Provider type, so swapping two of them fails to compile rather than crossing dependencies.
   */
  public QueueService_MembersInjector(
      Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<Clock> clockProvider,
      Provider<Gson> gsonProvider, Provider<BadEventSink> eventSinkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<TaskWatcher> loggedOutTaskWatcherProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider>
          storeAndForwardTasksQueueProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider,
      Provider<Features> featuresProvider, Provider<MainThread> mainThreadProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.clockProvider = clockProvider;
    this.gsonProvider = gsonProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.loggedOutTaskWatcherProvider = loggedOutTaskWatcherProvider;
    this.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.foregroundServiceStarterProvider = foregroundServiceStarterProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.lastQueueServiceStartProvider = lastQueueServiceStartProvider;
    this.featuresProvider = featuresProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It returns the MembersInjector
   * interface type, so callers need not name this class.
   */
  public static MembersInjector<QueueService> create(
      Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<Clock> clockProvider,
      Provider<Gson> gsonProvider, Provider<BadEventSink> eventSinkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<TaskWatcher> loggedOutTaskWatcherProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider>
          storeAndForwardTasksQueueProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider,
      Provider<Features> featuresProvider, Provider<MainThread> mainThreadProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider) {
    return new QueueService_MembersInjector(loggedInStatusProvider, clockProvider, gsonProvider,
        eventSinkProvider, sessionExpiredHandlerProvider, connectivityMonitorProvider,
        jobManagerProvider, loggedOutTaskWatcherProvider, storeAndForwardTasksQueueProvider,
        remoteLoggerProvider, foregroundServiceStarterProvider, queueServiceStarterProvider,
        lastQueueServiceStartProvider, featuresProvider, mainThreadProvider,
        loggedInMortarContextProvider);
  }

  /**
   * Assigns the sixteen fields in declaration order, fetching each value just before its setter
   * runs. If a provider's get() throws, the fields already set keep their new values and the later
   * ones are left untouched.
   */
  @Override
  public void injectMembers(QueueService instance) {
    injectLoggedInStatusProvider(instance, loggedInStatusProvider.get());
    injectClock(instance, clockProvider.get());
    injectGson(instance, gsonProvider.get());
    injectEventSink(instance, eventSinkProvider.get());
    injectSessionExpiredHandler(instance, sessionExpiredHandlerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectLoggedOutTaskWatcher(instance, loggedOutTaskWatcherProvider.get());
    injectStoreAndForwardTasksQueueProvider(instance, storeAndForwardTasksQueueProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectForegroundServiceStarter(instance, foregroundServiceStarterProvider.get());
    injectQueueServiceStarter(instance, queueServiceStarterProvider.get());
    injectLastQueueServiceStart(instance, lastQueueServiceStartProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectLoggedInMortarContext(instance, loggedInMortarContextProvider.get());
  }

  public static void injectLoggedInStatusProvider(QueueService instance,
      LoggedInStatusProvider loggedInStatusProvider) {
    instance.loggedInStatusProvider = loggedInStatusProvider;
  }

  public static void injectClock(QueueService instance, Clock clock) {
    instance.clock = clock;
  }

  /**
   * The SimpleGson qualifier marks which Gson binding belongs in this field, so another Gson bound
   * without that qualifier is not used here.
   */
  @SimpleGson
  public static void injectGson(QueueService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectEventSink(QueueService instance, BadEventSink eventSink) {
    instance.eventSink = eventSink;
  }

  public static void injectSessionExpiredHandler(QueueService instance,
      SessionExpiredHandler sessionExpiredHandler) {
    instance.sessionExpiredHandler = sessionExpiredHandler;
  }

  public static void injectConnectivityMonitor(QueueService instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectJobManager(QueueService instance, BackgroundJobManager jobManager) {
    instance.jobManager = jobManager;
  }

  /**
   * The parameter is declared as Object, so a caller can pass any value. Anything that is not a
   * TaskWatcher fails at the cast below with ClassCastException before the field changes.
   */
  public static void injectLoggedOutTaskWatcher(QueueService instance,
      Object loggedOutTaskWatcher) {
    // The cast is checked at run time; injectMembers always passes the TaskWatcher from its typed
    // provider.
    instance.loggedOutTaskWatcher = (TaskWatcher) loggedOutTaskWatcher;
  }

  public static void injectStoreAndForwardTasksQueueProvider(QueueService instance,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    instance.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
  }

  public static void injectRemoteLogger(QueueService instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectForegroundServiceStarter(QueueService instance,
      ForegroundServiceStarter foregroundServiceStarter) {
    instance.foregroundServiceStarter = foregroundServiceStarter;
  }

  public static void injectQueueServiceStarter(QueueService instance,
      QueueServiceStarter queueServiceStarter) {
    instance.queueServiceStarter = queueServiceStarter;
  }

  /**
   * Stores the same Preference reference the provider returned, so updates made through it by the
   * service are visible wherever that preference is shared.
   */
  public static void injectLastQueueServiceStart(QueueService instance,
      Preference<Long> lastQueueServiceStart) {
    instance.lastQueueServiceStart = lastQueueServiceStart;
  }

  public static void injectFeatures(QueueService instance, Features features) {
    instance.features = features;
  }

  public static void injectMainThread(QueueService instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectLoggedInMortarContext(QueueService instance,
      LoggedInMortarContext loggedInMortarContext) {
    // Set last by injectMembers, after every other field is already in place.
    instance.loggedInMortarContext = loggedInMortarContext;
  }
}
