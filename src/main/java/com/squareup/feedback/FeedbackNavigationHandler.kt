package com.squareup.feedback

/**
 * Ends the feedback flow from its screens; the bound version decides where the user goes.
 */
interface FeedbackNavigationHandler {

  /**
   * Exit Feedback screen(s) after App Feedback is completed.
   */
  fun exitFeedback()

  /**
   * Exit App Feedback Confirmation screen, which is a final feedback screen.
   */
  fun exitFeedbackConfirmation()
}
