/*
 * Holds the rule that selects the popup's text and the okay-tap callback.
 */
package com.squareup.rulebasedtaxes.list.popup

import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.workflow.pos.legacy.LayerRendering

data class InfoRequiredPopupScreen(
  val exemptionRule: ExemptionRule,
  val onOkay: () -> Unit
) : LayerRendering
