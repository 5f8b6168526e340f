package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    public sealed class SecureSessionFeatureOutput : ReaderOutput() {

      /**
       * Emitted when the local secure session is revoked, with a UX hint and a localized
       * title and description to show.
       */
      @Serializable
      public data class OnLocalSecureSessionRevoked(
        public val uxHint: CrSecureSessionUxHint,
        public val localizedTitle: String,
        public val localizedDescription: String,
      ) : SecureSessionFeatureOutput()
    }
  }
}
