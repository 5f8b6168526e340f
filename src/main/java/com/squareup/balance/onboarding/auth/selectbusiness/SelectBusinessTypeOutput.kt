/*
 * Results of the business-type step: going back, or choosing individual or business.
 */
package com.squareup.balance.onboarding.auth.selectbusiness

internal sealed interface SelectBusinessTypeOutput {
  object BackFromSelectBusinessType : SelectBusinessTypeOutput
  object SelectedIndividual : SelectBusinessTypeOutput
  object SelectedBusiness : SelectBusinessTypeOutput
}
