package com.squareup.ui.items.unit

import com.squareup.items.unit.ui.EditUnitViewBindings
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Put together all the bindings
 */
internal class RealAssignUnitToVariationViewBuilder @Inject constructor(
  editUnitViewBindings: EditUnitViewBindings,
  assignUnitViewBindings: AssignUnitViewBindings
) : BasePosViewBuilder(
    *(assignUnitViewBindings.getBindings() + editUnitViewBindings.bindings).toTypedArray()
), AssignUnitToVariationViewBuilder
