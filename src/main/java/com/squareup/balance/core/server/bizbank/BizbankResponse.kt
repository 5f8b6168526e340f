package com.squareup.balance.core.server.bizbank

import com.squareup.protos.bizbank.GetPrivateCardDataResponse
import com.squareup.protos.client.bizbank.GetCustomizationSettingsResponse
import com.squareup.server.StandardResponse

/**
 * A [StandardResponse] for the bizbank calls whose answer says in its body that it was refused:
 * the card data with an error, the card customization settings with an ineligibility reason.
 */
class BizbankResponse<T : Any>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {

  /** Each response type says in its own way that it was refused; a type not listed here throws. */
  override fun isSuccessful(response: T): Boolean {
    return when (response) {
      is GetPrivateCardDataResponse -> response.error == null
      is GetCustomizationSettingsResponse -> response.ineligibility_reason == null
      else -> throw IllegalStateException("Unknown BizbankResponse type: $response")
    }
  }
}
