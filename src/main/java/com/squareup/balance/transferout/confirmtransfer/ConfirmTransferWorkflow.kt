/*
 * Renders the confirmation card for moving money out of the instant-deposit balance, with every
 * display string computed afresh on each render from the props snapshot. The workflow holds no
 * state. Back and confirm clicks log analytics and then emit RebuildTransfer or StartTransfer to
 * the parent. The two settings links act only when the gateway reports that settings area as
 * visible and the employee has the needed permission.
 */
package com.squareup.balance.transferout.confirmtransfer

import com.squareup.balance.transferout.TransferOutAnalytics
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferOutput.RebuildTransfer
import com.squareup.balance.transferout.confirmtransfer.ConfirmTransferOutput.StartTransfer
import com.squareup.balance.transferout.impl.R
import com.squareup.card.CardBrands
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.toPosLayer
import com.squareup.money.MoneyMath
import com.squareup.money.minus
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission.CREATE_BANK_ACCOUNT
import com.squareup.permissions.Permission.SETTINGS
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType.INSTANT_PAYOUT
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.SettingsAppletGateway
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

class ConfirmTransferWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val settingsAppletGateway: SettingsAppletGateway,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val analytics: TransferOutAnalytics
) : StatelessWorkflow<ConfirmTransferProps, ConfirmTransferOutput, Map<PosLayering, Screen<*, *>>>() {
  override fun render(
    props: ConfirmTransferProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    val instantDepositSnapshot = props.instantDepositSnapshot
    // The fee footnote appears only for INSTANT_PAYOUT transfers. The same flag decides whether
    // the fee is taken off the new balance.
    val showFeeFootnote = props.balanceActivityType == INSTANT_PAYOUT

    val transferAmountDisplay = props.amount.text()
    val instantBalanceDisplay = instantDepositSnapshot.balance().text()
    val negativeInstantTransferAmountDisplay = MoneyMath.negate(props.amount).text()
    // Falls back to an empty string when there is no fee, and also when formatting yields null.
    val negativeInstantFeeAmountDisplay =
      props.feeTotalAmount?.let { MoneyMath.negate(it).text() ?: "" } ?: ""

    // With balance 100, amount 40 and fee 1, an instant payout shows 59 and any other type shows
    // 60. For a non-instant transfer the fee is ignored even when it is present.
    val newBalanceAmountDisplay =
      if (showFeeFootnote && props.feeTotalAmount != null) {
        (instantDepositSnapshot.balance() - props.amount - props.feeTotalAmount).text()
      } else {
        (instantDepositSnapshot.balance() - props.amount).text()
      }

    val type = instantDepositSnapshot.primaryInstrument()
    val bankAccount = parseBankAccount(instantDepositSnapshot.linkedBankAccount())

    // Falls back to -1 when there is no linked card or the card has no brand.
    val cardBrandName = instantDepositSnapshot.linkedCard()?.brand?.let { CardBrands.brandNameId(it) } ?: -1
    val cardLastFour = instantDepositSnapshot.linkedCard()?.pan_suffix

    // Arguments are positional, so their order must match the screen's constructor parameters.
    val screen = ConfirmTransferScreen(
      transferAmountDisplay,
      instantBalanceDisplay,
      negativeInstantTransferAmountDisplay,
      negativeInstantFeeAmountDisplay,
      newBalanceAmountDisplay,
      showFeeFootnote,
      type,
      bankAccount,
      cardBrandName,
      cardLastFour,
      onBack = {
        analytics.logBackFromTransferConfirmationClick()
        context.actionSink.send(action {
          // Analytics is logged before the action is sent. This output hands control back to the
          // parent to rebuild the transfer.
          setOutput(RebuildTransfer)
        })
      },
      onTransferClicked = {
        analytics.logTransferConfirmationClick()
        context.actionSink.send(action {
          // Confirming only emits StartTransfer. No transfer is started inside this workflow.
          setOutput(StartTransfer)
        })
      },
      onDepositsSettingsClicked = { onDepositsSettingsClicked() },
      onBankAccountSettingsClicked = { onBankAccountSettingsClicked() }
    ).asLegacyScreen().toPosLayer(CARD)

    // The returned map holds a single entry, the screen on the CARD layer.
    return screen
  }

  /**
   * With no linked bank account the line shows empty text. Otherwise the phrase is filled with the
   * bank name and account number suffix.
   */
  private fun parseBankAccount(bankAccount: BankAccount?): TextModel<CharSequence> {
    if (bankAccount == null) {
      return TextModel.empty
    }
    return PhraseModel(R.string.bank_account)
      .with("bank_name", bankAccount.bank_name)
      .with("account_number_suffix", bankAccount.account_number_suffix)
  }

  private fun onDepositsSettingsClicked() {
    // When deposit settings are not visible, the click is silently ignored. Analytics is logged
    // only once permission is granted.
    if (settingsAppletGateway.isInstantDepositsVisible) {
      employeePermissionEnforcer.runWhenAccessGranted(SETTINGS,
        object : EmployeePermissionEnforcer.When() {
          override fun success() {
            analytics.logDepositSettingsClick()
            settingsAppletGateway.activateDepositsSettings()
          }
        })
    }
  }

  private fun onBankAccountSettingsClicked() {
    // Works the same way as the deposits link, but checks CREATE_BANK_ACCOUNT and opens bank
    // account settings.
    if (settingsAppletGateway.isBankAccountsVisible) {
      employeePermissionEnforcer.runWhenAccessGranted(CREATE_BANK_ACCOUNT,
        object : EmployeePermissionEnforcer.When() {
          override fun success() {
            analytics.logBankAccountSettingsClick()
            settingsAppletGateway.activateBankAccountSettings()
          }
        })
    }
  }

  /**
   * Every amount shown on the screen goes through this injected formatter.
   */
  private fun Money.text(): CharSequence = moneyFormatter.format(this)
}
