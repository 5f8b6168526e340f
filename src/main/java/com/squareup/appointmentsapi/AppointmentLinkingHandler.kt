package com.squareup.appointmentsapi

/** Opens the appointments part of the app at [AppointmentLinkingTarget]. */
interface AppointmentLinkingHandler {
  fun handle(target: AppointmentLinkingTarget)
}
