package com.squareup.disputes

/**
 * Exit is the only output, so the parent learns only that the workflow finished.
 */
sealed class DisputesOutput {
  /**
   * Signals that the disputes workflow is done.
   */
  object Exit : DisputesOutput()
}
