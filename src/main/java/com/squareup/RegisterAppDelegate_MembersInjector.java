/*
 * Fills the dependency fields of a RegisterAppDelegate that was built outside Dagger, through
 * Dagger's MembersInjector interface. The constructor, or create, stores sixteen providers.
 * injectMembers then resolves fifteen of them with get() and hands each value to a static inject
 * method that writes one field on the instance. The WorkManager Configuration provider is passed
 * through unresolved, so the delegate decides when that object is built. The static methods write
 * the fields directly from this class, so none of those fields on RegisterAppDelegate may be
 * private.
 */
package com.squareup;

import androidx.work.Configuration;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.crash.CrashBreadcrumbInstaller;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.logging.RemoteLogger;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.notification.NotificationWrapper;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.DeviceSettingsSettingsInitializer;
import com.squareup.swipe.RecorderErrorReporterListener;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

public final class RegisterAppDelegate_MembersInjector implements MembersInjector<RegisterAppDelegate> {
  /**
   * Each provider stays unresolved until injectMembers runs. A second injectMembers call asks
   * every provider again, so whether the instance gets the same object or a new one depends on how
   * that binding is scoped.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LegacyAuthenticator> authenticatorProvider;

  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;

  private final Provider<BadBus> busProvider;

  private final Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider;

  private final Provider<EventstreamV2> eventStreamV2Provider;

  private final Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<NotificationWrapper> notificationWrapperProvider;

  /**
   * The whole set is assigned to the delegate as one object; its elements are not copied or
   * filtered here.
   */
  private final Provider<Set<Scoped>> appScopedItemsProvider;

