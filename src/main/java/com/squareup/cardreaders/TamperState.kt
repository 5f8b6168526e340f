package com.squareup.cardreaders

/**
 * Whether a smart reader reports that it was tampered with, and the words to show if it was.
 */
sealed class TamperState {
  object NotTampered : TamperState()

  sealed class Tampered : TamperState() {
    /** The server gave the title, message and warranty link to show. */
    data class TamperedWithServerStrings(
      val localizedTitle: String?,
      val localizedDescription: String?,
      val warrantyUrl: String?
    ) : Tampered()

    /** No words from the server: the app shows its own tamper messages. */
    object TamperedUseDefaultStrings : Tampered()
  }
}
