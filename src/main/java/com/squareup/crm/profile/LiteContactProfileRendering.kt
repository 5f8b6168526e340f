/*
 * Bundles the profile's layer rendering with optional extra screens and flattens them into one
 * layer-to-screen map.
 */
package com.squareup.crm.profile

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

data class LiteContactProfileRendering(
  val profileRendering: LayerRendering,
  val additionalLayers: Map<PosLayering, Screen<*, *>>? = null
) {

  fun asLayeredScreen(
    profileLayer: PosLayering
  ): Map<PosLayering, Screen<*, *>> {
    val profileBaseLayer =
      profileRendering.asLegacyScreen().toPosLayer(profileLayer)

    // The additional layers are added second, so an entry keyed by profileLayer replaces the
    // profile screen; null adds nothing.
    return profileBaseLayer + (additionalLayers ?: emptyMap())
  }
}
