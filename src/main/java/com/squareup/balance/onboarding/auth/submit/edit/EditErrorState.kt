/*
 * Pairs the view currently shown with the current persona list and business record.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybBusiness

internal data class EditErrorState(
  val screenState: EditErrorScreenState,
  val personas: List<Persona>,
  val business: KybBusiness,
)
