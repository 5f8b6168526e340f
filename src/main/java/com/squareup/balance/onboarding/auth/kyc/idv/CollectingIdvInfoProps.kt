/*
 * Input for starting the info-collecting flow: a toolbar title, the current verification settings,
 * and an entry point that defaults to Start when it is omitted.
 */
package com.squareup.balance.onboarding.auth.kyc.idv

import com.squareup.balance.onboarding.auth.OnboardingAuthSettings
import com.squareup.ui.model.resources.TextModel

data class CollectingIdvInfoProps(
  val toolbarTitle: TextModel<CharSequence>,
  val onboardingSettings: OnboardingAuthSettings.RequiresAuthVerification,
  val entryPoint: EntryPoint = EntryPoint.Start
) {
  enum class EntryPoint {
    Start,
    Retry,
    Back,
  }
}
