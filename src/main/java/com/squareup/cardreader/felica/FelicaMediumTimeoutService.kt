package com.squareup.cardreader.felica

import com.squareup.protos.client.felica.SetTransactionStatusRequest
import com.squareup.protos.client.felica.SetTransactionStatusResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The FeliCa (e-money) server calls made through the retrofit whose read timeout is the
 * medium one (see the FelicaMediumTimeoutAuthenticated qualifier).
 */
interface FelicaMediumTimeoutService {
  /**
   * Reports the outcome of an e-money transaction, named by [transactionId]; [requestId] tells a
   * retried report from a new one and may be null.
   */
  @POST("/1.0/felica/set-transaction-status")
  fun setTransactionStatus(
    @Body request: SetTransactionStatusRequest,
    @Header("X-Felica-Transaction-Id") transactionId: String?,
    @Header("X-Request-Id") requestId: String?
  ): StatusResponse<SetTransactionStatusResponse>
}
