package com.squareup.invoices.ui.payinvoice

/**
 * Represents state and present-able items of the [InvoicePaymentAmountWorkflow].
 */
internal sealed class InvoicePaymentAmountState {
  /**
   * Every state carries the full option list, so switching between the options view and either
   * dialog keeps the same choices.
   */
  abstract val amountTypes: List<PaymentAmountType>

  /** Renders payment amounts options. */
  data class PaymentAmountOptions(
    override val amountTypes: List<PaymentAmountType>,
    val selectedIndex: Int
  ) : InvoicePaymentAmountState()

  /** Renders [InvoiceAmountErrorDialogScreen]. */
  data class ErrorDialog(
    override val amountTypes: List<PaymentAmountType>,
    val selectedIndex: Int
  ) : InvoicePaymentAmountState()

  /** Renders [OtherAmountDialogScreen]. */
  data class OtherAmountDialog(
    override val amountTypes: List<PaymentAmountType>,
    val previousIndex: Int
  ) : InvoicePaymentAmountState()
}
