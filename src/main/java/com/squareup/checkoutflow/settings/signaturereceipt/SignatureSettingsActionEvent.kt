package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * A change on the signature and receipt settings screen: [eventName] names the setting and
 * [value] holds its new state (a Boolean, or a label for a choice).
 */
@Suppress("PropertyName")
class SignatureSettingsActionEvent(
  eventName: String,
  value: Any
) : EventStreamEvent(EventStream.Name.ACTION, "Settings Signature: $eventName") {
  @JvmField val signature_settings_value: String = value.toString()
}
