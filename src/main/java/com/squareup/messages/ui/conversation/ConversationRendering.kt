/*
 * Holds a primary layer rendering plus optional screens keyed by layer, and merges them into one
 * map on request.
 */
package com.squareup.messages.ui.conversation

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

data class ConversationRendering(
  val primaryRendering: LayerRendering,
  val additionalLayers: Map<PosLayering, Screen<*, *>>? = null
) {
  fun asLayeredScreen(primaryLayer: PosLayering): Map<PosLayering, Screen<*, *>> {
    val renderings = primaryRendering.asLegacyScreen().toPosLayer(primaryLayer)
    // Map plus lets an additional entry under a key already in the primary map replace it, and a
    // null adds nothing.
    return renderings + (additionalLayers ?: emptyMap())
  }
}
