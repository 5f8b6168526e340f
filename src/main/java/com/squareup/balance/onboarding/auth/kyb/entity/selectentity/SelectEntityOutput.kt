/*
 * The results the entity picker can emit: a chosen entity type, or a request to go back.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.selectentity

import com.squareup.balance.onboarding.auth.kyb.entity.EntityType

/**
 * Output from [SelectEntityWorkflow]
 */
sealed interface SelectEntityOutput {

  data class OnEntitySelected(val selected: EntityType) : SelectEntityOutput

  object BackFromSelectEntity : SelectEntityOutput
}
