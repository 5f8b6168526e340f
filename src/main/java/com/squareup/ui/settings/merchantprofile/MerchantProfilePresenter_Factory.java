/*
 * Builds MerchantProfilePresenter objects for the Dagger graph through the Factory interface. The
 * constructor only stores sixteen providers, one per presenter dependency, and resolves none of
 * them. Each call to get asks every provider for a value and hands the results to newInstance,
 * which calls the presenter constructor. No instance is cached here, so every get yields a new
 * presenter. The static create and newInstance let other wiring code build the factory, or the
 * presenter itself, without calling the constructors directly.
 */
package com.squareup.ui.settings.merchantprofile;

import android.app.Application;
import android.app.NotificationManager;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.analytics.Analytics;
import com.squareup.camerahelper.CameraHelper;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.merchantprofile.MerchantProfileUpdater;
import com.squareup.notification.NotificationWrapper;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of MerchantProfilePresenter, in the same order as
 * that constructor takes them.
 */
public final class MerchantProfilePresenter_Factory implements Factory<MerchantProfilePresenter> {
  /**
   * The fields stay unresolved until get runs, so building this factory never causes any
   * dependency to be created.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;
  private final Provider<CameraHelper> cameraHelperProvider;
  private final Provider<MerchantProfileState> stateProvider;
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<Application> applicationProvider;
  /**
   * This provider yields a LoggedInStatusProvider object, and get passes that object through to
   * the presenter as it is; it is not itself the logged-in status.
   */
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;
  private final Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider;
  private final Provider<CuratedImage> curatedImageProvider;
  private final Provider<NotificationWrapper> notificationWrapperProvider;
  /**
   * Supplies the RequestBusinessAddressMonitor that the presenter receives under the parameter
   * name monitor.
   */
  private final Provider<RequestBusinessAddressMonitor> monitorProvider;
  private final Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<AppNameFormatter> appNameFormatterProvider;

  /**
   * Parameter order matches create and newInstance, so callers can pass the same provider list to
   * either entry point.
   */
  public MerchantProfilePresenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<MerchantProfileState> stateProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.stateProvider = stateProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.merchantProfileUpdaterProvider = merchantProfileUpdaterProvider;
    this.curatedImageProvider = curatedImageProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.monitorProvider = monitorProvider;
    this.setupGuideIntegrationRunnerProvider = setupGuideIntegrationRunnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.appNameFormatterProvider = appNameFormatterProvider;
  }

  @Override
  public MerchantProfilePresenter get() {
    // Calls each provider exactly once per invocation, left to right. If any provider throws, the
    // exception propagates and no presenter is built.
    return newInstance(coreParametersProvider.get(), cameraHelperProvider.get(), stateProvider.get(), resProvider.get(), settingsProvider.get(), notificationManagerProvider.get(), applicationProvider.get(), loggedInStatusProvider.get(), merchantProfileUpdaterProvider.get(), curatedImageProvider.get(), notificationWrapperProvider.get(), monitorProvider.get(), setupGuideIntegrationRunnerProvider.get(), analyticsProvider.get(), featuresProvider.get(), appNameFormatterProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so callers can obtain the factory through a static
   * method.
   */
  public static MerchantProfilePresenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CameraHelper> cameraHelperProvider,
      Provider<MerchantProfileState> stateProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<MerchantProfileUpdater> merchantProfileUpdaterProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<NotificationWrapper> notificationWrapperProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<SetupGuideIntegrationRunner> setupGuideIntegrationRunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<AppNameFormatter> appNameFormatterProvider) {
    return new MerchantProfilePresenter_Factory(coreParametersProvider, cameraHelperProvider, stateProvider, resProvider, settingsProvider, notificationManagerProvider, applicationProvider, loggedInStatusProvider, merchantProfileUpdaterProvider, curatedImageProvider, notificationWrapperProvider, monitorProvider, setupGuideIntegrationRunnerProvider, analyticsProvider, featuresProvider, appNameFormatterProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, which lets get and any direct
   * caller share one construction path.
   */
  public static MerchantProfilePresenter newInstance(
      SettingsSectionPresenter.CoreParameters coreParameters, CameraHelper cameraHelper,
      MerchantProfileState state, Res res, AccountStatusSettings settings,
      NotificationManager notificationManager, Application application,
      LoggedInStatusProvider loggedInStatusProvider,
      MerchantProfileUpdater merchantProfileUpdater, CuratedImage curatedImage,
      NotificationWrapper notificationWrapper, RequestBusinessAddressMonitor monitor,
      SetupGuideIntegrationRunner setupGuideIntegrationRunner, Analytics analytics,
      Features features, AppNameFormatter appNameFormatter) {
    // Every parameter has a distinct type, so an argument order that does not match the presenter
    // constructor fails to compile instead of silently swapping two values.
    return new MerchantProfilePresenter(coreParameters, cameraHelper, state, res, settings, notificationManager, application, loggedInStatusProvider, merchantProfileUpdater, curatedImage, notificationWrapper, monitor, setupGuideIntegrationRunner, analytics, features, appNameFormatter);
  }
}
