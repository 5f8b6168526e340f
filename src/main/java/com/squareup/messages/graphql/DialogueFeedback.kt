package com.squareup.messages.graphql

import com.squareup.protos.client.dialogue.Channel
import com.squareup.protos.client.dialogue.Sentiment
import com.squareup.protos.dialogue.service.Facet

/**
 * A customer's feedback (a comment left on a receipt, an invoice or a marketing message), as the
 * dialogue feedback query returns it. The field names are the ones the query selects.
 */
data class DialogueFeedback(
  val token: String,
  val channel: Channel,
  val feedbackComment: String? = null,
  val createdAt: Long,
  val sentiment: Sentiment = Sentiment.UNKNOWN,
  val facets: List<Facet> = emptyList(),
  val paymentToken: String? = null,
  val payment: Payment? = null,
  val marketingSourceUrl: String? = null,
  val marketingCreatedAt: Long? = null
) {
  /** The payment that a receipt's feedback is about. */
  data class Payment(
    val amount: Long,
    val currencyCode: String,
    val createdAt: Long
  )
}
