/*
 * Builds the edit-payment-schedule screen model from an invoice's payment requests.
 * fromPaymentRequests classifies the requests into one of four configurations and hands them to a
 * matching builder, which produces a private ScreenData. ScreenData.toWorkflowScreen then attaches
 * the caller's event callbacks. The builders share helpers: numberAmountDepositBalance derives the
 * deposit and balance amounts, toRowData and installmentsListToRowData turn requests into rows,
 * and reminderText picks each row's reminder caption. Feature flags read through Features decide
 * whether reminder text appears and how many installments may be added, and no state is kept
 * between calls.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.common.invoices.R as CommonR
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.features.invoices.widgets.toDisplayType
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_INSTALLMENTS
import com.squareup.invoices.PaymentRequestsConfig.DEPOSIT_REMAINDER
import com.squareup.invoices.PaymentRequestsConfig.FULL
import com.squareup.invoices.PaymentRequestsConfig.INSTALLMENTS
import com.squareup.invoices.calculateBalanceAmount
import com.squareup.invoices.getPaymentRequestType
import com.squareup.invoices.isCardOnFile
import com.squareup.invoices.isDepositRequest
import com.squareup.invoices.isInstallment
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.workflow.edit.paymentrequest.PaymentScheduleDateFormatter
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.BalanceSplitHelperTextData
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.BalanceSplitSection
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositSection
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.NumberAmount
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.NumberAmount.PercentageAmount
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestRowData
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.TextUpdatedEvent
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_SCHEDULE_EXPANSION
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Factory for [EditPaymentScheduleScreen].
 */
