/*
 * Builds the vertical view for an invoice's payment schedule section from
 * EditPaymentRequestsSectionData. The section's PaymentRequestsConfig picks the row layout. create
 * makes a LinearLayout and appends a deposit row, a remainder row or an installments block. Each
 * clickable row sends its clicks through a DebouncedOnClickListener to the one
 * onEditPaymentScheduleClicked callback. The helpers find requests by position or type: the
 * deposit is the first request, the remainder is the second, and installments are filtered by
 * amount type. The factory keeps no state, so each call builds new views.
 */
package com.squareup.features.invoices.widgets.paymentrequest

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.IndentedInvoicesDivider
import com.squareup.features.invoices.widgets.InvoicesDivider
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.features.invoices.widgets.paymentrequest.EditPaymentRequestsSectionData.Request
import com.squareup.invoices.PaymentRequestsConfig
import com.squareup.noho.NohoRow
import com.squareup.phrase.Phrase
import com.squareup.protos.client.invoice.PaymentRequest
import javax.inject.Inject

class EditPaymentRequestsViewFactory @Inject constructor() {

  fun create(
    sectionData: EditPaymentRequestsSectionData,
    context: Context,
    onEditPaymentScheduleClicked: () -> Unit
  ): View {
    val paymentRequests = sectionData.requests
    val linearLayout = LinearLayout(context)
    linearLayout.orientation = LinearLayout.VERTICAL
    linearLayout.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A null config adds no rows and returns an empty layout. FULL and INVALID throw
    // IllegalStateException, so callers must not pass them.
    when (sectionData.config) {
      PaymentRequestsConfig.DEPOSIT_REMAINDER -> {
        // The deposit row, a divider and the remaining balance's row, so the deposit must be the
        // first request in the list.
        linearLayout.addView(depositRow(paymentRequests, onEditPaymentScheduleClicked, context))
        linearLayout.addView(InvoicesDivider(context))
        linearLayout.addView(
          remainderRow(paymentRequests, context, sectionData.remainderClickable, onEditPaymentScheduleClicked)
        )
      }
      // Builds the deposit row and a full-width divider, then the balance row, an indented divider
      // and one indented row per installment.
      PaymentRequestsConfig.DEPOSIT_INSTALLMENTS -> {
        linearLayout.addView(
          depositRow(
            paymentRequests,
            onEditPaymentScheduleClicked,
            context
          )
        )
        linearLayout.addView(InvoicesDivider(context))
        installmentsSection(paymentRequests, onEditPaymentScheduleClicked, context).forEach(
          linearLayout::addView
        )
      }
      PaymentRequestsConfig.INSTALLMENTS -> {
        installmentsSection(paymentRequests, onEditPaymentScheduleClicked, context).forEach(
          linearLayout::addView
        )
      }
      PaymentRequestsConfig.FULL -> {
        throw IllegalStateException("Showing a single payment request is not implemented.")
      }
      null -> Unit
      PaymentRequestsConfig.INVALID -> {
        throw IllegalStateException("Invalid payment request configuration.")
      }
    }

    return linearLayout
  }

