/*
 * Input for feedback submission: the text to send and its feedback source.
 */
package com.squareup.balance.squarecard.cancel.feedback.submitting

import com.squareup.protos.client.bizbank.ProvideFeedbackRequest.FeedbackSource

data class SubmittingCardFeedbackProps(
  val feedback: String,
  val feedbackSource: FeedbackSource
)
