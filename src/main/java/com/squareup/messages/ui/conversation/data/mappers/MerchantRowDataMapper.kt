/*
 * Turns one merchant message from a conversation transcript into a single row model for the
 * conversation list. The row kind depends on which payload the message carries: coupon first, then
 * checkout link, then estimate, then photos, and plain text otherwise. Every row builder shares
 * the same helpers. These combine the message's send status with the transcript's consent status
 * to get a displayed status and an optional follow-up action. Click callbacks look up the current
 * rendering only when a click happens. Card text comes from resource strings, phrase templates
 * with named slots or fixed text, with money and dates run through the injected formatters.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.MerchantUtterance.CheckoutLinkSummary
import com.squareup.messages.model.MerchantUtterance.EstimateSummary
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatus
import com.squareup.messages.ui.conversation.data.MerchantUtteranceStatusAction
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.messages.ui.conversation.view.UtteranceListRendering
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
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
 * The injected date format is used only for the coupon expiry line. The money formatter is used
 * for payment-link amounts and estimate amounts.
 */
internal class MerchantRowDataMapper @Inject constructor(
  @MediumForm private val mediumDateFormat: DateFormat,
  private val moneyFormatter: Formatter<Money>
) : RowDataMapper<MerchantUtterance, UtteranceRowData.MerchantUtteranceRow> {
  override fun map(
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow {
    // Status and action mapping both read the consent status, so a row without one fails here with
    // an IllegalStateException before any row is built.
    check(props.transcriptConsentStatus != null) {
      "merchant utterances are expected to be part of a transcript and have a consent status"
    }

    // The order of branches decides the row kind when a message carries several payloads. For
    // example, a message with both a coupon and photo attachments becomes a coupon row, and its
    // photos are not shown as a photos row.
    return when {
      summary.coupon != null -> toCouponRow(summary, summary, props)
      summary.checkoutLink != null -> toCheckoutLinkRow(summary, summary, props)
      summary.estimate != null -> toEstimateRow(summary, summary, props)
      summary.photoAttachments.isNotEmpty() -> toPhotosRow(summary, summary, props)
      else -> toTextRow(summary, summary, props)
    }
  }

  private fun toPhotosRow(
    utterance: MerchantUtterance,
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow {
    // This repeats the condition map already checked before choosing this builder, so a direct
    // call with no attachments fails with an IllegalArgumentException instead of building an empty
    // photos row.
    require(utterance.photoAttachments.isNotEmpty()) {
      "Cannot build a photos row from a MerchantUtterance with no photo attachments."
    }

    val action = getAction(utterance, props)

    // The photo click callback passes the whole attachment list together with the value the row
    // reports for the click, so the viewer receives every photo of this message.
    return UtteranceRowData.MerchantUtteranceRow.PhotosMerchantUtteranceRow(
      id = utterance.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      status = getDisplayStatus(utterance, props),
      statusAction = action,
      onStatusActionClicked = handleActionClicked(utterance, action, props),
      text = utterance.text,
      onLinkClicked = { props.currentRendering().onTextUtteranceLinkClicked(it) },
      photos = utterance.photoAttachments,
      onPhotoClicked = {
        props.currentRendering().onViewPhotos(utterance.photoAttachments, it)
      }
    )
  }

  private fun toEstimateRow(
    utterance: MerchantUtterance,
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow {
    // A missing estimate throws an IllegalArgumentException with this message.
    val estimate = requireNotNull(utterance.estimate) {
      "Cannot build a estimate row from a MerchantUtterance with a null estimate."
    }
    val action = getAction(utterance, props)
    val status = getDisplayStatus(utterance, props)
    // The action label is always the view-estimate string, and the progress indicator is never
    // shown. The errored flag follows the displayed status.
    return UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow(
      id = utterance.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      status = getDisplayStatus(utterance, props),
      icon = DrawableModels.drawable { simple(R.drawable.icon_estimate) },
      title = getTitleTextModel(estimate),
      subtitle = getSubtitleTextModel(estimate),
      statusAction = action,
      onStatusActionClicked = handleActionClicked(utterance, action, props),
      actionText = ResourceString(R.string.merchant_utterance_view_estimate),
      isErrored = status.isErrored(),
      isProgressVisible = false,
      onActionClicked = { props.currentRendering().onViewEstimate(estimate) }
    )
  }

  private fun toCouponRow(
    utterance: MerchantUtterance,
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow {
    // A missing coupon throws an IllegalArgumentException here.
    val coupon: Utterance.Metadata.Coupon = requireNotNull(utterance.coupon) {
      "Cannot build a coupon row from a MerchantUtterance with a null coupon."
    }
    val action = getAction(utterance, props)

    // The title requires a coupon name, and the subtitle requires expiration millis. Each uses a
    // non-null assertion, so a missing value throws a NullPointerException. The expiry is
    // converted to a Date and printed with the medium date format. The view button is enabled only
    // when the coupon has a URL.
    return UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow(
      id = utterance.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      status = getDisplayStatus(utterance, props),
      icon = getContextualCardIcon(coupon),
      title = FixedText(coupon.name!!),
      subtitle = PhraseModel(R.string.merchant_utterance_coupon_expires)
        .with("expiration_date", mediumDateFormat.format(Date(coupon.expiration_millis!!))),
      statusAction = action,
      onStatusActionClicked = handleActionClicked(utterance, action, props),
      actionText = ResourceString(R.string.merchant_utterance_view_coupon),
      isProgressVisible = false,
      isActionEnabled = coupon.url != null,
      onActionClicked = { props.currentRendering().onViewCoupon(coupon) }
    )
  }

  /**
   * The amount is checked before the percentage, so a coupon with both gets the amount icon. A
   * coupon with neither raises an IllegalStateException from inside the drawable builder block.
   */
  private fun getContextualCardIcon(coupon: Utterance.Metadata.Coupon): DrawableModel {
    return DrawableModels.drawable {
      val drawableResource = when {
        coupon.amount != null -> R.drawable.icon_coupon_amount
        coupon.percentage != null -> R.drawable.icon_coupon_percentage
        else -> error("A coupon is expected to have either an amount or percentage.")
      }
      simple(drawableResource)
    }
  }

  /**
   * Builds a card row whose title, subtitle and button label depend on whether the link is a
   * donation link or a payment link.
   */
  private fun toCheckoutLinkRow(
    utterance: MerchantUtterance,
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow {
    val checkoutLink = requireNotNull(utterance.checkoutLink) {
      "Cannot build a checkout link row from a MerchantUtterance with a null checkout link."
    }
    val action = getAction(utterance, props)
    val status = getDisplayStatus(utterance, props)
    // The status is computed once and reused for both the status field and the errored flag, so
    // the two always agree.
    return UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow(
        id = utterance.id,
        timestamp = props.timestamp,
        isMostRecentUtterance = props.isMostRecentUtterance,
        medium = summary.medium,
        status = status,
        icon = DrawableModels.drawable { simple(R.drawable.icon_payment_link) },
        title = getTitleTextModel(checkoutLink),
        subtitle = getSubtitleTextModel(checkoutLink),
        statusAction = action,
        onStatusActionClicked = handleActionClicked(utterance, action, props),
        actionText = getViewTextModel(checkoutLink),
        isErrored = status.isErrored(),
        isProgressVisible = false,
        onActionClicked = { props.currentRendering().onViewCheckoutLink(checkoutLink) }
    )
  }

  /**
   * This is the fallback row for messages with no coupon, checkout link, estimate or photos. It
   * shows the message text, and link clicks go to the current rendering.
   */
  private fun toTextRow(
    utterance: MerchantUtterance,
    summary: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow {
    val action = getAction(utterance, props)
    return UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow(
      id = utterance.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      status = getDisplayStatus(utterance, props),
      statusAction = action,
      onStatusActionClicked = handleActionClicked(utterance, action, props),
      text = utterance.text,
      onLinkClicked = { props.currentRendering().onTextUtteranceLinkClicked(it) }
    )
  }

  /**
   * Returns a lambda instead of calling the handler. The rendering is fetched when the user
   * clicks, not when the row is built, so the handler used is the one current at click time.
   */
  private fun handleActionClicked(
    utterance: MerchantUtterance,
    statusAction: MerchantUtteranceStatusAction,
    props: RowDataMapper.RowMapperProps
  ): () -> Unit {
    return {
      onActionClickedHandlerFor(props.currentRendering(), statusAction, utterance)
    }
  }

  private fun getDisplayStatus(
    utterance: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ): MerchantUtteranceStatus {
    val status = getStatus(utterance, props.transcriptConsentStatus)
    // Only the most recent utterance keeps a Sent label. With three sent messages, the first two
    // show NoStatus and the last shows Sent. Other statuses, such as Sending or FailedToSend, are
    // shown on every row.
    return if (status == MerchantUtteranceStatus.Sent && !props.isMostRecentUtterance) {
      MerchantUtteranceStatus.NoStatus
    } else {
      status
    }
  }

  /**
   * BLOCKED is split by consent: when consent was denied and has been requested, the row shows
   * NotDeliveredConsentRequested; every other consent value, including null, shows NotDelivered.
   * Any send status not listed maps to NoStatus.
   */
  private fun Utterance.SendStatus.getStatus(
    transcriptConsentStatus: ConsentStatus?
  ) = when (this) {
    Utterance.SendStatus.PENDING -> MerchantUtteranceStatus.Sending
    Utterance.SendStatus.SENT -> MerchantUtteranceStatus.Sent
    Utterance.SendStatus.BLOCKED -> {
      if (transcriptConsentStatus == ConsentStatus.DENIED_CONSENT_REQUESTED) {
        MerchantUtteranceStatus.NotDeliveredConsentRequested
      } else {
        MerchantUtteranceStatus.NotDelivered
      }
    }
    Utterance.SendStatus.FAILED -> MerchantUtteranceStatus.FailedToSend
    else -> MerchantUtteranceStatus.NoStatus
  }

  /**
   * For a blocked message, default or marketing consent offers Resend, and transactional-only
   * consent offers a request for SMS marketing consent. For a failed message, any of the three
   * granted consents offers Retry. Every other pairing, including null consent, gives NoAction.
   */
  private fun Utterance.SendStatus.getAction(
    transcriptConsentStatus: ConsentStatus?
  ) = when (this) {
    Utterance.SendStatus.BLOCKED -> when (transcriptConsentStatus) {
      ConsentStatus.GRANTED_BY_DEFAULT,
      ConsentStatus.GRANTED_MARKETING -> MerchantUtteranceStatusAction.Resend
      ConsentStatus.GRANTED_TRANSACTIONAL -> MerchantUtteranceStatusAction.RequestSMSMarketingConsent
      else -> MerchantUtteranceStatusAction.NoAction
    }
    Utterance.SendStatus.FAILED -> when (transcriptConsentStatus) {
      ConsentStatus.GRANTED_BY_DEFAULT,
      ConsentStatus.GRANTED_MARKETING,
      ConsentStatus.GRANTED_TRANSACTIONAL -> MerchantUtteranceStatusAction.Retry
      else -> MerchantUtteranceStatusAction.NoAction
    }
    else -> MerchantUtteranceStatusAction.NoAction
  }

  /**
   * Delegates to the send-status extension, passing the transcript's consent status taken from the
   * props.
   */
  private fun getAction(
    utterance: MerchantUtterance,
    props: RowDataMapper.RowMapperProps
  ) =
    utterance.sendStatus.getAction(props.transcriptConsentStatus)

  /**
   * Takes the consent status directly, not the props, and delegates to the send-status extension.
   */
  private fun getStatus(
    utterance: MerchantUtterance,
    transcriptConsentStatus: ConsentStatus?
  ) =
    utterance.sendStatus.getStatus(transcriptConsentStatus)

  /**
   * Resend and Retry share one path: the rendering sends the message again and deletes this
   * utterance. A NoAction click throws an IllegalStateException.
   */
  private fun onActionClickedHandlerFor(
    rendering: UtteranceListRendering,
    statusAction: MerchantUtteranceStatusAction,
    utterance: MerchantUtterance
  ) {
    when (statusAction) {
      MerchantUtteranceStatusAction.RequestSMSMarketingConsent -> rendering.onConfirmRequestForSMSMarketingConsent()
      MerchantUtteranceStatusAction.Resend,
      MerchantUtteranceStatusAction.Retry -> rendering.onSendMessageAndDeleteUtterance(utterance)
      MerchantUtteranceStatusAction.NoAction -> error("$statusAction should not be visible or clickable.")
    }
  }

  /**
   * A non-null link title is shown as fixed text. Otherwise a generic donation-request or
   * payment-request string is chosen by subtype. This when has no else branch, so these two
   * subtypes are the only ones it handles.
   */
  private fun getTitleTextModel(checkoutLink: CheckoutLinkSummary): TextModel<CharSequence> {
    return checkoutLink.title?.let {
      FixedText(it)
    } ?: ResourceString(
      when (checkoutLink) {
        is CheckoutLinkSummary.DonationLink -> R.string.merchant_utterance_donation_request

        is CheckoutLinkSummary.PaymentLink -> R.string.merchant_utterance_payment_request
      }
    )
  }

  /**
   * Donation links always show the customer-enters-amount text. Payment links show their formatted
   * amount, and fall back to the same customer-enters-amount text when the amount is null.
   */
  private fun getSubtitleTextModel(checkoutLink: CheckoutLinkSummary): TextModel<CharSequence> {
    return when (checkoutLink) {
      is CheckoutLinkSummary.DonationLink -> {
        ResourceString(R.string.merchant_utterance_customer_enters_amount)
      }

      is CheckoutLinkSummary.PaymentLink -> {
        checkoutLink.amount?.let {
          FixedText(moneyFormatter.format(it))
        } ?: ResourceString(R.string.merchant_utterance_customer_enters_amount)
      }
    }
  }

  /**
   * The button label depends only on the link subtype, not on its title or amount.
   */
  private fun getViewTextModel(checkoutLink: CheckoutLinkSummary): TextModel<CharSequence> {
    return ResourceString(
      when (checkoutLink) {
        is CheckoutLinkSummary.DonationLink -> R.string.merchant_utterance_view_donation_link
        is CheckoutLinkSummary.PaymentLink -> R.string.merchant_utterance_view_payment_link
      }
    )
  }

  /**
   * Each estimate event has its own title string. The unrecognized event type maps to the generic
   * estimate title rather than failing.
   */
  private fun getTitleTextModel(estimate: EstimateSummary): TextModel<CharSequence> {
    return ResourceString(
      when (estimate.event) {
        Utterance.Metadata.Estimate.EstimateEvent.ESTIMATE_EVENT_TYPE_UNRECOGNIZED -> R.string.merchant_utterance_estimate
        Utterance.Metadata.Estimate.EstimateEvent.ESTIMATE_CREATED -> R.string.merchant_utterance_estimate_created
        Utterance.Metadata.Estimate.EstimateEvent.ESTIMATE_UPDATED -> R.string.merchant_utterance_estimate_updated
        Utterance.Metadata.Estimate.EstimateEvent.ESTIMATE_ACCEPTED -> R.string.merchant_utterance_estimate_accepted
        Utterance.Metadata.Estimate.EstimateEvent.ESTIMATE_CANCELLED -> R.string.merchant_utterance_estimate_canceled
      }
    )
  }

  /**
   * The template has two named slots. The amount slot gets the formatted money as a String, and
   * the name slot gets the estimate's name.
   */
  private fun getSubtitleTextModel(estimate: EstimateSummary): TextModel<CharSequence> {
    return PhraseModel(R.string.merchant_utterance_estimate_invoice_amount_and_name)
      .with("amount", moneyFormatter.format(estimate.amount).toString())
      .with("name", estimate.name)
  }
}
