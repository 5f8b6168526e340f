package com.squareup.messages

import com.squareup.messages.model.UtteranceClientCursor
import com.squareup.messages.model.UtteranceSummary
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Medium

/**
 * The outcome of fetching a page of utterances: the utterances (newest first), the consent
 * status of each of the customer's mediums and the cursor of the next page (none at the end).
 */
sealed class UtterancesResult {
  data class UtterancesSuccess(
    val utterances: List<UtteranceSummary>,
    val mediumsWithConsentStatus: Map<Medium, ConsentStatus>,
    val cursor: UtteranceClientCursor?
  ) : UtterancesResult()

  object UtterancesError : UtterancesResult()
}
