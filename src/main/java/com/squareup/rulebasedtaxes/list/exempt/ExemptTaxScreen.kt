/*
 * Bundles what one exemption-rule editor view displays with the callbacks it invokes to report
 * edits, open the dining-option or item selectors, delete, finish or go back.
 */
package com.squareup.rulebasedtaxes.list.exempt

import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

data class ExemptTaxScreen(
  val selectedExemptionRule: ExemptionRule,
  val onExemptionRuleChanged: (ExemptionRule) -> Unit,
  val amountRendering: WorkflowEditableText,
  val amountHint: CharSequence,
  val onDiningOptionsSelector: () -> Unit,
  val exemptDiningOptionsCount: Int,
  val exemptDiningOption: String,
  val onItemsSelector: () -> Unit,
  val exemptProductSet: ProductSet,
  val showDeleteButton: Boolean,
  val pendingDelete: Boolean,
  val onCancelPendingDelete: () -> Unit,
  val onDelete: () -> Unit,
  val onDone: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering {

}
