/*
 * Combines the layout runner and two dialog factories into one view builder.
 */
package com.squareup.ui.settings.bankaccount

import com.squareup.workflow.pos.BasePosViewBuilder

object BankAccountSettingsInternalViewBuilder : BasePosViewBuilder(
  BankAccountSettingsLayoutRunner.Companion,
  CancelVerificationDialogFactory.Companion,
  ConfirmBankFailedDialogFactory.Companion
)
