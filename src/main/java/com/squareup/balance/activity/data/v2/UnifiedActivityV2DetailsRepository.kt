/*
 * Fetches the details of one balance report item from the balance activity service and maps the
 * returned proto into client models, and sends requests that mark a transaction as a personal or
 * business expense. Both public calls await a success-or-failure result and report failure as null
 * or false rather than throwing. The private extensions convert the detail proto piece by piece:
 * the pill, each line item with its timestamp format, and the footer, which is kept as is and also
 * turned into an optional redirect action.
 */
package com.squareup.balance.activity.data.v2

import com.squareup.balance.activity.data.UnifiedActivityV2Types
import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.balance.activity.data.toMerchantImage
import com.squareup.protos.balancereporter.BalanceReportItemDetail
import com.squareup.protos.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem
import com.squareup.protos.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.Timestamp.DisplayFormat.DATE
import com.squareup.protos.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.Timestamp.DisplayFormat.DATE_AND_TIME
import com.squareup.protos.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.Timestamp.DisplayFormat.TIME
import com.squareup.protos.balancereporter.BalanceReportItemDetail.Footer
import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsRequest
import com.squareup.protos.client.bizbank.SetTransactionCategoryRequest
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import javax.inject.Inject

class UnifiedActivityV2DetailsRepository @Inject constructor(
  private val balanceActivityService: BalanceActivityService,
) {

  /**
   * Returns null when the call fails, and also when a successful response has no detail, because
   * toV2Details accepts a nullable receiver.
   */
  suspend fun fetchDetails(id: String): UnifiedActivityV2Details? {
    val req = GetBalanceReportItemDetailsRequest.Builder()
      .balance_report_item_id(id)
      .build()

    return when (val response = balanceActivityService.getUnifiedActivityDetailsV2(req).awaitSuccessOrFailure()) {
      is HandleSuccess -> response.response.detail.toV2Details()
      is ShowFailure -> null
    }
  }

  suspend fun updateCategory(
    transactionToken: String,
    isPersonalExpense: Boolean,
  ): Boolean {
    val request = SetTransactionCategoryRequest.Builder()
      .transaction_token(transactionToken)
      .is_personal_expense(isPersonalExpense)
      .build()

    // Only the outcome is used and the response body is ignored, so true means the service
    // reported success.
    return when (balanceActivityService.setTransactionCategory(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> true
      is ShowFailure -> false
    }
  }

  /**
   * The footer is passed through unchanged and also converted, so callers get both the raw footer
   * and any redirect action derived from it.
   */
  private fun BalanceReportItemDetail?.toV2Details() = this?.run {
    UnifiedActivityV2Details(
      id = balance_report_item.id,
      transactionToken = balance_report_item.transaction_id,
      title = balance_report_item.title,
      amount = balance_report_item.amount,
      isVoidOrDeclined = balance_report_item.state in UnifiedActivityV2Types.voidOrDeclinedTypes,
      image = balance_report_item.image.toMerchantImage(),
      latest_event_at = balance_report_item.latest_event_at,
      pill = pill_detail.toClientModel(),
      details = line_items.toDetailEntries(),
      footer = footer,
      redirectAction = footer.toRedirectAction()
    )
  }

  private fun BalanceReportItemDetail.PillDetail?.toClientModel() = this?.let { pillDetail ->
    PillDetail(
      label = pillDetail.translated_label,
    )
  }

  /**
   * Each line item yields one entry; an item with none of the three fields makes toDetailEntry
   * throw IllegalStateException, which fails the whole mapping.
   */
  private fun List<BalanceReportItemDetailLineItem>.toDetailEntries() = mapNotNull { lineItem ->
    lineItem.toDetailEntry()
  }

  /**
   * Fields are checked in the order description, expense_type, timestamp, and the first non-null
   * one decides the entry. For example, an item carrying both a description and a timestamp
   * becomes a LineItem and its timestamp is dropped.
   */
  private fun BalanceReportItemDetailLineItem.toDetailEntry(): UnifiedActivityV2DetailEntry? =
    when {
      description != null -> UnifiedActivityV2DetailEntry.LineItem(
        label = description.translated_label,
        value = description.translated_value
      )
      // An is_personal_expense value of true maps to PERSONAL and false maps to BUSINESS.
      expense_type != null -> UnifiedActivityV2DetailEntry.Expense(
        label = expense_type.translated_label,
        type = if (expense_type.is_personal_expense) ExpenseType.PERSONAL else ExpenseType.BUSINESS
      )
      timestamp != null -> UnifiedActivityV2DetailEntry.Timestamp(
        label = timestamp.translated_label,
        format = timestamp.display_format.toTimestampFormat(),
        eventDate = timestamp.timestamp
      )
      else -> error("Balance report line items require one non-null field")
    }

  /**
   * Any display format other than the three listed falls back to DATE_AND_TIME.
   */
  private fun BalanceReportItemDetailLineItem.Timestamp.DisplayFormat.toTimestampFormat() = when (this) {
    TIME -> TimestampFormat.TIME
    DATE -> TimestampFormat.DATE
    DATE_AND_TIME -> TimestampFormat.DATE_AND_TIME
    else -> TimestampFormat.DATE_AND_TIME
  }

  /**
   * Produces an action only when the footer, its button_action and its redirect_to_transactions
   * are all present; otherwise returns null. The payment_token becomes the action's
   * transactionToken.
   */
  private fun Footer?.toRedirectAction(): DetailRedirectAction? =
    this?.button_action?.redirect_to_transactions?.let { redirectToTransactions ->
      DetailRedirectAction.RedirectToTransactions(
        label = redirectToTransactions.button_text,
        transactionToken = redirectToTransactions.payment_token,
      )
    }
}
