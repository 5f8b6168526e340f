/*
 * Turns one customer feedback utterance into a contextual card row for the conversation list,
 * choosing a builder by the feedback type: receipt sentiment, receipt reply or marketing reply.
 * Each builder copies id, timestamp, recency, medium and avatar from the summary and props, then
 * sets its own icon, title, subtitle, action text and click handler. Dates go through the injected
 * medium no-year format and amounts through the money formatter. Progress shows when the multipass
 * state holds the row's payment token or campaign URL.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.CustomerUtterance.CustomerFeedbackType.MarketingReply
import com.squareup.messages.model.CustomerUtterance.CustomerFeedbackType.ReceiptReply
import com.squareup.messages.model.CustomerUtterance.CustomerFeedbackType.ReceiptSentiment
import com.squareup.messages.model.CustomerUtterance.CustomerFeedbackUtterance
import com.squareup.messages.ui.conversation.data.ListTextModel
import com.squareup.messages.ui.conversation.data.UtteranceRowData.CustomerUtteranceRow.ContextualCardCustomerRow
import com.squareup.messages.ui.conversation.data.mappers.RowDataMapper.RowMapperProps
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.state.paymentToken
import com.squareup.messages.ui.conversation.state.url
import com.squareup.messages.ui.conversation.util.title as facetTitle
import com.squareup.messages.ui.conversation.view.UtteranceListRendering
import com.squareup.protos.client.dialogue.Sentiment
import com.squareup.protos.client.dialogue.Sentiment.NEGATIVE
import com.squareup.protos.client.dialogue.Sentiment.POSITIVE
import com.squareup.protos.common.Money
import com.squareup.protos.dialogue.service.Facet
import com.squareup.text.Formatter
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.simple
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Its only fields are the two injected formatters, so one instance can map any number of
 * utterances.
 */
