/*
 * Dagger factory for the filter presenter, which has no dependencies. get and newInstance each
 * build a new presenter, while create returns one shared factory.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.internal.Factory;

public final class VisitFrequencyFilterContentPresenter_Factory implements Factory<VisitFrequencyFilterContentPresenter> {
  @Override
  public VisitFrequencyFilterContentPresenter get() {
    return newInstance();
  }

  public static VisitFrequencyFilterContentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VisitFrequencyFilterContentPresenter newInstance() {
    return new VisitFrequencyFilterContentPresenter();
  }

  /**
   * The holder class is initialized on first use, so the shared factory is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final VisitFrequencyFilterContentPresenter_Factory INSTANCE = new VisitFrequencyFilterContentPresenter_Factory();
  }
}
