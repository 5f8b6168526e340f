package com.squareup.balance.onboarding.auth.kyb.businessmanagement

import com.squareup.balance.onboarding.auth.kyb.entity.EntityType

/**
 * Props for the business management step: the business, its entity type and the
 * ownership answers given so far.
 */
data class BusinessManagementProps(
  val businessName: String,
  val entityType: EntityType,
  val significantRole: Boolean,
  val ownershipPercent: String,
  val otherOwners: Boolean
)
