package com.squareup.gatekeeper.ui

/** Where a button of a gatekeeper's dialog sits; a dialog has at most one of each. */
enum class GatekeeperDialogButtonType {
  POSITIVE,
  NEUTRAL,
  NEGATIVE,
}
