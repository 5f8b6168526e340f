package com.squareup.checkoutflow.core.networkprocessing

/** Where a request the checkout waits on stands. */
sealed class NetworkProcessingState {
  /** Sent, no answer yet. */
  object Processing : NetworkProcessingState()

  /** Answered successfully. */
  object Success : NetworkProcessingState()
}
