package com.squareup.scales

import io.reactivex.Observable

/** A connected scale: its readings, and the unit its stable readings are in. */
interface Scale {
  val scaleEvents: Observable<ScaleEvent>

  val unitOfMeasurement: Observable<UnitOfMeasurement>
}
