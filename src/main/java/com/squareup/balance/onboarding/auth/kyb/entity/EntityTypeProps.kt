/*
 * Input carrying an optional preselected entity type and an employee ID.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

internal data class EntityTypeProps(
  val entityType: EntityType?,
  val employeeId: String
)
