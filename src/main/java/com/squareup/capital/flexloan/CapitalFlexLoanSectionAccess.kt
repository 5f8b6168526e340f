/*
 * Decides whether the Capital flexible loan section is visible by combining a server feature flag,
 * a feature-support check and the employee login state.
 */
package com.squareup.capital.flexloan

import com.squareup.applet.SectionAccess
import com.squareup.capital.flexloan.featuresupport.CapitalFlexLoanFeatureSupport
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * One instance is shared per activity scope.
 */
@SingleIn(ActivityScope::class)
class CapitalFlexLoanSectionAccess @Inject constructor(
  private val features: Features,
  private val employeeManagement: EmployeeManagement,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val capitalFlexLoanFeatureSupport: CapitalFlexLoanFeatureSupport
) : SectionAccess() {

  private val canManageFlexLoan
    get() = features.isEnabled(Features.Feature.CAPITAL_CAN_MANAGE_FLEX_OFFER)

  /**
   * When Eldm is enabled, only a logged-in owner passes; otherwise this check always passes.
   */
  private val canUseLoggedInEmployee
    get() = !employeeManagement.isEldmEnabled ||
      passcodeEmployeeManagement.isOwnerLoggedIn()

  /**
   * All three conditions must hold, and the getters re-read their sources on each call, so the
   * result follows the current flags.
   */
  override fun determineVisibility() =
    canManageFlexLoan && capitalFlexLoanFeatureSupport.supported && canUseLoggedInEmployee
}
