/*
 * Fills the injectable fields of a MainActivity from twenty-nine providers. The constructor and
 * create only store the providers, and nothing is resolved until injectMembers, which calls get on
 * each provider once per call and writes the results. The first eleven values go through the
 * static setters of SquareActivity_MembersInjector, and the other eighteen go through this class's
 * own public static setters, each of which assigns one field directly. Two providers carry
 * Features: featuresProvider feeds the SquareActivity setter and featuresProvider2 feeds this
 * class's injectFeatures.
 */
package com.squareup.ui.main;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.api.ApiRequestController;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.ForScope;
import com.squareup.development.drawer.ContentViewInitializer;
import com.squareup.development.drawer.DevDrawerDialogHelper;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.MediaButtonDisabler;
import com.squareup.ui.SquareActivity_MembersInjector;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.ToastFactory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only final provider references and no per-activity state, so one injector can serve many
 * MainActivity instances; what each injection receives depends on the bindings behind the
 * providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Yields the AnalyticsEnvironment passed to
   * SquareActivity_MembersInjector.injectAnalyticsUpdater.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<ContentViewInitializer> contentViewInitializerProvider;

  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<MediaButtonDisabler> mediaButtonDisablerProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  /**
   * Features provider for the SquareActivity-level setter; featuresProvider2 supplies the second
   * Features value.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<PersistentBundleManager> persistentBundleManagerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<ActivityResultHandler> activityResultHandlerProvider;

  private final Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider;

  private final Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider;

  /**
   * Supplies the whole Set of DevDrawerSection values at once, and the setter stores that set
   * reference as returned.
   */
  private final Provider<Set<DevDrawerSection>> devDrawerSectionsProvider;

  private final Provider<LocationPresenter> locationPresenterProvider;

  private final Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<SystemPermissionsPresenter> permissionsPresenterProvider;

  private final Provider<PosContainer> posContainerProvider;

  /**
   * Second Features provider, used only by this class's injectFeatures; it has the same type as
   * featuresProvider, so the two are told apart only by position in the constructor and create
   * argument lists.
   */
  private final Provider<Features> featuresProvider2;

  private final Provider<StatusBarHelper> statusBarHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<ApiRequestController> apiRequestControllerProvider;

  private final Provider<AndroidNfcState> nfcStateProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<SecureScopeManager> secureScopeManagerProvider;

  private final Provider<UsbDiscoverer> usbDiscovererProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  /**
   * Supplies the ActivityDelegate set that injectAdditionalActivityDelegates stores; that setter
   * carries the ActivityScope qualifier, which ties this provider to the qualified binding.
   */
  private final Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector creates none
   * of the dependencies and cannot fail on them.
   */
  public MainActivity_MembersInjector(Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<ContentViewInitializer> contentViewInitializerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<MediaButtonDisabler> mediaButtonDisablerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<Features> featuresProvider,
      Provider<PersistentBundleManager> persistentBundleManagerProvider,
      Provider<Device> deviceProvider, Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider,
      Provider<Set<DevDrawerSection>> devDrawerSectionsProvider,
      Provider<LocationPresenter> locationPresenterProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<PosContainer> posContainerProvider, Provider<Features> featuresProvider2,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<SecureScopeManager> secureScopeManagerProvider,
      Provider<UsbDiscoverer> usbDiscovererProvider, Provider<UserInteraction> userInteractionProvider,
      Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider) {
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
    this.cameraHelperProvider = cameraHelperProvider;
    this.devDrawerDialogHelperProvider = devDrawerDialogHelperProvider;
    this.devDrawerSectionsProvider = devDrawerSectionsProvider;
    this.locationPresenterProvider = locationPresenterProvider;
    this.activityVisibilityPresenterProvider = activityVisibilityPresenterProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.permissionsPresenterProvider = permissionsPresenterProvider;
    this.posContainerProvider = posContainerProvider;
    // Kept apart from featuresProvider, so the two Features values are requested by separate get
    // calls even if both providers share one binding.
    this.featuresProvider2 = featuresProvider2;
    this.statusBarHelperProvider = statusBarHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.nfcStateProvider = nfcStateProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.secureScopeManagerProvider = secureScopeManagerProvider;
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.additionalActivityDelegatesProvider = additionalActivityDelegatesProvider;
  }

  /**
   * Static entry point that returns the injector through the MembersInjector interface; it takes
   * the same twenty-nine providers, in the same order, as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<ContentViewInitializer> contentViewInitializerProvider,
      Provider<ContinuousLocationMonitor> locationMonitorProvider,
      Provider<MediaButtonDisabler> mediaButtonDisablerProvider,
      Provider<InternetStatusMonitor> internetStatusMonitorProvider,
      Provider<Features> featuresProvider,
      Provider<PersistentBundleManager> persistentBundleManagerProvider,
      Provider<Device> deviceProvider, Provider<ActivityResultHandler> activityResultHandlerProvider,
      Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider,
      Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider,
      Provider<Set<DevDrawerSection>> devDrawerSectionsProvider,
      Provider<LocationPresenter> locationPresenterProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<SystemPermissionsPresenter> permissionsPresenterProvider,
      Provider<PosContainer> posContainerProvider, Provider<Features> featuresProvider2,
      Provider<StatusBarHelper> statusBarHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<ApiRequestController> apiRequestControllerProvider,
      Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider,
      Provider<SecureScopeManager> secureScopeManagerProvider,
      Provider<UsbDiscoverer> usbDiscovererProvider, Provider<UserInteraction> userInteractionProvider,
      Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider) {
    // Arguments are forwarded by position. Because several parameters share a type, notably the
    // two Features providers, swapping two of them here would still compile but would put values
    // in the wrong fields.
    return new MainActivity_MembersInjector(analyticsUpdaterProvider, contentViewInitializerProvider, locationMonitorProvider, mediaButtonDisablerProvider, internetStatusMonitorProvider, featuresProvider, persistentBundleManagerProvider, deviceProvider, activityResultHandlerProvider, activityPermissionsHandlerProvider, configurationChangeMonitorProvider, cameraHelperProvider, devDrawerDialogHelperProvider, devDrawerSectionsProvider, locationPresenterProvider, activityVisibilityPresenterProvider, offlineModeMonitorProvider, permissionsPresenterProvider, posContainerProvider, featuresProvider2, statusBarHelperProvider, toastFactoryProvider, apiRequestControllerProvider, nfcStateProvider, browserLauncherProvider, secureScopeManagerProvider, usbDiscovererProvider, userInteractionProvider, additionalActivityDelegatesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // These eleven calls set the fields handled by SquareActivity_MembersInjector, using its
    // static setters rather than assigning those fields here.
    SquareActivity_MembersInjector.injectAnalyticsUpdater(instance, analyticsUpdaterProvider.get());
    SquareActivity_MembersInjector.injectContentViewInitializer(instance, contentViewInitializerProvider.get());
    SquareActivity_MembersInjector.injectLocationMonitor(instance, locationMonitorProvider.get());
    SquareActivity_MembersInjector.injectMediaButtonDisabler(instance, mediaButtonDisablerProvider.get());
    SquareActivity_MembersInjector.injectInternetStatusMonitor(instance, internetStatusMonitorProvider.get());
    // First Features value, written through the SquareActivity setter; the later injectFeatures
    // call writes a separate get from featuresProvider2.
    SquareActivity_MembersInjector.injectFeatures(instance, featuresProvider.get());
    SquareActivity_MembersInjector.injectPersistentBundleManager(instance, persistentBundleManagerProvider.get());
    SquareActivity_MembersInjector.injectDevice(instance, deviceProvider.get());
    SquareActivity_MembersInjector.injectActivityResultHandler(instance, activityResultHandlerProvider.get());
    SquareActivity_MembersInjector.injectActivityPermissionsHandler(instance, activityPermissionsHandlerProvider.get());
    SquareActivity_MembersInjector.injectConfigurationChangeMonitor(instance, configurationChangeMonitorProvider.get());
    // From here on, values are written by the static setters declared below in this class.
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectDevDrawerDialogHelper(instance, devDrawerDialogHelperProvider.get());
    injectDevDrawerSections(instance, devDrawerSectionsProvider.get());
    injectLocationPresenter(instance, locationPresenterProvider.get());
    injectActivityVisibilityPresenter(instance, activityVisibilityPresenterProvider.get());
    injectOfflineModeMonitor(instance, offlineModeMonitorProvider.get());
    injectPermissionsPresenter(instance, permissionsPresenterProvider.get());
    injectPosContainer(instance, posContainerProvider.get());
    // Calls this class's injectFeatures, not SquareActivity_MembersInjector's;
    // featuresProvider2.get is a separate request, so whether it returns the same object as
    // featuresProvider.get depends on the bindings.
    injectFeatures(instance, featuresProvider2.get());
    injectStatusBarHelper(instance, statusBarHelperProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectApiRequestController(instance, apiRequestControllerProvider.get());
    injectNfcState(instance, nfcStateProvider.get());
    injectBrowserLauncher(instance, browserLauncherProvider.get());
    injectSecureScopeManager(instance, secureScopeManagerProvider.get());
    injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    injectUserInteraction(instance, userInteractionProvider.get());
    // The delegate set is assigned after every other field, so all other fields are already
    // written when it is stored.
    injectAdditionalActivityDelegates(instance, additionalActivityDelegatesProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument leaves cameraHelper null,
   * and a second call replaces the earlier value. Being public and static, it can also be called
   * outside injectMembers, for example from another injector or a test.
   */
  public static void injectCameraHelper(MainActivity instance, CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectDevDrawerDialogHelper(MainActivity instance,
      DevDrawerDialogHelper devDrawerDialogHelper) {
    instance.devDrawerDialogHelper = devDrawerDialogHelper;
  }

  /**
   * Stores the Set reference as given, so later changes to that set are visible through the
   * activity's field.
   */
  public static void injectDevDrawerSections(MainActivity instance,
      Set<DevDrawerSection> devDrawerSections) {
    instance.devDrawerSections = devDrawerSections;
  }

  public static void injectLocationPresenter(MainActivity instance,
      LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }

  public static void injectActivityVisibilityPresenter(MainActivity instance,
      ActivityVisibilityPresenter activityVisibilityPresenter) {
    instance.activityVisibilityPresenter = activityVisibilityPresenter;
  }

  public static void injectOfflineModeMonitor(MainActivity instance,
      OfflineModeMonitor offlineModeMonitor) {
    instance.offlineModeMonitor = offlineModeMonitor;
  }

  public static void injectPermissionsPresenter(MainActivity instance,
      SystemPermissionsPresenter permissionsPresenter) {
    instance.permissionsPresenter = permissionsPresenter;
  }

  public static void injectPosContainer(MainActivity instance, PosContainer posContainer) {
    instance.posContainer = posContainer;
  }

  /**
   * Shares its name with SquareActivity_MembersInjector.injectFeatures but is this class's setter
   * for instance.features; injectMembers feeds it from featuresProvider2.
   */
  public static void injectFeatures(MainActivity instance, Features features) {
    instance.features = features;
  }

  public static void injectStatusBarHelper(MainActivity instance, StatusBarHelper statusBarHelper) {
    instance.statusBarHelper = statusBarHelper;
  }

  public static void injectToastFactory(MainActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectApiRequestController(MainActivity instance,
      ApiRequestController apiRequestController) {
    instance.apiRequestController = apiRequestController;
  }

  public static void injectNfcState(MainActivity instance, AndroidNfcState nfcState) {
    instance.nfcState = nfcState;
  }

  public static void injectBrowserLauncher(MainActivity instance,
      BrowserLauncher browserLauncher) {
    instance.browserLauncher = browserLauncher;
  }

  public static void injectSecureScopeManager(MainActivity instance,
      SecureScopeManager secureScopeManager) {
    instance.secureScopeManager = secureScopeManager;
  }

  public static void injectUsbDiscoverer(MainActivity instance, UsbDiscoverer usbDiscoverer) {
    instance.usbDiscoverer = usbDiscoverer;
  }

  public static void injectUserInteraction(MainActivity instance,
      UserInteraction userInteraction) {
    instance.userInteraction = userInteraction;
  }

  /**
   * ForScope(ActivityScope.class) is a qualifier on this setter, marking the injected value as the
   * ActivityScope-qualified Set of ActivityDelegate rather than an unqualified set.
   */
  @ForScope(ActivityScope.class)
  public static void injectAdditionalActivityDelegates(MainActivity instance,
      Set<ActivityDelegate> additionalActivityDelegates) {
    instance.additionalActivityDelegates = additionalActivityDelegates;
  }
}
