package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey

/** Whether this key's screen is drawn with the Market design, which is shown as a modal. */
private val ContainerTreeKey.usesMarketDesign: Boolean
  get() = (this as? WorkflowTreeKey)?.hint?.useMarketDesign == true

/** The keys whose screens are drawn with the Market design, in order. */
internal fun List<ContainerTreeKey>.marketMembers(): List<ContainerTreeKey> =
  filter { it.usesMarketDesign }

/** The keys whose screens are classic layouts, in order. */
internal fun List<ContainerTreeKey>.nonMarketMembers(): List<ContainerTreeKey> =
  filterNot { it.usesMarketDesign }
