/*
 * Replaces the entry's phone type with a ManualPhone holding the typed value and keeps the rest of
 * the captured entry.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrollmentEntry
import com.squareup.loyalty.enrollment.PhoneType.ManualPhone
import com.squareup.workflow1.WorkflowAction

internal class SetManualPhoneAction(
  private val entry: EnrollmentEntry,
  private val newValue: String
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // newValue is stored exactly as given; nothing here trims or validates it.
    updater.state = entry.copy(
        phoneType = ManualPhone(newValue)
    )
  }
}
