/*
 * Supplies EmptyFilterContentPresenter to Dagger through one shared factory, though each get call
 * builds a new presenter.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.internal.Factory;

public final class EmptyFilterContentPresenter_Factory implements Factory<EmptyFilterContentPresenter> {
  @Override
  public EmptyFilterContentPresenter get() {
    return newInstance();
  }

  public static EmptyFilterContentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyFilterContentPresenter newInstance() {
    return new EmptyFilterContentPresenter();
  }

  /**
   * The holder class creates the shared factory on first use of INSTANCE, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final EmptyFilterContentPresenter_Factory INSTANCE = new EmptyFilterContentPresenter_Factory();
  }
}
