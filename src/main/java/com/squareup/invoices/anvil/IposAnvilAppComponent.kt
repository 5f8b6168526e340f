package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.dagger.AppScope
import com.squareup.ui.component.ComponentFactoryComponent

/**
 * Interim interface to contain dagger / anvil code generation of all interfaces merged into
 * the [AppScope] using the [MergeInterfaces] annotation.
 */
@MergeInterfaces(
  scope = AppScope::class
)
/**
 * AppScope contributions merge here, apart from the activity-scoped interface and module.
 */
interface IposAnvilAppComponent : ComponentFactoryComponent
