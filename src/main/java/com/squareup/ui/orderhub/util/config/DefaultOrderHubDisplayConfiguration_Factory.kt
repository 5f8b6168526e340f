/*
 * Dagger factory for DefaultOrderHubDisplayConfiguration, which has no dependencies, so the
 * factory is a single object.
 */
package com.squareup.ui.orderhub.util.config

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object DefaultOrderHubDisplayConfiguration_Factory : Factory<DefaultOrderHubDisplayConfiguration> {
  /**
   * Each call builds a new instance, because no scoping is applied in this factory.
   */
  public override fun `get`(): DefaultOrderHubDisplayConfiguration = newInstance()

  @JvmStatic
  public fun create(): DefaultOrderHubDisplayConfiguration_Factory =
      DefaultOrderHubDisplayConfiguration_Factory

  @JvmStatic
  public fun newInstance(): DefaultOrderHubDisplayConfiguration =
      DefaultOrderHubDisplayConfiguration()
}
