package com.squareup.features.connected.peripheral.monitoring

import com.squareup.ui.model.resources.TextModel

/** Extra traits of a [PeripheralEvent] that change how the message bar shows it. */
sealed interface PeripheralEventProperty {
  /** The event tells of work in progress (shown with a spinner). */
  object HasProgress : PeripheralEventProperty

  /** The event names its device's status with [description] instead of the templated name. */
  data class HasStatusBarIconDescription(
    val description: TextModel<CharSequence>?
  ) : PeripheralEventProperty
}
