package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.dagger.ActivityScope

/**
 * Interim interface to contain dagger / anvil code generation of all interfaces merged into
 * the [ActivityScope] using the [MergeInterfaces] annotation.
 */
@MergeInterfaces(
  scope = ActivityScope::class
)
/**
 * Only ActivityScope contributions merge here; AppScope ones go to IposAnvilAppComponent instead.
 */
interface IposAnvilActivityComponent
