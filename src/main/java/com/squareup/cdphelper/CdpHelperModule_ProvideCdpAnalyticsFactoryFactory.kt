/*
 * Adapts CdpHelperModule.provideCdpAnalyticsFactory to Dagger's Factory interface. Each instance
 * holds one Provider per dependency. get resolves them at call time and forwards the values to the
 * static provideCdpAnalyticsFactory, which calls the module and rejects a null result. create is a
 * static constructor that takes the same Providers in the same order. No caching happens here, so
 * each get call builds a new CdpAnalyticsFactory.
 */
package com.squareup.cdphelper

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.cdp.CdpClient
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
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

/**
 * Parameter order mirrors the module method because get and the static helper pass values by
 * position. Reordering either list can silently swap same-typed arguments such as installationId
 * and productVersionName.
 */
class CdpHelperModule_ProvideCdpAnalyticsFactoryFactory(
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
  private val createClientDelegate: Provider<(CdpClient.Config) -> CdpClient>,
  private val features: Provider<Features>,
  private val server: Provider<Server>,
  private val eventFilterPolicy: Provider<CdpEventFilterPolicy>
) : Factory<CdpAnalyticsFactory> {
  /**
   * Every Provider except localeProvider is resolved with get. localeProvider is forwarded as a
   * Provider because the module method takes Provider<Locale>.
   */
  override fun `get`(): CdpAnalyticsFactory = provideCdpAnalyticsFactory(
      application.get(),
      installationId.get(),
      identifiers.get(),
      productVersionName.get(),
      productVersionCode.get(),
      readerSdkApplicationId.get(),
      posBuild.get(),
      scheduler.get(),
      okHttp.get(),
      localeProvider,
      onboardRedirectSettings.get(),
      createClientDelegate.get(),
      features.get(),
      server.get(),
      eventFilterPolicy.get()
  )

  companion object {
    // Static entry point for Java callers; it only constructs the factory from the given Providers
    // and resolves none of them.
    @JvmStatic
    fun create(
      application: Provider<Application>,
      installationId: Provider<String>,
      identifiers: Provider<AppIdentifiers>,
      productVersionName: Provider<String>,
      productVersionCode: Provider<Int>,
      readerSdkApplicationId: Provider<String>,
      posBuild: Provider<PosBuild>,
      scheduler: Provider<Scheduler>,
      okHttp: Provider<OkHttpClient>,
      localeProvider: Provider<Locale>,
      onboardRedirectSettings: Provider<Preference<String>>,
      createClientDelegate: Provider<(CdpClient.Config) -> CdpClient>,
      features: Provider<Features>,
      server: Provider<Server>,
      eventFilterPolicy: Provider<CdpEventFilterPolicy>
    ): CdpHelperModule_ProvideCdpAnalyticsFactoryFactory =
        CdpHelperModule_ProvideCdpAnalyticsFactoryFactory(
      application,
      installationId,
      identifiers,
      productVersionName,
      productVersionCode,
      readerSdkApplicationId,
      posBuild,
      scheduler,
      okHttp,
      localeProvider,
      onboardRedirectSettings,
      createClientDelegate,
      features,
      server,
      eventFilterPolicy
    )

    // Callers that already hold resolved values can use this directly. checkNotNull throws
    // NullPointerException with the given message if the module returns null.
    @JvmStatic
    fun provideCdpAnalyticsFactory(
      application: Application,
      installationId: String,
      identifiers: AppIdentifiers,
      productVersionName: String,
      productVersionCode: Int,
      readerSdkApplicationId: String?,
      posBuild: PosBuild,
      scheduler: Scheduler,
      okHttp: OkHttpClient,
      localeProvider: Provider<Locale>,
      onboardRedirectSettings: Preference<String>,
      createClientDelegate: (CdpClient.Config) -> CdpClient,
      features: Features,
      server: Server,
      eventFilterPolicy: CdpEventFilterPolicy
    ): CdpAnalyticsFactory = Preconditions.checkNotNull(CdpHelperModule.provideCdpAnalyticsFactory(
      application,
      installationId,
      identifiers,
      productVersionName,
      productVersionCode,
      readerSdkApplicationId,
      posBuild,
      scheduler,
      okHttp,
      localeProvider,
      onboardRedirectSettings,
      createClientDelegate,
      features,
      server,
      eventFilterPolicy
    ), "Cannot return null from a non-@Nullable @Provides method")
  }
}
