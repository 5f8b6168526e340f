package com.squareup.experiments

/** Whom an experiment is run on: signed-in merchants or anyone, before signing in. */
enum class CustomerType {
  Authenticated,
  Anonymous
}
