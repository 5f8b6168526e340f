package com.squareup.pushmessages.register

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Tells the server which push registration token (and gateway) reaches this device. */
interface RegisterPushNotificationService {
  @POST("/1.0/push/update-registration")
  fun updateRegistrationId(@Body body: UpdateRegistrationBody): SimpleStandardResponse<SimpleResponse>
}
