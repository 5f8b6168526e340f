package com.squareup.experiments

import com.squareup.experiments.experimentfinder.ContributedVariant
import com.squareup.experiments.variants.FeatureVariables

/**
 * Whether the server's [lockedInVariantKey] names one of these variants and its value can be built
 * from [variables].
 */
fun <T> List<ContributedVariant<T>>.isVariantValid(
  lockedInVariantKey: String,
  variables: FeatureVariables
): Boolean = maybeExtractVariant(lockedInVariantKey, variables) != null

/** The value of the variant the server named, or null when none matches or it can't be built. */
fun <T> List<ContributedVariant<T>>.maybeExtractVariant(
  lockedInVariantKey: String,
  variables: FeatureVariables
): T? {
  val match = firstOrNull { it.variantName == lockedInVariantKey } ?: return null
  return try {
    match.build(variables)
  } catch (e: RuntimeException) {
    null
  }
}
