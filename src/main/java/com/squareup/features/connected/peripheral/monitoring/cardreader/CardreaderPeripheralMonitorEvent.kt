/*
 * Each subclass fixes a priority and a message resource, plus HasProgress for work in progress,
 * while the reader it carries supplies the table key. Because the category is constant, every
 * state of one reader shares a table entry, so a new state replaces the old one.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.Cardreader
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty.HasProgress
import com.squareup.features.connected.peripheral.monitoring.internal.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel

/**
 * The state of one card reader (keyed by its identifier) as the message bar shows it. A reader
 * that is ready shows no message.
 */
sealed class CardreaderPeripheralMonitorEvent(
  override val priority: EventPriority,
  messageId: Int?,
  override val properties: List<PeripheralEventProperty> = emptyList()
) : PeripheralEvent {
  /**
   * Abstract so each data subclass takes the reader as its own constructor property, which its
   * equals and hashCode then cover.
   */
  abstract val reader: Cardreader

  override val category: EventCategory get() = EventCategory.CARD_READER

  /**
   * A getter, not a stored value: reader is a subclass property not yet set while this constructor
   * runs.
   */
  override val key: String get() = reader.identifier.toString()

  /**
   * Built once here from the id the subclass passes up; it doesn't touch reader, so it can be
   * stored.
   */
  override val message: TextModel<CharSequence>? = messageId?.let { ResourceString(it) }

  /**
   * READY with no message; it still takes the reader's entry, replacing whatever state was there.
   */
  data class ReaderReady(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.READY, null)

  /**
   * Carries HasProgress, as UpdatingReader does; no other state here has properties.
   */
  data class ConnectingToReader(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(
      EventPriority.INFO, R.string.cardreader_status_connecting_to_reader, listOf(HasProgress)
    )

  /**
   * WARNING ranks between the CRITICAL failures and the INFO states.
   */
  data class PressButtonToReconnect(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.WARNING, R.string.cardreader_status_press_button_to_connect)

  data class TurnOnBluetooth(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.WARNING, R.string.cardreader_status_turn_on_bluetooth)

  /**
   * A removed reader keeps its entry, now with an INFO message, rather than having it cleared.
   */
  data class ReaderRemoved(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.INFO, R.string.cardreader_applet_status_disconnected)

  data class ReaderBatteryLowOrDead(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.WARNING, R.string.cardreader_status_battery_low_or_dead)

  /** The reader's firmware is being updated; [percentage] of it is done. */
  data class UpdatingReader(
    override val reader: Cardreader,
    val percentage: Int
  ) : CardreaderPeripheralMonitorEvent(EventPriority.INFO, R.string.cardreader_status_fwup, listOf(HasProgress))

  /**
   * This and the next two are the only CRITICAL reader states here, so they outrank every other
   * reader message.
   */
  data class FirmwareUpdateFailed(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.CRITICAL, R.string.cardreader_applet_status_update_failed)

  data class ReaderDamaged(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.CRITICAL, R.string.cardreader_status_reader_damaged)

  data class UnableToEstablishSecureSession(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(
      EventPriority.CRITICAL, R.string.cardreader_status_unable_to_establish_secure_session
    )

  /** Offline: the reader takes chip cards and swipes, to be sent when back online. */
  data class OfflineModeEnabledEMVAndSwipe(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.WARNING, R.string.cardreader_applet_status_offline_mode_enabled)

  /** Offline: the reader takes swipes only. */
  data class OfflineModeEnabledSwipesOnly(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(
      EventPriority.WARNING, R.string.cardreader_applet_status_offline_mode_enabled_swipe_only
    )

  /** Offline without offline mode: the reader can't take payments. */
  data class Unavailable(override val reader: Cardreader) :
    CardreaderPeripheralMonitorEvent(EventPriority.WARNING, R.string.cardreader_applet_status_unavailable)
}
