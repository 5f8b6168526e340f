package com.squareup.messages

import com.squareup.messages.model.ConversationClientCursor
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.UtteranceClientCursor
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket

/**
 * Use this to read and write Messages data such as conversations, utterances and attachments.
 */
interface MessagesDataStore {
  suspend fun fetchNextUtterancesPage(cursor: UtteranceClientCursor): UtterancesResult

  /**
   * Without numberOfUtterances, the first page holds 20 utterances.
   */
  suspend fun fetchFirstUtterancesPage(
    customerToken: String? = null,
    transcriptIds: Set<Long>,
    numberOfUtterances: Int = DEFAULT_UTTERANCE_PAGE_SIZE,
  ): UtterancesResult

  /**
   * Unlike fetchConversation, this skips the cache unless shouldReadFromCache is true. The bucket
   * defaults to ACTIVE.
   */
  suspend fun fetchFirstConversationsPage(
    numberOfConversations: Int,
    bucket: Bucket = Bucket.ACTIVE,
    shouldReadFromCache: Boolean = false
  ): ConversationListResult

  suspend fun fetchNextConversationsPage(cursor: ConversationClientCursor): ConversationListResult

  /**
   * Page size used by fetchFirstUtterancesPage when the caller passes no numberOfUtterances.
   */
  companion object {
    const val DEFAULT_UTTERANCE_PAGE_SIZE = 20
  }

  /**
   * Fetches a conversation.
   */
  suspend fun fetchConversation(
    customerToken: String? = null,
    transcriptId: Long? = null,
    shouldReadFromCache: Boolean = true
  ): ConversationResult

  suspend fun fetchAttachments(attachmentIds: List<Long>): FetchAttachmentsResult

  /**
   * customerToken and utteranceIdToDelete both default to null, so the minimal call passes only
   * the utterance.
   */
  suspend fun sendMessage(
    utterance: MerchantUtterance,
    customerToken: String? = null,
    utteranceIdToDelete: Long? = null
  ): SendMessageResult

  /**
   * Takes the whole summary rather than a key or id.
   */
  suspend fun markAsUnread(conversation: ConversationSummary): MarkAsUnreadResult

  suspend fun requestSMSMarketingConsent(
    customerToken: String? = null,
    transcriptId: Long? = null
  ): RequestSMSMarketingConsentResult

  /**
   * Lists the ways a merchant can provide contact information to customers.
   */
  suspend fun listMediums(customerToken: String): ListMediumsResult

  /**
   * Lists the upcoming appointments for a merchant and customer.
   */
  suspend fun fetchUpcomingAppointments(customerToken: String): UpcomingAppointmentsResult

  /**
   * Creates a discount coupon that can be sent to a customer.
   */
  suspend fun createCoupon(
    customerToken: String,
    amount: Money? = null,
    percentage: Int? = null,
    expirationMillis: Long? = null
  ): CreateCouponResult
}
