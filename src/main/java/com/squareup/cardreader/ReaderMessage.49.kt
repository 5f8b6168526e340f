package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionServerError
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable sealed class ReaderOutput : ReaderMessage() {
    @Serializable sealed class SecureSessionFeatureOutput : ReaderOutput() {
      // Outcome of a secure session with its server error, UX hint and localized text.
      @Serializable
      data class OnSecureSessionResult(
        val result: CrSecureSessionResult,
        val serverError: CrSecureSessionServerError,
        val uxHint: CrSecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String,
      ) : SecureSessionFeatureOutput()
    }
  }
}
