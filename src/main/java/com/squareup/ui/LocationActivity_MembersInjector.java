/*
 * Fills the injected fields of a LocationActivity from fifteen providers. injectMembers first sets
 * eleven SquareActivity fields through SquareActivity_MembersInjector, then four LocationActivity
 * fields through this class's static methods. ContinuousLocationMonitor and Features each have two
 * providers, one for the superclass field and one for LocationActivity's own field of the same
 * name. Each provider's get is called once per injectMembers call, so whether both fields of a
 * pair share an instance depends on the providers that are passed in.
 */
package com.squareup.ui;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.location.LocationProvider;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.settings.server.Features;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger calls injectMembers with an existing activity. It does not construct the activity, which
 * Android creates.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  /**
   * The first eleven providers feed SquareActivity's fields, in the same order as the calls in
   * injectMembers.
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
   * This provider feeds LocationActivity.locationMonitor, while locationMonitorProvider feeds the
   * superclass field.
   */
  private final Provider<ContinuousLocationMonitor> activityLocationMonitorProvider;
  private final Provider<LocationProvider> locationProvider;
  /**
   * This provider feeds LocationActivity.features, while featuresProvider feeds the superclass
   * field.
   */
  private final Provider<Features> activityFeaturesProvider;
  private final Provider<LocationActivityBackHandler> locationCanceledHandlerProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, so creating this
   * object is cheap and has no side effects.
   */
  public LocationActivity_MembersInjector(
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
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider,
      Provider<ContinuousLocationMonitor> activityLocationMonitorProvider,
      Provider<LocationProvider> locationProvider,
      Provider<Features> activityFeaturesProvider,
      Provider<LocationActivityBackHandler> locationCanceledHandlerProvider) {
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
    this.activityLocationMonitorProvider = activityLocationMonitorProvider;
    this.locationProvider = locationProvider;
    this.activityFeaturesProvider = activityFeaturesProvider;
    this.locationCanceledHandlerProvider = locationCanceledHandlerProvider;
  }

  /**
   * This static factory takes parameters in the same order as the constructor and returns it typed
   * as MembersInjector.
   */
  public static MembersInjector<LocationActivity> create(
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
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider,
      Provider<ContinuousLocationMonitor> activityLocationMonitorProvider,
      Provider<LocationProvider> locationProvider,
      Provider<Features> activityFeaturesProvider,
      Provider<LocationActivityBackHandler> locationCanceledHandlerProvider) {
    return new LocationActivity_MembersInjector(
        analyticsUpdaterProvider,
        contentViewInitializerProvider,
        locationMonitorProvider,
        mediaButtonDisablerProvider,
        internetStatusMonitorProvider,
        featuresProvider,
        persistentBundleManagerProvider,
        deviceProvider,
        activityResultHandlerProvider,
        activityPermissionsHandlerProvider,
        configurationChangeMonitorProvider,
        activityLocationMonitorProvider,
        locationProvider,
        activityFeaturesProvider,
        locationCanceledHandlerProvider);
  }

  /**
   * Superclass fields are set before subclass fields. Every provider is read on each call, so
   * injecting two activities can give them different objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(LocationActivity instance) {
    SquareActivity_MembersInjector.injectAnalyticsUpdater(instance, analyticsUpdaterProvider.get());
    SquareActivity_MembersInjector.injectContentViewInitializer(instance, contentViewInitializerProvider.get());
    SquareActivity_MembersInjector.injectLocationMonitor(instance, locationMonitorProvider.get());
    SquareActivity_MembersInjector.injectMediaButtonDisabler(instance, mediaButtonDisablerProvider.get());
    SquareActivity_MembersInjector.injectInternetStatusMonitor(instance, internetStatusMonitorProvider.get());
    SquareActivity_MembersInjector.injectFeatures(instance, featuresProvider.get());
    SquareActivity_MembersInjector.injectPersistentBundleManager(instance, persistentBundleManagerProvider.get());
    SquareActivity_MembersInjector.injectDevice(instance, deviceProvider.get());
    SquareActivity_MembersInjector.injectActivityResultHandler(instance, activityResultHandlerProvider.get());
    SquareActivity_MembersInjector.injectActivityPermissionsHandler(instance, activityPermissionsHandlerProvider.get());
    SquareActivity_MembersInjector.injectConfigurationChangeMonitor(instance, configurationChangeMonitorProvider.get());
    // From here on, the static setters of this class write LocationActivity's own fields.
    injectLocationMonitor(instance, activityLocationMonitorProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectFeatures(instance, activityFeaturesProvider.get());
    injectLocationCanceledHandler(instance, locationCanceledHandlerProvider.get());
  }

  /**
   * This setter writes the field directly, which needs package access. It can also be called on
   * its own, for example from a test, without building the whole injector.
   */
  public static void injectLocationMonitor(
      LocationActivity instance, ContinuousLocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  /**
   * This sets the source that onResume reads a location from.
   */
  public static void injectLocationProvider(
      LocationActivity instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  /**
   * This sets the flags that onLocationChanged checks for ENFORCE_LOCATION_FIX.
   */
  public static void injectFeatures(LocationActivity instance, Features features) {
    instance.features = features;
  }

  /**
   * This sets the handler that doBackPressed calls.
   */
  public static void injectLocationCanceledHandler(
      LocationActivity instance, LocationActivityBackHandler locationCanceledHandler) {
    instance.locationCanceledHandler = locationCanceledHandler;
  }
}
