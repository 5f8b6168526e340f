package com.squareup.securetouch

/**
 * Passes secure touch events between the PIN pad screens and the active reader while a hardware
 * PIN is being entered.
 */
interface SecureTouchEventForwarding {
  fun startForwardingEvents()

  fun stopForwardingEvents()
}
