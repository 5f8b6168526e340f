/*
 * Holds the loading screen's rendering: a title and a back callback.
 */
package com.squareup.balance.activity.ui.detail.noho.loading

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

internal class BalanceActivityDetailsLoadingScreen(
  val title: TextModel<CharSequence>,
  val onBack: () -> Unit
) : LayerRendering
