package com.squareup.reliablepush

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.reliablepush.ack.message.AckPushRequest
import com.squareup.protos.reliablepush.ack.message.AckPushResponse
import com.squareup.server.AcceptedResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service for acknowledging received push messages.
 */
@RetrofitAuthenticated
@ContributesService(AppScope::class)
interface ReliablePushService {
  /**
   * Sends a push acknowledgement back to the server.
   */
  @POST("/1.0/push/notifications/ack")
  fun sendAckPush(@Body request: AckPushRequest): AcceptedResponse<AckPushResponse>
}
