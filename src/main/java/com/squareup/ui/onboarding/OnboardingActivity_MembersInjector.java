/*
 * Fills every injected field of an OnboardingActivity, including those declared by its
 * SquareActivity superclass. The constructor and create take twenty-two providers in one fixed
 * order and store them. injectMembers then asks each provider once and writes the results: first
 * the eleven superclass fields through SquareActivity_MembersInjector, then the eleven onboarding
 * fields through this class's own static setters. Each static setter can also be called on its own
 * to set a single field.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.onboarding.ActivationResourcesService;
import com.squareup.onboarding.ForOnboarding;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.ui.MediaButtonDisabler;
import com.squareup.ui.SquareActivity_MembersInjector;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.ToastFactory;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only providers and touches no activity field until injectMembers runs, so one injector can
 * fill many activities.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * The first eleven providers feed SquareActivity fields and are consumed through
   * SquareActivity_MembersInjector.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<ContentViewInitializer> contentViewInitializerProvider;

  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<MediaButtonDisabler> mediaButtonDisablerProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  /**
   * Supplies SquareActivity's features field. featureFlagFeaturesProvider below has the same type
   * but fills OnboardingActivity's own featureFlagFeatures, which preventScreenshots reads.
   * Because the two providers are kept apart, they may yield different instances.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<PersistentBundleManager> persistentBundleManagerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider;

  private final Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider;

  private final Provider<OnboardingContainer> containerProvider;

  private final Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider;

  private final Provider<Set<DevDrawerSection>> devDrawerSectionsProvider;

  private final Provider<ActivationResourcesService> activationResourcesServiceProvider;

  private final Provider<OnboardingFinisher> onboardingFinisherProvider;

  private final Provider<ModelHolder> modelHolderProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<Features> featureFlagFeaturesProvider;

  /**
   * Provides the Set bound with the ForOnboarding qualifier, matching the qualified
   * activityDelegates field. It comes last here even though that field sits in the middle of the
   * activity's declarations.
   */
  private final Provider<Set<ActivityDelegate>> activityDelegatesProvider;

  /**
   * Arguments must arrive in the same order as the fields. The two Features providers share a
   * type, so swapping them still compiles but hands each field the other's object.
   */
  public OnboardingActivity_MembersInjector(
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
      Provider<OnboardingContainer> containerProvider,
      Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider,
      Provider<Set<DevDrawerSection>> devDrawerSectionsProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<OnboardingFinisher> onboardingFinisherProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<Features> featureFlagFeaturesProvider,
      Provider<Set<ActivityDelegate>> activityDelegatesProvider) {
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
    this.containerProvider = containerProvider;
    this.devDrawerDialogHelperProvider = devDrawerDialogHelperProvider;
    this.devDrawerSectionsProvider = devDrawerSectionsProvider;
    this.activationResourcesServiceProvider = activationResourcesServiceProvider;
    this.onboardingFinisherProvider = onboardingFinisherProvider;
    this.modelHolderProvider = modelHolderProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.featureFlagFeaturesProvider = featureFlagFeaturesProvider;
    this.activityDelegatesProvider = activityDelegatesProvider;
  }

  /**
   * Static entry point that forwards all twenty-two providers unchanged, and in the same order, to
   * the constructor.
   */
  public static MembersInjector<OnboardingActivity> create(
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
      Provider<OnboardingContainer> containerProvider,
      Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider,
      Provider<Set<DevDrawerSection>> devDrawerSectionsProvider,
      Provider<ActivationResourcesService> activationResourcesServiceProvider,
      Provider<OnboardingFinisher> onboardingFinisherProvider,
      Provider<ModelHolder> modelHolderProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<Features> featureFlagFeaturesProvider,
      Provider<Set<ActivityDelegate>> activityDelegatesProvider) {
    // Returns a new injector on every call; nothing is cached.
    return new OnboardingActivity_MembersInjector(analyticsUpdaterProvider, contentViewInitializerProvider, locationMonitorProvider, mediaButtonDisablerProvider, internetStatusMonitorProvider, featuresProvider, persistentBundleManagerProvider, deviceProvider, activityResultHandlerProvider, activityPermissionsHandlerProvider, configurationChangeMonitorProvider, containerProvider, devDrawerDialogHelperProvider, devDrawerSectionsProvider, activationResourcesServiceProvider, onboardingFinisherProvider, modelHolderProvider, browserLauncherProvider, cameraHelperProvider, toastFactoryProvider, featureFlagFeaturesProvider, activityDelegatesProvider);
  }

  /**
   * Every call invokes get() on all twenty-two providers, one per field. Whether those calls
   * return shared or fresh objects depends on how each provider was bound.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Superclass fields are written first, through SquareActivity_MembersInjector's static
    // setters, before any onboarding field is set.
    SquareActivity_MembersInjector.injectAnalyticsUpdater(instance, analyticsUpdaterProvider.get());
    SquareActivity_MembersInjector.injectContentViewInitializer(instance, contentViewInitializerProvider.get());
    SquareActivity_MembersInjector.injectLocationMonitor(instance, locationMonitorProvider.get());
    SquareActivity_MembersInjector.injectMediaButtonDisabler(instance, mediaButtonDisablerProvider.get());
    SquareActivity_MembersInjector.injectInternetStatusMonitor(instance, internetStatusMonitorProvider.get());
    // Uses featuresProvider, the first of the two Features providers; the second is used near the
    // end for featureFlagFeatures.
    SquareActivity_MembersInjector.injectFeatures(instance, featuresProvider.get());
    SquareActivity_MembersInjector.injectPersistentBundleManager(instance, persistentBundleManagerProvider.get());
    SquareActivity_MembersInjector.injectDevice(instance, deviceProvider.get());
    SquareActivity_MembersInjector.injectActivityResultHandler(instance, activityResultHandlerProvider.get());
    SquareActivity_MembersInjector.injectActivityPermissionsHandler(instance, activityPermissionsHandlerProvider.get());
    SquareActivity_MembersInjector.injectConfigurationChangeMonitor(instance, configurationChangeMonitorProvider.get());
    // Onboarding fields follow the order of the providers rather than the field declarations, so
    // activityDelegates, declared beside onboardingFinisher, is set last.
    injectContainer(instance, containerProvider.get());
    injectDevDrawerDialogHelper(instance, devDrawerDialogHelperProvider.get());
    injectDevDrawerSections(instance, devDrawerSectionsProvider.get());
    injectActivationResourcesService(instance, activationResourcesServiceProvider.get());
    injectOnboardingFinisher(instance, onboardingFinisherProvider.get());
    injectModelHolder(instance, modelHolderProvider.get());
    injectBrowserLauncher(instance, browserLauncherProvider.get());
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectFeatureFlagFeatures(instance, featureFlagFeaturesProvider.get());
    // If any provider throws, injectMembers stops there, and every field not yet written, this one
    // included, stays null.
    injectActivityDelegates(instance, activityDelegatesProvider.get());
  }

  /**
   * Each static setter assigns one package-private field directly with no null check, so a null
   * argument leaves that field null.
   */
  public static void injectContainer(OnboardingActivity instance, OnboardingContainer container) {
    instance.container = container;
  }

  public static void injectDevDrawerDialogHelper(OnboardingActivity instance,
      DevDrawerDialogHelper devDrawerDialogHelper) {
    instance.devDrawerDialogHelper = devDrawerDialogHelper;
  }

  public static void injectDevDrawerSections(OnboardingActivity instance,
      Set<DevDrawerSection> devDrawerSections) {
    // getDevDrawerSections returns this same set, so the activity hands out whatever instance is
    // stored here.
    instance.devDrawerSections = devDrawerSections;
  }

  public static void injectActivationResourcesService(OnboardingActivity instance,
      ActivationResourcesService activationResourcesService) {
    instance.activationResourcesService = activationResourcesService;
  }

  public static void injectOnboardingFinisher(OnboardingActivity instance,
      OnboardingFinisher onboardingFinisher) {
    instance.onboardingFinisher = onboardingFinisher;
  }

  public static void injectModelHolder(OnboardingActivity instance, ModelHolder modelHolder) {
    // This is the holder that doCreate restores the model into and that doSaveInstanceState writes
    // from.
    instance.modelHolder = modelHolder;
  }

  public static void injectBrowserLauncher(OnboardingActivity instance,
      BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }

  public static void injectCameraHelper(OnboardingActivity instance, CameraHelper cameraHelper) {
    // The activity calls takeView on this helper in doCreate and dropView in onDestroy.
    instance.cameraHelper = cameraHelper;
  }

  public static void injectToastFactory(OnboardingActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectFeatureFlagFeatures(OnboardingActivity instance,
      Features featureFlagFeatures) {
    instance.featureFlagFeatures = featureFlagFeatures;
  }

  /**
   * The ForOnboarding qualifier on this setter names the same binding as the qualifier on the
   * activityDelegates field, so the set passed in should be the qualified one, not a plain Set of
   * ActivityDelegate.
   */
  @ForOnboarding
  public static void injectActivityDelegates(OnboardingActivity instance,
      Set<ActivityDelegate> activityDelegates) {
    // The activity iterates this set in doCreate and onDestroy, so it must not be null once
    // doCreate runs.
    instance.activityDelegates = activityDelegates;
  }
}
