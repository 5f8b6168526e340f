package com.squareup.onboardingv2.service.http

import java.util.UUID
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * An [Interceptor] to add the request signature to the http requests. The request signature is on
 * the [REQUEST_SIGNATURE] request header. If no request uuid exists as the [REQUEST_UUID] header,
 * a new one is generated.
 *
 * Follows the signing method defined in [RealRequestSigner]
 */
class SignedRequestHeaderInterceptor @Inject constructor(
  private val requestSigner: RequestSigner
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val modifiedRequestBuilder = request.newBuilder()

    // A missing or blank UUID is replaced by a random one. The new UUID is also added as a header,
    // so the request carries the key that was used to sign it.
    val uuid = request.header(REQUEST_UUID)
    val requestUuid = uuid?.takeIf { it.isNotBlank() }
        ?: UUID.randomUUID().toString().also {
          modifiedRequestBuilder.header(REQUEST_UUID, it)
        }

    // Access the raw request body
    val requestBodyBuffer = Buffer().also { buffer ->
      request.body?.writeTo(buffer)
    }
    modifiedRequestBuilder.addHeader(
        REQUEST_SIGNATURE,
        requestSigner.getSignatureHeaderValue(
            RequestSigningMethod.Sha256Hmac(
                request.header(REQUEST_AUTHORIZATION) ?: "",
                requestUuid,
            request.url.encodedPath,
          requestBodyBuffer.readByteArray()
        )
    ))

    // Forwards the rebuilt request, which carries the added headers.
    return chain.proceed(modifiedRequestBuilder.build())
  }
}
