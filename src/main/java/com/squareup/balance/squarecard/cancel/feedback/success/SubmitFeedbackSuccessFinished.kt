/*
 * Singleton output value that marks the feedback-success screen as dismissed.
 */
package com.squareup.balance.squarecard.cancel.feedback.success

internal object SubmitFeedbackSuccessFinished
