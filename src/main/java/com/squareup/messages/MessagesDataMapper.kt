/*
 * Turns messenger v2 protos and GraphQL feedback and reservation objects into the app's summary
 * models. Public methods choose the summary subtype from the speaker type, feedback channel or
 * mime type. Private extension helpers build the nested order, invoice, estimate, checkout-link
 * and conversation parts. Required proto fields are unwrapped with !!, so a missing field throws a
 * NullPointerException rather than producing a partial model. Fallback texts for unknown customers
 * come from string resources held in fields.
 */
package com.squareup.messages

import com.squareup.messages.graphql.AppointmentReservation
import com.squareup.messages.graphql.DialogueFeedback
import com.squareup.messages.impl.R
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.model.AttachmentSummary
import com.squareup.messages.model.BotUtterance
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.ConversationType
import com.squareup.messages.model.CustomerSummary
import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.model.builder.MessagesUtterancePreviewBuilder
import com.squareup.money.v2.toMoneyV1
import com.squareup.protos.client.dialogue.Channel
import com.squareup.protos.client.dialogue.Sentiment
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.messenger.v2.Attachment
import com.squareup.protos.messenger.v2.Conversation
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Safely converts Connect v2 common.Money to v1 Money
 */
private fun com.squareup.protos.connect.v2.common.Money?.toSafeMoneyV1(): Money? {
  // A currency of UNKNOWN_CURRENCY gives null. A null receiver also gives null, because takeIf
  // keeps the null and the safe call then skips toMoneyV1.
  return takeIf { it?.currency != Currency.UNKNOWN_CURRENCY }?.toMoneyV1()
}

/**
 * Only MERCHANT counts as outbound; every other speaker type, null included, gives false.
 */
fun Utterance.isOutbound(): Boolean {
  return this.speaker_type == Utterance.SpeakerType.MERCHANT
}

/**
 * A null mime_type gives false. For example, "image/png" is a photo and "application/pdf" is not.
 */
fun Attachment.isPhoto(): Boolean {
  return this.mime_type?.startsWith("image/") == true
}

class MessagesDataMapper @Inject constructor() {
  /**
   * Fallback texts, used when a conversation has no display_name initials or name.
   */
  private val unknownCustomerInitials = ResourceString(R.string.unknown_customer_initials)
  private val unknownDisplayName = ResourceString(R.string.messages_unknown_display_name)

  fun conversationSummary(
    conversations: List<Conversation>,
    requestTranscriptId: Long?,
    bucket: Bucket? = null
  ): ConversationSummary {
    // With no requested transcript, single() throws unless exactly one conversation is given.
    return if (requestTranscriptId == null) {
      conversations.single().toConversationSummary(bucket)
    } else {
      // With a requested transcript, a lone conversation is used as is. Otherwise the first
      // conversation whose owned transcripts contain the id is used, and failing that the first
      // one. For example, if id 42 is owned by the second of three conversations, the second is
      // chosen. Shared transcripts are not searched, and an empty list makes first() throw.
      conversations.singleOrNull()?.toConversationSummary(bucket)
          ?: run {
            conversations.firstOrNull {
              it.owned_transcripts.map { it.id }.contains(requestTranscriptId)
            }?.toConversationSummary(bucket) ?: conversations.first().toConversationSummary(bucket)
          }
    }
  }

  fun conversationSummaries(
    conversations: List<Conversation>,
    bucket: Bucket? = null
  ): List<ConversationSummary> {
    return conversations.map { it.toConversationSummary(bucket) }
  }

