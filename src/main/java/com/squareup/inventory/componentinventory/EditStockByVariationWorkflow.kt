/*
 * Declares a workflow contract that takes EditStockByVariationProps, emits
 * EditStockByVariationOutput, and renders screens keyed by PosLayering.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface EditStockByVariationWorkflow : Workflow<
  EditStockByVariationProps, EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>
