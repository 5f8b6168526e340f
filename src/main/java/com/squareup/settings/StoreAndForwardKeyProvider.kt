package com.squareup.settings

/**
 * The public keys that offline (store and forward) payments are encrypted with, as the account
 * status gives them; null when it gives none.
 */
interface StoreAndForwardKeyProvider {
  /** The key for single payments. */
  fun provideStoreAndForwardKey(): QueueBertStoreAndForwardKey?

  /** The key for bills. */
  fun provideStoreAndForwardBillKey(): QueueBertStoreAndForwardKey?
}

/**
 * A store and forward public key: its id, its ISO 8601 [expiration] and its base64
 * [raw_certificate].
 */
@Suppress("PropertyName")
data class QueueBertStoreAndForwardKey(
  val bletchley_key_id: String,
  val expiration: String?,
  val raw_certificate: String?
)
