/*
 * Pairs a search screen with optional extra layers, so they can be shown together as one map from
 * layer to screen.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/**
 * @property searchRendering the search screen.
 * @property additionalLayers layers other than the search layer.
 */
data class LiteContactSearchRendering(
  val searchRendering: LayerRendering,
  val additionalLayers: Map<PosLayering, Screen<*, *>>? = null
) {
  fun asLayeredScreen(searchLayer: PosLayering): Map<PosLayering, Screen<*, *>> {
    val layers = searchRendering.asLegacyScreen().toPosLayer(searchLayer)

    // If an extra layer uses the search layer's key, Map plus keeps its screen over the search
    // screen; null adds nothing.
    return layers + (additionalLayers ?: emptyMap())
  }
}
