package com.squareup.container.layer

import com.squareup.container.ContainerTreeKey
import flow.History

/**
 * True if an element of this key is a [HidesMaster] that hides the master, and no element
 * carries a layer annotation.
 */
fun ContainerTreeKey.hidesMaster(): Boolean {
  // A layer annotation on any element wins. It makes this false even when a HidesMaster asks to
  // hide.
  return elements
      .filterIsInstance<HidesMaster>()
      .any { it.hideMaster }
      && !elements.any { element -> element.hasLayerAnnotation() }
}

/**
 * Returns true if any frame of this [History] hides the master.
 */
fun History.hidesMaster(): Boolean = framesFromBottom<ContainerTreeKey>().any { it.hidesMaster() }
