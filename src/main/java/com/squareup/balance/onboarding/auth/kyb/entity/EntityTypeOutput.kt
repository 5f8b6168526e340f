/*
 * Results emitted: continue with the chosen entity and employee ID, or go back.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

internal sealed interface EntityTypeOutput {
  data class NextToBusinessManagement(
    val selectedEntity: EntityType,
    val employeeId: String
  ) : EntityTypeOutput

  object BackFromEntityType : EntityTypeOutput
}
