/*
 * Routes onboarding start requests to one of three flows. startActivation pushes the params into a
 * relay, which onEnterScope subscribes to. The subscription drops repeats within one second and
 * picks the server-driven, V2 or legacy flow from the current onboarding variant.
 * doStartActivation then calls assign() on the stored balance recorder and launches the chosen
 * flow. Requests sent before onEnterScope are lost because a PublishRelay keeps no events, and the
 * subscription is disposed when the scope exits.
 */
package com.squareup.ui.onboarding

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.StoredBalanceAsDefaultRecorder
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.mortar.disposeOnExit
import com.squareup.onboarding.LINK_BANK_ACCOUNT
import com.squareup.onboarding.OnboardingActivityStarter
import com.squareup.onboarding.OnboardingFlow
import com.squareup.onboarding.OnboardingStarter
import com.squareup.onboarding.OnboardingType
import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.onboarding.POS_ONBOARDING
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner
import com.squareup.settings.server.AccountStatusSettings
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mortar.MortarScope

/**
 * Implements [OnboardingStarter] to trigger the correct flow
 */
@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class MainOnboardingStarter @Inject constructor(
  private val onboardingType: OnboardingType,
  private val settings: AccountStatusSettings,
  lazyOnboardingWorkflowRunner: dagger.Lazy<OnboardingWorkflowRunner>,
  private val onboardingActivityStarter: OnboardingActivityStarter,
  lazyOnboardingV2WorkflowRunner: dagger.Lazy<OnboardingV2WorkflowRunner>,
  private val storedBalanceAsDefaultRecorder: StoredBalanceAsDefaultRecorder
) : OnboardingStarter {
  /**
   * Delegating to dagger.Lazy defers building each runner until it is first read. The V2 runner is
   * read while choosing a method for V2 variants, and this runner is read only when a
   * server-driven flow starts.
   */
  private val onboardingWorkflowRunner: OnboardingWorkflowRunner by lazyOnboardingWorkflowRunner
  private val onboardingV2WorkflowRunner: OnboardingV2WorkflowRunner by
      lazyOnboardingV2WorkflowRunner

  private val startActivation = PublishRelay.create<OnboardingStarter.OnboardingParams>()

  override fun onEnterScope(scope: MortarScope) {
    // Registering the recorder ties it to this scope's lifecycle, so it enters and exits the scope
    // along with this starter.
    scope.register(storedBalanceAsDefaultRecorder)

    startActivation
        .throttleFirst(1, TimeUnit.SECONDS)
        .map {
          // The variant is read for each request, not once at scope entry, so a change between
          // requests takes effect.
          val onboardingVariant = onboardingType.variant()
          when {
            onboardingVariant == OnboardingType.Variant.SERVER_DRIVEN -> OnboardingMethod.ServerDriven
            // A V2 variant falls back to legacy mode when the V2 runner reports it is a no-op.
            isV2Flow(onboardingVariant) && !onboardingV2WorkflowRunner.isNoop() -> OnboardingMethod.V2
            else -> OnboardingMethod.LegacyMode(it)
          }
        }
        .subscribe { doStartActivation(it) }
        .disposeOnExit(scope)
  }

  private fun isV2Flow(onboardingVariant: OnboardingType.Variant) =
      onboardingVariant == OnboardingType.Variant.V2_NATIVE ||
          onboardingVariant == OnboardingType.Variant.V2_WEB

  override fun startActivation(params: OnboardingStarter.OnboardingParams) {
    startActivation.accept(params)
  }

  override fun onExitScope() {
  }

  private fun doStartActivation(method: OnboardingMethod) {
    // Runs before every flow, whichever method was chosen.
    storedBalanceAsDefaultRecorder.assign()
    when (method) {
      is OnboardingMethod.V2 -> onboardingV2WorkflowRunner.start()
      is OnboardingMethod.ServerDriven -> onboardingWorkflowRunner.startWorkflow(startArgs())
      is OnboardingMethod.LegacyMode -> onboardingActivityStarter.startOnboardingActivity(method.params)
    }
  }

  /**
   * Only LegacyMode carries the params; the server-driven and V2 flows start without them.
   */
  private sealed class OnboardingMethod {
    class LegacyMode(val params: OnboardingStarter.OnboardingParams) : OnboardingMethod()
    object ServerDriven : OnboardingMethod()
    object V2 : OnboardingMethod()
  }

  /**
   * Accounts that don't accept cards get POS_ONBOARDING; all others get LINK_BANK_ACCOUNT.
   */
  private fun startArgs(): OnboardingFlow =
      if (!settings.onboardingSettings.acceptsCards()) POS_ONBOARDING else LINK_BANK_ACCOUNT
}
