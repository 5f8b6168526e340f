/*
 * Lets the user pick how much of an invoice to pay. initialState builds a list of amount options,
 * and render turns each state into screens: the option list alone, or a dialog stacked over a
 * read-only copy of that list. Action turns user events into moves between PaymentAmountOptions,
 * OtherAmountDialog and ErrorDialog, all of which carry the same amountTypes list plus a selected
 * or previous index into it. SaveAmount emits Saved only for a non-zero amount, and Cancel emits
 * Canceled. snapshotState returns null and initialState ignores the snapshot, so a restart always
 * begins from a fresh option list.
 */
package com.squareup.invoices.ui.payinvoice

import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.totalRemaining
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountScreen.PaymentAmountOptionRow
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountState.ErrorDialog
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountState.OtherAmountDialog
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountState.PaymentAmountOptions
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.Cancel
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.ErrorCanceled
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.OptionSelected
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.OtherAmountCanceled
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.OtherAmountSaved
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountWorkflow.Action.SaveAmount
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

internal class InvoicePaymentAmountWorkflow @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  currencyCode: CurrencyCode
) : StatefulWorkflow<InvoicePaymentAmountProps, InvoicePaymentAmountState,
    InvoicePaymentAmountResult, Map<MainAndModal, Screen<*, *>>>() {

  /**
   * Used only to format the zero-amount error body and as the prefill when no other amount has
   * been entered.
   */
  private val zeroMoney = MoneyBuilder.of(0, currencyCode)
  override fun initialState(
    props: InvoicePaymentAmountProps,
    snapshot: Snapshot?
  ): InvoicePaymentAmountState {
    val invoice = props.invoice

    val nextPaymentAmount = PaymentAmountType.NextPayment(invoice.next_payment_amount)
    val remainingAmount = PaymentAmountType.RemainingAmount(invoice.totalRemaining())
    val otherAmount = PaymentAmountType.OtherAmount(null)

    // A next payment equal to the remaining total would be a duplicate row, so it is dropped. For
    // example, next 50 and remaining 50 gives [Remaining, Other], while next 20 and remaining 50
    // gives three rows. Index 0 is never Other, whose amount starts null.
    val amountTypes: List<PaymentAmountType> = if (nextPaymentAmount.amount == remainingAmount.amount) {
      listOf(remainingAmount, otherAmount)
    } else {
      listOf(nextPaymentAmount, remainingAmount, otherAmount)
    }
    return PaymentAmountOptions(amountTypes, 0)
  }

  override fun render(
    renderProps: InvoicePaymentAmountProps,
    renderState: InvoicePaymentAmountState,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    val sink = context.actionSink

    return when (renderState) {
      is PaymentAmountOptions -> {
        // The selected option never has a null amount here, because choosing an empty Other opens
        // OtherAmountDialog instead, and Other is only selected after a money value has been saved
        // into it.
        val checkedOptionAmount: Money = checkNotNull(renderState.amountTypes[renderState.selectedIndex].amount) { "Cannot be displaying empty other option" }

        InvoicePaymentAmountScreen(format(checkedOptionAmount),
          renderState.amountTypes.toOptionRows(),
          renderState.selectedIndex,
          { index -> sink.send(OptionSelected(index)) },
          { sink.send(SaveAmount) },
          { sink.send(Cancel) }
        ).asLegacyScreen().toMainAndModal()
      }

      is ErrorDialog -> {
        val checkedErrorAmount: Money = checkNotNull(renderState.amountTypes[renderState.selectedIndex].amount) { "Cannot be displaying empty other option" }
        // The option screen behind the dialog gets no-op callbacks, so only the dialog's dismiss
        // can send an action.
        InvoiceAmountErrorDialogScreen(res.getString(R.string.zero_amount_error),
          res.phrase(R.string.zero_amount_error_body)
              .put("zero_money", moneyFormatter.format(zeroMoney))
              .format()
              .toString(),
          { sink.send(ErrorCanceled) }).asLegacyScreen()
          .applyBehindDialog(InvoicePaymentAmountScreen(format(checkedErrorAmount),
          renderState.amountTypes.toOptionRows(), renderState.selectedIndex,
          {}, {}, {}
        ).asLegacyScreen())
      }

      is OtherAmountDialog -> {
        val (otherOption, otherOptionIndex) = renderState.amountTypes.getOtherAmountAndIndex()
        val previousAmount: Money = checkNotNull(renderState.amountTypes[renderState.previousIndex].amount) { "Viewing other amount dialog - previous selection must have non-null amount." }
        // The field is prefilled with any earlier other amount, or with zero if there is none. The
        // background list highlights the Other row.
        OtherAmountDialogScreen(
          moneyFormatter.format(otherOption.amount ?: zeroMoney).toString(),
          renderProps.invoice.totalRemaining(),
          { money: Money -> sink.send(OtherAmountSaved(money)) },
          { sink.send(OtherAmountCanceled) }).asLegacyScreen().applyBehindDialog(InvoicePaymentAmountScreen(actionBarTitle(otherOption, format(previousAmount)),
          renderState.amountTypes.toOptionRows(),
          otherOptionIndex, {}, {}, {}).asLegacyScreen())
      }
    }
  }

  // Stacks this dialog as the modal layer over the given main screen.
  private fun Screen<*, *>.applyBehindDialog(applyBehind: Screen<*, *>): Map<MainAndModal, Screen<*, *>> {
    // The receiver goes on the modal layer and applyBehind goes on the main layer beneath it.
    return MainAndModal.stack(
        applyBehind,
        this
    )
  }

  /**
   * An Other row with no saved amount passes a null value, so it has no amount text.
   */
  private fun List<PaymentAmountType>.toOptionRows(): List<PaymentAmountOptionRow> {
    return map {
      when (it) {
        is PaymentAmountType.NextPayment -> PaymentAmountOptionRow(res.getString(R.string.payment_amount_option_next_payment),
            format(it.amount))

        is PaymentAmountType.RemainingAmount -> PaymentAmountOptionRow(res.getString(
            R.string.payment_amount_option_remaining_amount),
            format(it.amount))

        is PaymentAmountType.OtherAmount -> PaymentAmountOptionRow(res.getString(R.string.payment_amount_option_other_amount),
            it.amount?.let { money -> format(money) })
      }
    }
  }

  /**
   * Shows the entered other amount if there is one, and otherwise the previous selection's amount.
   * For example, with no other amount yet and a previous Remaining of $80, the title is "$80".
   */
  private fun actionBarTitle(
    otherOption: PaymentAmountType.OtherAmount,
    previousSelectionAmount: String
  ): String {
    return if (otherOption.amount != null) {
      format(otherOption.amount)
    } else {
      previousSelectionAmount
    }
  }

  override fun snapshotState(state: InvoicePaymentAmountState): Snapshot? = null

  private fun format(money: Money) = moneyFormatter.format(money).toString()

  sealed class Action : WorkflowAction<InvoicePaymentAmountProps, InvoicePaymentAmountState,
      InvoicePaymentAmountResult>() {
    data class OptionSelected(val index: Int) : Action()
    data class OtherAmountSaved(val money: Money) : Action()
    object OtherAmountCanceled : Action()
    object ErrorCanceled : Action()
    object SaveAmount : Action()
    object Cancel : Action()

    override fun Updater.apply() {
      when (this@Action) {
        is OptionSelected -> {
          // Each action is cast to the state whose screen sends it, so an action arriving in a
          // different state throws a ClassCastException.
          val options = state as PaymentAmountOptions
          // Tapping Other leaves the selection unchanged and opens the dialog, keeping the current
          // index as previousIndex to return to.
          state = if (options.amountTypes[index] is PaymentAmountType.OtherAmount) {
            OtherAmountDialog(options.amountTypes, options.selectedIndex)
          } else {
            options.copy(selectedIndex = index)
          }
        }

        is OtherAmountSaved -> {
          val oldOptions = state as OtherAmountDialog
          val optionsWithoutOther: MutableList<PaymentAmountType> =
              oldOptions.amountTypes.toMutableList()

          // Relies on the list containing an Other entry, which initialState always adds.
          val otherIndex = oldOptions.amountTypes.indexOfFirst {
            it is PaymentAmountType.OtherAmount
          }
          // The Other entry is replaced with the saved money, and that row becomes the selection.
          optionsWithoutOther[otherIndex] = PaymentAmountType.OtherAmount(money)
          state = PaymentAmountOptions(optionsWithoutOther, otherIndex)
        }

        OtherAmountCanceled -> {
          val (otherOption, otherOptionIndex) = (state as OtherAmountDialog).amountTypes.getOtherAmountAndIndex()
          // If nothing has been saved yet, the selection goes back to previousIndex, whose amount
          // is non-null. If an earlier amount was saved, the Other row stays selected.
          val newSelection = if (otherOption.amount == null) {
            (state as OtherAmountDialog).previousIndex
          } else {
            otherOptionIndex
          }
          state = PaymentAmountOptions(state.amountTypes, newSelection)
        }

        ErrorCanceled -> {
          val errorState = (state as ErrorDialog)
          // Returns to the same selection, so the user can choose or enter a different amount.
          state = PaymentAmountOptions(errorState.amountTypes, errorState.selectedIndex)
        }

        SaveAmount -> {
          val checkedState = state as PaymentAmountOptions
          val selectedAmount = checkedState.amountTypes[checkedState.selectedIndex].amount
              ?: error("Cannot save amount with null value.")
          // A zero amount, such as 0 entered as the other amount, leads to ErrorDialog instead of
          // output. Any non-zero value ends the workflow with Saved.
          if (selectedAmount.amount != 0L) {
            setOutput(InvoicePaymentAmountResult.Saved(selectedAmount))
          } else {
            state = ErrorDialog(checkedState.amountTypes, checkedState.selectedIndex)
          }
        }

        // Emits Canceled without changing state, and only the option screen sends it.
        Cancel -> setOutput(InvoicePaymentAmountResult.Canceled)
      }
    }
  }
}