  fun utteranceSummary(utterance: Utterance): UtteranceSummary = utterance.run {
    // Non-photo attachments become UnsupportedAttachment and are filtered out here, so only photos
    // reach the utterance. A photo missing any required field throws.
    val photoAttachments = attachments.map(::attachmentSummary).filterIsInstance<AttachmentSummary.PhotoAttachment>()
    // Any speaker type not listed here, null included, ends in error() with an
    // IllegalStateException.
    when (speaker_type) {
      Utterance.SpeakerType.SERVICE -> ServiceUtterance(
          id!!, text!!, spoken_at_millis!!, medium!!, transcript_id!!,
          metadata?.order?.toOrderSummary(), metadata?.invoice?.toInvoiceSummary()
      )
      Utterance.SpeakerType.MERCHANT -> MerchantUtterance(
          id!!, text!!, spoken_at_millis!!, medium!!, transcript_id!!, send_status!!,
          metadata?.client_id, metadata?.coupon, metadata?.checkout_link?.toCheckoutLinkSummary(),
          metadata?.estimate?.toEstimateSummary(), photoAttachments
      )
      Utterance.SpeakerType.BOT -> BotUtterance(id!!, text!!, spoken_at_millis!!, medium!!, transcript_id!!)
      // A customer utterance with at least one photo becomes a photos utterance; one with none
      // becomes plain text.
      Utterance.SpeakerType.CUSTOMER -> photoAttachments.isNotEmpty().let { hasImages ->
        if (hasImages) {
          CustomerUtterance.CustomerPhotosUtterance(
              id!!, text!!, spoken_at_millis!!, medium!!, transcript_id!!, photoAttachments
          )
        } else {
          CustomerUtterance.CustomerTextUtterance(
              id!!, text!!, spoken_at_millis!!, medium!!, transcript_id!!
          )
        }
      }
      else -> error("unsupported utterance")
    }
  }

  /**
   * The id is the hash code of the feedback token widened to Long, so the same token always maps
   * to the same id. A missing comment becomes an empty string. Channels that give no feedback type
   * fall back to a plain text utterance sent over EMAIL.
   */
  fun feedbackUtteranceSummary(
    feedback: DialogueFeedback,
    transcriptId: Long?
  ): CustomerUtterance = toFeedbackType(feedback.channel, feedback)?.let { feedbackType ->
    CustomerUtterance.CustomerFeedbackUtterance(
        feedback.token.hashCode()
            .toLong(),
        feedback.feedbackComment ?: "",
        feedback.createdAt,
        transcriptId = transcriptId,
        type = feedbackType
    )
  } ?: CustomerUtterance.CustomerTextUtterance(
      feedback.token.hashCode()
          .toLong(),
      feedback.feedbackComment ?: "",
      feedback.createdAt,
      Medium.EMAIL, transcriptId
  )

  fun appointmentReservationSummary(
    reservation: AppointmentReservation,
    transcriptId: Long?
  ): AppointmentReservationSummary = reservation.run {
    // dateStart is in microseconds and is converted to milliseconds, so 1_500_000 becomes 1_500.
    // Only the first item and staff name are kept, and first() throws if either list is empty.
    AppointmentReservationSummary(
        reservationId.hashCode()
            .toLong(),
        TimeUnit.MICROSECONDS.toMillis(dateStart),
        transcriptId,
        reservationId = reservationId,
        itemName = itemNames.first(),
        staffName = staffNames.first(),
        status = statusCode
    )
  }

  fun attachmentSummary(attachment: Attachment): AttachmentSummary = if (attachment.isPhoto()) {
    attachment.run {
      // All five fields must be present on a photo, or !! throws.
      AttachmentSummary.PhotoAttachment(id!!, hash!!, token!!, expires_at_millis!!, url!!)
    }
  } else {
    AttachmentSummary.UnsupportedAttachment
  }

  private fun toFeedbackType(
    channel: Channel,
    feedback: DialogueFeedback
  ): CustomerUtterance.CustomerFeedbackType? = when (channel) {
    // These channels give no feedback type, which makes feedbackUtteranceSummary fall back to a
    // text utterance.
    Channel.UNKNOWN_CHANNEL, Channel.INVOICES, Channel.CUSTOMER_DIRECTORY -> null
    Channel.OUTREACH -> {
      // Outreach feedback requires both the marketing source URL and its creation time.
      CustomerUtterance.CustomerFeedbackType.MarketingReply(
          feedback.marketingSourceUrl!!, feedback.marketingCreatedAt!!
      )
    }
    Channel.RECEIPTS -> {
      // CurrencyCode.valueOf requires the payment's currency string to match an enum constant name
      // exactly, or it throws.
      val amount = Money(feedback.payment!!.amount, CurrencyCode.valueOf(feedback.payment!!.currencyCode))
      // Sentiment is reported only when there is at least one facet and the sentiment is known;
      // otherwise the feedback is a plain receipt reply.
      if (feedback.facets.isNotEmpty() && feedback.sentiment != Sentiment.UNKNOWN) {
        CustomerUtterance.CustomerFeedbackType.ReceiptSentiment(
            feedback.paymentToken!!, amount, feedback.payment!!.createdAt,
            feedback.sentiment, feedback.facets
        )
      } else {
        CustomerUtterance.CustomerFeedbackType.ReceiptReply(
            feedback.paymentToken!!, amount, feedback.payment!!.createdAt
        )
      }
    }
  }

