package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowBodyKey

/**
 * True only for a WorkflowBodyKey whose screen key type name matches
 * OverviewDetailLayerRendering's qualified name.
 */
private fun ContainerTreeKey.isOverviewDetail(): Boolean {
  val containerLegacyKey = (this as? WorkflowBodyKey)
      ?.screenKey
      ?.typeName

  if (containerLegacyKey == null) return false

  val detailLegacyKey = OverviewDetailLayerRendering::class.qualifiedName
  return containerLegacyKey == detailLegacyKey
}
