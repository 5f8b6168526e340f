package com.squareup.dipper.events

import com.squareup.cardreader.WirelessConnection

/** A change of a Bluetooth link (ACL) to a reader, as the system reports it. */
sealed class AclEvent : CardReaderDataEvent()

/**
 * A reader's link came up. [fromAppInitialization] is true when the link was found already up as
 * the app started, false when the system's broadcast reported it.
 */
data class AclConnectedEvent(
  val wirelessConnection: WirelessConnection,
  val fromAppInitialization: Boolean
) : AclEvent()

/** A reader's link went down. */
data class AclDisconnectedEvent(
  val wirelessConnection: WirelessConnection
) : AclEvent()

/** The system reported a link change that could not be read. */
object AclErrorEvent : AclEvent()
