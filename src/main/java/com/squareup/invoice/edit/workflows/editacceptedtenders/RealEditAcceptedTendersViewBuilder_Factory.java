/*
 * Supplies RealEditAcceptedTendersViewBuilder objects for Dagger. The builder takes no
 * dependencies, so one shared factory is enough, while each get() still returns a new builder.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders;

import dagger.internal.Factory;

public final class RealEditAcceptedTendersViewBuilder_Factory implements Factory<RealEditAcceptedTendersViewBuilder> {
  @Override
  public RealEditAcceptedTendersViewBuilder get() {
    return newInstance();
  }

  public static RealEditAcceptedTendersViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealEditAcceptedTendersViewBuilder newInstance() {
    return new RealEditAcceptedTendersViewBuilder();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the shared factory is made
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RealEditAcceptedTendersViewBuilder_Factory INSTANCE = new RealEditAcceptedTendersViewBuilder_Factory();
  }
}