  private fun Conversation.toConversationSummary(bucket: Bucket? = null): ConversationSummary {
    val conversationType = getConversationType(this)
    // Initials fall back to the resource string when display_name or its initials are missing.
    val initials = display_name?.initials?.asTextModel() ?: unknownCustomerInitials
    val displayName = display_name?.name?.asTextModel()
    // The contact name is the given name of the conversation's only customer, else the display
    // name. With two or more customers, singleOrNull gives null and the display name is used.
    val contactName =
      conversation_customers.singleOrNull()?.given_name?.asTextModel() ?: displayName

    return ConversationSummary(
        id = id!!,
        type = conversationType,
        customerInitials = initials,
        displayName = displayName ?: unknownDisplayName,
        emptyConversationDisplayName = contactName ?: initials,
        transcriptIds = (owned_transcripts + shared_transcripts).map { it.id!! }
            .toSet(),
        previewModel = MessagesUtterancePreviewBuilder.buildPreviewModel(
            preview_utterance, read ?: false
        ),
        bucket = bucket
    )
  }

  private fun getConversationType(conversation: Conversation) =
    when {
      // Orphan means no customers, or one customer with no name, phone or email. With two or more
      // customers, singleOrNull is null, so this check fails even if every customer is empty.
      conversation.conversation_customers.isEmpty() || conversation.conversation_customers.singleOrNull()?.isEmpty() == true -> ConversationType.Orphan
      // One non-empty customer makes an Ordinary conversation and requires its token. Two or more
      // customers always make it Synthetic.
      conversation.conversation_customers.size == 1 -> conversation.conversation_customers.single()
          .let { ConversationType.Ordinary(CustomerSummary(it.token!!, it.phone_number)) }
      else -> ConversationType.Synthetic
    }

  /**
   * A customer is empty only when all four contact fields are null or empty.
   */
  private fun Conversation.Customer.isEmpty(): Boolean =
    given_name.isNullOrEmpty() && surname.isNullOrEmpty() && phone_number.isNullOrEmpty() && email_address.isNullOrEmpty()

  private fun String.asTextModel(): TextModel<CharSequence> = FixedText(this)

  private fun Utterance.Metadata.CheckoutLink.toCheckoutLinkSummary() =
    when (type!!) {
      Utterance.Metadata.CheckoutLinkType.CHECKOUT_LINK_TYPE_UNRECOGNIZED,
      Utterance.Metadata.CheckoutLinkType.PAYMENT_LINK,
      Utterance.Metadata.CheckoutLinkType.ITEM_LINK,
      Utterance.Metadata.CheckoutLinkType.ONE_TIME_LINK ->
        MerchantUtterance.CheckoutLinkSummary.PaymentLink(
            title, url!!, amount?.toSafeMoneyV1()
        )
      // Donation links carry no amount.
      Utterance.Metadata.CheckoutLinkType.DONATION_LINK ->
        MerchantUtterance.CheckoutLinkSummary.DonationLink(title, url!!)
    }

  /**
   * Unlike checkout links, order, invoice and estimate amounts are required and converted with
   * toMoneyV1 directly.
   */
  private fun Utterance.Metadata.Order.toOrderSummary() =
    ServiceUtterance.OrderSummary(
        amount!!.toMoneyV1(),
        num_items!!, event!!, url!!
    )

  private fun Utterance.Metadata.Invoice.toInvoiceSummary() =
    ServiceUtterance.InvoiceSummary(
        name!!,
        amount!!.toMoneyV1(),
        event!!, url!!
    )

  private fun Utterance.Metadata.Estimate.toEstimateSummary() =
    MerchantUtterance.EstimateSummary(name!!, amount!!.toMoneyV1(),
        event!!, url!!)
}
