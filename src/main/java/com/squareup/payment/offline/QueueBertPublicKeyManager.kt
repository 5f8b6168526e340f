package com.squareup.payment.offline

import com.squareup.encryption.JweEncryptor
import mortar.Scoped

/**
 * Manages the public keys used to encrypt offline transactions.
 *
 * Important: keys expire occasionally.
 */
interface QueueBertPublicKeyManager : Scoped {
  /**
   * Return the existing short-lived encryptor, or generate a new one.
   * Will return `null` if the stored key has expired or can't be decoded.
   */
  val encryptor: JweEncryptor<ParsedStoreAndForwardKey>?

  /**
   * Return the existing long-lived encryptor, or generate a new one.
   * Will return `null` if the stored key has expired or can't be decoded.
   */
  val billEncryptor: JweEncryptor<ParsedStoreAndForwardKey>?

  /**
   * Deletes the loaded keys.
   */
  fun clearKeys()
}
