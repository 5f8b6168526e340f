/*
 * Models three phases of cancellation processing: a spinner, completion, or failure.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

sealed class CancellationProcessingScreenData {
  object ShowingCancellationSpinner : CancellationProcessingScreenData()

  /**
   * refundAvailable defaults to true when not supplied.
   */
  data class CancellationCompleted(
    val refundAvailable: Boolean = true
  ) : CancellationProcessingScreenData()

  object CancellationFailed : CancellationProcessingScreenData()
}
