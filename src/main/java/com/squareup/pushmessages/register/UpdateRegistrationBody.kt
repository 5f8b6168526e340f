package com.squareup.pushmessages.register

import com.squareup.push.PushGateway

/** The body of [RegisterPushNotificationService.updateRegistrationId]. */
data class UpdateRegistrationBody(
  @JvmField val registration_id: String,
  @JvmField val push_gateway: PushGateway
)
