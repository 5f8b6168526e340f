/*
 * Decides when to leave the normal flow for onboarding and where to send the user. Diversion is
 * needed when card payments are not accepted. When it diverts, it reports the event and lets an
 * API transaction claim it first. Otherwise it shows an activation confirmation, starts in-app
 * activation toward home, or sets the not-activated screen on Flow. On scope entry it registers
 * the onboarding starter with the activity scope.
 */
package com.squareup.ui.onboarding

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.ApiTransactionController
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.x2.BadMaybeSquareDeviceCheck
import com.squareup.x2.MaybeX2SellerScreenRunner
import dagger.Lazy
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealOnboardingDiverter @Inject constructor(
  private val starter: OnboardingStarter,
  private val settings: AccountStatusSettings,
  private val flow: Lazy<Flow>,
  private val apiTransactionController: ApiTransactionController,
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  private val paymentProcessingEventSink: PaymentProcessingEventSink
) : OnboardingDiverter {
  override fun onEnterScope(scope: MortarScope) {
    // The cast throws ClassCastException if the starter is not Scoped.
    scope.register(starter as Scoped)
  }

  override fun onExitScope() {
  }

  override fun shouldDivertToOnboarding(): Boolean {
    return !settings.onboardingSettings.acceptsCards()
  }

  override fun divertToOnboarding(launchMode: OnboardingStarter.ActivationLaunchMode) {
    // Sent before any branch, so it fires even when the API transaction handles the diversion.
    paymentProcessingEventSink.divertedToOnboarding()
    // True means the API transaction controller took over, so no onboarding UI follows.
    if (apiTransactionController.handleDivertToOnboarding()) {
      return
    }

    if (settings.onboardingSettings.showInAppActivationPostSignup()) {
      // When this device check passes, the confirmation runner is used instead of starting
      // activation.
      if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
        maybeX2SellerScreenRunner.showActivateAccountConfirmation()
      } else {
        starter.startActivation(
            OnboardingStarter.OnboardingParams(
                launchMode, OnboardingStarter.DestinationAfterOnboarding.HOME
            )
        )
      }
    } else {
      // Without in-app activation after signup, the user only gets the not-activated screen.
      flow.get().set(CardProcessingNotActivatedScreen.INSTANCE)
    }
  }

  /**
   * Example: acceptsCards false makes shouldDivert true, so the diversion runs. Otherwise nothing
   * happens.
   */
  override fun maybeDivertToOnboarding(launchMode: OnboardingStarter.ActivationLaunchMode) {
    if (shouldDivertToOnboarding()) {
      divertToOnboarding(launchMode)
    }
  }
}
