package com.squareup.container.inversion

/**
 * Implemented by renderings that name the navigation layer they belong to.
 */
interface DefinesNavigationLayer {
  /**
   * A read-only property, so an implementer may compute it on each access.
   */
  val layerName: String
}
