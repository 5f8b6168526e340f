/*
 * Supplies AppointmentReservationRowDataMapper through Dagger's Factory interface. The mapper has
 * no dependencies, so one shared object serves as the factory, and each get builds a new mapper.
 */
package com.squareup.messages.ui.conversation.data.mappers

import dagger.internal.Factory

public object AppointmentReservationRowDataMapper_Factory : Factory<AppointmentReservationRowDataMapper> {
  public override fun get(): AppointmentReservationRowDataMapper = newInstance()

  @JvmStatic
  public fun create(): AppointmentReservationRowDataMapper_Factory = this

  @JvmStatic
  public fun newInstance(): AppointmentReservationRowDataMapper = AppointmentReservationRowDataMapper()
}
