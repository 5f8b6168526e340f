/*
 * Dagger factory exposing the OrdersSection class binding from HelpAppletModule through one shared
 * instance, with a null check on the module's return value.
 */
package com.squareup.ui.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpAppletModule_ProvideOrderMagstripeSectionFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return provideOrderMagstripeSection();
  }

  public static HelpAppletModule_ProvideOrderMagstripeSectionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> provideOrderMagstripeSection() {
    // Throws if the module method returns null rather than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(HelpAppletModule.provideOrderMagstripeSection());
  }

  /**
   * Holder class defers creating the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final HelpAppletModule_ProvideOrderMagstripeSectionFactory INSTANCE = new HelpAppletModule_ProvideOrderMagstripeSectionFactory();
  }
}
