package com.squareup.ui.help

import com.squareup.helpshift.HelpshiftConfiguration

/** What opening support messaging leads to, from the account's messaging eligibility. */
sealed class MessagingViewState {
  /** Messaging may open, with the issue fields to send and the messaging SDK's configuration. */
  data class Ready(
    val customIssueFields: List<*>,
    val helpshiftConfiguration: HelpshiftConfiguration
  ) : MessagingViewState()

  /** The account may not message; the texts say why. */
  data class Disallowed(
    val title: String,
    val helpTipTitle: String,
    val helpTipSubtitle: String
  ) : MessagingViewState()

  /** Eligibility could not be loaded. */
  object UnableToLoad : MessagingViewState()
}
