package com.squareup.scales

/** The unit a scale weighs in. */
enum class UnitOfMeasurement {
  G,
  KG,
  LB,
  MG,
  OZ,
}
