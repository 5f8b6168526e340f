/*
 * Supplies the fixed search debounce Long to Dagger through a stateless singleton factory. Each
 * get passes the module's companion value through a null check.
 */
package com.squareup.ui.orderhub

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

public object OrderHubAppletWorkflowModule_Companion_ProvidesDebounceRateForOrdersSearchFactory :
    Factory<Long> {
  override fun `get`(): Long = providesDebounceRateForOrdersSearch()

  /**
   * The factory has no dependencies, so create returns this same object instead of building a new
   * one.
   */
  @JvmStatic
  public fun create(): OrderHubAppletWorkflowModule_Companion_ProvidesDebounceRateForOrdersSearchFactory
      = this

  @JvmStatic
  public fun providesDebounceRateForOrdersSearch(): Long =
      Preconditions.checkNotNull(
        OrderHubAppletWorkflowModule.providesDebounceRateForOrdersSearch(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
