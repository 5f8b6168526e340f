package com.squareup.onboardingv2.service.http

/**
 * Defines the request signing method and attributes that input to the method.
 */
sealed class RequestSigningMethod {

  /**
   * Defines a HMAC-SHA-256 signing with the version, request authorization, uuid and url path
   * prepended to the request body. See [RealRequestSigner] for more details on specific usage.
   */
  class Sha256Hmac(
    val authorization: String,
    val uuid: String,
    val urlPath: String,
    val requestBody: ByteArray
  ) : RequestSigningMethod() {
    /**
     * Uses the body's content hash so that the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
      return authorization.hashCode() * 42 * uuid.hashCode() * urlPath.hashCode() * requestBody.contentHashCode()
    }

    /**
     * ByteArray equality is by reference, so the body is compared by content. Two requests with
     * equal bytes are then equal.
     */
    override fun equals(other: Any?): Boolean {
      return when (other) {
        is Sha256Hmac -> {
          authorization == other.authorization
              && uuid == other.uuid
              && urlPath == other.urlPath
              && requestBody.contentEquals(other.requestBody)
        }
        else -> false
      }
    }
  }
}
