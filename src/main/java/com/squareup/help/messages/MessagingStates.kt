package com.squareup.help.messages

import com.squareup.protos.messagehub.service.CustomIssueField

/** Whether the account may start a support conversation, as the server answered. */
sealed class ConversationAllowableState {
  /** A conversation may start, with the issue fields to send along. */
  data class Allowed(val customIssueFields: List<CustomIssueField>) : ConversationAllowableState()

  /** No conversation may start; the texts say why. */
  data class Disallowed(
    val title: String,
    val helpTipTitle: String,
    val helpTipSubtitle: String
  ) : ConversationAllowableState()

  /** The server could not be asked. */
  object ServerError : ConversationAllowableState()
}

/** The credentials of the messaging service for this device. */
sealed class MessagingCredentialsState {
  /** The credentials the server gave. */
  data class Retrieved(
    val apiKey: String,
    val appId: String,
    val domainName: String,
    val hmacToken: String,
    val recentActive: Boolean,
    val deviceLookupToken: String
  ) : MessagingCredentialsState()

  /** No usable credentials: not asked yet, refused or failed. */
  object Invalid : MessagingCredentialsState()
}

/** Whether the account may message support, from the conversation answer and the credentials. */
sealed class MessagingEligibilityState {
  /** Messaging may open with these credentials and issue fields. */
  data class EligibleToMessage(
    val apiKey: String,
    val appId: String,
    val domainName: String,
    val hmacToken: String,
    val recentActive: Boolean,
    val deviceLookupToken: String,
    val customIssueFields: List<CustomIssueField>
  ) : MessagingEligibilityState()

  /** The account may not message; the texts say why. */
  data class Ineligible(
    val title: String,
    val helpTipTitle: String,
    val helpTipSubtitle: String
  ) : MessagingEligibilityState()

  /** Eligibility could not be learned. */
  object ServerError : MessagingEligibilityState()
}