class CustomerFeedbackRowDataMapper @Inject constructor(
  @MediumFormNoYear private val mediumDateFormatNoYear: DateFormat,
  private val moneyFormatter: Formatter<Money>
) : RowDataMapper<CustomerFeedbackUtterance, ContextualCardCustomerRow> {

  override fun map(
    summary: CustomerFeedbackUtterance,
    props: RowMapperProps
  ): ContextualCardCustomerRow {
    // There is no else branch, so this when compiles as an expression only while these three types
    // cover every feedback type; a new type needs its own branch here.
    return when (val type = summary.type) {
      is ReceiptSentiment -> type.toReceiptSentimentFeedbackRow(summary, props)
      is ReceiptReply -> type.tooReceiptReplyFeedbackRow(summary, props)
      is MarketingReply -> type.toMarketingReplyRow(summary, props)
    }
  }

  /**
   * Icon and title follow the sentiment, and the subtitle joins the formatted payment amount with
   * its date, built from paymentAtMillis as a Date.
   */
  private fun ReceiptSentiment.toReceiptSentimentFeedbackRow(
    summary: CustomerFeedbackUtterance,
    props: RowMapperProps
  ): ContextualCardCustomerRow {
    return ContextualCardCustomerRow(
        id = summary.id,
        timestamp = props.timestamp,
        isMostRecentUtterance = props.isMostRecentUtterance,
        medium = summary.medium,
        customerAvatar = props.customerAvatar,
        icon = getIcon(sentiment),
        title = getTitle(sentiment),
        subtitle = PhraseModel(R.string.customer_utterance_feedback_sale_description)
            .with("amount", moneyFormatter.format(paymentAmount).toString())
            .with("date", mediumDateFormatNoYear.format(Date(paymentAtMillis))),
        description = facets.asTextModel(),
        message = FixedText(summary.text),
        isProgressVisible = props.multipassState.paymentToken == paymentToken,
        actionText = ResourceString(R.string.customer_utterance_feedback_view_transaction),
        onActionClicked = {
          (props.currentRendering() as UtteranceListRendering).onViewFeedbackTransaction(paymentToken)
        }
    )
  }

  /**
   * Same layout as the sentiment row, but with a fixed receipt icon and title and no description,
   * and the action calls onViewReplyTransaction instead.
   */
  private fun ReceiptReply.tooReceiptReplyFeedbackRow(
    summary: CustomerFeedbackUtterance,
    props: RowMapperProps
  ): ContextualCardCustomerRow {
    return ContextualCardCustomerRow(
        id = summary.id,
        timestamp = props.timestamp,
        isMostRecentUtterance = props.isMostRecentUtterance,
        medium = summary.medium,
        customerAvatar = props.customerAvatar,
        icon = DrawableModels.drawable { simple(R.drawable.icon_feedback_receipt) },
        title = ResourceString(R.string.customer_utterance_feedback_reply_to_receipt),
        subtitle = PhraseModel(R.string.customer_utterance_feedback_sale_description)
            .with("amount", moneyFormatter.format(paymentAmount).toString())
            .with("date", mediumDateFormatNoYear.format(Date(paymentAtMillis))),
        description = null,
        message = FixedText(summary.text),
        isProgressVisible = props.multipassState.paymentToken == paymentToken,
        actionText = ResourceString(R.string.customer_utterance_feedback_view_transaction),
        onActionClicked = {
          (props.currentRendering() as UtteranceListRendering).onViewReplyTransaction(paymentToken)
        }
    )
  }

  /**
   * The subtitle carries only the campaign's creation date, and both the progress flag and the
   * action are keyed on campaignUrl rather than a payment token.
   */
  private fun MarketingReply.toMarketingReplyRow(
    summary: CustomerFeedbackUtterance,
    props: RowMapperProps
  ): ContextualCardCustomerRow {
    return ContextualCardCustomerRow(
        id = summary.id,
        timestamp = props.timestamp,
        isMostRecentUtterance = props.isMostRecentUtterance,
        medium = summary.medium,
        customerAvatar = props.customerAvatar,
        icon = DrawableModels.drawable {
          simple(R.drawable.icon_feedback_marketing)
        },
        title = ResourceString(R.string.customer_utterance_feedback_reply_to_marketing),
        subtitle = PhraseModel(R.string.customer_utterance_marketing_campaign_sent_on)
            .with("date", mediumDateFormatNoYear.format(Date(campaignCreatedAtMillis))),
        description = null,
        message = FixedText(summary.text),
        isProgressVisible = props.multipassState.url == campaignUrl,
        actionText = ResourceString(R.string.customer_utterance_feedback_view_campaign),
        onActionClicked = { (props.currentRendering() as UtteranceListRendering).onViewCampaign(campaignUrl) }
    )
  }

  /**
   * Positive and negative sentiments get their own icons; any other value falls back to the
   * receipt icon, the same one a plain receipt reply uses.
   */
  private fun getIcon(sentiment: Sentiment): DrawableModel {
    return DrawableModels.drawable {
      val resourceId = when (sentiment) {
        POSITIVE -> R.drawable.icon_feedback_positive_sentiment
        NEGATIVE -> R.drawable.icon_feedback_negative_sentiment
        else -> R.drawable.icon_feedback_receipt
      }
      simple(resourceId)
    }
  }

  /**
   * The fallback title matches the receipt reply title, so a sentiment that is neither positive
   * nor negative reads like a plain reply to a receipt.
   */
  private fun getTitle(sentiment: Sentiment): TextModel<CharSequence> {
    return ResourceString(
        when (sentiment) {
          POSITIVE -> R.string.customer_utterance_feedback_positive
          NEGATIVE -> R.string.customer_utterance_feedback_negative
          else -> R.string.customer_utterance_feedback_reply_to_receipt
        }
    )
  }

  /**
   * Returns null for an empty list instead of an empty ListTextModel; otherwise each facet adds
   * its title in list order.
   */
  private fun List<Facet>.asTextModel(): TextModel<CharSequence>? {
    return if (isNotEmpty()) {
      ListTextModel(models = map { it.facetTitle })
    } else {
      null
    }
  }
}
