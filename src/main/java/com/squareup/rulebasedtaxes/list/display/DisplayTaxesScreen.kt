/*
 * Rendering for the tax list: the rows to show, plus the callbacks the view calls to create a tax,
 * edit a chosen tax or go back.
 */
package com.squareup.rulebasedtaxes.list.display

import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.rulebasedtaxes.list.display.DisplayTaxesWorkflow.Row
import com.squareup.workflow.pos.legacy.LayerRendering

data class DisplayTaxesScreen(
  val rows: List<Row>,
  val onCreateTax: () -> Unit,
  val onEditTax: (Tax) -> Unit,
  val onBack: () -> Unit
)
  : LayerRendering
