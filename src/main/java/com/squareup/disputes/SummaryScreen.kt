/*
 * Sealed set of summary states (data, loading, error) that the layout runner switches its visible
 * view on.
 */
package com.squareup.disputes

sealed class SummaryScreen {
  /**
   * Shared by every case so back can be wired without checking which case arrived.
   */
  abstract val onBackFromSummary: () -> Unit

  data class DataScreen(
    val challengeEngine: ChallengeEngine,
    override val onBackFromSummary: () -> Unit
  ) : SummaryScreen()

  data class Loading(
    override val onBackFromSummary: () -> Unit
  ) : SummaryScreen()

  data class ErrorScreen(
    val title: String,
    val message: String,
    val onRetry: () -> Unit,
    override val onBackFromSummary: () -> Unit
  ) : SummaryScreen()
}
