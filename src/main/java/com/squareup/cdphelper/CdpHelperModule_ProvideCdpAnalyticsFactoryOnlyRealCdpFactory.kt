/*
 * Dagger factory for the app's CdpAnalyticsFactory. It holds one Provider per dependency and, on
 * get(), resolves each one and hands the values to
 * CdpHelperModule.provideCdpAnalyticsFactoryOnlyRealCdp. Every get() call resolves the providers
 * again, so caching depends on the scope of each binding. The locale is the one exception: it is
 * passed on as a Provider so the locale can be read later.
 */
package com.squareup.cdphelper

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.http.Server
import com.squareup.identifiers.AppIdentifiers
import com.squareup.settings.server.Features
import com.squareup.util.PosBuild
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Providers are stored as given and only resolved inside get(), so constructing the factory does
 * not build any dependency.
 */
public class CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory(
  private val application: Provider<Application>,
  private val installationId: Provider<String>,
  private val identifiers: Provider<AppIdentifiers>,
  private val productVersionName: Provider<String>,
  private val productVersionCode: Provider<Int>,
  private val readerSdkApplicationId: Provider<String>,
  private val posBuild: Provider<PosBuild>,
  private val scheduler: Provider<Scheduler>,
  private val okHttp: Provider<OkHttpClient>,
  private val localeProvider: Provider<Locale>,
  private val onboardRedirectSettings: Provider<Preference<String>>,
  private val features: Provider<Features>,
  private val server: Provider<Server>,
  private val eventFilterPolicy: Provider<CdpEventFilterPolicy>
) : Factory<CdpAnalyticsFactory> {
  /**
   * localeProvider is passed unresolved, unlike the other thirteen, because the target method
   * takes Provider<Locale> and not Locale.
   */
  public override fun `get`(): CdpAnalyticsFactory =
      provideCdpAnalyticsFactoryOnlyRealCdp(application.get(), installationId.get(), identifiers.get(),
      productVersionName.get(), productVersionCode.get(), readerSdkApplicationId.get(),
      posBuild.get(), scheduler.get(), okHttp.get(), localeProvider,
      onboardRedirectSettings.get(), features.get(), server.get(), eventFilterPolicy.get())

  public companion object {
    // Builds the factory from the same fourteen providers, in the same order as the constructor.
    @JvmStatic
    public fun create(application: Provider<Application>, installationId: Provider<String>,
        identifiers: Provider<AppIdentifiers>, productVersionName: Provider<String>,
        productVersionCode: Provider<Int>, readerSdkApplicationId: Provider<String>,
        posBuild: Provider<PosBuild>, scheduler: Provider<Scheduler>, okHttp: Provider<OkHttpClient>,
        localeProvider: Provider<Locale>, onboardRedirectSettings: Provider<Preference<String>>,
        features: Provider<Features>, server: Provider<Server>,
        eventFilterPolicy: Provider<CdpEventFilterPolicy>):
        CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory = CdpHelperModule_ProvideCdpAnalyticsFactoryOnlyRealCdpFactory(
        application, installationId, identifiers, productVersionName, productVersionCode,
        readerSdkApplicationId, posBuild, scheduler, okHttp, localeProvider, onboardRedirectSettings,
        features, server, eventFilterPolicy)

    // Delegates to the module method. If that method returns null, Dagger's checkNotNull throws a
    // NullPointerException with the given message instead of returning null.
    @JvmStatic
    public fun provideCdpAnalyticsFactoryOnlyRealCdp(application: Application, installationId: String,
        identifiers: AppIdentifiers, productVersionName: String, productVersionCode: Int,
        readerSdkApplicationId: String?, posBuild: PosBuild, scheduler: Scheduler, okHttp: OkHttpClient,
        localeProvider: Provider<Locale>, onboardRedirectSettings: Preference<String>,
        features: Features, server: Server, eventFilterPolicy: CdpEventFilterPolicy):
        CdpAnalyticsFactory = Preconditions.checkNotNull(CdpHelperModule.provideCdpAnalyticsFactoryOnlyRealCdp(application,
        installationId, identifiers, productVersionName, productVersionCode, readerSdkApplicationId,
        posBuild, scheduler, okHttp, localeProvider, onboardRedirectSettings, features, server, eventFilterPolicy), "Cannot return null from a non-@Nullable @Provides method")
  }
}
