/*
 * Dagger factory for NoopUnitSelectionViewBuilder. One shared factory serves every caller because
 * there are no dependencies, while get builds a new builder each call.
 */
package com.squareup.unitselection;

import dagger.internal.Factory;

public final class NoopUnitSelectionViewBuilder_Factory
    implements Factory<NoopUnitSelectionViewBuilder> {
  @Override
  public NoopUnitSelectionViewBuilder get() {
    return newInstance();
  }

  public static NoopUnitSelectionViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopUnitSelectionViewBuilder newInstance() {
    return new NoopUnitSelectionViewBuilder();
  }

  /**
   * Holder class, so the shared factory is created lazily and only once by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final NoopUnitSelectionViewBuilder_Factory INSTANCE =
        new NoopUnitSelectionViewBuilder_Factory();
  }
}
