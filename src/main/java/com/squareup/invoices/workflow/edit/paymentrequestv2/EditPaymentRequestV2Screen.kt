/*
 * Builds the rendering for editing one payment request in an invoice's payment schedule.
 * Factory.from takes the selected request, the props (the full request list, the selected index,
 * invoice amount, reminder state and date formatter) and the click callbacks, and fills each
 * screen field through private helpers. The title, subtitle and remove-button rules read the whole
 * list, so props.index must be a valid position in props.paymentRequests. The screen holds only
 * display strings, flags and the callbacks passed in.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import com.squareup.common.invoices.R
import com.squareup.features.invoices.shared.edit.workflow.R as WorkflowR
import com.squareup.features.invoices.shared.edit.workflow.impl.R as ImplR
import com.squareup.invoices.calculateAmounts
import com.squareup.invoices.calculateBalanceAmount
import com.squareup.invoices.calculateInstallmentNumber
import com.squareup.invoices.calculatePercentages
import com.squareup.invoices.isCardOnFile
import com.squareup.invoices.isInstallment
import com.squareup.invoices.workflow.edit.paymentrequest.ReminderState
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

data class EditPaymentRequestV2Screen(
  val actionBarTitle: String,
  val headerTitle: String,
  val headerSubtitle: String,
  val dueRowLabel: String,
  val dueDateString: String,
  val showRemovePaymentButton: Boolean,
  val reminderRow: ReminderRow,
  val cancelClicked: () -> Unit,
  val saveClicked: () -> Unit,
  val removePaymentClicked: () -> Unit,
  val dueDateClicked: () -> Unit
) : LayerRendering {
  /**
   * The reminder row is either shown with its text and click handler, or hidden with optional
   * helper text saying why reminders are unavailable.
   */
  sealed class ReminderRow {
    data class Hide(val helperText: String? = null) : ReminderRow()
    data class Show(
      val text: String,
      val reminderRowClicked: () -> Unit
    ) : ReminderRow()
  }

  /**
   * Formatters and string resources turn amounts, percentages and phrases into display text, and
   * features gates the reminder row.
   */
  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>,
    @ForPercentage private val percentageFormatter: Formatter<Percentage>,
    private val features: Features
  ) {
    fun from(
      paymentRequest: PaymentRequest,
      props: EditPaymentRequestV2Props,
      cancelClicked: () -> Unit,
      saveClicked: () -> Unit,
      removePaymentClicked: () -> Unit,
      dueDateClicked: () -> Unit,
      reminderRowClicked: () -> Unit
    ): EditPaymentRequestV2Screen {
      return EditPaymentRequestV2Screen(
        actionBarTitle = actionBarTitle(paymentRequest, props.index, props.paymentRequests),
        headerTitle = title(props),
        headerSubtitle = subtitle(props, paymentRequest.isInstallment()),
        dueRowLabel = if (paymentRequest.isCardOnFile) {
          res.getString(R.string.invoice_detail_charge)
        } else {
          res.getString(R.string.invoice_detail_due)
        },
        dueDateString = props.dateFormatter.formatDueDate(paymentRequest, false),
        reminderRow = if (features.isEnabled(
            Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
          ) &&
          !paymentRequest.isCardOnFile &&
          props.reminderState == ReminderState.ENABLED
        ) {
          val reminderCount = paymentRequest.reminders?.size ?: 0
          // A null reminder list counts as zero and shows the "off" text; otherwise the raw count
          // is shown, e.g. three reminders give "3".
          val text = if (reminderCount == 0) {
            res.getString(WorkflowR.string.invoice_automatic_reminders_off)
          } else {
            reminderCount.toString()
          }
          ReminderRow.Show(text, reminderRowClicked)
        } else {
          // Reaching here with ENABLED means the flag is off or the request is card on file, so no
          // helper text is given; the other states explain the missing reminders.
          ReminderRow.Hide(
            helperText = when (props.reminderState) {
              ReminderState.ENABLED -> null
              ReminderState.DISABLED_NO_EMAIL -> {
                res.getString(ImplR.string.no_email_reminders_message)
              }
              ReminderState.DISABLED_SMS -> {
                res.getString(WorkflowR.string.sms_delivery_warning_message)
              }
            }
          )
        },
        showRemovePaymentButton = showRemovePaymentRequestButton(props),
        cancelClicked = cancelClicked,
        saveClicked = saveClicked,
        removePaymentClicked = removePaymentClicked,
        dueDateClicked = dueDateClicked
      )
    }

    /**
     * A null result from calculateAmounts, or a null amount at the selected index, gives an empty
     * title rather than failing.
     */
    private fun title(props: EditPaymentRequestV2Props): String {
      val paymentRequestsWithAmounts = calculateAmounts(
        props.paymentRequests,
        props.invoiceAmount
      ) ?: return ""

      return paymentRequestsWithAmounts[props.index]
        .second
        ?.let { moneyFormatter.format(it).toString() }
        ?: ""
    }

    private fun subtitle(
      props: EditPaymentRequestV2Props,
      isInstallment: Boolean
    ): String {
      val index = props.index
      val invoiceAmount = props.invoiceAmount
      val paymentRequests = props.paymentRequests

      // The percentage of the invoice for this request is converted with toInt before formatting,
      // so a fractional part is not shown.
      val percentage = paymentRequests.calculatePercentages(invoiceAmount)[index]
        .toInt()
        .let(Percentage::fromInt)

      // Installments are described against the balance left by calculateBalanceAmount, while other
      // requests are described against the full invoice total.
      return if (isInstallment) {
        val remainingAmount = calculateBalanceAmount(paymentRequests, invoiceAmount)

        res.phrase(ImplR.string.percentage_of_invoice_balance)
            .put("percentage", percentageFormatter.format(percentage).toString())
            .put("total_balance_amount", moneyFormatter.format(remainingAmount))
            .format()
            .toString()
      } else {
        res.phrase(ImplR.string.percentage_of_invoice_total)
            .put("percentage", percentageFormatter.format(percentage).toString())
            .put("invoice_total_money", moneyFormatter.format(invoiceAmount))
            .format()
            .toString()
      }
    }

    /**
     * Returns the ActionBar title for a [PaymentRequest] that matches its amount type.
     * Installments show their number among all payment requests.
     */
    private fun actionBarTitle(
      paymentRequest: PaymentRequest,
      index: Int,
      paymentRequests: List<PaymentRequest>
    ): String = when (paymentRequest.amount_type) {
      // Both deposit kinds share one title, whether the amount is fixed or a percentage.
      PaymentRequest.AmountType.FIXED_DEPOSIT, PaymentRequest.AmountType.PERCENTAGE_DEPOSIT -> {
        res.getString(ImplR.string.edit_deposit_title)
      }
      PaymentRequest.AmountType.REMAINDER -> {
        res.getString(ImplR.string.edit_balance_title)
      }
      PaymentRequest.AmountType.FIXED_INSTALLMENT, PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT -> {
        // The installment number comes from the request's position among all requests, not from
        // index alone.
        val number = calculateInstallmentNumber(paymentRequests, index)
        res.phrase(ImplR.string.edit_payment_title)
            .put("number", number)
            .format()
            .toString()
      }
      // A request without an amount type cannot be rendered, so building the screen throws.
      null -> {
        throw IllegalStateException("Payment request must have amount type.")
      }
    }

    /**
     * Returns true if the [PaymentRequest] should show
     * the 'Remove Payment Request' button, false if not.
     * A payment request can be removed only if it is an installment and at least
     * two installments are left after removal.
     */
    private fun showRemovePaymentRequestButton(props: EditPaymentRequestV2Props): Boolean {
      val paymentRequests = props.paymentRequests
      val index = props.index
      val installmentsCount = paymentRequests.count { it.isInstallment() }
      // More than two installments are required so that at least two stay after removal: with
      // three installments the button shows for any of them, with two it is hidden, and
      // non-installment requests never show it.
      return installmentsCount > 2 && paymentRequests[index].isInstallment()
    }
  }

  companion object {
    /**
     * Key that identifies this rendering as a legacy screen.
     */
    val KEY = EditPaymentRequestV2Screen::class.asLegacyScreenKey()
  }
}
