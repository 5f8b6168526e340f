/*
 * Supplies VariableServiceChargeActionFactory instances through Dagger: the singleton object
 * returns itself from create, and each get call builds a fresh instance with the no-argument
 * constructor.
 */
package com.squareup.checkout.v2.cart.servicecharge.actions

import dagger.internal.Factory

public object VariableServiceChargeActionFactory_Factory : Factory<VariableServiceChargeActionFactory> {
  public override fun `get`(): VariableServiceChargeActionFactory = newInstance()

  @JvmStatic
  public fun create(): VariableServiceChargeActionFactory_Factory = this

  @JvmStatic
  public fun newInstance(): VariableServiceChargeActionFactory = VariableServiceChargeActionFactory()
}
