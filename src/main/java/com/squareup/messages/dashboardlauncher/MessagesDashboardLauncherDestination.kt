package com.squareup.messages.dashboardlauncher

/** The page of the dashboard's messages that the launcher opens. */
sealed class MessagesDashboardLauncherDestination {
  /** Every conversation. */
  object AllMessages : MessagesDashboardLauncherDestination()

  /** The conversation with the customer whose contact token is [contactToken]. */
  class CustomerMessageForContact(customerToken: String) : MessagesDashboardLauncherDestination() {
    val contactToken: String = customerToken

    override fun equals(other: Any?): Boolean =
      other is CustomerMessageForContact && other.contactToken == contactToken

    override fun hashCode(): Int = contactToken.hashCode()

    override fun toString(): String = "CustomerMessageForContact(contactToken=$contactToken)"
  }

  /** The conversation of the transcript [transcriptId]. */
  data class CustomerMessageForTranscript(val transcriptId: String) :
      MessagesDashboardLauncherDestination()
}
