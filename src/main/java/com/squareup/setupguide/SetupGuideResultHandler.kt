/*
 * Turns the setup guide workflow's result into navigation. A LaunchContent result looks up the
 * configured content entry with the same action item name and starts it through the matching
 * starter or gateway. A Finished result clears the first-launch preference when it is still set,
 * then leaves the workflow's screens.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.squareup.banklinking.BankLinkingStarter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.ui.items.ItemsAppletGateway
import com.squareup.ui.main.PosContainer
import flow.Flow
import javax.inject.Inject

/**
 * Handles the result of the Setup Guide Workflow
 */
class SetupGuideResultHandler @Inject constructor(
  private val flow: Flow,
  private val posContainer: PosContainer,
  private val onboardingStarter: OnboardingStarter,
  private val config: SetupGuideConfiguration,
  @SetupGuideFirstLaunchPreference private val setupGuideFirstLaunchPreference: Preference<Boolean>,
  private val bankLinkingStarter: BankLinkingStarter,
  private val itemsAppletGateway: ItemsAppletGateway
) {

  fun handleResult(result: SetupGuideResult) {
    when (result) {
      is SetupGuideResult.LaunchContent -> launchContent(result.actionItemName)
      is SetupGuideResult.Finished -> {
        // The guide has been finished, so unset the first launch flag.
        if (setupGuideFirstLaunchPreference.get()) {
          // The write happens only when the flag is still true, so a repeat finish writes nothing.
          setupGuideFirstLaunchPreference.set(false)
        }
        // Runs whether or not the flag changed, removing screens back past the workflow registered
        // under SetupGuideWorkflowRunner.NAME.
        posContainer.goBackPastWorkflow(SetupGuideWorkflowRunner.NAME)
      }
    }
  }

  private fun launchContent(actionItemName: ActionItemName) {
    // first throws NoSuchElementException when no entry matches, so every name the workflow can
    // emit needs an entry in config.content. With duplicates, the earliest entry wins.
    val contentToLaunch = config.content.first { it.actionItemName == actionItemName }
    when (contentToLaunch) {
      is SetupGuideContent.CreateServicesContent -> {
        itemsAppletGateway.activateServicesSection()
      }
      is SetupGuideContent.LegacyFlowContent -> {
        // Legacy content navigates Flow straight to its stored path instead of going through a
        // starter.
        flow.set(contentToLaunch.path)
      }
      is SetupGuideContent.IDVContent -> onboardingStarter.startActivation(
        OnboardingStarter.OnboardingParams(
          OnboardingStarter.ActivationLaunchMode.SETUP_GUIDE,
          OnboardingStarter.DestinationAfterOnboarding.CURRENT_SCREEN
        )
      )
      is SetupGuideContent.BankLinkingContent -> bankLinkingStarter.maybeStartBankLinking()
    }
  }
}
