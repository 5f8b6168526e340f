/*
 * Supplies the Boolean that IposAppModule binds under @OpenTicketsAsSavedCarts, through a
 * stateless factory shared via a holder class.
 */
package com.squareup.invoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposAppModule_ProvideOpenTicketsAsSavedCartsFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideOpenTicketsAsSavedCarts();
  }

  public static IposAppModule_ProvideOpenTicketsAsSavedCartsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Boolean provideOpenTicketsAsSavedCarts() {
    // The boxed false from the module is never null, but the check still enforces the non-null
    // contract with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(IposAppModule.provideOpenTicketsAsSavedCarts());
  }

  private static final class InstanceHolder {
    private static final IposAppModule_ProvideOpenTicketsAsSavedCartsFactory INSTANCE = new IposAppModule_ProvideOpenTicketsAsSavedCartsFactory();
  }
}
