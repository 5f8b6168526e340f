/*
 * Keeps three state flows about consent: whether to show the banner, whether consent handling
 * applies, and the consent location. The constructor seeds each from the third-party provider and
 * banner history, and builds Unit trigger flows for successful data loading, recorded settings,
 * and true banner interaction. Nothing updates until onEnterScope launches collectors in the
 * Mortar scope's coroutine scope; each trigger then re-reads the provider rather than using the
 * emitted value.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.thirdparty.ThirdPartyConsentDataProvider
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvents
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope

/**
 * Holds the latest consent collection state.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealLatestConsentData @Inject constructor(
  consentInitializationStatus: ConsentDataInitializer,
  private val thirdPartyUiEvents: ThirdPartyConsentUiEvents,
  private val bannerInteractionHistory: ConsentBannerHistory,
  internal val thirdPartyConsentDataProvider: ThirdPartyConsentDataProvider
) : LatestConsentData {

  /**
   * Emits Unit per Success status; collected three times below, each a separate upstream
   * subscription.
   */
  private val consentDataLoaded: Flow<Unit>
  private val consentConfirmedFromSettings: Flow<Unit>
  private val consentConfirmedFromBanner: Flow<Unit>

  override val shouldShowConsentBanner: MutableStateFlow<Boolean>
  override val isSubjectToConsentHandling: MutableStateFlow<Boolean>
  override val consentLocation: MutableStateFlow<ConsentLocation?>

  init {

    consentDataLoaded = consentInitializationStatus
      .initializationStatus
      .successfulStatusFlow()
      .consentDataLoadedFlow()

    consentConfirmedFromSettings = thirdPartyUiEvents
      .events
      .recordedSettingsFlow()
      .confirmationFlow()

    // Fires only when the banner history emits true; a false emission is filtered out.
    consentConfirmedFromBanner = bannerInteractionHistory
      .hasInteractionWithBanner
      .interactionFlow()
      .bannerConfirmationFlow()

    shouldShowConsentBanner = MutableStateFlow(
      thirdPartyConsentDataProvider.requiresConsentCollectionNow
    )

    // Seeded true when collection is required now or the user has already touched the banner or
    // third-party UI.
    isSubjectToConsentHandling = MutableStateFlow(
      thirdPartyConsentDataProvider.requiresConsentCollectionNow ||
        hasInteractedWithConsentPrompt()
    )

    consentLocation = MutableStateFlow(thirdPartyConsentDataProvider.consentLocation)
  }

  /**
   * True if either the banner history's current value or the provider's third-party UI flag
   * records an interaction.
   */
  private fun hasInteractedWithConsentPrompt(): Boolean {
    return bannerInteractionHistory.hasInteractionWithBanner.value ||
      thirdPartyConsentDataProvider.hasInteractionWithThirdPartyUi
  }

  override fun onEnterScope(scope: MortarScope) {
    val coroutineScope = scope.asCoroutineScope()

    // Any of the three triggers recomputes the banner flag from requiresConsentCollectionNow; the
    // emitted value itself is ignored.
    merge(consentDataLoaded, consentConfirmedFromSettings, consentConfirmedFromBanner)
      .onEach {
        val shouldShowUserDialog =
          thirdPartyConsentDataProvider.requiresConsentCollectionNow

        shouldShowConsentBanner.value = shouldShowUserDialog
      }
      .launchIn(coroutineScope)

    // Launched on its own, so its order relative to the banner update for the same load is not
    // fixed here.
    consentDataLoaded
      .consentLocationRefreshFlow()
      .launchIn(coroutineScope)

    // Unlike the banner trigger, this reacts to every raw UI event and every banner history value,
    // including false.
    merge(
      consentDataLoaded,
      thirdPartyUiEvents.events,
      bannerInteractionHistory.hasInteractionWithBanner
    )
      .onEach {
        val isSubjectToLaw =
          thirdPartyConsentDataProvider.requiresConsentCollectionNow

        isSubjectToConsentHandling.value =
          isSubjectToLaw || hasInteractedWithConsentPrompt()
      }
      .launchIn(coroutineScope)
  }

  override fun onExitScope() {
    // no-op
  }

  private fun Flow<InitializationStatus>.successfulStatusFlow() =
    SuccessfulStatusFlow(this)

  private fun Flow<InitializationStatus>.consentDataLoadedFlow() =
    ConsentDataLoadedFlow(this)

  private fun Flow<ThirdPartyConsentUiEvent>.recordedSettingsFlow() =
    RecordedSettingsFlow(this)

  private fun Flow<Any>.confirmationFlow() =
    SettingsConfirmedFlow(this)

  private fun Flow<Unit>.consentLocationRefreshFlow() =
    ConsentLocationRefreshFlow(this, this@RealLatestConsentData)

  private fun Flow<Boolean>.interactionFlow() =
    BannerInteractionFlow(this)

  private fun Flow<Boolean>.bannerConfirmationFlow() =
    BannerConfirmedFlow(this)
}
