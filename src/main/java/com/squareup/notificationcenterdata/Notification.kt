package com.squareup.notificationcenterdata

import com.squareup.protos.client.ClientAction
import org.threeten.bp.Instant

/**
 * One notification of the notification center: what it says ([topic], [body]), where a tap on it
 * leads ([destination]), and where it came from ([source]).
 */
data class Notification(
  val id: String,
  val target: String,
  val topic: String,
  val body: String,
  val imageId: String,
  val state: State,
  val priority: Priority,
  val displayType: DisplayType,
  val destination: Destination,
  val source: Source,
  val createdAt: Instant,
  val type: Type,
  val displayDatavisEmbed: Boolean
) {
  enum class State {
    UNREAD
  }

  enum class Priority {
    General,
    Important
  }

  enum class DisplayType {
    Normal
  }

  /** Where the app made the notification. */
  enum class Source {
    LOCAL
  }

  enum class Type {
    MarketingToYourExistingCustomers,
    AlertToCompleteOrders
  }

  /** Where a tap on the notification leads. */
  sealed class Destination {
    /** Runs [clientAction], one the app knows how to handle. */
    data class SupportedClientAction(val clientAction: ClientAction) : Destination()
  }
}
