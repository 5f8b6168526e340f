/*
 * Fills an ApiMainActivity's injectable fields from 32 providers, one per dependency. The
 * constructor and create only store the providers. No dependency is obtained until injectMembers
 * runs. injectMembers calls get() on each provider and passes the value to a static setter, in
 * three groups. First come the 11 SquareActivity_MembersInjector setters, then the 18
 * MainActivity_MembersInjector setters, and last the three API controller setters declared here.
 * Two separate Features providers exist because SquareActivity and MainActivity each receive their
 * own features value through different setters.
 */
package com.squareup.ui.main;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiTransactionController;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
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

public final class ApiMainActivity_MembersInjector implements MembersInjector<ApiMainActivity> {
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<ContentViewInitializer> contentViewInitializerProvider;

  private final Provider<ContinuousLocationMonitor> locationMonitorProvider;

  private final Provider<MediaButtonDisabler> mediaButtonDisablerProvider;

  private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

  /**
   * Features value passed to SquareActivity_MembersInjector.injectFeatures; it is kept apart from
   * mainFeaturesProvider so each level can be bound separately.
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
   * Supplies a whole set at once; the set is handed to
   * MainActivity_MembersInjector.injectDevDrawerSections in a single call, not element by element.
   */
  private final Provider<Set<DevDrawerSection>> devDrawerSectionsProvider;

  private final Provider<LocationPresenter> locationPresenterProvider;

  private final Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<SystemPermissionsPresenter> permissionsPresenterProvider;

  private final Provider<PosContainer> posContainerProvider;

  /**
   * Features value passed to MainActivity_MembersInjector.injectFeatures. It has the same type as
   * featuresProvider, so swapping the two arguments would still compile and would silently mix up
   * the two bindings.
   */
  private final Provider<Features> mainFeaturesProvider;

  private final Provider<StatusBarHelper> statusBarHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<ApiRequestController> apiRequestControllerProvider;

  private final Provider<AndroidNfcState> nfcStateProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<SecureScopeManager> secureScopeManagerProvider;

  private final Provider<UsbDiscoverer> usbDiscovererProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  /**
   * Set of extra ActivityDelegate values handed in one call to
   * MainActivity_MembersInjector.injectAdditionalActivityDelegates.
   */
  private final Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider;

  /**
   * These three providers feed the only fields this injector writes directly; all the others are
   * set through the parent injectors' setters.
   */
  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  /**
   * Stores each provider without calling get(), so building the injector creates no dependencies.
   * Every parameter is a Provider, and two share the type Provider<Features>. A caller must
   * therefore keep this exact argument order, because the compiler cannot catch a swap between
   * those two.
   */
  public ApiMainActivity_MembersInjector(Provider<AnalyticsEnvironment> analyticsUpdaterProvider, Provider<ContentViewInitializer> contentViewInitializerProvider, Provider<ContinuousLocationMonitor> locationMonitorProvider, Provider<MediaButtonDisabler> mediaButtonDisablerProvider, Provider<InternetStatusMonitor> internetStatusMonitorProvider, Provider<Features> featuresProvider, Provider<PersistentBundleManager> persistentBundleManagerProvider, Provider<Device> deviceProvider, Provider<ActivityResultHandler> activityResultHandlerProvider, Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider, Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider, Provider<CameraHelper> cameraHelperProvider, Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider, Provider<Set<DevDrawerSection>> devDrawerSectionsProvider, Provider<LocationPresenter> locationPresenterProvider, Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider, Provider<OfflineModeMonitor> offlineModeMonitorProvider, Provider<SystemPermissionsPresenter> permissionsPresenterProvider, Provider<PosContainer> posContainerProvider, Provider<Features> mainFeaturesProvider, Provider<StatusBarHelper> statusBarHelperProvider, Provider<ToastFactory> toastFactoryProvider, Provider<ApiRequestController> apiRequestControllerProvider, Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider, Provider<SecureScopeManager> secureScopeManagerProvider, Provider<UsbDiscoverer> usbDiscovererProvider, Provider<UserInteraction> userInteractionProvider, Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider, Provider<ApiTransactionController> apiTransactionControllerProvider, Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider) {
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
    this.mainFeaturesProvider = mainFeaturesProvider;
    this.statusBarHelperProvider = statusBarHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.apiRequestControllerProvider = apiRequestControllerProvider;
    this.nfcStateProvider = nfcStateProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.secureScopeManagerProvider = secureScopeManagerProvider;
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.additionalActivityDelegatesProvider = additionalActivityDelegatesProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.apiAddCardOnFileControllerProvider = apiAddCardOnFileControllerProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
  }

