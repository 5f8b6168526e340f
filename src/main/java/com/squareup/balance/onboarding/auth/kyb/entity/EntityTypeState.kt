/*
 * Holds the entity choice, both employer ID text fields and the screen mode for the entity step.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

import com.squareup.workflow1.ui.TextController

/**
 * The isContinueEnabled default is evaluated only at construction; copy() keeps the old value
 * unless it is passed again.
 */
internal data class EntityTypeState(
  val selectedEntity: EntityType? = null,
  val employerIdController: TextController = TextController(""),
  val confirmEmployerIdController: TextController = TextController(""),
  val screenState: EntityTypeScreenState = EntityTypeScreenState.DefaultState,
  val isContinueEnabled: Boolean =
    isValidToContinue(selectedEntity, employerIdController, confirmEmployerIdController)
)