  /**
   * Creates a deposit row. Shows that a deposit will be collected at some point.
   */
  private fun depositRow(
    requests: List<Request>,
    onDepositClicked: () -> Unit,
    context: Context
  ): View {
    val noho = NohoRow(context)

    // first() throws NoSuchElementException on an empty list. When percent is set, the label is
    // the deposit_percent phrase, e.g. percent 25 fills "percent" with "25"; otherwise it is the
    // plain deposit string.
    val depositRequest = requests.first()
    val labelPhrase = if (depositRequest.percent != null) {
      Phrase.from(context, R.string.deposit_percent).put(
        "percent", depositRequest.percent.toString()
      ).format()
    } else {
      null
    }

    noho.label = labelPhrase ?: context.getString(R.string.deposit)
    noho.labelAppearanceId = R.style.TextAppearance_Invoices_V2_Button_Label

    noho.description = depositRequest.formattedDueDate
    noho.value = depositRequest.formattedAmount
    noho.valueAppearanceId = R.style.TextAppearance_Invoices_V2_PaymentSchedule_Value
    noho.icon = NohoRow.Icon.SimpleIcon(com.squareup.features.invoices.widgets.R.drawable.due_row_icon)

    noho.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = onDepositClicked()
    })

    return noho
  }

  private fun remainderRow(
    requests: List<Request>,
    context: Context,
    remainderClickable: Boolean,
    onRemainderClicked: () -> Unit
  ): View {
    val noho = NohoRow(context)
    // Index 1 is taken as the balance, so a list with fewer than two requests throws
    // IndexOutOfBoundsException.
    val remainderRequest = requests[1]
    noho.label = context.getString(R.string.balance)

    noho.description = remainderRequest.formattedDueDate
    noho.value = remainderRequest.formattedAmount
    noho.valueAppearanceId = R.style.TextAppearance_Invoices_V2_PaymentSchedule_Value
    // When the row is not clickable, it keeps its default label appearance and gets no listener.
    if (remainderClickable) {
      noho.labelAppearanceId = R.style.TextAppearance_Invoices_V2_Button_Label
      noho.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) = onRemainderClicked()
      })
    }

    // Only the start padding changes, to the indent dimension; top and bottom use the row's
    // internal padding.
    noho.setPadding(
      context.resources.getDimensionPixelSize(
        com.squareup.features.invoices.widgets.R.dimen.v2_indented_row_margin_start
      ),
      noho.internalPaddingTop,
      noho.paddingRight,
      noho.internalPaddingBottom
    )
    return noho
  }

  private fun installmentsSection(
    requests: List<Request>,
    onClick: () -> Unit,
    context: Context
  ): List<View> {
    val views = mutableListOf<View>()
    views += installmentsBalanceRow(requests, onClick, context)
    views += IndentedInvoicesDivider(context)

    // The index counts position among installments only, not among all requests. With a deposit
    // plus three installments, the rows get indexes 0, 1 and 2, and only 2 is marked last.
    // installments() is filtered again for each row to find lastIndex.
    installments(requests).mapIndexed { index, request ->
      installmentRow(request, index, index == installments(requests).lastIndex, context)
    }.forEach(views::add)

    return views
  }

  private fun installmentsBalanceRow(
    requests: List<Request>,
    onClick: () -> Unit,
    context: Context
  ): View {
    val noho = NohoRow(context)
    val installments = installments(requests)

    noho.label = context.getString(R.string.balance)
    noho.labelAppearanceId = R.style.TextAppearance_Invoices_V2_Button_Label

    // Counts installments only, so a deposit plus three installments puts 3 into "number".
    noho.description = Phrase.from(context, R.string.payment_request_due_over)
      .put("number", installments.size)
      .format()

    noho.icon = NohoRow.Icon.SimpleIcon(com.squareup.features.invoices.widgets.R.drawable.due_row_icon)
    noho.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = onClick()
    })

    return noho
  }

  private fun installmentRow(
    installmentRequest: Request,
    index: Int,
    lastRow: Boolean,
    context: Context
  ): View {
    // The ContextThemeWrapper applies the small-row theme to this row alone, not to the caller's
    // context.
    val noho = NohoRow(ContextThemeWrapper(context, R.style.Theme_Invoices_SmallNohoRow))

    // Without a name, the label is numbered from one, e.g. index 0 puts 1 into "number".
    noho.label = installmentRequest.name ?: Phrase.from(context, R.string.payment_number).put(
      "number",
      index + 1
    ).format()
    noho.labelAppearanceId = R.style.TextAppearance_Invoices_V2_PaymentSchedule_InstallmentLabel

    noho.description = installmentRequest.formattedDueDate
    noho.value = installmentRequest.formattedAmount
    noho.valueAppearanceId = R.style.TextAppearance_Invoices_V2_PaymentSchedule_Value

    // Rows other than the last get zero bottom padding. Only the last row keeps the row's internal
    // bottom padding.
    noho.setPadding(
      context.resources.getDimensionPixelSize(
        com.squareup.features.invoices.widgets.R.dimen.v2_indented_row_margin_start
      ),
      noho.internalPaddingTop,
      noho.paddingRight,
      if (lastRow) noho.internalPaddingBottom else 0
    )

    return noho
  }

  /**
   * Keeps the list order and drops every request that is not a fixed or percentage installment,
   * including the deposit.
   */
  private fun installments(requests: List<Request>): List<Request> {
    return requests.filter {
      it.type == PaymentRequest.AmountType.FIXED_INSTALLMENT ||
        it.type == PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
    }
  }
}
