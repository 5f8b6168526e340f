/*
 * Input for the business-error step: the validation errors to show, plus the current address and
 * ein.
 */
package com.squareup.balance.onboarding.auth.submit.edit.business

import com.squareup.address.Address
import com.squareup.protos.bbqualifier.KybValidationError

data class BusinessErrorProps(
  val errorList: List<KybValidationError>,
  val businessAddress: Address,
  val ein: String,
)
