/*
 * Records when Rate Now and Send Feedback were last clicked.
 */
package com.squareup.invoices.home.ratingcard

import org.threeten.bp.Instant

/**
 * A null time means never clicked, so that timeout counts as expired.
 */
data class RatingPromptInfo(
  val rateNowLastClicked: Instant? = null,
  val sendFeedbackLastClicked: Instant? = null,
  val hasSentFeedbackOnlyOnce: Boolean = false
)
