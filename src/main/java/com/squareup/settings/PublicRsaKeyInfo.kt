/*
 * Holds an RSA public key's modulus, exponent and id, and overrides equality so that the byte
 * arrays compare by content rather than by identity.
 */
package com.squareup.settings

/**
 * Public portion of an RSA key: its modulus, exponent and key id.
 */
data class PublicRsaKeyInfo(val modulus: ByteArray, val exponent: ByteArray, val keyId: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so an instance of a subclass never equals this one.
    if (javaClass != other?.javaClass) return false

    other as PublicRsaKeyInfo

    if (!modulus.contentEquals(other.modulus)) return false
    if (!exponent.contentEquals(other.exponent)) return false
    if (keyId != other.keyId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = modulus.contentHashCode()
    result = 31 * result + exponent.contentHashCode()
    result = 31 * result + keyId.hashCode()
    return result
  }
}
