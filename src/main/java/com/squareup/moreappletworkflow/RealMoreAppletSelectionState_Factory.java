/*
 * Creates RealMoreAppletSelectionState objects for Dagger and needs no dependencies. create()
 * returns one lazily built shared factory, while get() builds a new state object on each call.
 */
package com.squareup.moreappletworkflow;

import dagger.internal.Factory;

public final class RealMoreAppletSelectionState_Factory implements Factory<RealMoreAppletSelectionState> {
  @Override
  public RealMoreAppletSelectionState get() {
    return newInstance();
  }

  public static RealMoreAppletSelectionState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealMoreAppletSelectionState newInstance() {
    return new RealMoreAppletSelectionState();
  }

  /**
   * The JVM initializes this once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final RealMoreAppletSelectionState_Factory INSTANCE = new RealMoreAppletSelectionState_Factory();
  }
}
