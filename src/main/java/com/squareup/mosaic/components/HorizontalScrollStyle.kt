/*
 * Flags copied onto the scroll view's fill-viewport and clipping properties at each bind.
 */
package com.squareup.mosaic.components

public data class HorizontalScrollStyle(
  val fillViewport: Boolean = false,
  val clipToPadding: Boolean = true,
  val clipChildren: Boolean = true,
)
