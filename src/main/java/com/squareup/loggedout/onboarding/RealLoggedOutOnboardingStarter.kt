package com.squareup.loggedout.onboarding

import android.app.Application
import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.ConsentBannerStatus
import com.squareup.consent.loggedout.OnboardingConsentLauncher
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.ActivityLoggedOutFinisher
import com.squareup.loggedout.LoggedOutScope
import com.squareup.mortar.asCoroutineScope
import com.squareup.mortar.disposeOnExit
import com.squareup.onboarding.LoggedOutOnboardingStarter
import com.squareup.onboarding.OnboardingActivityStarter
import com.squareup.onboarding.OnboardingStarter.OnboardingParams
import com.squareup.onboarding.OnboardingType
import com.squareup.onboarding.OnboardingType.Variant.SERVER_DRIVEN
import com.squareup.onboarding.OnboardingType.Variant.V2_NATIVE
import com.squareup.onboarding.OnboardingType.Variant.V2_WEB
import com.squareup.ui.main.MainActivity
import com.squareup.util.exhaustive
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mortar.MortarScope

/**
 * Starts activation either through the legacy onboarding activity or through the activation
 * deep link, depending on [ActivationConfiguration.variant], and prompts for consent first
 * when it is required.
 */
@SingleIn(LoggedOutScope::class)
@ContributesBinding(LoggedOutScope::class)
class RealLoggedOutOnboardingStarter @Inject constructor(
  private val application: Application,
  private val onboardingActivityStarter: OnboardingActivityStarter,
  private val loggedOutFinisher: ActivityLoggedOutFinisher,
  private val consentBannerStatus: ConsentBannerStatus,
  private val consentLauncher: OnboardingConsentLauncher,
) : LoggedOutOnboardingStarter {

  /**
   * Activation requests, handled by [doStartActivation] while this scope is entered.
   */
  private val startActivation = PublishRelay.create<ActivationConfiguration>()

  /**
   * The ways activation can be launched.
   */
  private sealed class OnboardingMethod {
    /**
     * The user must be prompted about consent before launching any onboarding experience.
     */
    class PromptConsent(val params: OnboardingParams) : OnboardingMethod()

    /**
     * The onboarding activity is started directly.
     */
    class LegacyMode(val params: OnboardingParams) : OnboardingMethod()

    /**
     * The activation deep link is opened in [MainActivity].
     */
    object DeepLinked : OnboardingMethod()
  }

  /**
   * Whether consent must be collected before onboarding, kept up to date from
   * [ConsentBannerStatus].
   */
  private val requiresConsentCollection = MutableStateFlow(false)

  override fun onEnterScope(scope: MortarScope) {
    // Requests go through the relay so they are only handled while the scope is entered. A
    // PublishRelay drops any request accepted before entry or after exit.
    startActivation.subscribe {
      doStartActivation(it)
    }.disposeOnExit(scope)

    // The flag starts as false, so a request made before this flow first emits skips the consent
    // prompt.
    consentBannerStatus.shouldPromptForConsent
      .onEach { requiresConsentCollection.value = it }
      .launchIn(scope.asCoroutineScope())
  }

  private fun onboardingMethod(
    config: ActivationConfiguration
  ): OnboardingMethod {
    // Consent takes precedence over the variant: while it is required, every variant is prompted
    // first.
    return if (requiresConsentCollection.value) {
      OnboardingMethod.PromptConsent(config.params)
    } else {
      when (config.variant) {
        // These variants open the activation deep link and ignore the params. Every other variant
        // starts the legacy activity with them.
        SERVER_DRIVEN, V2_NATIVE, V2_WEB -> OnboardingMethod.DeepLinked
        else -> OnboardingMethod.LegacyMode(config.params)
      }
    }
  }

  override fun startActivation(
    variant: OnboardingType.Variant,
    params: OnboardingParams
  ) {
    startActivation.accept(ActivationConfiguration(variant, params))
  }

  private fun doStartActivation(
    config: ActivationConfiguration
  ) {
    val onboardingMethod = onboardingMethod(config)
    when (onboardingMethod) {
      is OnboardingMethod.PromptConsent ->
        consentLauncher.promptForConsentBeforeOnboarding(
          config.variant,
          onboardingMethod.params
        )
      is OnboardingMethod.LegacyMode ->
        onboardingActivityStarter.startOnboardingActivity(onboardingMethod.params)
      OnboardingMethod.DeepLinked ->
        application.startActivity(
          MainActivity.createDeepLinkIntent(
            application,
            ACTIVATION
          )
        )
    }.exhaustive

    // Never finish the logged out activity when consent collection is needed.
    when (onboardingMethod) {
      // The logged-out activity is finished only after the launch call, so the next screen is
      // started before this activity goes away.
      !is OnboardingMethod.PromptConsent -> loggedOutFinisher.finishLoggedOutActivity()
      else -> Unit
    }
  }

  /**
   * There is nothing to release here, because the relay subscription and the flow collection are
   * both bound to the scope in onEnterScope.
   */
  override fun onExitScope() {}

  /**
   * Bundles the variant and params so one request travels through the relay as a single value.
   */
  private data class ActivationConfiguration(
    val variant: OnboardingType.Variant,
    val params: OnboardingParams
  )

  companion object {
    private val ACTIVATION = Uri.parse("square-register://root/activate")
  }
}
