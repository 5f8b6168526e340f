package com.squareup.gatekeeper

/**
 * The gatekeepers of a scope that are checked before all others, highest priority first. The
 * root workflow shows the rendering of the first one in this list that has something to show.
 */
interface CoreGatekeepers {
  val inOrderOfPriority: List<Gatekeeper>
}
