package com.squareup.messages

import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Medium

/** The outcome of listing a customer's mediums, each with its consent status. */
sealed class ListMediumsResult {
  data class ListMediumsSuccess(
    val mediumsWithConsentStatus: Map<Medium, ConsentStatus>
  ) : ListMediumsResult()

  object ListMediumsError : ListMediumsResult()
}
