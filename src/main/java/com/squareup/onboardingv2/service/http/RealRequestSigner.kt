/*
 * Builds a signature header value by keying HMAC-SHA256 with the request uuid and hashing a
 * message made of the version tag, authorization, uuid, url path and raw body bytes, then
 * returning the Base64 digest prefixed with the version tag.
 */
package com.squareup.onboardingv2.service.http

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealRequestSigner @Inject constructor() : RequestSigner {
  override fun getSignatureHeaderValue(signingMethod: RequestSigningMethod): String {
    // Exhaustive over the sealed type, so a new signing method won't compile until it is handled
    // here.
    return when (signingMethod) {
      is RequestSigningMethod.Sha256Hmac -> getSignatureForSha256HmacVersion0(signingMethod)
    }
  }

  private fun getSignatureForSha256HmacVersion0(request: RequestSigningMethod.Sha256Hmac): String {
    // All SHA256 HMAC variants required a request UUID to be set
    require(request.uuid.isNotBlank()) { "UUID must be set" }
    val key = request.uuid.toByteArray()
    val data = constructHmacMessage(
        request.authorization,
        request.uuid,
        request.urlPath,
        request.requestBody
    )
    // Yields "v0=" plus 44 Base64 characters, since the 32-byte digest encodes to 44 characters
    // with padding.
    return "$VERSION_0=${generateHmac(key, data)}"
  }

  private fun constructHmacMessage(
    authorization: String,
    uuid: String,
    urlPath: String,
    requestBody: ByteArray
  ): ByteArray {
    val description = "$VERSION_0:$authorization$uuid$urlPath"
    return description.toByteArray() + requestBody
  }

  private fun generateHmac(
    key: ByteArray,
    data: ByteArray
  ): String {
    return Mac.getInstance(HMAC_SHA256_ALGORITHM).apply {
      init(SecretKeySpec(key, HMAC_SHA256_ALGORITHM))
    }.let {
      Base64.encodeToString(it.doFinal(data), Base64.NO_WRAP)
    }
  }
}