class EditPaymentScheduleScreenFactory @Inject constructor(
  private val numberAmountFactory: NumberAmount.Factory,
  private val balanceSplitHelperTextFactory: BalanceSplitHelperTextData.Factory,
  private val depositHelperTextFactory: DepositHelperTextData.Factory,
  private val res: Res,
  private val features: Features
) {
  /**
   * Creates [EditPaymentScheduleScreen] from the given payment requests.
   *
   * @param [invoiceAmount]
   * The total amount of the entire invoice, including the balance and the deposit.
   *
   * @param [dateFormatter]
   * Formats various dates that come from our payment requests on screen.
   *
   * @param [paymentRequests]
   * The payment requests to show. They must form a valid [PaymentRequestsConfig].
   *
   * @param [reminderState]
   * State of our reminders.
   *
   * @param [invoicesPlusState]
   * State of current Invoices+ subscription
   *
   * @param [featureAvailability]
   * the availability of the payment schedule, recurring, and automatic send features
   *
   * @param [toggleRequestDeposit]
   * User has toggled the Request Deposit switch.
   *
   * @param [toggleBalanceSplit]
   * User has toggled the Split Balance switch.
   *
   * @param [textUpdated]
   * User has modified the input fields of the [NumberAmount]'s.
   *
   * @param [paymentRequestClicked]
   * User has clicked on a payment request.
   *
   * @param [amountTypeChanged]
   * Toggles between Amount/%.
   *
   * @param [addInstallment]
   * User has clicked to add an installment.
   *
   * @param [cancelClicked] User has clicked cancel.
   * @param [saveClicked] User has clicked save.
   */
  fun fromPaymentRequests(
    invoiceAmount: Money,
    dateFormatter: PaymentScheduleDateFormatter,
    paymentRequests: List<PaymentRequest>,
    reminderState: ReminderState,
    invoicesPlusState: UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState,
    featureAvailability: EntityFeatureAvailability?,
    toggleRequestDeposit: (Boolean) -> Unit,
    toggleBalanceSplit: (Boolean) -> Unit,
    textUpdated: (TextUpdatedEvent) -> Unit,
    paymentRequestClicked: (PaymentRequestClicked) -> Unit,
    amountTypeChanged: (Boolean, Boolean) -> Unit,
    addInstallment: () -> Unit,
    cancelClicked: () -> Unit,
    saveClicked: () -> Unit
  ): EditPaymentScheduleScreen {

    // Any configuration other than the four handled below is rejected with an exception.
    val config = PaymentRequestsConfig.fromPaymentRequests(paymentRequests)
    // Computed once before the branch so that every configuration, FULL included, carries the same
    // display type for the split-balance control.
    val balanceSplitDisplayType = invoicesPlusState.toDisplayType(featureAvailability)
    // Each builder gets the requests in the order they were passed, and the deposit and
    // installment builders rely on that order.
    val screenData = when (config) {
      // A single full payment has no deposit or split sections, so only the null state is shown.
      FULL -> screenForFullInvoice(balanceSplitDisplayType)
      // Expected shape is two requests: the deposit at index 0 and the remainder at index 1.
      DEPOSIT_REMAINDER ->
        screenForDepositRemainder(
            invoiceAmount, dateFormatter, reminderState, balanceSplitDisplayType, paymentRequests
        )
      // Expected shape is a deposit at index 0 followed by one or more installments.
      DEPOSIT_INSTALLMENTS ->
        screenForDepositInstallments(
            invoiceAmount, dateFormatter, reminderState, balanceSplitDisplayType, paymentRequests
        )
      // Every request here must be an installment; installmentsListToRowData enforces this with
      // check.
      INSTALLMENTS ->
        screenForBalance(
            invoiceAmount, dateFormatter, reminderState, balanceSplitDisplayType, paymentRequests
        )
      else -> throw IllegalArgumentException(
          "Invalid payment request config: ${paymentRequests.map { it.amount_type }}"
      )
    }

    // The callbacks are passed in the same order toWorkflowScreen declares them; amountTypeChanged
    // arrives there under the name amountChanged.
    return screenData.toWorkflowScreen(
        toggleRequestDeposit, toggleBalanceSplit, textUpdated, paymentRequestClicked,
        amountTypeChanged, addInstallment, cancelClicked, saveClicked
    )
  }

  /**
   * Both toggles are off and both sections are null; showNullState is the only builder output that
   * sets the flag to true.
   */
  private fun screenForFullInvoice(balanceSplitDisplayType: DisplayType): ScreenData {
    return ScreenData(
        requestInitialDeposit = false,
        splitBalance = false,
        depositSection = null,
        balanceSplitSection = null,
        balanceSplitDisplayType = balanceSplitDisplayType,
        showNullState = true
    )
  }

  /**
   * Builds a deposit section whose two rows are the deposit and the remaining balance, with no
   * split section.
   */
  private fun screenForDepositRemainder(
    invoiceAmount: Money,
    dateFormatter: PaymentScheduleDateFormatter,
    reminderState: ReminderState,
    balanceSplitDisplayType: DisplayType,
    paymentRequests: List<PaymentRequest>
  ): ScreenData {

    // The result always has two entries, deposit then balance. Each request below is indexed into
    // it, so the request list must hold exactly those two.
    val numberAmounts = numberAmountDepositBalance(paymentRequests, invoiceAmount)

    // XX: The order matters of course. Deposit is index 0, balance is index 1.
    val (deposit, balance) = paymentRequests.mapIndexed { index, pr ->
      pr.toRowData(numberAmounts[index], dateFormatter, reminderState)
    }

    // The percent mode follows the NumberAmount subtype, which numberAmountDepositBalance chose
    // from the deposit's amount_type.
    val isPercentage = deposit.numberAmount is NumberAmount.PercentageAmount
    val depositSection =
      DepositSection(isPercentage, deposit, balance, depositHelperTextFactory.from(paymentRequests, invoiceAmount))
    return ScreenData(
        requestInitialDeposit = true,
        splitBalance = false,
        depositSection = depositSection,
        balanceSplitSection = null,
        balanceSplitDisplayType = balanceSplitDisplayType
    )
  }

  /**
   * Builds both sections. The deposit section shows the deposit plus one balance row summarizing
   * all installments, and the split section lists each installment.
   */
  private fun screenForDepositInstallments(
    invoiceAmount: Money,
    dateFormatter: PaymentScheduleDateFormatter,
    reminderState: ReminderState,
    balanceSplitDisplayType: DisplayType,
    paymentRequests: List<PaymentRequest>
  ): ScreenData {
    // Assumes the deposit comes first, so drop(1) leaves only the installments.
    val deposit = paymentRequests[0]
    val installments = paymentRequests.drop(1)
    // Unlike screenForDepositRemainder, percent mode is read directly from the deposit's amount
    // type rather than from the NumberAmount subtype.
    val isDepositPercentage = deposit.amount_type == AmountType.PERCENTAGE_DEPOSIT
    // If any request charges a card on file, the balance row shows charge dates instead of due
    // dates and gets no reminder summary.
    val hasCardOnFile = paymentRequests.any { it.isCardOnFile }

    // === Deposit Entry Rows ===

    val numberAmounts = numberAmountDepositBalance(paymentRequests, invoiceAmount)
    // Only the balance amount is used for the summary row. The deposit amount feeds the deposit
    // row.
    val (depositNA, balanceNA) = numberAmounts

    // The summary row shows one generic string rather than a count, because the installments may
    // each have different reminders.
    val reminderCount = if (features.isEnabled(INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS) &&
        reminderState == ReminderState.ENABLED && !hasCardOnFile
    ) {
      res.getString(R.string.multiple_reminder_schedules)
    } else null

    // The deposit row uses its own reminders, which reminderText evaluates per request, including
    // the card-on-file check.
    val depositRowData = deposit.toRowData(depositNA, dateFormatter, reminderState)

    // The balance row summarizes all installments, so it is built here rather than with [toRowData].
    val balanceRowData = PaymentRequestRowData(
        numberAmount = balanceNA,
        descriptionTitle = res.getString(CommonR.string.partial_payments_balance),
        descriptionSubtitle = if (hasCardOnFile)
          res.getString(R.string.multiple_charge_dates)
        else
          res.getString(R.string.multiple_due_dates),
        reminderText = reminderCount,
        isAutoCharge = false
    )

    // Helper text is built from the full request list, deposit included, not just the deposit.
    val depositHelperText = depositHelperTextFactory.from(paymentRequests, invoiceAmount)

    // === Balance Split Entry Rows ===

    val balanceSplitRowData =
      installmentsListToRowData(installments, dateFormatter, reminderState)
    // installmentsListToRowData applies the first installment's fixed or percent type to every
    // row, so checking the first row is enough. An empty installment list fails earlier, at
    // installmentRows[0].
    val balanceSplitIsPercentage = balanceSplitRowData.first().numberAmount is PercentageAmount

    // Helper text again takes the full list and the invoice total, so it can relate the
    // installments to the whole invoice.
    val balanceSplitHelperText = balanceSplitHelperTextFactory.from(paymentRequests, invoiceAmount)

    // Only installments count toward the limit, never the deposit. For example, with the expansion
    // flag off, a deposit plus 8 installments gives 8 < 8, which is false, so no more payments can
    // be added.
    return ScreenData(
        requestInitialDeposit = true,
        splitBalance = true,
        depositSection = DepositSection(
            isDepositPercentage, depositRowData, balanceRowData, depositHelperText
        ), balanceSplitSection = BalanceSplitSection(
            balanceSplitIsPercentage, balanceSplitRowData, balanceSplitHelperText,
            canAddPayment = paymentRequests.getInstallmentsCount() < getInstallmentsLimit()
        ), balanceSplitDisplayType = balanceSplitDisplayType
    )
  }

  /**
   * Builds only the split section, listing every request as a numbered installment.
   */
  private fun screenForBalance(
    invoiceAmount: Money,
    dateFormatter: PaymentScheduleDateFormatter,
    reminderState: ReminderState,
    balanceSplitDisplayType: DisplayType,
    paymentRequests: List<PaymentRequest>
  ): ScreenData {
    // Balance Split section data
    val balanceSplitRowData = installmentsListToRowData(paymentRequests, dateFormatter, reminderState)
    // Percent mode is taken from the first row, since all rows share its amount type.
    val balanceSplitIsPercentage = balanceSplitRowData.first().numberAmount is PercentageAmount
    val balanceSplitHelperText = balanceSplitHelperTextFactory.from(paymentRequests, invoiceAmount)
    // canAddPayment example: with the expansion flag on and 11 installments, 11 < 12 holds, so one
    // more may be added; at 12 it becomes false.
    return ScreenData(
        requestInitialDeposit = false,
        splitBalance = true,
        depositSection = null,
        balanceSplitSection = BalanceSplitSection(
            balanceSplitIsPercentage, balanceSplitRowData, balanceSplitHelperText,
            canAddPayment = paymentRequests.getInstallmentsCount() < getInstallmentsLimit()
        ), balanceSplitDisplayType = balanceSplitDisplayType
    )
  }

  /**
   * Returns a two-element list, deposit amount then balance amount. The balance entry is the only
   * one created with the extra true argument.
   */
  private fun numberAmountDepositBalance(
    paymentRequests: List<PaymentRequest>,
    invoiceAmount: Money
  ): List<NumberAmount> {
    // Throws IllegalArgumentException when no deposit exists, because first below would otherwise
    // fail with a less specific error.
    require(paymentRequests.any { it.isDepositRequest() }) {
      "Need a deposit request."
    }

    // If several requests qualify, only the first deposit is used.
    val depositPayReq =
      paymentRequests.first { it.isDepositRequest() }

    // A fixed deposit leaves a money balance, computed by calculateBalanceAmount from all requests
    // and the invoice total.
    val ret = if (depositPayReq.amount_type == AmountType.FIXED_DEPOSIT) {
      listOf(
          numberAmountFactory.from(depositPayReq.fixed_amount),
          numberAmountFactory.from(calculateBalanceAmount(paymentRequests, invoiceAmount), true)
      )
    } else {
      // A percentage deposit leaves the rest of 100 percent. For example, a 25 percent deposit
      // gives entries of 25 and 75.
      listOf(
          numberAmountFactory.from(depositPayReq.percentage_amount.toInt()),
          numberAmountFactory.from((100 - depositPayReq.percentage_amount.toInt()), true)
      )
    }

    return ret
  }

  /**
   * Builds a row for a single request. The title comes from getPaymentRequestType, and the
   * subtitle is the formatted due date with the formatter's flag set to true.
   */
  private fun PaymentRequest.toRowData(
    numberAmount: NumberAmount,
    dateFormatter: PaymentScheduleDateFormatter,
    reminderState: ReminderState
  ) =
    PaymentRequestRowData(
        numberAmount = numberAmount,
        descriptionTitle = getPaymentRequestType(this, res).toString(),
        descriptionSubtitle = dateFormatter.formatDueDate(this, true),
        reminderText = this.reminderText(reminderState)
    )

  /**
   * Turns installments into numbered rows. It requires a non-empty list in which every request is
   * an installment.
   */
  private fun installmentsListToRowData(
    installmentRows: List<PaymentRequest>,
    dateFormatter: PaymentScheduleDateFormatter,
    reminderState: ReminderState
  ): List<PaymentRequestRowData> {
    // Throws IllegalStateException if any non-installment request slips in, such as a deposit that
    // was not dropped.
    check(installmentRows.all { it.isInstallment() }) {
      "installment rows must only contain installments"
    }

    // The first installment decides fixed or percent for all rows, so the other installments are
    // read as the same type.
    val isFixed = installmentRows[0].amount_type == AmountType.FIXED_INSTALLMENT
    return installmentRows.mapIndexed { index, installmentData ->
      val bsNumberAmount =
        if (isFixed)
          // Fixed installments show their money amount; otherwise the percentage is converted with
          // toInt.
          numberAmountFactory.from(installmentData.fixed_amount)
        else
          numberAmountFactory.from(installmentData.percentage_amount.toInt())
      // Titles count from 1, so index 0 becomes "number" = 1, giving payment request 1.
      PaymentRequestRowData(
          numberAmount = bsNumberAmount,
          descriptionTitle = res.phrase(CommonR.string.payment_request_number)
              .put("number", index + 1)
              .format().toString(),
          descriptionSubtitle = dateFormatter.formatDueDate(installmentData, true),
          reminderText = installmentData.reminderText(reminderState)
      )
    }
  }

  /**
   * Returns null when reminders are not allowed for this request. Otherwise one reminder gets a
   * singular message, several get a counted message, and zero shows that reminders are off.
   */
  private fun PaymentRequest.reminderText(reminderState: ReminderState): String? =
    if (allowedToHaveReminders(reminderState)) {
      // The reminder count is the size of the request's reminders list.
      reminders.size.let {
        when {
          // Exactly one reminder uses a fixed string with no count placeholder.
          it == 1 ->
            res.getString(R.string.reminder_scheduled_description)
          // Two or more reminders fill the count placeholder. For example, 3 reminders put count =
          // 3 into the phrase.
          it > 1 ->
            res.phrase(
                    R.string.reminders_scheduled_description
                )
                .put("count", it)
                .format()
                .toString()
          else -> res.getString(R.string.reminders_off_description)
        }
      }
    } else null

  /**
   * Deposits and other non-installment requests are excluded from the count compared against the
   * limit.
   */
  private fun List<PaymentRequest>.getInstallmentsCount() =
    this.count { it.isInstallment() }

  /**
   * All three must hold: the reminders feature flag is on, reminders are enabled, and the request
   * is not auto-charged to a card on file.
   */
  private fun PaymentRequest.allowedToHaveReminders(reminderState: ReminderState) =
    features.isEnabled(INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS)
        && reminderState == ReminderState.ENABLED
        && automatic_payment_source != AutomaticPaymentSource.CARD_ON_FILE

  /**
   * The flag is read on each call, so the limit follows the current feature state.
   */
  private fun getInstallmentsLimit() = if (features.isEnabled(INVOICES_SCHEDULE_EXPANSION)) {
    EXPANDED_INSTALLMENTS_LIMIT
  } else {
    INSTALLMENTS_LIMIT
  }

  // Sections are null when that part of the payment schedule is not shown.
  private data class ScreenData(
    val requestInitialDeposit: Boolean,
    val splitBalance: Boolean,
    val depositSection: DepositSection?,
    val balanceSplitSection: BalanceSplitSection?,
    val balanceSplitDisplayType: DisplayType,
    val showNullState: Boolean = false
  ) {
    fun toWorkflowScreen(
      toggleRequestDeposit: (Boolean) -> Unit,
      toggleBalanceSplit: (Boolean) -> Unit,
      textUpdated: (TextUpdatedEvent) -> Unit,
      paymentRequestClicked: (PaymentRequestClicked) -> Unit,
      amountChanged: (Boolean, Boolean) -> Unit,
      addInstallment: () -> Unit,
      cancelClicked: () -> Unit,
      saveClicked: () -> Unit
    ) = EditPaymentScheduleScreen(
        requestInitialDeposit = requestInitialDeposit,
        splitBalance = splitBalance,
        depositSection = depositSection,
        balanceSplitSection = balanceSplitSection,
        balanceSplitDisplayType = balanceSplitDisplayType,
        showNullState = showNullState,
        toggleRequestDeposit = toggleRequestDeposit,
        toggleBalanceSplit = toggleBalanceSplit,
        textUpdated = textUpdated,
        paymentRequestClicked = paymentRequestClicked,
        amountTypeChanged = amountChanged,
        addAnotherPaymentClicked = addInstallment,
        cancelClicked = cancelClicked,
        saveClicked = saveClicked
    )
  }

  /**
   * Both limits are compared with getInstallmentsCount using strict less-than, so each value is
   * the largest installment count allowed.
   */
  private companion object {
    /**
     * Maximum number of installments; the expanded limit applies when
     * [INVOICES_SCHEDULE_EXPANSION] is enabled.
     */
    const val EXPANDED_INSTALLMENTS_LIMIT = 12
    /**
     * Applies when the expansion flag is off.
     */
    const val INSTALLMENTS_LIMIT = 8
  }
}
