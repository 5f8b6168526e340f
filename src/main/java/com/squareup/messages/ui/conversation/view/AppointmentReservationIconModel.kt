/*
 * Supplies the appointment reservation drawable as a simple icon model, which the appointment
 * binder wraps with DrawableModels.drawable.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.common.views.R
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.simple

internal object AppointmentReservationIconModel : (DrawableModelContext) -> Unit {
  override fun invoke(context: DrawableModelContext) {
    context.simple(R.drawable.icon_appointment_reservation)
  }
}
