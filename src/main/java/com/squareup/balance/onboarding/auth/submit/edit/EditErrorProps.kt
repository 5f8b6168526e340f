/*
 * Input to the error-editing step: the personas and business to review, plus their validation
 * errors, which default to an empty list.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybBusiness
import com.squareup.protos.bbqualifier.KybValidationError

internal data class EditErrorProps(
  val personas: List<Persona>,
  val business: KybBusiness,
  val validationErrors: List<KybValidationError> = emptyList(),
)
