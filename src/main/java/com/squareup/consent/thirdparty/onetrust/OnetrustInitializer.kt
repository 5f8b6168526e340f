/*
 * Starts the consent SDK once the feature flag first allows it, and publishes the result through
 * initializationStatus. When the scope is entered, each false flag value sets NotAllowed, and the
 * first true value calls loadConsentData. Loading sets Initializing and starts the SDK with the
 * app id, the device language and optional location parameters. The SDK callback then sets Success
 * or Failed and logs a timing event to analytics.
 */
package com.squareup.consent.thirdparty.onetrust

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.squareup.analytics.Analytics
import com.squareup.consent.ConsentConfiguration
import com.squareup.consent.ConsentDataInitializer
import com.squareup.consent.ConsentLocation
import com.squareup.consent.InitializationStatus
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.consent.internalanalytics.ConsentTemplatesLoaded
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.settings.InstallationId
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import mortar.MortarScope
import mortar.Scoped

private const val ONETRUST_CONFIG_LOCATION = "cdn.cookielaw.org"

@SingleIn(AppScope::class)
class OnetrustInitializer @Inject constructor(
  private val consentConfiguration: ConsentConfiguration,
  private val onetrust: OTPublishersHeadlessSDK,
  private val deviceLocale: Provider<Locale>,
  private val analytics: Lazy<Analytics>,
  private val consentFeatureFlags: ConsentFeatureFlags,
  @InstallationId private val deviceId: String,
) : ConsentDataInitializer, Scoped {

  /**
   * Holds Initializing until the flag emits or the SDK reports back.
   */
  override val initializationStatus =
    MutableStateFlow<InitializationStatus>(InitializationStatus.Initializing)

  override fun onEnterScope(scope: MortarScope) {
    consentFeatureFlags.shouldInitializeConsentLibrary
      .onEach {
        // This runs before the filter, so false values seen before the first true set NotAllowed;
        // after the first true, take(1) ends collection and later flag changes are ignored.
        if (!it) initializationStatus.value = InitializationStatus.NotAllowed
      }
      .filter { it }
      .take(1)
      .onEach { loadConsentData() }
      .launchIn(scope.asCoroutineScope())
  }

  override fun onExitScope() {
    // Do nothing.
  }

  override fun loadConsentData(consentLocation: ConsentLocation?) {
    val loadingStarted = TimeSource.Monotonic.markNow()
    // With a null location no SDK params are built, and null is passed to startSDK.
    val params = consentLocation?.let {
      OTSdkParams.SdkParamsBuilder().apply {
        setOTCountryCode(consentLocation.countryCode)

        // When a location is given, the country code is always set and the region code only if
        // present.
        consentLocation.regionCode?.let {
          setOTRegionCode(it)
        }
      }.build()
    }

    // Resets to Initializing so a repeated call reports the new attempt rather than an earlier
    // result.
    initializationStatus.value = InitializationStatus.Initializing

    onetrust.startSDK(
      ONETRUST_CONFIG_LOCATION,
      consentConfiguration.getMobileAppId(),
      deviceLocale.get().language,
      params,
      object : OTCallback {
        // The SDK started successfully
        override fun onSuccess(response: OTResponse) {
          // Sets the installation id as the data subject identifier before Success is published.
          onetrust.overrideDataSubjectIdentifier(deviceId)
          initializationStatus.value = InitializationStatus.Success

          val loadingDurationMs = loadingStarted.elapsedNow().inWholeMilliseconds
          // Either location field may be null and is passed into the event as is.
          val country = onetrust.lastDataDownloadedLocation?.country
          val state = onetrust.lastDataDownloadedLocation?.state
          val event = ConsentTemplatesLoaded.success(
            loadingDurationMs,
            country,
            state,
          )
          analytics.get().logEvent(event)
        }

        // Start the SDK failure
        override fun onFailure(response: OTResponse) {
          initializationStatus.value = InitializationStatus.Failed

          val loadingDurationMs = loadingStarted.elapsedNow().inWholeMilliseconds
          // The response's toString text is what gets recorded as the error.
          val error = response.toString()
          val event = ConsentTemplatesLoaded.failure(
            loadingDurationMs,
            error,
          )
          analytics.get().logEvent(event)
        }
      },
    )
  }
}
