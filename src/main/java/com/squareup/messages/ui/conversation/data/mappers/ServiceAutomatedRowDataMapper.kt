/*
 * Turns a ServiceUtterance into one of the conversation's automated rows: an order card, an
 * invoice card, or a plain text row, depending on which metadata the utterance carries. map
 * chooses the branch. Each builder copies the id and medium from the utterance, and the timestamp
 * and recency flag from props. The two card builders also add an icon, a localized title and
 * subtitle, and an action that calls props.currentRendering() only when tapped. Amounts go through
 * the injected money formatter, and a card shows progress while the multipass state's url equals
 * the order's or invoice's url.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.model.ServiceUtterance.InvoiceSummary
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AutomatedUtteranceRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow
import com.squareup.messages.ui.conversation.data.mappers.RowDataMapper.RowMapperProps
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.url
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.Utterance.Metadata.Invoice.InvoiceEvent
import com.squareup.protos.messenger.v2.Utterance.Metadata.Order.OrderEvent
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.simple
import javax.inject.Inject

/**
 * Holds no state besides the formatter, so one instance can map any number of utterances.
 */
class ServiceAutomatedRowDataMapper @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
) : RowDataMapper<ServiceUtterance, UtteranceRowData.AutomatedUtteranceRow> {
  override fun map(
    summary: ServiceUtterance,
    props: RowMapperProps,
  ): AutomatedUtteranceRow = when {
    // Order is checked before invoice, so an utterance carrying both becomes an order card, and
    // one carrying neither becomes a text row.
    summary.order != null -> summary.toOrderNotificationRow(summary, props)
    summary.invoice != null -> summary.toInvoiceRow(summary, props)
    else -> summary.toTextRow(summary, props)
  }

  private fun ServiceUtterance.toOrderNotificationRow(
    summary: ServiceUtterance,
    props: RowMapperProps
  ): AutomatedUtteranceRow {
    // map only calls this when order is non-null, passing the same utterance as receiver and
    // summary. A direct call without an order throws IllegalArgumentException with this message.
    val order = requireNotNull(order) {
      "Cannot build a order notification row from a ServiceUtterance with a null order."
    }
    // This when has no else branch, so it must cover every OrderEvent, and adding an enum value
    // stops compilation until a title is chosen for it.
    val title = when (order.event) {
      OrderEvent.ORDER_UNRECOGNIZED -> ResourceString(R.string.merchant_utterance_order)
      OrderEvent.ORDER_CONFIRMED -> ResourceString(R.string.merchant_utterance_order_confirmed)
      OrderEvent.ORDER_SHIPPED -> ResourceString(R.string.merchant_utterance_order_shipped)
      OrderEvent.ORDER_READY_FOR_PICKUP -> {
        ResourceString(R.string.merchant_utterance_order_ready_for_pickup)
      }
    }
    // Only a count of exactly 1 uses the singular string. Every other count, including 0, fills
    // the plural phrase; for example, 3 becomes quantity "3".
    val items = if (order.numberOfItems == 1) {
      ResourceString(R.string.merchant_utterance_order_one_item)
    } else {
      PhraseModel(R.string.merchant_utterance_order_x_items)
          .with("quantity", order.numberOfItems.toString())
    }
    // The items text is nested inside the amount phrase, so the amount and the item count share
    // one subtitle.
    return ContextualCardAutomatedRow(
      id = id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      icon = DrawableModels.drawable {
        simple(R.drawable.icon_order_notification)
      },
      title = title,
      subtitle = PhraseModel(R.string.merchant_utterance_order_amount_and_items)
          .with("amount", moneyFormatter.format(order.amount).toString())
          .with("items", items),
      isProgressVisible = props.multipassState.url == order.url,
      actionText = ResourceString(R.string.merchant_utterance_view_order),
      onActionClicked = {
        props.currentRendering().onViewOrder.invoke(order)
      }
    )
  }

  private fun ServiceUtterance.toInvoiceRow(
    summary: ServiceUtterance,
    props: RowMapperProps
  ): AutomatedUtteranceRow.ContextualCardAutomatedRow {
    // As with orders, map guarantees a non-null invoice here, and a direct call without one throws
    // IllegalArgumentException.
    val invoice = requireNotNull(invoice) {
      "Cannot build a invoice row from a MerchantUtterance with a null invoice."
    }

    // Progress is shown only while the multipass state's url equals this invoice's url.
    return ContextualCardAutomatedRow(
      id = id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      icon = DrawableModels.drawable {
        simple(R.drawable.icon_invoice)
      },
      title = getTitleTextModel(invoice),
      subtitle = getSubtitleTextModel(invoice),
      isProgressVisible = props.multipassState.url == invoice.url,
      actionText = ResourceString(R.string.merchant_utterance_view_invoice),
      onActionClicked = { props.currentRendering().onViewInvoice(invoice) },
    )
  }

  /**
   * Unlike the card actions, the link handler is read from the current rendering when the row is
   * built, not when a link is clicked.
   */
  private fun ServiceUtterance.toTextRow(
    summary: ServiceUtterance,
    props: RowMapperProps,
  ): ServiceAutomatedUtteranceRow =
    ServiceAutomatedUtteranceRow(
      id = id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      text = text,
      onLinkClicked = props.currentRendering()
        .onTextUtteranceLinkClicked
    )

  /**
   * Exhaustive over InvoiceEvent like the order title, with unrecognized events falling back to a
   * generic invoice title.
   */
  private fun getTitleTextModel(invoice: InvoiceSummary): TextModel<CharSequence> = ResourceString(
      when (invoice.event) {
        InvoiceEvent.INVOICE_EVENT_TYPE_UNRECOGNIZED -> R.string.automated_utterance_invoice
        InvoiceEvent.INVOICE_CREATED -> R.string.automated_utterance_new_invoice
        InvoiceEvent.INVOICE_UPDATED -> R.string.automated_utterance_invoice_updated
        InvoiceEvent.INVOICE_PAID -> R.string.automated_utterance_invoice_paid
        InvoiceEvent.INVOICE_CANCELLED -> R.string.automated_utterance_invoice_canceled
        InvoiceEvent.INVOICE_REFUNDED -> R.string.automated_utterance_invoice_refunded
        InvoiceEvent.INVOICE_DECLINED -> R.string.automated_utterance_invoice_declined
        InvoiceEvent.INVOICE_BANK_TRANSFER_PAYMENT_INITIATED -> {
          R.string.automated_utterance_invoice_bank_transfer_initiated
        }
        InvoiceEvent.INVOICE_BANK_TRANSFER_PAYMENT_COMPLETED -> {
          R.string.automated_utterance_invoice_bank_transfer_completed
        }
      }
  )

  /**
   * The amount is formatted into a plain string before substitution, and the invoice name is
   * inserted unchanged.
   */
  private fun getSubtitleTextModel(invoice: InvoiceSummary): TextModel<CharSequence> = PhraseModel(
    R.string.merchant_utterance_estimate_invoice_amount_and_name
  )
      .with("amount", moneyFormatter.format(invoice.amount).toString())
      .with("name", invoice.name)
}
