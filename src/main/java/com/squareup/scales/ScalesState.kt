package com.squareup.scales

import com.squareup.connectedscalesdata.ConnectedScale

sealed class ScalesState {
  /**
   * No connected scales to show.
   */
  object NoConnectedScales : ScalesState()

  /**
   * At least one connected scale to show.
   */
  data class ShowingConnectedScales(val connectedScales: List<ConnectedScale>) : ScalesState() {
    init {
      // An empty list throws IllegalArgumentException. Use NoConnectedScales for that case.
      require(connectedScales.isNotEmpty())
    }
  }
}
