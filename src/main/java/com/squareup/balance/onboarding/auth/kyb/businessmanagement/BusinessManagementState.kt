package com.squareup.balance.onboarding.auth.kyb.businessmanagement

/**
 * State of the business management step: the role and ownership answers being edited.
 */
data class BusinessManagementState(
  val significantRole: Boolean = true,
  val ownershipPercent: String = "",
  val otherOwnership: Boolean = false
)
