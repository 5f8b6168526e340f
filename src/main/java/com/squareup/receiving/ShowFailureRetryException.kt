package com.squareup.receiving

/** Carries a retryable failure through `retryWhen`, so that it can be emitted when retries end. */
class ShowFailureRetryException(
  val showFailure: SuccessOrFailure.ShowFailure<*>
) : RuntimeException("Retryable failure: ${showFailure.received}")