  /**
   * Static entry point that forwards its 32 providers in the same order to the constructor; it
   * adds no checks of its own.
   */
  public static MembersInjector<ApiMainActivity> create(Provider<AnalyticsEnvironment> analyticsUpdaterProvider, Provider<ContentViewInitializer> contentViewInitializerProvider, Provider<ContinuousLocationMonitor> locationMonitorProvider, Provider<MediaButtonDisabler> mediaButtonDisablerProvider, Provider<InternetStatusMonitor> internetStatusMonitorProvider, Provider<Features> featuresProvider, Provider<PersistentBundleManager> persistentBundleManagerProvider, Provider<Device> deviceProvider, Provider<ActivityResultHandler> activityResultHandlerProvider, Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider, Provider<AndroidConfigurationChangeMonitor> configurationChangeMonitorProvider, Provider<CameraHelper> cameraHelperProvider, Provider<DevDrawerDialogHelper> devDrawerDialogHelperProvider, Provider<Set<DevDrawerSection>> devDrawerSectionsProvider, Provider<LocationPresenter> locationPresenterProvider, Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider, Provider<OfflineModeMonitor> offlineModeMonitorProvider, Provider<SystemPermissionsPresenter> permissionsPresenterProvider, Provider<PosContainer> posContainerProvider, Provider<Features> mainFeaturesProvider, Provider<StatusBarHelper> statusBarHelperProvider, Provider<ToastFactory> toastFactoryProvider, Provider<ApiRequestController> apiRequestControllerProvider, Provider<AndroidNfcState> nfcStateProvider, Provider<BrowserLauncher> browserLauncherProvider, Provider<SecureScopeManager> secureScopeManagerProvider, Provider<UsbDiscoverer> usbDiscovererProvider, Provider<UserInteraction> userInteractionProvider, Provider<Set<ActivityDelegate>> additionalActivityDelegatesProvider, Provider<ApiTransactionController> apiTransactionControllerProvider, Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider, Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider) {
    return new ApiMainActivity_MembersInjector(analyticsUpdaterProvider, contentViewInitializerProvider, locationMonitorProvider, mediaButtonDisablerProvider, internetStatusMonitorProvider, featuresProvider, persistentBundleManagerProvider, deviceProvider, activityResultHandlerProvider, activityPermissionsHandlerProvider, configurationChangeMonitorProvider, cameraHelperProvider, devDrawerDialogHelperProvider, devDrawerSectionsProvider, locationPresenterProvider, activityVisibilityPresenterProvider, offlineModeMonitorProvider, permissionsPresenterProvider, posContainerProvider, mainFeaturesProvider, statusBarHelperProvider, toastFactoryProvider, apiRequestControllerProvider, nfcStateProvider, browserLauncherProvider, secureScopeManagerProvider, usbDiscovererProvider, userInteractionProvider, additionalActivityDelegatesProvider, apiTransactionControllerProvider, apiAddCardOnFileControllerProvider, apiReaderSettingsControllerProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting two activities asks each
   * provider twice. Fields are filled from the most general level (SquareActivity) down to
   * ApiMainActivity's own fields.
   */
  @Override
  public void injectMembers(ApiMainActivity instance) {
    // SquareActivity-level fields; featuresProvider, not mainFeaturesProvider, is used for this
    // level's features at 152.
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
    // MainActivity-level fields begin here; 166 uses mainFeaturesProvider for this level's own
    // features setter.
    MainActivity_MembersInjector.injectCameraHelper(instance, cameraHelperProvider.get());
    MainActivity_MembersInjector.injectDevDrawerDialogHelper(instance, devDrawerDialogHelperProvider.get());
    MainActivity_MembersInjector.injectDevDrawerSections(instance, devDrawerSectionsProvider.get());
    MainActivity_MembersInjector.injectLocationPresenter(instance, locationPresenterProvider.get());
    MainActivity_MembersInjector.injectActivityVisibilityPresenter(instance, activityVisibilityPresenterProvider.get());
    MainActivity_MembersInjector.injectOfflineModeMonitor(instance, offlineModeMonitorProvider.get());
    MainActivity_MembersInjector.injectPermissionsPresenter(instance, permissionsPresenterProvider.get());
    MainActivity_MembersInjector.injectPosContainer(instance, posContainerProvider.get());
    MainActivity_MembersInjector.injectFeatures(instance, mainFeaturesProvider.get());
    MainActivity_MembersInjector.injectStatusBarHelper(instance, statusBarHelperProvider.get());
    MainActivity_MembersInjector.injectToastFactory(instance, toastFactoryProvider.get());
    MainActivity_MembersInjector.injectApiRequestController(instance, apiRequestControllerProvider.get());
    MainActivity_MembersInjector.injectNfcState(instance, nfcStateProvider.get());
    MainActivity_MembersInjector.injectBrowserLauncher(instance, browserLauncherProvider.get());
    MainActivity_MembersInjector.injectSecureScopeManager(instance, secureScopeManagerProvider.get());
    MainActivity_MembersInjector.injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    MainActivity_MembersInjector.injectUserInteraction(instance, userInteractionProvider.get());
    MainActivity_MembersInjector.injectAdditionalActivityDelegates(instance, additionalActivityDelegatesProvider.get());
    // ApiMainActivity's own fields are set last, after every inherited field already holds a
    // value.
    injectApiTransactionController(instance, apiTransactionControllerProvider.get());
    injectApiAddCardOnFileController(instance, apiAddCardOnFileControllerProvider.get());
    injectApiReaderSettingsController(instance, apiReaderSettingsControllerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible to this package; being static, it
   * lets code set a single field without a full injector or providers.
   */
  public static void injectApiTransactionController(ApiMainActivity instance, ApiTransactionController apiTransactionController) {
    instance.apiTransactionController = apiTransactionController;
  }

  /**
   * Same direct field assignment as injectApiTransactionController, for the card-on-file
   * controller.
   */
  public static void injectApiAddCardOnFileController(ApiMainActivity instance, ApiAddCardOnFileController apiAddCardOnFileController) {
    instance.apiAddCardOnFileController = apiAddCardOnFileController;
  }

  /**
   * Same direct field assignment as injectApiTransactionController, for the reader-settings
   * controller.
   */
  public static void injectApiReaderSettingsController(ApiMainActivity instance, ApiReaderSettingsController apiReaderSettingsController) {
    instance.apiReaderSettingsController = apiReaderSettingsController;
  }
}
