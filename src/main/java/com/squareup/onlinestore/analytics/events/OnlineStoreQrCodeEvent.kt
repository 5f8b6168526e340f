/*
 * Fixed analytics view events for QR code display; each singleton reports its constructor string
 * unchanged as its description.
 */
package com.squareup.onlinestore.analytics.events

import com.squareup.onlinestore.analytics.OnlineStoreViewEvent

internal sealed class OnlineStoreQrCodeEvent(value: String) : OnlineStoreViewEvent {
  override val description = value

  object RequestApiServedFromLocal : OnlineStoreQrCodeEvent("SPOS: Online Checkout: Qr Code Generated Locally")
  object FailedToShow : OnlineStoreQrCodeEvent("SPOS: Online Checkout: Qr Code Failed to Show")
}
