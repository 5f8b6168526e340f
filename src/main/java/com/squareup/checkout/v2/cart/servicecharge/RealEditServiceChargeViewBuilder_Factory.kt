/*
 * Dagger factory for RealEditServiceChargeViewBuilder: create stores a provider, and each get call
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.view.EditServiceChargeLayoutRunner
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealEditServiceChargeViewBuilder_Factory(
  private val editServiceChargeLayoutRunnerFactory: Provider<EditServiceChargeLayoutRunner.Factory>
) : Factory<RealEditServiceChargeViewBuilder> {
  /**
   * The provider is resolved on every call, not when this factory is created.
   */
  override fun `get`(): RealEditServiceChargeViewBuilder =
      newInstance(editServiceChargeLayoutRunnerFactory.get())

  companion object {
    @JvmStatic
    fun create(editServiceChargeLayoutRunnerFactory: Provider<EditServiceChargeLayoutRunner.Factory>):
        RealEditServiceChargeViewBuilder_Factory =
        RealEditServiceChargeViewBuilder_Factory(editServiceChargeLayoutRunnerFactory)

    // Takes an already resolved layout-runner factory, so no provider is involved.
    @JvmStatic
    fun newInstance(editServiceChargeLayoutRunnerFactory: EditServiceChargeLayoutRunner.Factory):
        RealEditServiceChargeViewBuilder = RealEditServiceChargeViewBuilder(editServiceChargeLayoutRunnerFactory)
  }
}
