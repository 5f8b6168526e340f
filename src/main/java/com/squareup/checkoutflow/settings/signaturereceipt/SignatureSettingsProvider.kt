package com.squareup.checkoutflow.settings.signaturereceipt

import kotlinx.coroutines.flow.StateFlow

/** The merchant's signature and receipt settings, from whichever backend holds them. */
interface SignatureSettingsProvider {
  /** The current settings; emits again when they change. */
  val settings: StateFlow<SignatureSettings>

  /** Saves [settingsData] to the current backend. */
  fun set(settingsData: SignatureSettings)
}
