/*
 * Holds the rendering for editing an invoice's payment schedule. It carries flags for whether a
 * deposit is requested and whether the balance is split, optional section data for each part, and
 * callbacks the view calls for toggles, text edits, row taps, amount-type changes, adding a
 * payment, cancel and save. The nested factories turn a list of PaymentRequest plus the invoice
 * total into display strings. They get per-request amounts from calculateAmounts and the remaining
 * balance from calculateBalanceAmount. They hold only injected formatters, so nothing is kept
 * between calls.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.invoices.calculateAmounts
import com.squareup.invoices.calculateBalanceAmount
import com.squareup.invoices.isInstallment
import com.squareup.money.MoneyMath
import com.squareup.money.compareTo
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.Money
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

data class EditPaymentScheduleScreen(
  val requestInitialDeposit: Boolean,
  val splitBalance: Boolean,
  val depositSection: DepositSection?,
  val balanceSplitSection: BalanceSplitSection?,
  val balanceSplitDisplayType: DisplayType,
  val showNullState: Boolean,
  val toggleRequestDeposit: (Boolean) -> Unit,
  val toggleBalanceSplit: (Boolean) -> Unit,
  val textUpdated: (TextUpdatedEvent) -> Unit,
  val paymentRequestClicked: (PaymentRequestClicked) -> Unit,
  val amountTypeChanged: (Boolean, Boolean) -> Unit,
  val addAnotherPaymentClicked: () -> Unit,
  val cancelClicked: () -> Unit,
  val saveClicked: () -> Unit
) : LayerRendering {
  companion object {
    /**
     * The screen is registered under a legacy key built from this class, so every instance shares
     * one KEY whatever its field values.
     */
    val KEY: Screen.Key<*, *> = EditPaymentScheduleScreen::class.asLegacyScreenKey()
  }

  data class DepositSection(
    val isPercentage: Boolean,
    val depositRow: PaymentRequestRowData,
    val balanceRow: PaymentRequestRowData,
    val helperText: DepositHelperTextData
  )

  /**
   * canAddPayment defaults to true, so a caller must pass false explicitly to hide the add-payment
   * action.
   */
  data class BalanceSplitSection(
    val isPercentage: Boolean,
    val installmentRows: List<PaymentRequestRowData>,
    val helperText: BalanceSplitHelperTextData,
    val canAddPayment: Boolean = true
  )

  sealed class PaymentRequestClicked() {
    object DepositClicked : PaymentRequestClicked()
    object BalanceClicked : PaymentRequestClicked()
    /**
     * index is carried unchanged from the tapped installment row to the paymentRequestClicked
     * handler.
     */
    data class InstallmentClicked(val index: Int) : PaymentRequestClicked()
  }

  sealed class TextUpdatedEvent {
    abstract val text: String
    abstract val isPercentage: Boolean
    data class Deposit(override val text: String, override val isPercentage: Boolean) :
        TextUpdatedEvent()

    /**
     * index identifies which installment row the text belongs to, alongside the raw text and
     * whether it was typed as a percentage.
     */
    data class Installment(
      override val text: String,
      override val isPercentage: Boolean,
      val index: Int
    ) : TextUpdatedEvent()
  }

  data class PaymentRequestRowData(
    val numberAmount: NumberAmount,
    val descriptionTitle: String,
    val descriptionSubtitle: String,
    val reminderText: String? = null,
    val isEditable: Boolean = true,
    val isAutoCharge: Boolean = false
  )

  data class BalanceSplitHelperTextData(
    val number: Int,
    val balanceSplitAmount: String,
    val balanceAmount: String,
    val balanceSplitString: String,
    val isValid: Boolean,
    val isPercentage: Boolean
  ) {
    class Factory @Inject constructor(
      private val moneyFormatter: Formatter<Money>,
      @ForPercentage private val percentageFormatter: Formatter<Percentage>
    ) {
      /**
       * Requires at least one installment, or check throws IllegalStateException. calculateAmounts
       * must also return non-null, or the !! throws NullPointerException.
       */
      fun from(
        paymentRequests: List<PaymentRequest>,
        invoiceAmount: Money
      ): BalanceSplitHelperTextData {
        val installments = paymentRequests.filter { it.isInstallment() }
        check(installments.isNotEmpty()) { "Must contain installments." }
        val number = installments.size
        val amounts = paymentRequests.calculateAmounts(invoiceAmount)!!
        // Formats each installment's computed amount in request order and joins them with
        // joinToString's default ", " separator.
        val balanceSplitString = amounts.filter { it.first.isInstallment() }.joinToString {
          moneyFormatter.format(it.second)
        }
        val balanceAmount = paymentRequests.calculateBalanceAmount(invoiceAmount)
        // Only the first installment's amount_type decides whether the whole helper text is in
        // percentage mode or money mode.
        return if (installments.first().amount_type == PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT) {
          // Valid while installment percentages total at most 100. For example, 40 and 60 give 100
          // and are valid, while 50 and 60 give 110 and are invalid.
          val totalPercentage = paymentRequests.totalInstallmentPercentage()
          BalanceSplitHelperTextData(
              number, percentageFormatter.format(Percentage.fromInt(totalPercentage)).toString(),
              moneyFormatter.format(balanceAmount).toString(), balanceSplitString,
              totalPercentage <= 100, true
          )
        } else {
          // Valid while the fixed installment amounts sum to no more than the computed balance.
          // For example, 30 and 50 against a balance of 80 are valid, but against 70 they are not.
          val totalMoney = paymentRequests.totalInstallmentMoney()
          BalanceSplitHelperTextData(
              number, moneyFormatter.format(totalMoney).toString(),
              moneyFormatter.format(balanceAmount).toString(), balanceSplitString,
              totalMoney <= balanceAmount,
              false
          )
        }
      }

      private fun List<PaymentRequest>.totalInstallmentPercentage(): Int {
        // reduce throws on an empty list. from() reaches this only after its check has confirmed
        // at least one installment.
        return filter { it.isInstallment() }.map { it.percentage_amount.toInt() }.reduce { soFar,
          current ->
          soFar + current
        }
      }

      private fun List<PaymentRequest>.totalInstallmentMoney(): Money {
        // Sums the amounts pairwise with MoneyMath.sum. As with the percentage total, this relies
        // on the installment list being non-empty.
        return filter { it.isInstallment() }.map { it.fixed_amount }.reduce { soFar, current ->
          MoneyMath.sum(soFar, current)
        }
      }
    }
  }

  data class DepositHelperTextData(
    val depositAmount: String,
    val invoiceAmount: String
  ) {
    class Factory @Inject constructor(private val moneyFormatter: Formatter<Money>) {
      fun from(
        paymentRequests: List<PaymentRequest>,
        invoiceAmount: Money
      ): DepositHelperTextData {
        val amounts = paymentRequests.calculateAmounts(invoiceAmount)!!
        // The deposit is taken to be the amount paired with the first request. An empty result
        // makes first() throw NoSuchElementException.
        val depositAmount = amounts.first().second
        return DepositHelperTextData(
            moneyFormatter.format(depositAmount).toString(),
            moneyFormatter.format(invoiceAmount).toString()

        )
      }
    }
  }

  sealed class NumberAmount {
    abstract val text: String

    data class MoneyAmount(override val text: String) : NumberAmount()
    data class PercentageAmount(override val text: String) : NumberAmount()
    data class Disabled(override val text: String) : NumberAmount()

    /**
     * Both overloads format their value first and then pick the variant from the disabled flag.
     */
    class Factory @Inject constructor(
      private val moneyFormatter: Formatter<Money>,
      @ForPercentage private val percentageFormatter: Formatter<Percentage>
    ) {
      fun from(
        money: Money,
        disabled: Boolean = false
      ): NumberAmount {
        val text = moneyFormatter.format(money).toString()
        // When disabled, the result is Disabled for money and percentage input alike, so the
        // variant no longer tells which kind of value the text holds.
        return if (disabled) Disabled(text) else MoneyAmount(text)
      }

      fun from(
        percentage: Int,
        disabled: Boolean = false
      ): NumberAmount {
        // The integer is wrapped through Percentage.fromInt before formatting. A value of 25, for
        // instance, is passed as Percentage.fromInt(25).
        val text = percentageFormatter.format(Percentage.fromInt(percentage)).toString()
        return if (disabled) Disabled(text) else PercentageAmount(text)
      }
    }
  }
}
