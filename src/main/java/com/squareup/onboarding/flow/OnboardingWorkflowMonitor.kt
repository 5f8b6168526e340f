/*
 * Watches the onboarding workflow for the activity and turns its screen stacks and results into
 * container navigation, settings refreshes, analytics and ad activation records. The subscriptions
 * made in onEnterScope end with that Mortar scope, while the refreshes started on completion live
 * in disposables until onExitScope. An unsupported result goes through the activateViaWeb relay,
 * which fetches an activation URL and opens the browser.
 */
package com.squareup.onboarding.flow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.adanalytics.AdAnalytics
import com.squareup.analytics.Analytics
import com.squareup.banklinking.BankAccountSettings
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import com.squareup.onboarding.ActivationServiceHelper
import com.squareup.onboarding.OnboardingType
import com.squareup.onboarding.OnboardingWorkflowResult
import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.onboarding.common.ActivationEvent
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.setupguide.SetupGuideIntegrationRunner
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.main.PosContainer
import com.squareup.util.BrowserLauncher
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
class OnboardingWorkflowMonitor @Inject constructor(
  private val activationServiceHelper: ActivationServiceHelper,
  private val browserLauncher: BrowserLauncher,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
  private val settings: AccountStatusSettings,
  private val bankSettings: BankAccountSettings,
  private val onboardingType: OnboardingType,
  private val adAnalytics: AdAnalytics,
  private val analytics: Analytics,
  private val container: PosContainer,
  private val setupGuideIntegrationRunner: Lazy<SetupGuideIntegrationRunner>
) : Scoped {
  /**
   * Only onClientUnsupported feeds this relay, and as a PublishRelay it drops any value sent
   * before onEnterScope subscribes.
   */
  private val activateViaWeb = PublishRelay.create<Unit>()
  /**
   * Holds the subscriptions started by onCompleted, which are not tied to the scope, so
   * onExitScope can clear them.
   */
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    // Only record an activation for merchants that could not yet accept cards on entry,
    // once they become able to.
    if (!settings.onboardingSettings.acceptsCards()) {
      // With take(1), this fires at most once per scope entry, on the first settings update where
      // cards are accepted and the variant is SERVER_DRIVEN.
      settings.settingsAvailable()
          .filter {
            settings.onboardingSettings.acceptsCards() &&
                onboardingType.variant() == OnboardingType.Variant.SERVER_DRIVEN
          }
          .take(1)
          .subscribeWith(scope) {
            onMerchantActivated()
          }
    }

    val workflowRunner = OnboardingWorkflowRunner.get(scope)
    // Every screen in an emitted stack is reparented to MainActivityScope before the whole stack
    // is pushed onto the container.
    workflowRunner.onUpdateScreens()
        .map { stack ->
          stack.map { it.reparent(MainActivityScope.INSTANCE) }
        }
        .subscribe { container.pushStack(it) }
        .disposeOnExit(scope)

    workflowRunner.onResult()
        .subscribe { onWorkflowFinished(it) }
        .disposeOnExit(scope)

    activateViaWeb
        .switchMapSingle { activationServiceHelper.activationUrl().successOrFailure() }
        .subscribeWith(scope) {
          if (it is SuccessOrFailure.HandleSuccess) {
            browserLauncher.launchBrowser(it.response.activation_url)
          }
          // Back out regardless of whether fetching the activation URL succeeded.
          container.goBackPastWorkflow(OnboardingWorkflowRunner.getNAME())
        }
  }

  override fun onExitScope() {
    disposables.clear()
  }

  private fun onWorkflowFinished(result: OnboardingWorkflowResult) {
    analytics.logEvent(FinishFlowEvent(result))

    // There is no else branch, so any other result is only logged.
    when {
      result == OnboardingWorkflowResult.Errored ||
          result == OnboardingWorkflowResult.Cancelled -> onErrorOrCancelled()

      result == OnboardingWorkflowResult.Finished -> onCompleted()

      result == OnboardingWorkflowResult.Unsupported -> onClientUnsupported()
    }
  }

  /** Workflow errored or was cancelled. */
  private fun onErrorOrCancelled() {
    container.goBackPastWorkflow(OnboardingWorkflowRunner.getNAME())
  }

  private fun onCompleted() {
    settings.refresh()
    // The refresh result is ignored; the subscription is kept only so onExitScope can cancel it.
    disposables.add(bankSettings.refresh().subscribe())

    // Lazy.get creates the runner on the first completion; handleCompletion receives the
    // FINISH_ACTIVATING item and the callback that activates the order entry applet.
    disposables.add(setupGuideIntegrationRunner.get().handleCompletion(
        ActionItemName.FINISH_ACTIVATING,
        MainActivityScope.INSTANCE
    ) {
      orderEntryAppletGateway.activateApplet()
    }.subscribe())
  }

  private fun onClientUnsupported() {
    activateViaWeb.accept(Unit)
  }

  private fun onMerchantActivated() {
    val merchantLocationSettings = settings.merchantLocationSettings
    adAnalytics.recordActivation(
        merchantLocationSettings.token!!,
        merchantLocationSettings.countryCode,
        merchantLocationSettings.merchantToken
    )
    analytics.logEvent(ActivationEvent())
  }
}
