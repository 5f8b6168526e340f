/*
 * Output the failure workflow emits when its error screen is dismissed.
 */
package com.squareup.balance.squarecard.cancel.feedback.failure

internal object SubmitFeedbackFailedFinished
