package com.squareup.scales

import com.squareup.connectedscalesdata.ConnectedScale

/** State of the connected scales and their limit warning. */
sealed class LimitedScalesState {

  /** Connected scales to show; never empty. */
  data class ShowingConnectedScales(
    val connectedScales: List<ConnectedScale>
  ) : LimitedScalesState() {
    /**
     * An empty list throws IllegalArgumentException; use NoConnectedScales instead.
     */
    init {
      require(connectedScales.isNotEmpty())
    }
  }

  /** Scales to show a limit warning for; never empty. */
  data class ShowingConnectedScalesLimitWarning(
    val limitedScales: List<ConnectedScale>
  ) : LimitedScalesState() {
    /**
     * An empty list throws IllegalArgumentException.
     */
    init {
      require(limitedScales.isNotEmpty())
    }
  }

  /** Indicates no connected scales are found.*/
  object NoConnectedScales : LimitedScalesState()
}
