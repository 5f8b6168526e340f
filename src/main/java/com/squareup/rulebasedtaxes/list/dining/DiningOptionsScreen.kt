/*
 * Holds the rendering for the dining options list: all options, the selected option ids, a per-id
 * toggle callback and a back handler.
 */
package com.squareup.rulebasedtaxes.list.dining

import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.workflow.pos.legacy.LayerRendering

data class DiningOptionsScreen(
  val diningOptions: List<DiningOption>,
  val selectedDiningOption: Set<String>,
  val onDiningOptionsChanged: (String, Boolean) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
