/*
 * The two modes of the business info step: reviewing or editing.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo

internal sealed interface BusinessInfoScreenState {
  object ReviewBusiness : BusinessInfoScreenState
  object EditBusiness : BusinessInfoScreenState
}
