package com.squareup.workflow.pos

import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots

/**
 * The [Spot]s an annotation can name (annotations can't hold the spots themselves); UNSPECIFIED
 * leaves the choice to the container.
 */
enum class NamedSpot(val spot: Spot?) {
  UNSPECIFIED(null),
  HERE(Spots.HERE),
  RIGHT(Spots.RIGHT),
  BELOW(Spots.BELOW)
}
