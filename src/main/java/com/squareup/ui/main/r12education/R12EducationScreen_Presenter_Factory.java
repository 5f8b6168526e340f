/*
 * Builds R12EducationScreen.Presenter for Dagger from ten providers, one for each constructor
 * argument. get() calls every provider once, in constructor order, and passes the results to
 * newInstance. Each new presenter therefore receives whatever instances the providers return at
 * that moment. create() builds the factory from the same providers through a static method.
 * newInstance constructs a presenter from dependencies the caller has already resolved, with no
 * providers involved.
 */
package com.squareup.ui.main.r12education;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.help.R12EducationDoneRedirector;
import com.squareup.ui.main.ContentLauncher;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class R12EducationScreen_Presenter_Factory implements Factory<R12EducationScreen.Presenter> {
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private final Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<R12EducationDoneRedirector> r12EducationDoneRedirectorProvider;

  private final Provider<MovieLauncher> movieLauncherProvider;

  /**
   * Only stores the providers. None of them is called until get() runs, so building the factory
   * resolves no dependencies.
   */
  public R12EducationScreen_Presenter_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<Flow> flowProvider,
      Provider<R12EducationDoneRedirector> r12EducationDoneRedirectorProvider,
      Provider<MovieLauncher> movieLauncherProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.firmwareUpdateDispatcherProvider = firmwareUpdateDispatcherProvider;
    this.r12BlockingUpdateScreenLauncherProvider = r12BlockingUpdateScreenLauncherProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.r12EducationDoneRedirectorProvider = r12EducationDoneRedirectorProvider;
    this.movieLauncherProvider = movieLauncherProvider;
  }

  @Override
  public R12EducationScreen.Presenter get() {
    // The providers are called left to right. If one of them throws, the later ones are not called
    // and no presenter is made.
    return newInstance(accountStatusSettingsProvider.get(), tenderStarterProvider.get(), firmwareUpdateDispatcherProvider.get(), r12BlockingUpdateScreenLauncherProvider.get(), analyticsProvider.get(), resProvider.get(), featuresProvider.get(), flowProvider.get(), r12EducationDoneRedirectorProvider.get(), movieLauncherProvider.get());
  }

  public static R12EducationScreen_Presenter_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider,
      Provider<ContentLauncher<Void>> r12BlockingUpdateScreenLauncherProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider, Provider<Flow> flowProvider,
      Provider<R12EducationDoneRedirector> r12EducationDoneRedirectorProvider,
      Provider<MovieLauncher> movieLauncherProvider) {
    // Gives the same result as calling the public constructor with these providers.
    return new R12EducationScreen_Presenter_Factory(accountStatusSettingsProvider, tenderStarterProvider, firmwareUpdateDispatcherProvider, r12BlockingUpdateScreenLauncherProvider, analyticsProvider, resProvider, featuresProvider, flowProvider, r12EducationDoneRedirectorProvider, movieLauncherProvider);
  }

  public static R12EducationScreen.Presenter newInstance(
      AccountStatusSettings accountStatusSettings, TenderStarter tenderStarter,
      FirmwareUpdateDispatcher firmwareUpdateDispatcher,
      ContentLauncher<Void> r12BlockingUpdateScreenLauncher, Analytics analytics, Res res,
      Features features, Flow flow, R12EducationDoneRedirector r12EducationDoneRedirector,
      MovieLauncher movieLauncher) {
    // Calls the @Inject constructor directly with the arguments in the same order, so a change to
    // that constructor's parameters must be matched here and in get().
    return new R12EducationScreen.Presenter(accountStatusSettings, tenderStarter, firmwareUpdateDispatcher, r12BlockingUpdateScreenLauncher, analytics, res, features, flow, r12EducationDoneRedirector, movieLauncher);
  }
}
