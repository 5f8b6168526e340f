/*
 * Registers the view factories for the verification screens with the base view builder: two layout
 * runners for the personal-info and SSN forms, and two dialog factories for the missing-field and
 * cancel-confirmation prompts.
 */
package com.squareup.balance.onboarding.auth.kyc

import com.squareup.balance.onboarding.auth.kyc.missingfield.AuthMissingFieldDialogFactory
import com.squareup.balance.onboarding.auth.kyc.personalinfo.AuthSquareCardPersonalInfoLayoutRunner
import com.squareup.balance.onboarding.auth.kyc.ssninfo.AuthSsnInfoLayoutRunner
import com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel.AuthConfirmCancelDialogFactory
import com.squareup.workflow.pos.BasePosViewBuilder

object KycViewBuilder : BasePosViewBuilder(
  AuthSquareCardPersonalInfoLayoutRunner,
  AuthSsnInfoLayoutRunner,
  AuthMissingFieldDialogFactory,
  AuthConfirmCancelDialogFactory,
)
