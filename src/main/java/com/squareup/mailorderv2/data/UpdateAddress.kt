/*
 * Pairs an address-update server response with the companion data that travels alongside it.
 */
package com.squareup.mailorderv2.data

import com.squareup.mailorderv2.CompanionData
import com.squareup.server.shipping.UpdateAddressResponse

data class UpdateAddress(
  val response: UpdateAddressResponse,
  val companionData: CompanionData
)
