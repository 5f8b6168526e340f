package com.squareup.cardcustomizations.geometry

import android.graphics.Point
import kotlin.math.hypot

/** The straight-line distance from this point to [other]. */
fun Point.distance(other: Point): Double =
  hypot((x - other.x).toDouble(), (y - other.y).toDouble())
