package com.squareup.cardreader

import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Carries the reader's secure-session messages to the server; the reply is the server's message
 * for the reader.
 */
interface SecureSessionService {
  @POST("/1.0/flipper/secure-session")
  fun sendSecureSessionContents(@Body contents: ByteArray): AcceptedResponse<ByteArray>
}
