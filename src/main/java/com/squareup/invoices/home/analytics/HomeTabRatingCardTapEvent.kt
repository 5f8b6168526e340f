/*
 * Defines the feedback-card tap action event; each singleton puts its button's label in button.
 */
package com.squareup.invoices.home.analytics

import com.squareup.analytics.event.v1.ActionEvent

sealed class HomeTabRatingCardTapEvent(
    val button: String
) : ActionEvent({ "Invoices: Feedback Card: Tap Button" }) {

  object RatingTapSendFeedback : HomeTabRatingCardTapEvent("Send Feedback")

  object RatingTapRateNow : HomeTabRatingCardTapEvent("Rate Now")
}
