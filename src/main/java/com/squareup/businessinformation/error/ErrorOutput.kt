package com.squareup.businessinformation.error

/**
 * The output of the [ErrorBusinessInformationWorkflow]
 */
sealed class ErrorOutput {
  /**
   * Emitted when the error screen's primary button is tapped.
   */
  object RetryFromError : ErrorOutput()
  object BackFromError : ErrorOutput()
}
