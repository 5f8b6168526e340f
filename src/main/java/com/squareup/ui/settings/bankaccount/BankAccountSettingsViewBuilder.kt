package com.squareup.ui.settings.bankaccount

import com.squareup.banklinking.CancelVerificationViewBuilder
import com.squareup.banklinking.LinkBankAccountViewBuilder
import com.squareup.banklinking.ResendEmailViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Combines the bank account settings views with the bank linking views used by
 * [BankAccountSettingsWorkflow].
 */
class BankAccountSettingsViewBuilder @Inject constructor(
  linkBankAccountViewFactory: LinkBankAccountViewBuilder,
  cancelVerificationViewFactory: CancelVerificationViewBuilder,
  resendEmailViewFactory: ResendEmailViewBuilder
) : CompoundPosViewBuilder(
    BankAccountSettingsInternalViewBuilder,
    linkBankAccountViewFactory,
    cancelVerificationViewFactory,
    resendEmailViewFactory
)
