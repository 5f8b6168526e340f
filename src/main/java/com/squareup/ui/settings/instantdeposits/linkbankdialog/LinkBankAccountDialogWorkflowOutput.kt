package com.squareup.ui.settings.instantdeposits.linkbankdialog

/**
 * Either output closes the dialog, and only LinkBankAccount takes further action.
 */
sealed class LinkBankAccountDialogWorkflowOutput {
  /**
   * User has dismissed the dialog.
   */
  object BackFromLinkBankAccountDialog : LinkBankAccountDialogWorkflowOutput()

  /**
   * User has chosen to link a bank account.
   */
  object LinkBankAccount : LinkBankAccountDialogWorkflowOutput()
}
