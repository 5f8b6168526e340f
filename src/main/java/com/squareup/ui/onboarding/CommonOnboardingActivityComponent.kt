/*
 * Declares the component shared by the onboarding activities. It inherits injection interfaces
 * from the address, progress popup, intent, card editor, link span, referral and activity runner
 * types. It also exposes one method per onboarding screen that returns that screen's component.
 */
package com.squareup.ui.onboarding

import com.squareup.address.AddressLayout
import com.squareup.caller.ProgressPopup
import com.squareup.referrals.ReferralScreen
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.PanEditor
import com.squareup.ui.LinkSpan
import com.squareup.ui.onboarding.contactless.ConfirmMagstripeAddressScreen
import com.squareup.ui.onboarding.intent.EmptyContinueDialog
import com.squareup.ui.onboarding.intent.IntentHowScreen
import com.squareup.ui.onboarding.intent.IntentWhereScreen

/**
 * Extending these interfaces lets an implementation of this component supply the dependencies that
 * each listed type's Component or ParentComponent asks for.
 */
interface CommonOnboardingActivityComponent :
  AddressLayout.Component,
  ProgressPopup.Component,
  IntentHowScreen.Component,
  IntentWhereScreen.Component,
  EmptyContinueDialog.Component,
  OnboardingActivityRunner.ParentComponent,
  OnboardingActivity.Component,
  LinkSpan.Component,
  CardEditor.ParentComponent,
  PanEditor.Component,
  ReferralScreen.ParentComponent {

  fun activateViaWeb(): ActivateViaWebScreen.Component
  fun activateYourAccount(): ActivateYourAccountScreen.Component
  fun activationRetry(): ActivationRetryScreen.Component
  fun additionalInfo(): AdditionalInfoScreenComponent
  fun businessAddress(): BusinessAddressScreen.Component
  fun businessInfo(): BusinessInfoScreen.Component
  /**
   * Returns the subcomponent declared in ConfirmIdentityScreenComponent, which adds
   * ActivationCallModule bindings and is single per ConfirmIdentityScreen.
   */
  fun confirmIdentity(): ConfirmIdentityScreenComponent
  fun confirmMagstripeAddress(): ConfirmMagstripeAddressScreen.Component
  fun loading(): LoadingScreen.Component
  fun merchantCategory(): MerchantCategoryScreen.Component
  fun merchantSubcategory(): MerchantSubcategoryScreen.Component
  fun onboardingError(): OnboardingErrorScreen.Component
  fun onboardingFinished(): OnboardingFinishedScreen.Component
  fun personalInfo(): PersonalInfoScreenComponent
  fun silentExit(): SilentExitScreen.Component
}
