package com.squareup.identifiers

/** The names that tell this app (and its variant) apart to the servers. */
interface AppIdentifiers {
  /** Names the app in the User-Agent header. */
  val userAgentIdentifier: String

  /** Names the app in the events sent to the event stream. */
  val eventStreamProductName: String
}
