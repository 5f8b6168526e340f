/*
 * Unwraps an AsLayerRendering for display, adding navigation logging to the inner rendering and
 * passing on an environment with HonorHasSpot set to false.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironment

internal object AsLayerViewFactoryBinding :
  (AsLayerRendering<*>, ViewEnvironment) -> Pair<Any, ViewEnvironment> {
  override fun invoke(
    wrapper: AsLayerRendering<*>,
    env: ViewEnvironment
  ): Pair<Any, ViewEnvironment> {
    return wrapper.wrapped.addNavigationLogging() to env + (HonorHasSpot to false)
  }
}
