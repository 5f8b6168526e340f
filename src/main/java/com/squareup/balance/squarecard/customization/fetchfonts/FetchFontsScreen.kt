/*
 * Rendering for the font-loading step, holding only its back callback.
 */
package com.squareup.balance.squarecard.customization.fetchfonts

import com.squareup.workflow.pos.legacy.LayerRendering

data class FetchFontsScreen(
  val onBack: () -> Unit,
): LayerRendering
