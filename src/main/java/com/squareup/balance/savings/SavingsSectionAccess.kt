/*
 * Decides whether the Savings section is shown. The savings feature flag must be on, and then
 * either isEldmEnabled is false or the logged-in user is the owner.
 */
package com.squareup.balance.savings

import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BANKING_ACCESS_SAVINGS
import javax.inject.Inject

@SingleIn(ActivityScope::class)
internal class SavingsSectionAccess @Inject constructor(
  private val features: Features,
  private val employeeManagement: EmployeeManagement,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement
) : SectionAccess() {

  override fun determineVisibility(): Boolean =
    features.isEnabled(BANKING_ACCESS_SAVINGS) && when {
      // With isEldmEnabled false, any user passes; otherwise only an owner login does.
      !employeeManagement.isEldmEnabled -> true
      else -> passcodeEmployeeManagement.isOwnerLoggedIn()
    }
}
