/*
 * Renders a fixed list of five business-entity choices as a SelectEntityScreen and reports the
 * user's action to the parent workflow. Choosing a row emits OnEntitySelected carrying that row's
 * EntityType, and the back handler emits BackFromSelectEntity. The workflow keeps no state and
 * takes no props, so each render builds the same screen with fresh event handlers.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.selectentity

import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.entity.EntityType
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class SelectEntityWorkflow @Inject constructor() : StatelessWorkflow<Unit, SelectEntityOutput, LayerRendering>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerRendering {
    // The five rows are passed in this order, and the final argument is the back handler rather
    // than a row.
    return SelectEntityScreen(
      RowData(
        ResourceString(R.string.kyb_entity_LLC_long_form),
        context.eventHandler { setOutput(SelectEntityOutput.OnEntitySelected(EntityType.LLC)) }
      ),
      RowData(
        ResourceString(R.string.kyb_entity_partnership),
        context.eventHandler { setOutput(SelectEntityOutput.OnEntitySelected(EntityType.PARTNERSHIP)) }
      ),
      RowData(
        ResourceString(R.string.kyb_entity_C_corporation),
        context.eventHandler { setOutput(SelectEntityOutput.OnEntitySelected(EntityType.C_CORP)) }
      ),
      RowData(
        ResourceString(R.string.kyb_entity_S_corporation),
        context.eventHandler { setOutput(SelectEntityOutput.OnEntitySelected(EntityType.S_CORP)) }
      ),
      RowData(
        ResourceString(R.string.kyb_entity_publicly_traded_company),
        context.eventHandler { setOutput(SelectEntityOutput.OnEntitySelected(EntityType.PUBLICLY_TRADED_COMPANY)) }
      ),

      context.eventHandler { setOutput(SelectEntityOutput.BackFromSelectEntity) }
    )
  }
}
