/*
 * Dagger Factory for the AppsFlyerLib binding. It keeps providers for the application, the
 * resources and the deep-link listener. On each get() it draws one value from each provider and
 * passes them through the module's provideAppsFlyer, which initializes the library.
 */
package com.squareup.adanalytics;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerLib> {
  private final Provider<Application> contextProvider;

  private final Provider<Res> resProvider;

  private final Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider;

  public AdAnalyticsModule_ProvideAppsFlyerFactory(
      Provider<Application> contextProvider,
      Provider<Res> resProvider,
      Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.appsFlyerDeepLinkListenerProvider = appsFlyerDeepLinkListenerProvider;
  }

  @Override
  public AppsFlyerLib get() {
    // Nothing is cached here, so every get() re-runs the module method and its init call.
    return provideAppsFlyer(contextProvider.get(), resProvider.get(),
        appsFlyerDeepLinkListenerProvider.get());
  }

  /**
   * create only stores the providers; no value is drawn until get().
   */
  public static AdAnalyticsModule_ProvideAppsFlyerFactory create(
      Provider<Application> contextProvider,
      Provider<Res> resProvider,
      Provider<AppsFlyerDeepLinkListener> appsFlyerDeepLinkListenerProvider) {
    return new AdAnalyticsModule_ProvideAppsFlyerFactory(contextProvider, resProvider, appsFlyerDeepLinkListenerProvider);
  }

  public static AppsFlyerLib provideAppsFlyer(Application context, Res res,
      AppsFlyerDeepLinkListener listener) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // enter the graph.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideAppsFlyer(context, res, listener));
  }
}
