/*
 * Sets a fixed view id on the contact list's embedded workflow rendering. It is passed as the
 * configuration block when that rendering is added to the layout, so every render assigns the same
 * id.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.WorkflowUiModel

internal object ContactListIdLambda : Function1<WorkflowUiModel<LayerRendering, MosaicUpdateContext.MosaicItemParams>,
    Unit> {
  override fun invoke(workflow: WorkflowUiModel<LayerRendering, MosaicUpdateContext.MosaicItemParams>) {
    workflow.id = R.id.lite_contact_search_contact_list
  }
}
