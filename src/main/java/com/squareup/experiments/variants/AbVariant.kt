package com.squareup.experiments.variants

/** The arm of an A/B experiment. */
enum class AbVariant {
  Control,
  Treatment
}
