package com.squareup.common.buyerterminalsettings

/** How deleting a device code went. */
sealed class DisconnectStatus {
  /** The device code is gone. */
  object Success : DisconnectStatus()
}
