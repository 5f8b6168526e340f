package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeModules
import com.squareup.dagger.ActivityScope

/**
 * Interim module to contain dagger / anvil code generation of all modules merged into
 * the [ActivityScope] using the [MergeModules] annotation.
 */
@MergeModules(
  scope = ActivityScope::class
)
/**
 * Abstract with no members, so it is never instantiated directly.
 */
abstract class IposAnvilActivityModule
