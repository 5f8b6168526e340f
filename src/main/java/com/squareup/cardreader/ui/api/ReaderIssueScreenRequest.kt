package com.squareup.cardreader.ui.api

import com.squareup.container.ContainerTreeKey

/** A request, from the reader code, to show the buyer or merchant a reader problem. */
sealed class ReaderIssueScreenRequest {
  /** A warning built from [parameters]. */
  data class ShowWarningScreen(val parameters: ReaderWarningParameters) : ReaderIssueScreenRequest()

  /** An error built from [parameters]. */
  data class ShowErrorScreen(val parameters: ReaderWarningParameters) : ReaderIssueScreenRequest()

  /** A warning screen that stands on its own. */
  data class ShowConcreteWarningScreen(val screen: ContainerTreeKey) : ReaderIssueScreenRequest()

  /** A warning about a contactless (NFC) problem. */
  data class ShowNfcWarningScreen(val screen: ContainerTreeKey) : ReaderIssueScreenRequest()
}
