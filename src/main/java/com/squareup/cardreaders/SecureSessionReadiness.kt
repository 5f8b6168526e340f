package com.squareup.cardreaders

/**
 * Whether a reader's secure session lets it take payments.
 */
sealed class SecureSessionReadiness {
  object Ready : SecureSessionReadiness()

  sealed class NotReady : SecureSessionReadiness() {
    /** The session is being set up, or must be set up again. */
    object WaitingForSecureSession : NotReady()

    sealed class Failed : NotReady() {
      /** The server could not be reached or gave an error. */
      object ServerError : Failed()

      /** The reader's secure-session feature could not start. */
      object FatalError : Failed()

      /** The server refused the session, with the words to show the seller. */
      data class Denied(
        val uxHint: SecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String
      ) : Failed()
    }
  }
}
