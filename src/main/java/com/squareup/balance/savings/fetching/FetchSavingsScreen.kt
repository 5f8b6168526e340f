/*
 * A screen shown while savings load, carrying only a back callback.
 */
package com.squareup.balance.savings.fetching

import com.squareup.workflow.pos.legacy.LayerRendering

class FetchSavingsScreen(
  val onBack: () -> Unit,
) : LayerRendering
