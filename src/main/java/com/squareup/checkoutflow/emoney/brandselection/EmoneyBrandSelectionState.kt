/*
 * State of the brand picker: network connection and offline mode flags.
 */
package com.squareup.checkoutflow.emoney.brandselection

data class EmoneyBrandSelectionState(
  val isConnectedToNetwork: Boolean,
  val isInOfflineMode: Boolean
)
