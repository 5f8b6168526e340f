/*
 * Holds the ink level bounds and a starting signature snapshot, which is empty unless the caller
 * supplies one.
 */
package com.squareup.balance.squarecard.customization.signature

import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot

data class DrawSignatureProps(
  val minInkLevel: Float,
  val maxInkLevel: Float,
  val drawSignatureSnapshot: DrawSignatureSnapshot = DrawSignatureSnapshot.EMPTY
)
