package com.squareup.experiments.variants

/** A feature test variable was asked for that the experiment doesn't have. */
class MissingVariableException(
  key: String,
  knownKeys: Set<String>
) : RuntimeException("No variable \"$key\"; known: $knownKeys")
