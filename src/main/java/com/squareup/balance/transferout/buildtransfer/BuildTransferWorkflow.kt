/*
 * Drives the screen where a user enters a transfer amount and picks standard or instant speed, and
 * ends by emitting a confirm, cancel or link-account output. State starts as BuildingTransfer,
 * built from props. Clicking a speed either keeps BuildingTransfer with that speed set or moves to
 * ShowingWarning, which draws a dialog over the same card. The dialog's buttons either return to
 * BuildingTransfer or emit a link output. Each amount edit goes through updateFee, which clamps
 * the value to the limit for the chosen speed and recomputes the fee. Confirm reads the amount and
 * speed from state and emits ConfirmTransfer.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.balance.transferout.TransferOutAnalytics
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.ConfirmTransfer
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.LinkBankAccount
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.LinkDebitCard
import com.squareup.balance.transferout.buildtransfer.BuildTransferOutput.TransferCanceled
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.BuildingTransfer
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.LINK_BANK_ACCOUNT
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.LINK_DEBIT_CARD
import com.squareup.balance.transferout.buildtransfer.BuildTransferState.ShowingWarning.CallToAction.NONE
import com.squareup.balance.transferout.impl.R
import com.squareup.banklinking.BankAccountSettings
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyLocaleHelper
import com.squareup.money.MoneyMath
import com.squareup.money.compareTo
import com.squareup.money.extractMoney
import com.squareup.money.plus
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.BalanceActivityType.INSTANT_PAYOUT
import com.squareup.protos.deposits.BalanceActivityType.STANDARD_SPEED_PAYOUT
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INSTANT_DEPOSITS
import com.squareup.settings.server.InstantDepositsSettings
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import javax.inject.Inject

class BuildTransferWorkflow @Inject constructor(
  private val features: Features,
  private val moneyFormatter: Formatter<Money>,
  private val rateFormatter: RateFormatter,
  private val analytics: TransferOutAnalytics,
  private val currencyCode: CurrencyCode,
  private val moneyLocaleHelper: MoneyLocaleHelper,
  settings: AccountStatusSettings
) : StatefulWorkflow<BuildTransferProps, BuildTransferState, BuildTransferOutput, Map<PosLayering, Screen<*, *>>>() {

  private val instantDepositsSettings: InstantDepositsSettings =
      settings.instantDepositsSettings

  /**
   * Smallest amount accepted, 100 in the Money amount units of the account currency. Both the
   * confirm check in hasValidDesiredDeposit and the fee recalculation in updateFee compare against
   * it.
   */
  private val minDeposit = MoneyBuilder.of(100L, currencyCode)

  override fun initialState(
    props: BuildTransferProps,
    snapshot: Snapshot?
  ): BuildTransferState {
    // The snapshot is ignored, so every start, including a restore, rebuilds the state from props.
    return BuildTransferState.BuildingTransfer(
        props.amount,
        props.balanceActivityType,
        props.feeTotalAmount
    )
  }

  override fun snapshotState(state: BuildTransferState): Snapshot? {
    // No state is persisted, which is why initialState never reads the snapshot.
    return null
  }

  override fun render(
    props: BuildTransferProps,
    state: BuildTransferState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // A warning keeps the transfer card underneath and adds the dialog on its own layer, so the
    // entered amount stays visible.
    return when (state) {
      is BuildingTransfer ->
        buildTransferScreen(props, state, context)
            .toPosLayer(CARD)
      is ShowingWarning ->
        PosLayering.partial(
            CARD to buildTransferScreen(props, state, context),
            DIALOG to warningDialogScreen(state, context.actionSink)
        )
    }
  }

  private fun warningDialogScreen(
    state: ShowingWarning,
    sink: Sink<WorkflowAction<BuildTransferProps, BuildTransferState, BuildTransferOutput>>
  ): Screen<*, *> {
    // Accept behaviour depends on the warning's call to action. Only NONE stays inside this
    // workflow; the other two end it with an output.
    val onAcceptClick = {
      sink.send(action {
        when (state.callToAction) {
          // The speed is reset to null, so after dismissing a warning neither standard nor instant
          // is selected.
          NONE -> // This action just closes the dialog.
            this.state = BuildingTransfer(this.state.amount, null, this.state.feeTotalAmount)
          // instantPayoutIntent tells the parent whether the user reached this warning by choosing
          // instant or standard.
          LINK_BANK_ACCOUNT -> setOutput(LinkBankAccount(state.instantPayoutIntent))
          LINK_DEBIT_CARD -> setOutput(LinkDebitCard)
        }
      })
    }
    // Cancel does the same as accepting a NONE warning: it returns to building with the speed
    // cleared.
    val onCancelClick = {
      sink.send(action { this.state = BuildingTransfer(this.state.amount, null, this.state.feeTotalAmount) })
    }
    return WarningDialogScreen(
        state.title,
        state.message,
        state.callToAction,
        onAcceptClick,
        onCancelClick
    ).asLegacyScreen()
  }

  private fun buildTransferScreen(
    props: BuildTransferProps,
    state: BuildTransferState,
    context: RenderContext
  ): Screen<*, *> {
    // A null amount gives a null text, so the field starts empty.
    val amount = state.amount?.let { moneyFormatter.format(it).toString() }

    val instantDepositSnapshot = props.instantDepositSnapshot

    // Instant payouts are capped at the instant deposit limit, other transfers at the balance.
    val maxAmount = if (state.balanceActivityType == INSTANT_PAYOUT) {
      instantDepositSnapshot.maxDepositAmount()
    } else {
      instantDepositSnapshot.balance()
    }
    val feeBasisPoints = instantDepositsSettings.instantDepositFeeBasisPoints()
    val feePercentage = instantDepositsSettings.instantDepositFeePercentage()
    val feeFlatAmount = instantDepositsSettings.instantDepositFeeAmount()
    // The formatted zero amount is passed to the screen as its scrub value.
    val scrubValue = moneyFormatter.format(MoneyBuilder.of(0L, currencyCode))
    // Edits made while a warning is showing produce no action. The fee-only-flat flag is true only
    // when the basis points are exactly 0 and the flat fee is positive. Confirm validity is
    // checked on the formatted text, so it uses the clamped amount stored in state.
    return BuildTransferScreen(
        scrubValue,
        context.renderEditText1(amount) { newAmountText ->
          when (state) {
            is BuildingTransfer -> updateFee(newAmountText, maxAmount)
            is ShowingWarning -> WorkflowAction.noAction()
          }
        },
        features.isEnabled(INSTANT_DEPOSITS),
        state.balanceActivityType,
        feeBasisPoints != null && feeBasisPoints == 0 && MoneyMath.isPositive(feeFlatAmount),
        moneyLocaleHelper,
        MaxMoneyScrubber(moneyLocaleHelper, moneyFormatter, maxAmount),
        hasValidDesiredDeposit(amount),
        moneyFormatter.format(maxAmount),
        rateFormatter.format(feeFlatAmount, feePercentage),
        moneyFormatter.format(state.feeTotalAmount),
        onBack = {
          analytics.logBackFromTransferDetailsClick()
          context.actionSink.send(action { setOutput(TransferCanceled) })
        },
        onStandardClicked = {
          context.actionSink.send(action {
            // Reads the state current when the action runs, not the one captured at render, so the
            // amount and fee stay up to date.
            this.state = nextStateWhenStandardClicked(this.state, props.bankSettingsState)
          })
        },
        onInstantClicked = {
          context.actionSink.send(action {
            this.state = nextStateWhenInstantClicked(this.state, instantDepositSnapshot)
          })
        },
        onConfirmTransferClicked = {
          logTransferAmountClick(state.amount!!, state.balanceActivityType!!, instantDepositSnapshot)
          context.actionSink.send(action {
            // Amount and speed must both be non-null here. They come from the state of the render
            // that built this screen.
            setOutput(ConfirmTransfer(state.amount!!, state.balanceActivityType!!, state.feeTotalAmount))
          })
        }
    ).asLegacyScreen()
  }

  /**
   * Null text is parsed as an empty string. The result is false when parsing gives null or an
   * amount below minDeposit. For example, 99 gives false and 100 gives true.
   */
  private fun hasValidDesiredDeposit(amountText: String?): Boolean {
    val amount = extractMoney(amountText.orEmpty(), currencyCode)
    return amount != null && amount >= minDeposit
  }

  /**
   * When standard is clicked we should either show a warning or permit the transfer
   * to start building by updating our state.
   */
  internal fun nextStateWhenStandardClicked(
    state: BuildTransferState,
    bankSettingsState: BankAccountSettings.State
  ): BuildTransferState {
    // Order matters. A verified active account allows the transfer at once. Otherwise the
    // pending-email case is checked before the cancelable-verification case, and only when neither
    // applies is linking a bank account offered.
    return if (bankSettingsState.activeBankAccount?.verification_state == BankAccountVerificationState.VERIFIED) {
      BuildingTransfer(
          amount = state.amount,
          balanceActivityType = STANDARD_SPEED_PAYOUT,
          feeTotalAmount = state.feeTotalAmount
      )
    } else if (bankSettingsState.canResendEmail()) {
      // An unconfirmed email verification shows an informational dialog with no link action.
      // Accepting it clears the speed.
      ShowingWarning(
          amount = state.amount,
          balanceActivityType = STANDARD_SPEED_PAYOUT,
          feeTotalAmount = state.feeTotalAmount,
          title = ResourceString(com.squareup.banklinking.R.string.check_your_inbox),
          message = ResourceString(com.squareup.banklinking.R.string.check_your_inbox_message),
          callToAction = NONE,
          instantPayoutIntent = false
      )
    } else if (bankSettingsState.canBeCanceled()) {
      // Verification is still in progress, so the user can only dismiss the dialog.
      ShowingWarning(
          amount = state.amount,
          balanceActivityType = STANDARD_SPEED_PAYOUT,
          feeTotalAmount = state.feeTotalAmount,
          title = ResourceString(com.squareup.banklinking.R.string.bank_account_verification_in_progress),
          message = ResourceString(com.squareup.banklinking.R.string.bank_account_verification_in_progress_message),
          callToAction = NONE,
          instantPayoutIntent = false
      )
    } else {
      // No usable account was found, so the dialog's accept emits LinkBankAccount with
      // instantPayoutIntent false.
      ShowingWarning(
          amount = state.amount,
          balanceActivityType = STANDARD_SPEED_PAYOUT,
          feeTotalAmount = state.feeTotalAmount,
          title = ResourceString(R.string.bank_account_required_title),
          message = ResourceString(R.string.bank_account_required_message),
          callToAction = LINK_BANK_ACCOUNT,
          instantPayoutIntent = false
      )
    }
  }

  /**
   * When instant is clicked we should either show a warning or permit the transfer
   * to start building by updating our state.
   */
  internal fun nextStateWhenInstantClicked(
    state: BuildTransferState,
    instantDepositSnapshot: InstantDepositRunner.Snapshot
  ): BuildTransferState {
    // The first matching check wins: a missing bank account, then a missing debit card, then
    // ineligibility. Every warning here carries instantPayoutIntent true.
    return when {
      instantDepositSnapshot.noLinkedBankAccount() -> {
        ShowingWarning(
            amount = state.amount,
            balanceActivityType = INSTANT_PAYOUT,
            feeTotalAmount = state.feeTotalAmount,
            title = ResourceString(R.string.bank_account_required_title),
            message = ResourceString(R.string.bank_account_required_message),
            callToAction = LINK_BANK_ACCOUNT,
            instantPayoutIntent = true
        )
      }
      // Reached only when a bank account is linked. Accept emits LinkDebitCard.
      instantDepositSnapshot.noLinkedDebitCard() -> {
        ShowingWarning(
            amount = state.amount,
            balanceActivityType = INSTANT_PAYOUT,
            feeTotalAmount = state.feeTotalAmount,
            title = ResourceString(R.string.debit_card_required_title),
            message = ResourceString(R.string.debit_card_required_message),
            callToAction = LINK_DEBIT_CARD,
            instantPayoutIntent = true
        )
      }
      // Title and message come straight from the snapshot's eligibility text instead of resources.
      instantDepositSnapshot.notEligible() -> {
        ShowingWarning(
            amount = state.amount,
            balanceActivityType = INSTANT_PAYOUT,
            feeTotalAmount = state.feeTotalAmount,
            title = FixedText(instantDepositSnapshot.eligibilityTitle()),
            message = FixedText(instantDepositSnapshot.eligibilityDescription()),
            callToAction = NONE,
            instantPayoutIntent = true
        )
      }
      else -> {
        // All checks passed, so instant speed is selected with the amount and fee unchanged.
        BuildingTransfer(
            amount = state.amount,
            balanceActivityType = INSTANT_PAYOUT,
            feeTotalAmount = state.feeTotalAmount
        )
      }
    }
  }

  internal fun updateFee(amountText: String, maxDeposit: Money): WorkflowAction<BuildTransferProps, BuildTransferState, BuildTransferOutput> {
    // Clamps the parsed amount to the cap for the current speed. For example, with a cap of 5000 a
    // typed 7500 becomes 5000. Text that does not parse gives null.
    val amount = extractMoney(amountText, currencyCode)?.let { MoneyMath.min(it, maxDeposit) }
    val feeBasisPoints = instantDepositsSettings.instantDepositFeeBasisPoints()

    // The fee is recomputed only for an amount of at least minDeposit and when basis points are
    // configured. Otherwise only the amount changes and the previous fee stays.
    return if (amount != null
        && amount >= minDeposit
        && feeBasisPoints != null
    ) {
      val feeFlat = instantDepositsSettings.instantDepositFeeAmount()
      // For example, an amount of 10000 at 150 basis points gives 150, and a flat fee of 25 makes
      // feeTotal 175.
      val feePercentage = MoneyMath.multiplyByBasisPoints(amount, feeBasisPoints)
      val feeTotal = feeFlat + feePercentage

      // The update applies only if the state is still BuildingTransfer when the action runs.
      // Otherwise the state is left unchanged.
      action {
        (state as? BuildingTransfer)?.let {
          state = it.copy(
              amount = amount,
              feeTotalAmount = feeTotal
          )
        }
      }
    } else {
      action {
        (state as? BuildingTransfer)?.let {
          // The amount can become null here, which clears the stored amount but keeps the old fee.
          state = it.copy(amount = amount)
        }
      }
    }
  }

  private fun logTransferAmountClick(
    amount: Money,
    balanceActivityType: BalanceActivityType,
    snapshot: InstantDepositRunner.Snapshot
  ) {
    // The amount is logged against the same cap the screen used: the instant limit for instant
    // payouts, otherwise the balance.
    val instantPayout = balanceActivityType == INSTANT_PAYOUT
    val balance = if (instantPayout) {
      snapshot.maxDepositAmount()
    } else {
      snapshot.balance()
    }
    analytics.logTransferRequested(amount, balance, instantPayout)
  }
}
