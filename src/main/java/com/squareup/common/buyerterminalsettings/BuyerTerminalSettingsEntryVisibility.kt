package com.squareup.common.buyerterminalsettings

/**
 * Whether the Buyer Terminal settings entry is listed in the settings applet.
 */
interface BuyerTerminalSettingsEntryVisibility {
  val isVisible: Boolean
}
