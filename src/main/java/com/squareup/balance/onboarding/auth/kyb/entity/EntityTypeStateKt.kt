/*
 * Decides whether the entity step may continue: an entity must be chosen, and both employer ID
 * entries must match and reach VALID_EID_LENGTH.
 */
@file:JvmName("EntityTypeStateKt")

package com.squareup.balance.onboarding.auth.kyb.entity

import com.squareup.workflow1.ui.TextController

private const val VALID_EID_LENGTH = 10
internal fun isValidToContinue(
  selectedEntity: EntityType?,
  employerIdController: TextController,
  confirmEmployerIdController: TextController
): Boolean {
  return selectedEntity != null &&
    areEmployerIdsValid(employerIdController, confirmEmployerIdController)
}

private fun areEmployerIdsValid(
  employerIdController: TextController,
  confirmEmployerIdController: TextController
): Boolean {
  val employerId = employerIdController.textValue
  val confirmEmployerId = confirmEmployerIdController.textValue
  // Length is a minimum, not exact; e.g. "12-34567890" (11 chars) and "1234567890" (10 chars) both
  // pass length but fail equality.
  return employerId.length >= VALID_EID_LENGTH &&
    confirmEmployerId.length >= VALID_EID_LENGTH &&
    employerId == confirmEmployerId
}
