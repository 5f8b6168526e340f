package com.squareup.encryption

import com.squareup.protos.hieroglyph.RefreshKeyRequest
import com.squareup.protos.hieroglyph.RefreshKeyResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The key service: the device's public key goes up, the keys of the asked scopes come back wrapped
 * in it. Any 2xx answer is taken; what it holds is read by the caller.
 */
interface HieroglyphService {
  @POST("/1.0/hieroglyph/refresh-key")
  fun refreshKey(@Body request: RefreshKeyRequest): AcceptedResponse<RefreshKeyResponse>
}
