/*
 * Dagger factory that builds the courier status row workflow, resolving its Features dependency
 * from the provider on each get call, so every get returns a new workflow instance.
 */
package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealOrderDetailsCourierStatusRowWorkflow_Factory(
  private val feature: Provider<Features>
) : Factory<RealOrderDetailsCourierStatusRowWorkflow> {
  override fun `get`(): RealOrderDetailsCourierStatusRowWorkflow =
      newInstance(feature.get())

  companion object {
    @JvmStatic
    fun create(feature: Provider<Features>): RealOrderDetailsCourierStatusRowWorkflow_Factory =
        RealOrderDetailsCourierStatusRowWorkflow_Factory(feature)

    // newInstance takes an already-resolved Features, so the workflow can be built without going
    // through a Provider.
    @JvmStatic
    fun newInstance(feature: Features):
        RealOrderDetailsCourierStatusRowWorkflow = RealOrderDetailsCourierStatusRowWorkflow(feature)
  }
}
