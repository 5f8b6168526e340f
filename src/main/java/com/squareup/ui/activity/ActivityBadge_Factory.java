/*
 * Builds ActivityBadge objects, pulling a CountSelector from its provider on each get and wrapping
 * it in a new badge.
 */
package com.squareup.ui.activity;

import com.squareup.ui.activity.ActivityBadge.CountSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBadge_Factory implements Factory<ActivityBadge> {
  private final Provider<CountSelector> countSelectorProvider;

  public ActivityBadge_Factory(Provider<CountSelector> countSelectorProvider) {
    this.countSelectorProvider = countSelectorProvider;
  }

  @Override public ActivityBadge get() {
    return newInstance(countSelectorProvider.get());
  }

  public static ActivityBadge_Factory create(Provider<CountSelector> countSelectorProvider) {
    return new ActivityBadge_Factory(countSelectorProvider);
  }

  /**
   * The parameter is typed Object and cast to CountSelector, so passing any other type fails with
   * ClassCastException at run time.
   */
  public static ActivityBadge newInstance(Object countSelector) {
    return new ActivityBadge((CountSelector) countSelector);
  }
}
