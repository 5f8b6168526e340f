/*
 * Supplies RealPosLegalSection objects, which need no dependencies. create() returns one shared
 * factory held in a lazily loaded holder class, while every get() builds a new section.
 */
package com.squareup.help.legal;

import dagger.internal.Factory;

public final class RealPosLegalSection_Factory implements Factory<RealPosLegalSection> {
  @Override
  public RealPosLegalSection get() {
    return newInstance();
  }

  public static RealPosLegalSection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPosLegalSection newInstance() {
    return new RealPosLegalSection();
  }

  private static final class InstanceHolder {
    private static final RealPosLegalSection_Factory INSTANCE = new RealPosLegalSection_Factory();
  }
}
