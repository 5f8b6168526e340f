package com.squareup.container

import com.squareup.workflow.pos.Orientation

/** A key whose screen asks for an orientation on phones and on tablets. */
interface LocksOrientation {
  val orientationForPhone: Orientation
  val orientationForTablet: Orientation
}
