package com.squareup.payment.offline

import com.squareup.encryption.CryptoKeyAdapter
import com.squareup.util.Clock

/**
 * A store-and-forward public key read from the account status: its id, the certificate bytes the
 * encryptor takes the public key from, and when it expires.
 */
class ParsedStoreAndForwardKey(
  private val clock: Clock,
  @JvmField val bletchleyKeyId: String,
  @JvmField val rawCertificate: ByteArray,
  @JvmField val expirationEpochMillis: Long
) {
  val isExpired: Boolean
    get() = clock.currentTimeMillis >= expirationEpochMillis

  companion object {
    @JvmField val ADAPTER: CryptoKeyAdapter<ParsedStoreAndForwardKey> =
      object : CryptoKeyAdapter<ParsedStoreAndForwardKey> {
        override fun getRawKey(key: ParsedStoreAndForwardKey): ByteArray = key.rawCertificate

        override fun isExpired(key: ParsedStoreAndForwardKey): Boolean = key.isExpired

        override fun getKeyId(key: ParsedStoreAndForwardKey): String = key.bletchleyKeyId
      }
  }
}
