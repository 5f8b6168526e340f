/*
 * Holds the business-error step's address, two employer ID fields that start empty, and whether
 * continuing is allowed.
 */
package com.squareup.balance.onboarding.auth.submit.edit.business

import com.squareup.address.Address
import com.squareup.workflow1.ui.TextController

data class BusinessErrorState(
  val businessAddress: Address,
  val employerIdController: TextController = TextController(""),
  val confirmEmployerIdController: TextController = TextController(""),
  val isContinueEnabled: Boolean = areEmployerIdsValid(
    employerIdController, confirmEmployerIdController,
  ),
)