  /**
   * Supplies a boxed Boolean that ends up in a primitive boolean field, so after injection the
   * delegate's flag is always true or false, never unset.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;

  private final Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider;

  /**
   * Never resolved in this class; the delegate receives the provider itself.
   */
  private final Provider<Configuration> workManagerConfigurationProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates none of the
   * dependencies.
   */
  public RegisterAppDelegate_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<BadBus> busProvider, Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider, Provider<EventstreamV2> eventStreamV2Provider, Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<NotificationWrapper> notificationWrapperProvider, Provider<Set<Scoped>> appScopedItemsProvider, Provider<Boolean> isReaderSdkProvider, Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider, Provider<LoggedInMortarContext> loggedInMortarContextProvider, Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider, Provider<Configuration> workManagerConfigurationProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.busProvider = busProvider;
    this.deviceSettingsSettingsInitializerProvider = deviceSettingsSettingsInitializerProvider;
    this.eventStreamV2Provider = eventStreamV2Provider;
    this.recorderErrorReporterListenerProvider = recorderErrorReporterListenerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.appScopedItemsProvider = appScopedItemsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.persistentAccountStatusServiceProvider = persistentAccountStatusServiceProvider;
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.crashBreadcrumbInstallerProvider = crashBreadcrumbInstallerProvider;
    this.workManagerConfigurationProvider = workManagerConfigurationProvider;
  }

  /**
   * Equivalent to the constructor and forwards all sixteen arguments by position. Adding or
   * reordering a dependency means changing this list, the constructor and injectMembers together.
   */
  public static MembersInjector<RegisterAppDelegate> create(Provider<Analytics> analyticsProvider,
      Provider<LegacyAuthenticator> authenticatorProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider, Provider<BadBus> busProvider,
      Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider,
      Provider<EventstreamV2> eventStreamV2Provider,
      Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<Set<Scoped>> appScopedItemsProvider, Provider<Boolean> isReaderSdkProvider,
      Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider,
      Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider,
      Provider<Configuration> workManagerConfigurationProvider) {
    return new RegisterAppDelegate_MembersInjector(analyticsProvider, authenticatorProvider, loggedInStatusProvider, busProvider, deviceSettingsSettingsInitializerProvider, eventStreamV2Provider, recorderErrorReporterListenerProvider, queueServiceStarterProvider, remoteLoggerProvider, notificationWrapperProvider, appScopedItemsProvider, isReaderSdkProvider, persistentAccountStatusServiceProvider, loggedInMortarContextProvider, crashBreadcrumbInstallerProvider, workManagerConfigurationProvider);
  }

  /**
   * Resolves the providers in the listed order, each get() running just before its field is
   * written. If one provider throws, the fields above it are already set and the ones below stay
   * untouched. The fields are written only after the instance exists, so the delegate must not
   * read them before this call returns.
   */
  @Override
  public void injectMembers(RegisterAppDelegate instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectLoggedInStatusProvider(instance, loggedInStatusProvider.get());
    injectBus(instance, busProvider.get());
    injectDeviceSettingsSettingsInitializer(instance, deviceSettingsSettingsInitializerProvider.get());
    injectEventStreamV2(instance, eventStreamV2Provider.get());
    injectRecorderErrorReporterListener(instance, recorderErrorReporterListenerProvider.get());
    injectQueueServiceStarter(instance, queueServiceStarterProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectNotificationWrapper(instance, notificationWrapperProvider.get());
    injectAppScopedItems(instance, appScopedItemsProvider.get());
    // get() returns a Boolean that Java unboxes for the boolean parameter, so a null value would
    // throw NullPointerException before the field is written.
    injectIsReaderSdk(instance, isReaderSdkProvider.get());
    injectPersistentAccountStatusService(instance, persistentAccountStatusServiceProvider.get());
    injectLoggedInMortarContext(instance, loggedInMortarContextProvider.get());
    injectCrashBreadcrumbInstaller(instance, crashBreadcrumbInstallerProvider.get());
    // Passes the provider field itself instead of calling get(), so Configuration is built only
    // when the delegate asks for it, and each such request goes back to the binding.
    injectWorkManagerConfigurationProvider(instance, workManagerConfigurationProvider);
  }

  /**
   * Each static inject method writes a single field with no null check. A caller that already
   * holds a value, such as a component or a test, can set one member without building the whole
   * injector.
   */
  public static void injectAnalytics(RegisterAppDelegate instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthenticator(RegisterAppDelegate instance,
      LegacyAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectLoggedInStatusProvider(RegisterAppDelegate instance,
      LoggedInStatusProvider loggedInStatusProvider) {
    instance.loggedInStatusProvider = loggedInStatusProvider;
  }

  public static void injectBus(RegisterAppDelegate instance, BadBus bus) {
    instance.bus = bus;
  }

  public static void injectDeviceSettingsSettingsInitializer(RegisterAppDelegate instance,
      DeviceSettingsSettingsInitializer deviceSettingsSettingsInitializer) {
    instance.deviceSettingsSettingsInitializer = deviceSettingsSettingsInitializer;
  }

  public static void injectEventStreamV2(RegisterAppDelegate instance,
      EventstreamV2 eventStreamV2) {
    instance.eventStreamV2 = eventStreamV2;
  }

  public static void injectRecorderErrorReporterListener(RegisterAppDelegate instance,
      RecorderErrorReporterListener recorderErrorReporterListener) {
    instance.recorderErrorReporterListener = recorderErrorReporterListener;
  }

  public static void injectQueueServiceStarter(RegisterAppDelegate instance,
      QueueServiceStarter queueServiceStarter) {
    instance.queueServiceStarter = queueServiceStarter;
  }

  public static void injectRemoteLogger(RegisterAppDelegate instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectNotificationWrapper(RegisterAppDelegate instance,
      NotificationWrapper notificationWrapper) {
    instance.notificationWrapper = notificationWrapper;
  }

  @ForScope(AppScope.class)
  public static void injectAppScopedItems(RegisterAppDelegate instance,
      Set<Scoped> appScopedItems) {
    instance.appScopedItems = appScopedItems;
  }

  public static void injectIsReaderSdk(RegisterAppDelegate instance, boolean isReaderSdk) {
    instance.isReaderSdk = isReaderSdk;
  }

  public static void injectPersistentAccountStatusService(RegisterAppDelegate instance,
      PersistentAccountStatusService persistentAccountStatusService) {
    instance.persistentAccountStatusService = persistentAccountStatusService;
  }

  public static void injectLoggedInMortarContext(RegisterAppDelegate instance,
      LoggedInMortarContext loggedInMortarContext) {
    instance.loggedInMortarContext = loggedInMortarContext;
  }

  public static void injectCrashBreadcrumbInstaller(RegisterAppDelegate instance,
      CrashBreadcrumbInstaller crashBreadcrumbInstaller) {
    instance.crashBreadcrumbInstaller = crashBreadcrumbInstaller;
  }

  /**
   * Unlike the other inject methods, this one takes and stores a Provider, so the delegate keeps
   * access to the binding rather than to a single Configuration.
   */
  public static void injectWorkManagerConfigurationProvider(RegisterAppDelegate instance,
      Provider<Configuration> workManagerConfigurationProvider) {
    instance.workManagerConfigurationProvider = workManagerConfigurationProvider;
  }
}
