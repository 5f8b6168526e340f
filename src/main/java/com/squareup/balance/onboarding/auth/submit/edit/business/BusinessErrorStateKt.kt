@file:JvmName("BusinessErrorStateKt")

package com.squareup.balance.onboarding.auth.submit.edit.business

import com.squareup.workflow1.ui.TextController

private const val VALID_EID_LENGTH = 10

/**
 * Both employer IDs must be at least [VALID_EID_LENGTH] characters long and match each other.
 */
fun areEmployerIdsValid(
  employerIdController: TextController,
  confirmEmployerIdController: TextController
): Boolean {
  val employerIdText = employerIdController.textValue
  val confirmEmployerIdText = confirmEmployerIdController.textValue

  // Length is checked first, so two matching 9-character IDs, or two empty ones, still give false;
  // "1234567890" twice gives true.
  return if (
    employerIdText.length >= VALID_EID_LENGTH &&
    confirmEmployerIdText.length >= VALID_EID_LENGTH
  ) {
    employerIdText == confirmEmployerIdText
  } else {
    false
  }
}
