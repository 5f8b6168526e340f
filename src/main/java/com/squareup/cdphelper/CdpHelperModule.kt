/*
 * Builds the app-scoped CdpAnalyticsFactory and the CdpClient used for automatic logging.
 * provideCdpAnalyticsFactory assembles a CdpBaseConfig from app identity, version, HTTP client and
 * feature state, then wraps it in a RealCdpAnalyticsFactory whose subject is tagged with the
 * Reader SDK id when one is injected. provideCdpAnalyticsFactoryOnlyRealCdp delegates to it with
 * CdpClient.Companion::create as the client builder. provideTerminalApiCdpClient asks the
 * unqualified factory for a client built from the production and staging keys, and getBuildType
 * maps the Reader SDK case and build flavor onto an eventstream build type.
 */
package com.squareup.cdphelper

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.ReaderSdkApplicationId
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.cdp.CdpClient
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventStreamLog
import com.squareup.http.Server
import com.squareup.http.UnauthenticatedClient
import com.squareup.identifiers.AppIdentifiers
import com.squareup.logging.RemoteLog
import com.squareup.settings.InstallationId
import com.squareup.settings.OnboardRedirect
import com.squareup.settings.server.Features
import com.squareup.thread.Computation
import com.squareup.util.BuildFlavor
import com.squareup.util.PosBuild
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.io.File
import java.util.Locale
import javax.inject.Provider
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Supply different result based on flavor
 */
@Module
@ContributesTo(AppScope::class)
object CdpHelperModule {

  /**
   * Client construction is handed to createClientDelegate, so whichever binding supplies that
   * function decides how CdpClient instances are built from the config.
   */
  @Provides @SingleIn(AppScope::class)
  fun provideCdpAnalyticsFactory(
    application: Application,
    @InstallationId installationId: String,
    identifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    @Computation scheduler: Scheduler,
    @UnauthenticatedClient okHttp: OkHttpClient,
    localeProvider: Provider<Locale>,
    @OnboardRedirect onboardRedirectSettings: Preference<String>,
    createClientDelegate: @JvmSuppressWildcards (CdpClient.Config) -> CdpClient,
    features: Features,
    server: Server,
    eventFilterPolicy: CdpEventFilterPolicy
  ): CdpAnalyticsFactory {
    // A non-null Reader SDK application id is the only signal of a Reader SDK build, and it drives
    // both the build type and the subject tag below.
    val isReaderSdk = readerSdkApplicationId != null
    File("/dev/null")
    val config = CdpAnalyticsFactory.CdpBaseConfig(
      appContext = application,
      appName = identifiers.eventStreamProductName,
      buildType = getBuildType(posBuild, isReaderSdk),
      okHttpCallFactory = okHttp,
      logger = object : EventStreamLog {
        // Debug messages go to Timber under a fixed tag, with the varargs spread back out so
        // Timber can format them.
        override fun log(message: String, vararg args: Any) {
          Timber.tag("CdpHelperModule").d(message, *args)
        }

        override fun report(throwable: Throwable) {
          // Processing failures are sent as remote warnings rather than rethrown, so a bad event
          // does not crash the caller.
          RemoteLog.w(throwable, "A problem occurred processing CDP events.")
        }
      },
      installationId = installationId,
      versionName = productVersionName,
      versionCode = productVersionCode,
      sessionToken = ProcessUniqueId.getUniqueId(),
      checkQueueIntegrity = try {
        // If the Features implementation throws UnsupportedOperationException, the integrity check
        // is turned off instead of failing injection of the whole factory.
        features.isEnabled(Features.Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY)
      } catch (e: UnsupportedOperationException) {
        false
      },
      eventFilterPolicy = eventFilterPolicy
    )
    // The Locale Provider is passed through unresolved rather than read here, so no locale value
    // is captured at construction time.
    return RealCdpAnalyticsFactory(
      context = application,
      baseConfig = config,
      localeProvider = localeProvider,
      onboardRedirectSettings = onboardRedirectSettings,
      server = server,
      createClient = createClientDelegate
    ).apply {
      // Tag events with the reader SDK application id when one is present
      if (isReaderSdk) {
        // The non-null assertion holds because isReaderSdk was computed from this same parameter,
        // and copy keeps every other subject field unchanged.
        subject = subject.copy(readerSdkAppId = readerSdkApplicationId!!)
      }
    }
  }

  /**
   * Because this calls the module function directly, it builds a separate RealCdpAnalyticsFactory
   * from the unqualified binding, always using CdpClient.Companion::create regardless of any bound
   * delegate.
   */
  @Provides @SingleIn(AppScope::class)
  @RealCdp fun provideCdpAnalyticsFactoryOnlyRealCdp(
    application: Application,
    @InstallationId installationId: String,
    identifiers: AppIdentifiers,
    @ProductVersionName productVersionName: String,
    @ProductVersionCode productVersionCode: Int,
    @ReaderSdkApplicationId readerSdkApplicationId: String?,
    posBuild: PosBuild,
    @Computation scheduler: Scheduler,
    @UnauthenticatedClient okHttp: OkHttpClient,
    localeProvider: Provider<Locale>,
    @OnboardRedirect onboardRedirectSettings: Preference<String>,
    features: Features,
    server: Server,
    eventFilterPolicy: CdpEventFilterPolicy
  ): CdpAnalyticsFactory {
    return provideCdpAnalyticsFactory(
      application = application,
      installationId = installationId,
      identifiers = identifiers,
      productVersionName = productVersionName,
      productVersionCode = productVersionCode,
      readerSdkApplicationId = readerSdkApplicationId,
      posBuild = posBuild,
      scheduler = scheduler,
      okHttp = okHttp,
      localeProvider = localeProvider,
      onboardRedirectSettings = onboardRedirectSettings,
      createClientDelegate = CdpClient.Companion::create,
      features = features,
      server = server,
      eventFilterPolicy = eventFilterPolicy
    )
  }

  @Provides @SingleIn(AppScope::class) @AutomaticLoggingCdpClient
  fun provideTerminalApiCdpClient(factory: CdpAnalyticsFactory): CdpClient {
    return factory.createClient(prodApiKey = PRODUCTION_KEY, stagingApiKey = STAGING_KEY)
  }

  /**
   * Reader SDK builds always report RELEASE whatever the flavor; for example a BETA flavor with a
   * Reader SDK id still yields RELEASE.
   */
  private fun getBuildType(posBuild: PosBuild, isReaderSdk: Boolean) = when {
    isReaderSdk -> BaseEventstream.BuildType.RELEASE
    else -> when (posBuild.buildFlavor) {
      // Any flavor other than these three throws EnumConstantNotPresentException, which makes
      // building the analytics factory fail at injection time.
      BuildFlavor.RELEASE -> BaseEventstream.BuildType.RELEASE
      BuildFlavor.BETA -> BaseEventstream.BuildType.BETA
      BuildFlavor.DEVELOPMENT -> BaseEventstream.BuildType.DEVELOPMENT
      else -> throw EnumConstantNotPresentException(BuildFlavor::class.java, "Couldn't match build type.")
    }
  }

  /**
   * Both keys are handed to createClient together, and the factory chooses between them.
   */
  private const val PRODUCTION_KEY = "YOUR_CDP_PRODUCTION_KEY"
  private const val STAGING_KEY = "YOUR_CDP_STAGING_KEY"
}
