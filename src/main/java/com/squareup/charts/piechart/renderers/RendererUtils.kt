/*
 * Converts a length, as a share of totalLength, into sweep degrees scaled by progress.
 */
package com.squareup.charts.piechart.renderers

import com.squareup.charts.piechart.Slice

fun calculateAngle(
  slice: Slice,
  progress: Float,
  totalLength: Float = 100f
) = calculateAngle(slice.length, progress, totalLength)

/**
 * Length 25 at progress 0.5 gives 45 degrees.
 */
fun calculateAngle(
  length: Float,
  progress: Float,
  totalLength: Float = 100f
) = (length * progress * 360f) / totalLength
