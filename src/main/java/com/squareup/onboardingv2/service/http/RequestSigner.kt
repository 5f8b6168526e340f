package com.squareup.onboardingv2.service.http

/**
 * Interface to generate a request signature to be added as a header to a [Request] for verification.
 * It assumes a shared secret is included with the request.
 *
 * The signing scheme that is used is specified with the [RequestSigningMethod] passed in.
 */
interface RequestSigner {
  /**
   * Generates a request signature value to be included as a header field with the given
   * [signingMethod]. Hashing algorithm is chosen based on the [RequestSigningMethod]
   * implementation.
   *
   * [RequestSigningMethod.Sha256Hmac] specifies an implementation of HMAC-SHA-256.
   *      - The key is the uuid which should be a freshly generated number used only once.
   *      - The data that is passed through HMAC-SHA-256 is "v0:" followed by the authorization,
   *      the uuid and the url path, then the request body.
   *
   * @return a request signature value for header field
   */
  fun getSignatureHeaderValue(signingMethod: RequestSigningMethod): String
}
