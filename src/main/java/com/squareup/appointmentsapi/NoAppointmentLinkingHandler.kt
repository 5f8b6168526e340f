/*
 * Binds an activity-scoped appointment-linking handler whose handle call simply forwards to a
 * delegate built by Objects.allMethodsThrowUnsupportedOperation.
 */
package com.squareup.appointmentsapi

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.util.Objects

@ContributesBinding(ActivityScope::class)
object NoAppointmentLinkingHandler : AppointmentLinkingHandler {
  /**
   * Built once, when the object initializes, and shared by every call.
   */
  private val delegate: AppointmentLinkingHandler =
    Objects.allMethodsThrowUnsupportedOperation(AppointmentLinkingHandler::class.java, null)

  override fun handle(target: AppointmentLinkingTarget) = delegate.handle(target)
}
