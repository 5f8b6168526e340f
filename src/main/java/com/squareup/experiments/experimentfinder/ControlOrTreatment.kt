package com.squareup.experiments.experimentfinder

/** Which arm a variant is. */
sealed class ControlOrTreatment {
  object Control : ControlOrTreatment()
  object Treatment : ControlOrTreatment()
}
