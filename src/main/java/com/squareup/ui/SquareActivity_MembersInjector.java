/*
 * Fills the injectable fields of an already constructed SquareActivity from eleven Dagger
 * providers. The constructor, or the static create factory, stores one Provider per dependency.
 * injectMembers then calls get() on each provider in a fixed order and passes each value to a
 * static setter that writes the matching field straight onto the activity. Those fields are
 * assigned directly from this class, so they cannot be private. Each static setter can also be
 * called on its own to set one field without touching the others.
 */
package com.squareup.ui;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.settings.server.Features;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareActivity_MembersInjector implements MembersInjector<SquareActivity> {
  /**
   * Providers are held instead of values, so nothing is obtained until injectMembers runs. Each
   * injectMembers call asks every provider again; whether that returns the same object depends on
   * the provider's binding.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<ContentViewInitializer> contentViewInitializerProvider;

  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<MediaButtonDisabler> mediaButtonDisablerProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PersistentBundleManager> persistentBundleManagerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider;

  private final Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider;

  /**
   * Providers are stored without null checks. A null provider only fails later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public SquareActivity_MembersInjector(
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<ContentViewInitializer> contentViewInitializerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<MediaButtonDisabler> mediaButtonDisablerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<Features> featuresProvider,
      Provider<PersistentBundleManager> persistentBundleManagerProvider,
      Provider<Device> deviceProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider) {
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
    this.contentViewInitializerProvider = contentViewInitializerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mediaButtonDisablerProvider = mediaButtonDisablerProvider;
    this.internetStatusMonitorProvider = internetStatusMonitorProvider;
    this.featuresProvider = featuresProvider;
    this.persistentBundleManagerProvider = persistentBundleManagerProvider;
    this.deviceProvider = deviceProvider;
    this.activityResultHandlerProvider = activityResultHandlerProvider;
    this.activityPermissionsHandlerProvider = activityPermissionsHandlerProvider;
    this.configurationChangeMonitorProvider = configurationChangeMonitorProvider;
  }

  /**
   * Arguments are passed to the constructor by position. Every Provider has a distinct type
   * argument, so passing two of them in the wrong order fails to compile rather than wiring the
   * wrong dependency.
   */
  public static MembersInjector<SquareActivity> create(
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<ContentViewInitializer> contentViewInitializerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<MediaButtonDisabler> mediaButtonDisablerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<Features> featuresProvider,
      Provider<PersistentBundleManager> persistentBundleManagerProvider,
      Provider<Device> deviceProvider,
      Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider) {
    return new SquareActivity_MembersInjector(
        analyticsUpdaterProvider, contentViewInitializerProvider, locationMonitorProvider, mediaButtonDisablerProvider, internetStatusMonitorProvider, featuresProvider, persistentBundleManagerProvider, deviceProvider, activityResultHandlerProvider, activityPermissionsHandlerProvider, configurationChangeMonitorProvider);
  }

  @Override
  public void injectMembers(SquareActivity instance) {
    // Fields are filled one at a time in this order. If a provider's get() throws, the fields set
    // before it keep their new values and the later ones are left as they were.
    injectAnalyticsUpdater(instance, analyticsUpdaterProvider.get());
    injectContentViewInitializer(instance, contentViewInitializerProvider.get());
    injectLocationMonitor(instance, locationMonitorProvider.get());
    injectMediaButtonDisabler(instance, mediaButtonDisablerProvider.get());
    injectInternetStatusMonitor(instance, internetStatusMonitorProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectPersistentBundleManager(instance, persistentBundleManagerProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectActivityResultHandler(instance, activityResultHandlerProvider.get());
    injectActivityPermissionsHandler(instance, activityPermissionsHandlerProvider.get());
    injectConfigurationChangeMonitor(instance, configurationChangeMonitorProvider.get());
  }

  /**
   * Each setter overwrites the field unconditionally, with no null check, so passing null clears
   * any earlier value.
   */
  public static void injectAnalyticsUpdater(SquareActivity instance,
      AnalyticsEnvironment analyticsUpdater) {
    instance.analyticsUpdater = analyticsUpdater;
  }

  public static void injectContentViewInitializer(SquareActivity instance,
      ContentViewInitializer contentViewInitializer) {
    instance.contentViewInitializer = contentViewInitializer;
  }

  public static void injectLocationMonitor(SquareActivity instance,
      ContinuousLocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  public static void injectMediaButtonDisabler(SquareActivity instance,
      MediaButtonDisabler mediaButtonDisabler) {
    instance.mediaButtonDisabler = mediaButtonDisabler;
  }

  public static void injectInternetStatusMonitor(SquareActivity instance,
      InternetStatusMonitor internetStatusMonitor) {
    instance.internetStatusMonitor = internetStatusMonitor;
  }

  /**
   * The injected Features object is assigned as is.
   */
  public static void injectFeatures(SquareActivity instance, Features features) {
    instance.features = features;
  }

  public static void injectPersistentBundleManager(SquareActivity instance,
      PersistentBundleManager persistentBundleManager) {
    instance.persistentBundleManager = persistentBundleManager;
  }

  /**
   * The device field is overwritten on each call.
   */
  public static void injectDevice(SquareActivity instance, Device device) {
    instance.device = device;
  }

  public static void injectActivityResultHandler(SquareActivity instance,
      ActivityResultHandler activityResultHandler) {
    instance.activityResultHandler = activityResultHandler;
  }

  public static void injectActivityPermissionsHandler(SquareActivity instance,
      ActivityPermissionsHandler activityPermissionsHandler) {
    instance.activityPermissionsHandler = activityPermissionsHandler;
  }

  public static void injectConfigurationChangeMonitor(SquareActivity instance,
      AndroidConfigurationChangeMonitor configurationChangeMonitor) {
    // This is the last field injectMembers sets.
    instance.configurationChangeMonitor = configurationChangeMonitor;
  }
}
