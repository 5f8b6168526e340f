/*
 * Rendering for the loading screen, carrying only the back callback that its runner wires up.
 */
package com.squareup.capital.flexloan

import com.squareup.workflow.pos.legacy.LayerRendering

data class CapitalLoadingScreen(val onBack: () -> Unit) : LayerRendering
