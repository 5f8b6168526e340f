package com.squareup.loyalty.enrollment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * View bindings for the loyalty enrollment UI.
 */
@ContributesBinding(ActivityScope::class, boundType = LoyaltyEnrollmentViewBuilder::class)
class RealLoyaltyEnrollmentViewBuilder @Inject constructor(
  loyaltyEnrollmentLayoutRunnerFactory: LoyaltyEnrollmentEntryLayoutRunner.Factory,
  loyaltyEnrolledStatusLayoutRunner: LoyaltyEnrolledStatusLayoutRunner.Factory,
  loyaltyNoThanksLayoutRunnerFactory: LoyaltyNoThanksLayoutRunner.Factory,
  loyaltySentStatusDialogFactory: LoyaltySentStatusDialogFactory.Factory,
  waitingForLoyaltyLayoutRunnerFactory: WaitingForLoyaltyLayoutRunner.Factory,
  loyaltyRewardTermsLayoutRunner: LoyaltyRewardTermsLayoutRunner.Factory
) :
  BasePosViewBuilder(
      WaitingForLoyaltyLayoutRunner.Binding(waitingForLoyaltyLayoutRunnerFactory),
      LoyaltyEnrollmentEntryLayoutRunner.Binding(loyaltyEnrollmentLayoutRunnerFactory),
      LoyaltyEnrolledStatusLayoutRunner.Binding(loyaltyEnrolledStatusLayoutRunner),
      LoyaltyNoThanksLayoutRunner.Binding(loyaltyNoThanksLayoutRunnerFactory),
      LoyaltySentStatusDialogFactory.Binding(loyaltySentStatusDialogFactory),
      LoyaltyRewardTermsLayoutRunner.Binding(loyaltyRewardTermsLayoutRunner)
  ),
  LoyaltyEnrollmentViewBuilder
